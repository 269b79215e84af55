package com.zalrara.modemapp.data.repository

import android.os.Looper
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.zalrara.modemapp.data.remote.QmiDto
import com.zalrara.modemapp.di.AppModule
import com.zalrara.modemapp.webservice.ErrorHandlingAdapter
import java.io.IOException
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.Response
import standin.StandIns

/** ModemRepository, built by AppModule's providers, against the modem stand-in. */
@RunWith(RobolectricTestRunner::class)
class ModemRepositoryTest {

    /**
     * Started in setUp for each test and stopped in tearDown; tests read and change the modem's
     * state through its modem member.
     */
    private lateinit var standIns: StandIns
    private lateinit var repository: ModemRepository
    private val gson = Gson()

    @Before
    fun setUp() {
        val context = RuntimeEnvironment.getApplication()
        standIns = StandIns.start(context)
        val client = AppModule.provideOkHttpClient(context)
        val retrofit = AppModule.provideModemRetrofit(client, AppModule.provideGson(), context)
        repository = AppModule.providesModemRepository(AppModule.provideApiModem(retrofit))
    }

    @After
    fun tearDown() = standIns.stop()

    /**
     * Turns a reply body of any declared type into a JsonObject so fields can be read by key; a
     * null body becomes JsonNull, and asJsonObject then throws.
     */
    private fun wire(body: Any?): JsonObject = gson.toJsonTree(body).asJsonObject

    /** Runs a MyCall as the view models do; answers the callback that was called and the Set-Cookie header. */
    private fun outcome(call: ErrorHandlingAdapter.MyCall<String>): Pair<String, String?> {
        // Stays null until a callback fires; only success and unauthenticated also keep the
        // Set-Cookie header, and the other callbacks pair their name with null.
        var outcome: Pair<String, String?>? = null
        call.enqueue(object : ErrorHandlingAdapter.MyCallback<String> {
            override fun success(response: Response<String>) { outcome = "success" to response.headers()["Set-Cookie"] }
            override fun unauthenticated(response: Response<*>) { outcome = "unauthenticated" to response.headers()["Set-Cookie"] }
            override fun clientError(response: Response<*>) { outcome = "clientError" to null }
            override fun serverError(response: Response<*>) { outcome = "serverError" to null }
            override fun networkError(e: IOException) { outcome = "networkError" to null }
            override fun unexpectedError(t: Throwable?) { outcome = "unexpectedError" to null }
        })
        // Waits at most 10 seconds; each pass idles the Robolectric main looper so that callbacks
        // posted to it run, then sleeps 10 ms to give the network thread time.
        val end = System.currentTimeMillis() + 10_000
        while (outcome == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // If no callback fired before the deadline, !! throws here and the test fails.
        return outcome!!
    }

    /**
     * Sends the login form through the callback path, so a wrong password shows up as the
     * unauthenticated callback rather than as a status code.
     */
    private fun login(user: String, pwd: String) = outcome(repository.Login(mapOf("cmd" to "login", "user" to user, "pwd" to pwd)))

    /**
     * Throws if the login gave no Set-Cookie header; the value is reused as the session for the
     * rest of the test.
     */
    private fun cookie() = login("admin", "admin").second!!

    /**
     * A small cookie-protected read, used to check whether a session is accepted.
     */
    private val checkVpn = mapOf("type" to "check-vpn")

    @Test
    fun loginGivesASessionCookieThatTheCookieCallsNeed() {
        // An empty cookie is refused with 401, and loginApi with a wrong password also gets 401.
        assertEquals(401, repository.getVpnInfo("", checkVpn).execute().code())
        assertEquals(401, repository.loginApi("admin", "wrong").execute().code())
        // Through the callback path the same wrong password reaches unauthenticated and gives no
        // cookie.
        assertEquals("unauthenticated" to null, login("admin", "wrong"))

        val (outcome, cookie) = login("admin", "admin")
        assertEquals("success", outcome)
        assertTrue(cookie!!.startsWith("PHPSESSID="))
        assertEquals("There's No VPN Config", wire(repository.getVpnInfo(cookie, checkVpn).execute().body())["Info VPN"].asJsonObject["Result"].asString)

        assertEquals("success", outcome(repository.Logout(cookie)).first)
        // After Logout the same cookie is refused again.
        assertEquals(401, repository.getVpnInfo(cookie, checkVpn).execute().code())
    }

    @Test
    fun wifiSettingsWaitForApplyAndThePasswordChangeNeedsTheOldOne() {
        val cookie = cookie()
        val wifi = mapOf("type" to "page", "page" to "wifi")
        assertEquals("Done", repository.setData(cookie, wifi + mapOf("id" to "ssid", "value" to "Home-Net")).execute().body())
        assertEquals("Done", repository.setData(cookie, wifi + mapOf("id" to "pass", "value" to "s3cret-pass")).execute().body())
        assertEquals("Done", repository.setData(cookie, wifi + mapOf("id" to "enc", "value" to "psk2")).execute().body())
        // Before apply, the read still returns the previous SSID, so setData only stages its
        // changes.
        assertEquals("LTE-Modem-4F2A", wire(repository.getWifiDetailsData(cookie, wifi).execute().body())["values"].asJsonObject["ssid"].asString)
        assertEquals("Done", repository.apply(cookie, mapOf("cmd" to "apply")).execute().body())
        // After apply the staged SSID and password are in the modem's state.
        assertEquals("Home-Net", standIns.modem.str("wifi.ssid"))
        assertEquals("s3cret-pass", standIns.modem.str("wifi.pass"))

        val passwd = mapOf("new_pwd" to "n3w-admin", "new_user" to "root", "target" to "self")
        // The change is refused unless pwd matches the current password.
        assertNotEquals("Done", repository.setPassword(cookie, passwd + ("pwd" to "guess")).execute().body())
        assertEquals("Done", repository.setPassword(cookie, passwd + ("pwd" to "admin")).execute().body())
        // Once the change is made, the old credentials fail and only the new user and password log
        // in.
        assertEquals("unauthenticated", login("admin", "admin").first)
        assertEquals("success", login("root", "n3w-admin").first)
    }

    @Test
    fun listsChangeOnApplyAndProfilesConnect() {
        val cookie = cookie()
        val block = mapOf("cmd" to "add", "type" to "list", "listName" to "wifi_mac", "name" to "tv", "mac" to "70:2A:D5:33:E1:03")
        assertEquals("Done", repository.setData(cookie, mapOf("type" to "page", "page" to "translate", "id" to "wifimacs", "value" to block["mac"]!!)).execute().body())
        assertEquals("Done", repository.setData(cookie, block).execute().body())
        // The added entry is not yet in the modem's list before apply.
        assertFalse(standIns.modem.list("lists.wifi_mac").any { it["name"] == "tv" })
        assertEquals("Done", repository.apply(cookie, mapOf("cmd" to "apply")).execute().body())
        assertTrue(wire(repository.getWifiFilter().execute().body())["wifi_mac"].asJsonArray.any { it.asJsonObject["mac"].asString == block["mac"] })

        assertEquals("Done", repository.setData(cookie, mapOf("cmd" to "del", "type" to "list", "listName" to "wifi_mac", "itemName" to "tv")).execute().body())
        // Deleting the same item a second time is not answered with "Done".
        assertNotEquals("Done", repository.setData(cookie, mapOf("cmd" to "del", "type" to "list", "listName" to "wifi_mac", "itemName" to "tv")).execute().body())
        assertEquals("Done", repository.apply(cookie, mapOf("cmd" to "apply")).execute().body())
        assertEquals(listOf("old-tablet"), standIns.modem.list("lists.wifi_mac").map { it["name"] })

        val vpn = mapOf("cmd" to "add", "type" to "list", "listName" to "vpn", "name" to "home", "proto" to "l2tp", "server" to "vpn.example", "username" to "u", "password" to "p")
        assertEquals("Done", repository.setData(cookie, vpn).execute().body())
        assertEquals("Done", repository.apply(cookie, mapOf("cmd" to "apply")).execute().body())
        val vpns = wire(repository.getData(cookie, mapOf("type" to "list", "name" to "vpn")).execute().body())["vpn"].asJsonArray
        // The new VPN profile comes after the existing "office" entry.
        assertEquals(listOf("office", "home"), vpns.map { it.asJsonObject["name"].asString })

        // connect answers with a list, while the other setters answer with a plain string.
        assertEquals(listOf("Done"), repository.connect(cookie, mapOf("cmd" to "VPN", "cmd2" to "connect", "uuid" to "home")).execute().body())
        assertEquals("home", wire(repository.getVpnInfo(cookie, checkVpn).execute().body())["Info VPN"].asJsonObject["Name"].asString)
        assertEquals("Done", repository.tunnelConnect(cookie, mapOf("cmd" to "Tunnel", "cmd2" to "connect", "uuid" to "gre1")).execute().body())
        assertEquals("gre1", standIns.modem.str("connected.tunnel"))
        // A disconnect is sent through the apply endpoint with cmd VPN and cmd2 disconnect, and it
        // clears connected.vpn.
        assertEquals("Done", repository.apply(cookie, mapOf("cmd" to "VPN", "cmd2" to "disconnect")).execute().body())
        assertEquals("", standIns.modem.str("connected.vpn"))
    }

    @Test
    fun statusReadsFollowTheModemState() {
        val cookie = cookie()
        // Written with commit() so that the flag is stored before the next call runs.
        RuntimeEnvironment.getApplication().getSharedPreferences("modemprf", 0).edit().putBoolean("newIp", true).commit()
        assertEquals(3, repository.getDhcp().execute().body()!!.let { wire(it)["dhcp"].asJsonArray.size() })
        assertEquals("2.4.1", wire(repository.getVersion().execute().body())["version"].asString)
        val simStat = mapOf("type" to "sim-stat")
        standIns.modem.set("sim.signal.rssi", -80)
        val sim = gson.fromJson(repository.getSimData(cookie, simStat).execute().body().toString(), QmiDto::class.java)
        assertEquals(-80, sim.signalInfo.rssi)
        assertEquals(35, sim.operator.plmn_mnc)

        // Only the IP is filled in; url, count and size are sent empty.
        val ping = mapOf("url" to "", "ip" to "8.8.8.8", "cnt" to "", "size" to "")
        assertTrue(repository.connectionCheck(cookie, ping).execute().body()!!.contains("received"))
        // With no SIM and no internet, the signal info is not an object, LTE is reported as
        // disabled and the ping output has no "received" line.
        standIns.modem.set("sim.present", false)
        standIns.modem.set("internet", false)
        assertFalse(repository.getSimData(cookie, simStat).execute().body()!!["signal info"].isJsonObject)
        assertTrue(wire(repository.getWifiData(cookie, mapOf("type" to "info")).execute().body())["info lte"].asJsonObject["disabled"].asBoolean)
        assertFalse(repository.connectionCheck(cookie, ping).execute().body()!!.contains("received"))
    }
}
