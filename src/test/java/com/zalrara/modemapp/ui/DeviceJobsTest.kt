package com.zalrara.modemapp.ui

import android.view.View
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.sun.net.httpserver.HttpServer
import com.zalrara.modemapp.AppTest
import com.zalrara.modemapp.R
import com.zalrara.modemapp.db.AppDatabase
import com.zalrara.modemapp.db.entity.ModemInfoEntity
import com.zalrara.modemapp.utility.CryptographyManager
import java.net.InetSocketAddress
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowBiometricPrompt
import standin.ModemStandIn

/**
 * The app's way to the modem stand-in, for tests where a reply goes wrong: it passes each request on,
 * but answers itself those that [fault] (page, query and form) gives a status for, with that status and the body
 * "Failed"; for [BROKEN] it passes the request on and the modem's reply breaks off halfway.
 */
class ModemLink(private val modem: ModemStandIn) {
    /**
     * The server's thread reads this on every request, and a test may swap it halfway through, as
     * listsWhoseReplyBreaksOffShowTheError does.
     */
    @Volatile var fault: (page: String, form: String) -> Int? = { _, _ -> null }
    private val client = OkHttpClient()
    /**
     * Port 0 takes any free port; url reads back the one given.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)

    /** What the app takes for the modem's address (modemprf "ip"). */
    val url: String get() = "http://127.0.0.1:${server.address.port}/api/"

    init {
        server.createContext("/") { exchange ->
            val body = exchange.requestBody.readBytes()
            // The query and body are joined with "&", so a fault can match "cmd=apply" whether it
            // came in the URL or the form.
            val code = fault(exchange.requestURI.path.substringAfterLast("/"), "${exchange.requestURI.rawQuery}&${String(body)}")
            if (code == null || code == BROKEN) {
                // The path and query are appended to modem.rootUrl without their leading slash.
                val request = Request.Builder().url(modem.rootUrl + exchange.requestURI.toString().removePrefix("/"))
                // Cookies are passed on both ways, so the app's session with the modem holds
                // through the link.
                exchange.requestHeaders["Cookie"]?.forEach { request.addHeader("Cookie", it) }
                if (exchange.requestMethod == "POST") request.post(body.toRequestBody(exchange.requestHeaders.getFirst("Content-Type")?.toMediaTypeOrNull()))
                client.newCall(request.build()).execute().use { reply ->
                    reply.headers("Set-Cookie").forEach { exchange.responseHeaders.add("Set-Cookie", it) }
                    reply.header("Content-Type")?.let { exchange.responseHeaders.set("Content-Type", it) }
                    val bytes = reply.body!!.bytes()
                    // -1 means no body here; 0 would mean a chunked reply of unknown length.
                    exchange.sendResponseHeaders(reply.code, if (bytes.isEmpty()) -1 else bytes.size.toLong())
                    // The header still announces the full length. A 10-byte reply is announced as
                    // 10 but only 5 bytes are sent, so the app reads a stream that ends early.
                    exchange.responseBody.write(if (code == BROKEN) bytes.copyOf(bytes.size / 2) else bytes)
                }
            } else {
                // 6 is the length of "Failed".
                exchange.sendResponseHeaders(code, 6)
                exchange.responseBody.write("Failed".toByteArray())
            }
            // Closing after writing fewer bytes than announced throws; that is expected for
            // BROKEN.
            try { exchange.close() } catch (e: java.io.IOException) {} // a broken reply is short of its length
        }
        server.start()
    }

    fun stop() = server.stop(0)

    companion object {
        // -1 is not an HTTP status, so it cannot clash with a real code that a fault returns.
        const val BROKEN = -1
    }
}

/** The admin credentials as LoginActivity leaves them in Room ("user/*000*/password" encrypted with the keystore key), for the logins the app makes by itself. */
internal fun AppDatabase.insertAdminCredentials(modemId: Int) {
    val crypto = CryptographyManager()
    val data = crypto.encryptData("admin/*000*/admin", crypto.getInitializedCipherForEncryption("APP_KEY"))
    // The given modemId goes in as the row's id; the entity's second field is left 0.
    modemDao().insert(ModemInfoEntity(modemId, 0, data.ciphertext, data.initializationVector))
}

/** Job tests whose modem can fail chosen replies, through a [ModemLink]. */
abstract class ModemLinkTest : AppTest() {

    protected var link: ModemLink? = null

    /** The app reaches the modem through a [ModemLink] that fails the replies that [fault] names. */
    protected fun throughLink(fault: (page: String, form: String) -> Int?) {
        // The fault is set before the address is stored, so the app's first request already passes
        // through it.
        link = ModemLink(modem).also { it.fault = fault }
        // commit writes at once, so the app reads this address when it launches afterwards.
        prefs.edit().putString("ip", link!!.url).commit()
    }

    @After
    fun closeLink() {
        // link stays null in tests that never call throughLink.
        link?.stop()
    }
}

/** J15-J17: connected devices and the block list, from the dashboard of a set-up app. */
class DeviceJobsTest : ModemLinkTest() {

    private fun blocked() = modem.list("lists.wifi_mac").map { it["mac"] }

    /**
     * modemId falls back to 1 if the app has not stored one.
     */
    private fun storeCredentials() = room { insertAdminCredentials(prefs.getInt("modemId", 1)) }

    /** The modem no longer knows the session the app keeps. */
    private fun expireSession() = prefs.edit().putString("cookies", "PHPSESSID=expired").commit()

    private fun openDevices() {
        setUpApp()
        signInModem()
        launchApp()
        // The dashboard is shown and settled before device_manage is tapped.
        view<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.navigation_dashboard
        settle()
        tap(R.id.device_manage)
    }

    /** J15: the modem's DHCP clients with their count; a row opens that device. */
    @Test
    fun connectedDevicesOpenTheirDetails() {
        openDevices()
        assertEquals(R.id.deviceManagementFragment, destination())
        // "(3)" is the count of DHCP clients shown beside the list.
        assertTrue(texts().containsAll(listOf("(3)", "phone", "laptop", "tv", "3C:22:FB:7A:10:02")))
        tapRow(R.id.recyclerview, "laptop")
        assertEquals(R.id.deviceDetailsFragment, destination())
        assertTrue(texts().containsAll(listOf("laptop", "192.168.1.101", "3C:22:FB:7A:10:02")))
    }

    /** J16: blocking a device from its details puts its MAC on the modem's wifi_mac list. */
    @Test
    fun blockingADeviceListsItsMacOnTheModem() {
        openDevices()
        tapRow(R.id.recyclerview, "laptop")
        tap(R.id.blackListbtn)
        assertTrue("3C:22:FB:7A:10:02" in blocked())
        assertTrue(view<View>(R.id.unblackListbtn).isShown)
    }

    /** J16 by hand: name and MAC are both required; an empty MAC is refused before anything is sent. */
    @Test
    fun addToBlockListNeedsNameAndMac() {
        openDevices()
        tap(R.id.blackListbtn)
        tap(R.id.add)
        type(R.id.name, "console")
        tap(R.id.add)
        assertEquals(app.getString(R.string.empty_field), lastToast())
        // Only the entry the modem already had is listed, so nothing was sent.
        assertEquals(listOf("5C:F9:38:00:AA:04"), blocked())

        type(R.id.mac, "11:22:33:44:55:66")
        tap(R.id.add)
        assertEquals(listOf("5C:F9:38:00:AA:04", "11:22:33:44:55:66"), blocked())
        assertEquals(R.id.blackListFragment, destination())
        assertTrue(texts().containsAll(listOf("(2)", "console")))
    }

    /** J17: the block list shows the modem's entries; a row's details (IP N/A) unblock it. */
    @Test
    fun unblockingRemovesTheMacFromTheModem() {
        openDevices()
        tap(R.id.blackListbtn)
        assertTrue(texts().containsAll(listOf("(1)", "old-tablet", "5C:F9:38:00:AA:04")))
        tapRow(R.id.recyclerview, "old-tablet")
        assertTrue(texts().contains("N/A"))
        tap(R.id.unblackListbtn)
        assertEquals(emptyList<String>(), blocked())
        assertTrue(view<View>(R.id.blackListbtn).isShown)
    }

    /** J17 on an expired session: the unblock logs in again with the stored credentials, then unblocks the device (it does not block it). */
    @Test
    fun unblockingAfterLoggingInAgainUnblocks() {
        storeCredentials()
        openDevices()
        tap(R.id.blackListbtn)
        tapRow(R.id.recyclerview, "old-tablet")
        expireSession()
        tap(R.id.unblackListbtn)
        // The new login waits on the biometric prompt. Once it passes, settle lets the retried
        // unblock finish.
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
        settle()
        assertEquals(emptyList<String>(), blocked())
        assertTrue(view<View>(R.id.blackListbtn).isShown)
    }

    /** J16 by hand on an expired session: the add logs in again with the stored credentials, then adds the device. */
    @Test
    fun addToBlockListAfterLoggingInAgain() {
        storeCredentials()
        openDevices()
        tap(R.id.blackListbtn)
        tap(R.id.add)
        type(R.id.name, "console")
        type(R.id.mac, "11:22:33:44:55:66")
        expireSession()
        tap(R.id.add)
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
        settle()
        assertEquals(listOf("5C:F9:38:00:AA:04", "11:22:33:44:55:66"), blocked())
        assertEquals(R.id.blackListFragment, destination())
    }

    /** J16: when the modem refuses the block's apply as unauthorised, the app asks for a login and goes on running. */
    @Test
    fun blockWhoseApplyIsRefusedAsksForLogin() {
        storeCredentials()
        // Only the apply request is refused; every other request reaches the modem.
        throughLink { page, form -> if (page == "apply.php" && "cmd=apply" in form) 401 else null }
        openDevices()
        tapRow(R.id.recyclerview, "laptop")
        tap(R.id.blackListbtn)
        assertEquals(emptyList<Throwable>(), crashes)
        assertNotNull(ShadowBiometricPrompt.getCurrentPrompt())
        // The modem's list is unchanged, so the refused apply left the block undone.
        assertEquals(listOf("5C:F9:38:00:AA:04"), blocked())
    }

    /** J17: when the modem fails the unblock's apply (500), the app says so and goes on running. */
    @Test
    fun unblockWhoseApplyFailsShowsTheError() {
        throughLink { page, form -> if (page == "apply.php" && "cmd=apply" in form) 500 else null }
        openDevices()
        tap(R.id.blackListbtn)
        tapRow(R.id.recyclerview, "old-tablet")
        tap(R.id.unblackListbtn)
        assertEquals(emptyList<Throwable>(), crashes)
        assertEquals("HTTP 500 Internal Server Error", lastToast())
        assertEquals(listOf("5C:F9:38:00:AA:04"), blocked())
        assertTrue(view<View>(R.id.unblackListbtn).isShown)
    }

    /** J15, J17: a list whose reply breaks off shows the error; the app goes on running. */
    @Test
    fun listsWhoseReplyBreaksOffShowTheError() {
        throughLink { _, _ -> null }
        openDevices()
        // The fault is swapped in only after the dashboard and device list have loaded, so only
        // later getData.php replies break off.
        link!!.fault = { page, _ -> if (page == "getData.php") ModemLink.BROKEN else null }
        tap(R.id.blackListbtn)
        assertEquals(emptyList<Throwable>(), crashes)
        // This is the error for a body shorter than its announced length.
        assertEquals("unexpected end of stream", lastToast())
        // The add and device-list buttons must still work after the failed load.
        tap(R.id.add)
        tap(R.id.device_list)
        assertEquals(R.id.deviceManagementFragment, destination())
        assertEquals(emptyList<Throwable>(), crashes)
    }
}
