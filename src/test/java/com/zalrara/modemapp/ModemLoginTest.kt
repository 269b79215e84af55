package com.zalrara.modemapp

import android.hardware.biometrics.BiometricManager
import com.zalrara.modemapp.db.entity.ModemInfoEntity
import com.zalrara.modemapp.ui.LoginActivity
import com.zalrara.modemapp.utility.CryptographyManager
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager
import org.robolectric.shadows.ShadowBiometricPrompt
import org.robolectric.shadows.ShadowDialog
import standin.PhoneHost

/** J10 and J11: the modem admin login, by hand in LoginActivity and again by itself with the stored credentials. */
class ModemLoginTest : AppTest() {

    /** The credentials as LoginActivity leaves them in Room: "user/*000*/password" encrypted with the keystore key, under modemprf modemId. */
    private fun storeCredentials(user: String, password: String) = room {
        // The same class and the alias "APP_KEY" that the app uses, so the app can decrypt what is
        // stored here.
        val crypto = CryptographyManager()
        val data = crypto.encryptData("$user/*000*/$password", crypto.getInitializedCipherForEncryption("APP_KEY"))
        // The row id comes from modemprf "modemId", or 1 when it is unset.
        modemDao().insert(ModemInfoEntity(prefs.getInt("modemId", 1), 0, data.ciphertext, data.initializationVector))
    }

    private fun storedCredentials(): String? = room {
        // single throws unless exactly one row has that id.
        val row = runBlocking { modemDao().getModemInfo().first() }.single { it.id == prefs.getInt("modemId", 1) }
        val crypto = CryptographyManager()
        crypto.decryptData(row.ct, crypto.getInitializedCipherForDecryption("APP_KEY", row.iv))
    }

    private fun fingerprint() {
        // Completes the prompt now on screen as a success; settle lets the work that follows it
        // run.
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
        settle()
    }

    /** The app starts with stored credentials that the modem no longer takes: the home screen's login gets a 401 and opens LoginActivity. */
    private fun openLoginFromHome() {
        setUpApp()
        // launched false makes the home screen log in again at start.
        prefs.edit().putBoolean("launched", false).commit()
        storeCredentials("admin", "old-pass")
        launchApp()
        fingerprint()
        // LoginActivity runs only once the intent the app started is launched here.
        screen = PhoneHost.launch(shadowOf(screen).nextStartedActivity)
        assertTrue(screen is LoginActivity)
    }

    /** J10: user and password -> login.php; the cookie, the MAC from dhcp and the encrypted credentials are kept; the screen closes. */
    @Test
    fun loginActivityLogsInAndStoresCredentials() {
        openLoginFromHome()
        type(R.id.username, "admin")
        type(R.id.pass, "admin")
        tap(R.id.select)
        // The credentials are encrypted only after the fingerprint succeeds, so the prompt must
        // pass.
        fingerprint()

        assertTrue(screen.isFinishing)
        assertTrue(prefs.getString("cookies", "")!!.startsWith("PHPSESSID="))
        assertEquals(modem.list("dhcp")[0]["MAC"], prefs.getString("mac", ""))
        assertEquals("admin/*000*/admin", storedCredentials())
    }

    /** J10: a password the modem refuses shows the wrong-password dialog and keeps the screen. */
    @Test
    fun wrongPasswordShowsDialog() {
        openLoginFromHome()
        type(R.id.username, "admin")
        type(R.id.pass, "wrong-pass")
        tap(R.id.select)

        assertFalse(screen.isFinishing)
        // back_btn exists only in the wrong-password dialog.
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.back_btn))
        // No cookie is saved on a failed login; "" is also the default when the key is absent.
        assertEquals("", prefs.getString("cookies", ""))
    }

    /** J11: at start the home screen logs in again with the stored credentials behind the fingerprint and keeps the new cookie. */
    @Test
    fun homeScreenLogsInWithStoredCredentials() {
        setUpApp()
        // The expired cookie must be replaced by the new login.
        prefs.edit().putBoolean("launched", false).putString("cookies", "PHPSESSID=expired").commit()
        storeCredentials("admin", "admin")
        launchApp()
        fingerprint()

        val cookie = prefs.getString("cookies", "")!!
        assertTrue(cookie.startsWith("PHPSESSID="))
        assertNotEquals("PHPSESSID=expired", cookie)
    }

    /** J10: a modem that lists no DHCP clients still logs in. */
    @Test
    fun loginActivityLogsInWhenTheModemListsNoDhcpClients() {
        openLoginFromHome()
        // Set after the first login, so only the login made here sees the empty DHCP list.
        modem.set("dhcp", emptyList<Any>())
        type(R.id.username, "admin")
        type(R.id.pass, "admin")
        tap(R.id.select)
        fingerprint()

        assertTrue(screen.isFinishing)
        assertTrue(prefs.getString("cookies", "")!!.startsWith("PHPSESSID="))
        // An exception on a background thread would end the app on a phone, so none may occur.
        assertEquals(emptyList<Throwable>(), crashes)
    }

    /** J11: the login again with the stored credentials goes on when the modem lists no DHCP clients. */
    @Test
    fun homeScreenLogsInWhenTheModemListsNoDhcpClients() {
        setUpApp()
        prefs.edit().putBoolean("launched", false).putString("cookies", "PHPSESSID=expired").commit()
        storeCredentials("admin", "admin")
        modem.set("dhcp", emptyList<Any>())
        launchApp()
        fingerprint()

        assertNotEquals("PHPSESSID=expired", prefs.getString("cookies", ""))
        assertEquals(emptyList<Throwable>(), crashes)
    }

    /** J11: on a phone with no fingerprint and no screen lock the home screen says to set one up, as for a failed fingerprint. */
    @Test
    fun homeScreenAsksForAScreenLockWhenThePhoneHasNone() {
        // Set before launch, so the app sees at start that the phone cannot authenticate.
        Shadow.extract<ShadowBiometricManager>(app.getSystemService(BiometricManager::class.java)).setCanAuthenticate(false)
        setUpApp()
        prefs.edit().putBoolean("launched", false).putString("cookies", "PHPSESSID=expired").commit()
        storeCredentials("admin", "admin")
        launchApp()

        // No prompt is shown at all; only the toast.
        assertNull(ShadowBiometricPrompt.getCurrentPrompt())
        assertEquals("لطفا ابتدا قفل با الگو یا اثر انگشت را در گوشی خود فعال کنید و سپس برای ورود به صفحه بعد آن را وارد کنید", lastToast())
    }
}
