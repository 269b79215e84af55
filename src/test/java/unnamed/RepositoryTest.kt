/*
 * Checks the vendor Repository, wired from AppModule's providers, by running its calls
 * synchronously against the servers StandIns starts before each test and stops after it. Each
 * response body is turned back into a JsonObject by wire so its fields are read by wire name, and
 * ModemDto or CustomerModems requests are parsed from wire-name JSON the same way. The tests cover
 * the sign-in code, reads per customer, inserting, updating and deleting a modem, and fetching the
 * newest update file.
 */
package unnamed

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.zalrara.modemapp.data.remote.CustomerModems
import com.zalrara.modemapp.data.remote.LoginDto
import com.zalrara.modemapp.data.remote.ModemDto
import com.zalrara.modemapp.data.remote.OTPModem
import com.zalrara.modemapp.di.AppModule
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standin.StandIns

/** The vendor Repository, built by AppModule's providers, against the vendor stand-in. */
@RunWith(RobolectricTestRunner::class)
class RepositoryTest {

    private lateinit var standIns: StandIns
    private lateinit var repository: Repository
    private val gson = Gson()

    @Before
    fun setUp() {
        val context = RuntimeEnvironment.getApplication()
        standIns = StandIns.start(context)
        val client = AppModule.provideOkHttpClient(context)
        repository = Repository(AppModule.provideApi(AppModule.provideRetrofit(client, AppModule.provideGson(), context)))
    }

    @After
    fun tearDown() = standIns.stop()

    /** The body as it went over the wire (DTO property names may differ from the wire names). */
    private fun wire(body: Any?): JsonObject = gson.toJsonTree(body).asJsonObject

    private fun modem(json: String) = gson.fromJson(json, ModemDto::class.java)

    @Test
    fun signInTakesOnlyTheIssuedCodeOnce() {
        // The phone goes out without its leading zero, yet the code returned is the one the vendor
        // holds for 09121234567.
        val code = wire(repository.getVerificationCode(OTPModem("9121234567", null)).execute().body())
        assertEquals(0, code["Status"].asInt)
        assertEquals(standIns.vendor.codeFor("09121234567"), code["Code"].asString)

        // Builds a different five-digit code: 04217 becomes 04218, and 99999 wraps to 00000.
        val wrong = (code["Code"].asString.toInt() + 1) % 100000
        assertNotEquals(0, wire(repository.checkVerificationCode(LoginDto("9121234567", null, "%05d".format(wrong))).execute().body())["Status"].asInt)
        val customer = wire(repository.checkVerificationCode(LoginDto("9121234567", null, code["Code"].asString)).execute().body())
        assertEquals(0, customer["Status"].asInt)
        assertEquals(1001, customer["CustomerModemsList"].asJsonArray[0].asJsonObject["CustomerID"].asInt)
        assertEquals(2, customer["CustomerModemsList"].asJsonArray[0].asJsonObject["ModemCount"].asInt)
        // The same right code sent a second time is refused, so a code signs in only once.
        assertNotEquals(0, wire(repository.checkVerificationCode(LoginDto("9121234567", null, code["Code"].asString)).execute().body())["Status"].asInt)
    }

    @Test
    fun modemListAndCustomerReadsAnswerPerCustomer() {
        // after a modem switch (J13) the interceptor rewrites every host to the modem's: the ports must still tell the servers apart
        RuntimeEnvironment.getApplication().getSharedPreferences("modemprf", 0).edit().putBoolean("newIp", true).commit()
        val list = wire(repository.getModemList("1001").execute().body())
        assertEquals(0, list["Status"].asInt)
        val modem = list["OwnershipList"].asJsonArray[0].asJsonObject
        assertEquals("LM4F2A0001", modem["SerialNumber"].asString)
        assertEquals(standIns.modem.baseUrl, modem["ModemIP"].asString)
        // Customer 1002 owns no modem, so its list comes back empty.
        assertEquals(0, wire(repository.getModemList("1002").execute().body())["OwnershipList"].asJsonArray.size())
        // An unknown customer answers with Status 1 rather than an empty list.
        assertEquals(1, wire(repository.getModemList("999").execute().body())["Status"].asInt)

        assertEquals("09121234567", wire(repository.getCustomerInfo("1001").execute().body())["CustomerModemsList"].asJsonArray[0].asJsonObject["Mobile"].asString)
        assertEquals(2, wire(repository.getAllPackages().execute().body())["PackagesModemsList"].asJsonArray.size())
        // A lookup by MAC address finds the same modem, LM4F2A0001.
        assertEquals("LM4F2A0001", wire(repository.getSerial("02:1a:11:f4:2b:10").execute().body())["OwnershipList"].asJsonArray[0].asJsonObject["SerialNumber"].asString)
    }

    @Test
    fun insertUpdateAndDeleteChangeTheVendorData() {
        val insert = """{"SerialNumber":"LM4F2A0777","CustomerID":1002,"ModemID":0,"ModemName":"Shop","SSID":"Shop-Net","MACAddress":"02:1A:11:00:00:77"}"""
        val inserted = wire(repository.insertModem(modem(insert)).execute().body())
        assertEquals(0, inserted["Status"].asInt)
        // Inserting the same serial again is refused with Status 3.
        assertEquals(3, wire(repository.insertModem(modem(insert)).execute().body())["Status"].asInt)

        // ID64 from the insert answer is the ModemID the update must name.
        val id = inserted["ID64"].asInt
        val update = """{"SerialNumber":"LM4F2A0777","CustomerID":1002,"ModemID":$id,"ModemName":"Shop 2"}"""
        assertEquals(0, wire(repository.updateModem(modem(update)).execute().body())["Status"].asInt)
        // Exactly one modem of customer 1002 remains and it carries the new name, so the update
        // replaced the entry rather than adding one.
        assertEquals(listOf("Shop 2"), standIns.vendor.list("modems").filter { it["CustomerID"] == "1002" }.map { it["ModemName"] })

        val customer = gson.fromJson("""{"CustomerID":1002,"Mobile":"09350000000","EmailAddress":"o.k@example.com"}""", CustomerModems::class.java)
        assertEquals(0, wire(repository.updateCustomerPhoneMail(customer).execute().body())["Status"].asInt)
        assertEquals("09350000000", standIns.vendor.list("customers").single { it["CustomerID"] == "1002" }["Mobile"])

        // The modem is read back as the vendor lists it and sent whole to DeleteModem; a second
        // delete of the same modem gives Status 1.
        val listed = repository.getModemList("1002").execute().body()!!.let { wire(it)["OwnershipList"].asJsonArray[0].toString() }
        assertEquals(0, wire(repository.DeleteModem(modem(listed)).execute().body())["Status"].asInt)
        assertEquals(1, wire(repository.DeleteModem(modem(listed)).execute().body())["Status"].asInt)
        assertEquals(0, standIns.vendor.list("modems").count { it["CustomerID"] == "1002" })
    }

    @Test
    fun theNewestVersionIsDownloadedThroughTheUpdateAddressTheAppCutsFromIt() {
        val context = RuntimeEnvironment.getApplication()
        val versions = wire(repository.getLastVersion().execute().body())["VersionList"].asJsonArray.map { it.asJsonObject }
        // The newest entry is picked by VersionNumber compared as a double, so 1.10 would lose to
        // 1.9.
        val address = versions.maxByOrNull { it["VersionNumber"].asDouble }!!["downloadAddress"].asString
        // as UpdateReciever stores it
        context.getSharedPreferences("modemprf", 0).edit().putString("updateAddress", address.substring(0, address.length - 10)).commit()
        val update = AppModule.provideApiUpdate(AppModule.provideUpdateRetrofit(AppModule.provideOkHttpClient(context), AppModule.provideGson(), context))
        val apk = UpdateRepository(update).downloadFile().execute().body()!!.bytes()
        // An APK is a zip file, so a download that went through starts with the bytes PK.
        assertArrayEquals("PK".toByteArray(), apk.copyOf(2))
    }
}
