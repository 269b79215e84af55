package com.zalrara.modemapp

import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.os.Looper
import android.view.View
import com.zalrara.modemapp.db.entity.WifiInfoEntity
import com.zalrara.modemapp.ui.LoginActivity
import java.io.File
import java.util.zip.ZipFile
import kotlin.concurrent.thread
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBiometricPrompt
import org.robolectric.shadows.ShadowDialog
import standin.PhoneHost

/** J24-J29: the settings tab (Wi-Fi, device name and info, support: diagnosis and reboot) and the app update. */
class SettingsJobsTest : AppTest() {

    /** A finished setup (its Wi-Fi row in Room, the admin login's session and stored credentials), the app on its settings tab. */
    private fun openSettings() {
        setUpApp()
        // Stores the modem's current SSID and the address kept in prefs; a missing address is
        // stored as an empty string, never null.
        room { wifiDao().insert(WifiInfoEntity(1, 0, modem.str("wifi.ssid"), prefs.getString("ip", "")!!)) }
        screen = PhoneHost.launch(Intent(app, LoginActivity::class.java))
        type(R.id.username, modem.str("admin.user"))
        type(R.id.pass, modem.str("admin.password"))
        tap(R.id.select)
        // Answers the fingerprint prompt the login raises, so the session and stored credentials
        // exist before the app is launched.
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
        settle()
        launchApp()
        tap(R.id.navigation_settings)
    }

    /** J24: the new SSID and password go to the modem, the phone rejoins, the vendor's record and modemprf follow. */
    @Test
    fun editWifiSetsModemAndVendor() {
        openSettings()
        tap(R.id.wifi)
        tap(R.id.edit)
        type(R.id.ssid, "Home-5G")
        type(R.id.pass, "new-pass-42")
        // the phone drops the old network and joins the new one once the modem applies it
        thread(isDaemon = true) {
            val end = System.currentTimeMillis() + 30000
            while (modem.str("wifi.ssid") != "Home-5G" && System.currentTimeMillis() < end) Thread.sleep(50)
            // Runs even after the 30 s cap, so the app's wait for the new network always ends.
            PhoneHost.joinWifi(app, "Home-5G")
        }
        tap(R.id.okbtn)
        settle(3000)
        assertEquals("new-pass-42", modem.str("wifi.pass"))
        assertEquals("Home-5G", vendor.list("modems")[0]["SSID"])
        assertEquals("Home-5G", prefs.getString("ssid", null))
        // the row the diagnosis compares the phone's network with
        assertEquals(listOf("Home-5G"), room { runBlocking { wifiDao().getWifiInfo().first().map { it.ssid } } })
        assertEquals(R.id.navigation_settings, destination())
    }

    /** J25: an empty name is refused; a name goes to the vendor, then to modemprf. */
    @Test
    fun renameNeedsANameThenSavesIt() {
        openSettings()
        tap(R.id.device)
        tap(R.id.device_name)
        tap(R.id.edit)
        type(R.id.device_name, "")
        tap(R.id.okbtn)
        assertEquals(app.getString(R.string.empty_field), lastToast())
        // The empty name was refused on this same screen, so the field can be typed into again.
        type(R.id.device_name, "Office")
        tap(R.id.okbtn)
        assertEquals("Office", vendor.list("modems")[0]["ModemName"])
        assertEquals("Office", prefs.getString("modemName", null))
        assertEquals(R.id.deviceSettingsFragment, destination())
    }

    /** J26: firmware from the modem, IMEI and operator from its SIM, model, serial and MAC from the vendor. */
    @Test
    fun deviceInfoShowsModemSimAndVendorRecord() {
        openSettings()
        tap(R.id.device)
        tap(R.id.about_device)
        // Model, serial and MAC are taken from the vendor's first record, so the test follows
        // whatever that record holds.
        val owned = vendor.list("modems")[0]
        // Only presence is checked, not the order on screen.
        assertTrue(texts().containsAll(listOf(modem.str("firmware.version"), modem.str("sim.imei"), "MTN Irancell",
            owned["ModemModel"], owned["SerialNumber"], owned["MACAddress"])))
    }

    /**
     * The diagnosis asks for the fingerprint before it starts; each test answers it here.
     */
    private fun diagnose() {
        openSettings()
        tap(R.id.support)
        tap(R.id.diagnosis)
        tap(R.id.select)
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
        settle(3000)
    }

    /** J27: SSID, login, SIM, the modem's pings and the phone's own reach all pass. */
    @Test
    fun diagnosisFindsNoFault() {
        diagnose()
        assertEquals(R.id.diagnosisDoneFragment, destination())
    }

    /** J27: the modem reports a weak signal; the diagnosis stops at the weak-signal dialog. */
    @Test
    fun diagnosisShowsWeakSignal() {
        // Set before the diagnosis starts, so its first SIM read already sees this value.
        modem.set("sim.signal.rssi", -80)
        diagnose()
        // The screen does not advance; the result is shown by the dialog instead.
        assertEquals(R.id.diagnosisFragment, destination())
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        // The dialog has its own window, so its text is read from that window's decor view, not
        // the activity's.
        assertTrue(shadowOf(dialog.window!!.decorView).innerText().contains(app.getString(R.string.diagnosis_weak_signal)))
    }

    /** J27: the modem restarts after the start screen's login; the diagnosis logs in again behind the fingerprint and goes on. */
    @Test
    fun diagnosisLogsInAgainAfterTheModemRestarts() {
        openSettings()
        tap(R.id.support)
        tap(R.id.diagnosis)
        tap(R.id.select)
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(1000) // the login is answered; the app has not taken its session yet
        // Posts the reboot from outside the app, using the modem's current session, after the
        // login answer but before the app takes the session.
        OkHttpClient().newCall(Request.Builder().url(modem.baseUrl + "apply.php").header("Cookie", modem.session())
            .post(FormBody.Builder().add("cmd", "reboot").build()).build()).execute().close()
        settle()
        // The restart stops the diagnosis on its screen behind a new fingerprint prompt instead of
        // moving to a result.
        assertEquals(R.id.diagnosisFragment, destination())
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
        settle(3000)
        assertEquals(R.id.diagnosisDoneFragment, destination())
    }

    /** J28 */
    @Test
    fun rebootRestartsModem() {
        openSettings()
        tap(R.id.support)
        tap(R.id.reboot)
        assertEquals(1, modem.get("reboots")!!.asInt)
    }

    /** J29: a connectivity change brings the vendor's newer version as a notification; its screen downloads the package. */
    @Test
    fun updateNotifiesThenDownloads() {
        setUpApp()
        // as the app starts after an install: not yet launched, no update address
        prefs.edit().putBoolean("launched", false).remove("updateAddress").commit()
        launchApp()
        tap(R.id.navigation_dashboard)
        // This connectivity broadcast is what the test relies on to fetch the vendor's version.
        app.sendBroadcast(Intent("android.net.conn.CONNECTIVITY_CHANGE"))
        settle()
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        // Fetched by its fixed id; if it was never posted, this is null and the next line fails.
        val offer = notifications.getNotification(1234)
        assertTrue(offer.extras.getCharSequence(Notification.EXTRA_TEXT).toString().contains("2.1"))
        // Starts the offer's own content intent, which is what tapping the notification would
        // open.
        screen = PhoneHost.launch(shadowOf(offer.contentIntent).savedIntent)
        view<View>(R.id.btn_update).performClick()
        // Checked right after the click and before settle, while the download is still in
        // progress.
        assertEquals(app.getString(R.string.downloading), notifications.getNotification(1).extras.getCharSequence(Notification.EXTRA_TITLE))
        settle()
        // The download is judged by its content: a zip whose manifest names the offered 2.1.
        ZipFile(File(app.getExternalFilesDir(null), "modem.apk")).use { apk ->
            assertTrue(apk.getInputStream(apk.getEntry("AndroidManifest.xml")).reader().readText().contains("versionName=\"2.1\""))
        }
    }

    /** J24: while the phone waits for the renamed network the screen stays live; once it joins, the edit completes. */
    @Test
    fun editWifiWaitsForNetworkWithoutFreezing() {
        openSettings()
        tap(R.id.wifi)
        tap(R.id.edit)
        type(R.id.ssid, "Home-5G")
        type(R.id.pass, "new-pass-42")
        val start = System.currentTimeMillis()
        tap(R.id.okbtn)
        settle()
        // Tap and settle must return within 20 s while the phone is still off the renamed network;
        // a blocking wait would not.
        assertTrue(System.currentTimeMillis() - start < 20000)
        assertEquals("Home-5G", modem.str("wifi.ssid"))
        // A visible spinner shows the app is still waiting for the join.
        assertEquals(View.VISIBLE, view<View>(R.id.progressbar).visibility)

        PhoneHost.joinWifi(app, "Home-5G")
        settle(3000)
        assertEquals("Home-5G", prefs.getString("ssid", null))
        assertEquals(R.id.navigation_settings, destination())
    }

    /** J26: with none of the customer's modems on the vendor's list, the screen shows the serial and name the app keeps. */
    @Test
    fun deviceInfoFallsBackToStoredModem() {
        openSettings()
        // Emptied after setup, so only the info screen sees no matching record.
        vendor.set("modems", emptyList<Any>())
        tap(R.id.device)
        tap(R.id.about_device)
        assertEquals(listOf(prefs.getString("serial", null)), PhoneHost.texts(view(R.id.serial)))
        // The model view shows the stored modem name.
        assertEquals(listOf(prefs.getString("modemName", null)), PhoneHost.texts(view(R.id.model)))
    }

    private fun openUpdate() {
        // Opened directly, without going through the notification.
        screen = PhoneHost.launch(Intent(app, com.zalrara.modemapp.ui.update.UpdateActivity::class.java))
    }

    /** J29: once the package is downloaded, the button takes the user back to the app instead of downloading it again. */
    @Test
    fun updateButtonReturnsToAppAfterDownload() {
        openUpdate()
        tap(R.id.btn_update)
        assertEquals("دانلود با موفقیت انجام شد", lastToast())
        // The second tap after a finished download goes home instead of downloading again.
        tap(R.id.btn_update)
        assertEquals(com.zalrara.modemapp.ui.HomePageActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
        assertTrue(screen.isFinishing)
    }

    /** J29: a download that fails says so, and leaves no progress on the screen or in the notifications. */
    @Test
    fun failedUpdateDownloadSaysSo() {
        openUpdate()
        // Stopped before the tap, so the download finds no server.
        vendor.stop()
        tap(R.id.btn_update)
        assertEquals("قطع اینترنت", lastToast())
        assertEquals(View.GONE, view<View>(R.id.progressBar1).visibility)
        // Null means the progress notification is gone, or was never posted.
        assertEquals(null, shadowOf(app.getSystemService(NotificationManager::class.java)).getNotification(1))
        // The button label returns to its update text, so the download can be tried again.
        assertEquals(listOf(app.getString(R.string.update)), PhoneHost.texts(view(R.id.btn_update)))
    }
}
