package com.zalrara.modemapp

import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.test.platform.app.InstrumentationRegistry
import com.zalrara.modemapp.db.entity.WifiInfoEntity
import com.zalrara.modemapp.ui.HomePageActivity
import com.zalrara.modemapp.utility.WifiUtill
import java.time.Duration
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBiometricPrompt
import org.robolectric.shadows.ShadowDialog
import standin.PhoneHost

/** J02-J09: the setup wizard, each step started where the app resumes it (MainActivity's saved lastFragment). */
class SetupWizardTest : AppTest() {

    /**
     * A getter, read each time, because tests change the modem's SSID.
     */
    private val modemSsid get() = modem.str("wifi.ssid")

    // MainActivity's list: 1 phone sign-in, 2 e-mail, 4 modem list, 5 Wi-Fi list, 7 serial, 8 Wi-Fi setup, 9 admin password, 10 welcome
    private fun launchAt(lastFragment: Int) {
        // commit() writes synchronously, so the step is saved before the app reads it at launch.
        prefs.edit().putInt("lastFragment", lastFragment).commit()
        launchApp()
    }

    private fun tapRow(text: String) {
        // Depth-first search in child order; the first TextView whose text matches exactly wins.
        fun find(v: View): View? = if (v is TextView && v.text.toString() == text) v
            else (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        var row = find(screen.window.decorView) ?: error("no row $text")
        // A row's label is often not clickable itself, so the click goes to the nearest clickable
        // ancestor.
        while (!row.isClickable) row = row.parent as View
        row.performClick()
        settle()
    }

    /** Chooses the modem's network in the Wi-Fi list and gives its password; the radio joins once the app asks (or once [ready] holds). */
    private fun joinModemWifi(password: String, ready: (() -> Boolean)? = null) {
        tapRow(modemSsid)
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<TextView>(R.id.pass).text = password
        val connectivity = shadowOf(app.getSystemService(ConnectivityManager::class.java))
        // Counted before the confirm. With 2 callbacks registered, the radio joins once a third
        // appears, that is, once the app asks for a network.
        val requests = connectivity.networkCallbacks.size
        // Registered before the click, so the condition is already in place when the app asks.
        PhoneHost.joinWifiWhen(app, modemSsid, ready ?: { connectivity.networkCallbacks.size > requests })
        dialog.findViewById<View>(R.id.confirm_button).performClick()
        settle()
    }

    /** What the Wi-Fi list's default login leaves: the modem's session cookie and which default password worked. */
    private fun loggedInToModem() {
        signInModem()
        prefs.edit().putString("passType", "txt").commit()
    }

    /** J02: a 9-digit number is refused; the customer's number gets a one-time code, which signs in and lists the customer's modems. */
    @Test
    fun phoneSignInByOneTimeCodeListsTheCustomersModems() {
        launchAt(1)
        // Nine digits: refused before any code is requested.
        type(R.id.phone, "912123456")
        tap(R.id.ok_btn)
        assertEquals("شماره موبایل اشتباه است", lastToast())

        type(R.id.phone, "09121234567")
        tap(R.id.ok_btn)
        assertEquals(R.id.codeFragment, destination())
        // !! fails the test if the vendor issued no code for this number.
        type(R.id.code, vendor.codeFor("09121234567")!!)
        tap(R.id.ok_btn)
        assertEquals(R.id.modemListFragment, destination())
        assertEquals("1001", prefs.getString("cID", null))
        assertTrue(texts().contains("Home"))
    }

    /** J02: a customer without modems signs in by e-mail and goes on to the Wi-Fi list. */
    @Test
    fun emailSignInWithoutModemsGoesToTheWifiList() {
        launchAt(2)
        type(R.id.phone, "omid@example.com")
        tap(R.id.ok_btn)
        type(R.id.code, vendor.codeFor("omid@example.com")!!)
        tap(R.id.ok_btn)
        assertEquals(R.id.wifiListFragment, destination())
        assertEquals("1002", prefs.getString("cID", null))
    }

    /** J02: an e-mail the server refuses a code for shows the server's reason and stays on the e-mail screen. */
    @Test
    fun emailSignInRefusedByTheServerShowsWhy() {
        launchAt(2)
        // Tapped with the field empty.
        tap(R.id.ok_btn)
        assertEquals(R.id.emailLoginFragment, destination())
        assertEquals(app.getString(R.string.error_server_2), lastToast())
    }

    /** J02: leaving the app by the back key on the code screen ends its countdown with the screen. */
    @Test
    fun leavingTheCodeScreenDuringTheCountdown() {
        launchAt(1)
        type(R.id.phone, "09121234567")
        tap(R.id.ok_btn)
        assertEquals(R.id.codeFragment, destination())
        screen.onBackPressed()
        assertTrue(screen.isFinishing)
        // The finishing activity is taken through pause, stop and destroy by hand, so its
        // countdown sees the screen end.
        InstrumentationRegistry.getInstrumentation().run { callActivityOnPause(screen); callActivityOnStop(screen); callActivityOnDestroy(screen) }
        // 61 s of main-looper time runs any countdown callback still posted; the timeout toast
        // must not appear.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61))
        assertNotEquals(app.getString(R.string.error_timeout), lastToast())
    }

    /** J03: choosing one of the customer's modems finishes the wizard with it. */
    @Test
    fun choosingACustomersModemFinishesTheWizardWithIt() {
        prefs.edit().putString("cID", "1001").commit()
        val registered = vendor.list("modems").size
        launchAt(4)
        tapRow("Home")
        tap(R.id.select)
        assertEquals(R.id.wellcomeFragment, destination())
        assertEquals("LM4F2A0001", prefs.getString("serial", null))
        assertEquals("Home", prefs.getString("modemName", null))
        assertEquals("LM-400", prefs.getString("model", null))
        // Same count before and after: choosing an existing modem registers nothing new.
        assertEquals(registered, vendor.list("modems").size)
    }

    /** J04: from another network the phone joins the modem's Wi-Fi; the default admin login works, so the serial is asked. */
    @Test
    fun joiningTheModemsWifiLogsInWithTheDefaultPassword() {
        PhoneHost.joinWifi(app, "HomeNet")
        // The phone starts on another network, with both networks in the scan.
        PhoneHost.scan(app, "HomeNet", modemSsid)
        launchAt(5)
        joinModemWifi(modem.str("wifi.pass"))
        assertEquals(R.id.serialFragment, destination())
        assertTrue(prefs.getString("cookies", "")!!.startsWith("PHPSESSID="))
        assertEquals("txt", prefs.getString("passType", null))
    }

    /** J04: the list stays usable while the phone joins the chosen network; once joined, the serial is asked. */
    @Test
    fun wifiListAnswersWhileThePhoneJoins() {
        PhoneHost.joinWifi(app, "HomeNet")
        PhoneHost.scan(app, "HomeNet", modemSsid)
        launchAt(5)
        val joining = AtomicBoolean(false)
        // The join is held until the flag is set; staying on the list while it is held shows the
        // list was not blocked.
        joinModemWifi(modem.str("wifi.pass")) { joining.get() }
        assertEquals(R.id.wifiListFragment, destination())
        joining.set(true)
        settle()
        assertEquals(R.id.serialFragment, destination())
    }

    /** J04: a scan through WifiUtill hands the networks the radio sees to its caller, then stops listening. */
    @Test
    fun wifiScanHandsItsNetworksToTheCaller() {
        PhoneHost.scan(app, "HomeNet", modemSsid)
        // settle(0) runs the queued main-thread work without waiting.
        settle(0)
        // Counted before the scan; an equal count afterwards shows the scan's receiver was
        // unregistered.
        val listening = shadowOf(app).registeredReceivers.size
        val networks = WifiUtill(app).getAvailableWifi()
        settle(0)
        assertEquals(listOf("HomeNet", modemSsid), networks.value!!.map { it.SSID })
        assertEquals(listening, shadowOf(app).registeredReceivers.size)
    }

    /** J05: the serial number is required, then saved, and the modem's Wi-Fi comes next. */
    @Test
    fun serialIsRequiredThenSaved() {
        launchAt(7)
        // Tapped with the serial empty.
        tap(R.id.select)
        assertEquals(app.getString(R.string.empty_field), lastToast())
        type(R.id.serial, "LM4F2A0002")
        tap(R.id.select)
        assertEquals(R.id.wifiSetupFragment, destination())
        assertEquals("LM4F2A0002", prefs.getString("serial", null))
    }

    /** J06: the modem takes the new SSID and password, the phone rejoins it, and the admin password comes next. */
    @Test
    fun settingTheModemsWifiRejoinsItAndAsksForTheAdminPassword() {
        loggedInToModem()
        launchAt(8)
        type(R.id.ssid, "MyHome")
        type(R.id.pass, "home-pass-1")
        // Registered before the tap; the phone joins only once the modem has applied the new SSID.
        PhoneHost.joinWifiWhen(app, "MyHome") { modem.str("wifi.ssid") == "MyHome" }
        tap(R.id.select)
        assertEquals(R.id.modemSetupFragment, destination())
        assertEquals("home-pass-1", modem.str("wifi.pass"))
        // The app chooses the encryption itself; the test never typed one.
        assertEquals("psk2", modem.str("wifi.enc"))
        assertEquals("MyHome", prefs.getString("modemName", null))
        assertEquals("modemSetup", prefs.getString("logindone", null))
        assertEquals(listOf("MyHome"), room { runBlocking { wifiDao().getWifiInfo().first().map { w -> w.ssid } } })
    }

    /** J06: the screen answers while the phone rejoins the modem under its new name; then the admin password is next. */
    @Test
    fun wifiSetupAnswersWhileThePhoneRejoins() {
        loggedInToModem()
        launchAt(8)
        type(R.id.ssid, "MyHome")
        type(R.id.pass, "home-pass-1")
        val rejoining = AtomicBoolean(false)
        PhoneHost.joinWifiWhen(app, "MyHome") { rejoining.get() }
        tap(R.id.select)
        assertEquals("MyHome", modem.str("wifi.ssid"))
        assertEquals(R.id.wifiSetupFragment, destination())
        rejoining.set(true)
        settle()
        assertEquals(R.id.modemSetupFragment, destination())
    }

    /** J06: the modem is out of reach at the first tap (an error shows); the second tap sets the Wi-Fi and moves on once. */
    @Test
    fun wifiSetupTriedAgainAfterAnErrorMovesOnOnce() {
        loggedInToModem()
        launchAt(8)
        type(R.id.ssid, "MyHome")
        type(R.id.pass, "home-pass-1")
        // The port is kept so the restarted modem answers at the same address the app uses.
        val port = modem.port
        modem.stop()
        tap(R.id.select)
        assertTrue(lastToast()!!.startsWith("Timeout"))
        modem.start(port)
        PhoneHost.joinWifiWhen(app, "MyHome") { modem.str("wifi.ssid") == "MyHome" }
        // Second tap after the error: it must reach the admin password step once, without an extra
        // step.
        tap(R.id.select)
        assertEquals(R.id.modemSetupFragment, destination())
        assertEquals("home-pass-1", modem.str("wifi.pass"))
    }

    /** J07: the default admin password is replaced by the user's, then the welcome page. */
    @Test
    fun adminPasswordIsReplaced() {
        loggedInToModem()
        launchAt(9)
        type(R.id.password, "n3w-admin-pass")
        type(R.id.repeatPass, "n3w-admin-pass")
        tap(R.id.select)
        assertEquals(R.id.wellcomeFragment, destination())
        assertEquals("n3w-admin-pass", modem.str("admin.password"))
    }

    /** J04-J07, then a new start: the wizard's admin login is kept behind the fingerprint and logs the home screen in again. */
    @Test
    fun defaultPasswordWizardLogsInAgainAfterRestart() {
        // The customer with no modems, as in the e-mail sign-in test.
        prefs.edit().putString("cID", "1002").commit()
        PhoneHost.joinWifi(app, "HomeNet")
        PhoneHost.scan(app, "HomeNet", modemSsid)
        launchAt(5)
        joinModemWifi(modem.str("wifi.pass"))
        type(R.id.serial, "LM4F2A0002")
        tap(R.id.select)
        type(R.id.ssid, "MyHome")
        type(R.id.pass, "home-pass-1")
        PhoneHost.joinWifiWhen(app, "MyHome") { modem.str("wifi.ssid") == "MyHome" }
        tap(R.id.select)
        type(R.id.password, "n3w-admin-pass")
        type(R.id.repeatPass, "n3w-admin-pass")
        view<View>(R.id.select).performClick()
        // the fingerprint is answered as soon as it is asked, before the welcome page has registered the modem
        for (i in 1..100) if (ShadowBiometricPrompt.getCurrentPrompt() == null) settle(50)
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
        settle()
        assertEquals(R.id.wellcomeFragment, destination())

        // a new process: ModemApplication resets launched and update; the modem is up on its VPN, as in J12
        modem.set("connected.vpn", "office")
        prefs.edit().putBoolean("launched", false).putBoolean("update", false).commit()
        // Kept so the login after restart can be shown to give a new session, not reuse this one.
        val cookie = prefs.getString("cookies", "")
        launchApp()
        // The new start asks for the fingerprint again before logging in with the kept
        // credentials.
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
        settle()
        assertTrue(prefs.getString("cookies", "")!!.startsWith("PHPSESSID="))
        assertNotEquals(cookie, prefs.getString("cookies", ""))
        tap(R.id.navigation_dashboard)
        assertEquals("Online", view<TextView>(R.id.status).text.toString())
    }

    /** J08: a modem with its own admin password refuses the defaults; the user's login is kept (encrypted behind the fingerprint) and the serial is asked. */
    @Test
    fun modemWithItsOwnPasswordIsLoggedInByTheUser() {
        // Set before the join, so the default passwords are refused.
        modem.set("admin.password", "own-pass-77")
        launchAt(5)
        joinModemWifi(modem.str("wifi.pass"))
        assertEquals(R.id.modemLoginFragment, destination())
        type(R.id.username, "admin")
        type(R.id.password, "own-pass-77")
        tap(R.id.select)
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
        settle()
        assertEquals(R.id.serialFragment, destination())
        assertTrue(prefs.getString("cookies", "")!!.startsWith("PHPSESSID="))
        assertEquals("own-pass-77", prefs.getString("plocal", null))
        assertTrue(prefs.getBoolean("modemSetup", false))
        assertEquals(1, room { runBlocking { modemDao().getModemInfo().first().size } })
    }

    /** J08: the user's login goes on to the serial when the modem lists no DHCP clients. */
    @Test
    fun modemLoginGoesOnWhenTheModemListsNoDhcpClients() {
        modem.set("admin.password", "own-pass-77")
        launchAt(5)
        joinModemWifi(modem.str("wifi.pass"))
        // Emptied after the join and before the login, so only the login's own read sees no
        // clients.
        modem.set("dhcp", emptyList<Any>())
        type(R.id.username, "admin")
        type(R.id.password, "own-pass-77")
        tap(R.id.select)
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
        settle()
        assertEquals(R.id.serialFragment, destination())
        // A failure here would show only as an uncaught exception, not as a wrong screen.
        assertEquals(emptyList<Throwable>(), crashes)
    }

    /** J09: the welcome page registers the new modem with the vendor, then opens the home screen. */
    @Test
    fun welcomeRegistersTheModemThenOpensTheHomeScreen() {
        prefs.edit().putString("cID", "1002").putString("serial", "LM4F2A0002").commit()
        room { wifiDao().insert(WifiInfoEntity(1, 0, "MyHome", modem.baseUrl)) }
        launchAt(10)
        // single() requires exactly one record for this customer, so the modem was registered
        // once.
        val added = vendor.list("modems").single { it["CustomerID"] == "1002" }
        assertEquals("LM4F2A0002", added["SerialNumber"])
        assertEquals("MyHome", added["SSID"])
        assertEquals(added["ModemID"]!!.toInt(), prefs.getInt("mId", 0))
        assertTrue(prefs.getBoolean("setup", false))
        tap(R.id.start)
        assertEquals(HomePageActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
    }
}
