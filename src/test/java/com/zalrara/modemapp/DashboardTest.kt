package com.zalrara.modemapp

import android.app.Dialog
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.zalrara.modemapp.db.entity.ModemInfoEntity
import com.zalrara.modemapp.db.entity.WifiInfoEntity
import com.zalrara.modemapp.ui.MainActivity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkInfo
import standin.PhoneHost

/** J12-J14: the dashboard of a set-up app (home screen, bottom menu) and its top sheet of the customer's modems. */
class DashboardTest : AppTest() {

    /** A set-up app with a live modem session starts; the user picks the dashboard in the bottom menu. */
    private fun openDashboard() {
        // Preferences and the modem session are written before launch, because the app reads them
        // at start.
        setUpApp()
        signInModem()
        launchApp()
        tap(R.id.navigation_dashboard)
    }

    private fun text(id: Int) = view<TextView>(id).text.toString()

    /**
     * Depth-first search; the first TextView whose text matches exactly wins.
     */
    private fun find(view: View, text: String): View? = when {
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }

    /** Opens the top sheet and taps the modem named [name] in its list. */
    private fun pickModem(name: String): Dialog {
        tap(R.id.tosheetbtn)
        val sheet = ShadowDialog.getLatestDialog()
        // The !! fails if no view in the sheet shows the name.
        var row: View = find(sheet.window!!.decorView, name)!!
        // Climbs to the list row, which carries the click listener. This throws if no ancestor has
        // the id R.id.item.
        while (row.id != R.id.item) row = row.parent as View
        row.performClick()
        return sheet
    }

    /** J12: devices, operator, VPN and online state from the modem; name and model from the vendor's list. */
    @Test
    fun dashboardShowsModemStatus() {
        // Set before opening, so the dashboard's first fetch already sees it.
        modem.set("connected.vpn", "office")
        openDashboard()

        // Only the leading count is checked; the unit text after it is not.
        assertTrue(text(R.id.number_of_devices).startsWith("3 "))
        assertEquals("MTN Irancell", text(R.id.sim_type))
        assertEquals("office", text(R.id.vpn_name))
        assertEquals("Online", text(R.id.status))
        assertEquals("Home", text(R.id.modem_name))
        assertEquals("LM-400", text(R.id.modem_model))
    }

    /** J13: another modem from the sheet: logout, admin login (here with the fallback password), its details saved. */
    @Test
    fun switchingModemLogsInAndSavesIt() {
        openDashboard()
        // Saved before the switch, so the check at the end proves a new session was stored.
        val cookie = prefs.getString("cookies", "")
        // The modem now takes only this admin password, so the switch succeeds only through the
        // fallback.
        modem.set("admin.password", "123456789123456")
        pickModem("Office").findViewById<View>(R.id.select).performClick()
        // Logout, login and the saves run one after another, so this waits longer than the
        // default.
        settle(3000)

        val office = vendor.list("modems").first { it["ModemName"] == "Office" }
        assertEquals(office["SerialNumber"], prefs.getString("serial", ""))
        assertEquals("Office", prefs.getString("modemName", ""))
        assertEquals(office["ModemModel"], prefs.getString("model", ""))
        assertEquals(office["SSID"], prefs.getString("ssid", ""))
        assertEquals(modem.baseUrl, prefs.getString("ip", ""))
        assertTrue(prefs.getBoolean("newIp", false))
        assertEquals("number", prefs.getString("passType", ""))
        assertFalse(cookie == prefs.getString("cookies", ""))
        // No activity is started, because switching stays on the dashboard.
        assertNull(shadowOf(screen).nextStartedActivity)
    }

    /** J14: delete needs a selection; deleting the current modem removes it at the vendor and in Room, clears the setup and opens the Wi-Fi list. */
    @Test
    fun deletingCurrentModemReturnsToWifiList() {
        val mId = vendor.list("modems")[0]["ModemID"]!!.toInt()
        // Rows for the current modem, so the check below proves deleting clears both tables.
        room {
            wifiDao().insert(WifiInfoEntity(1, mId, modem.str("wifi.ssid"), modem.baseUrl))
            modemDao().insert(ModemInfoEntity(mId, 0, byteArrayOf(1), byteArrayOf(2)))
        }
        openDashboard()
        tap(R.id.tosheetbtn)
        // Delete with nothing selected must only show a toast; the vendor still lists both modems.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.deletebtn).performClick()
        settle()
        assertEquals(app.getString(R.string.not_selected), lastToast())
        assertEquals(2, vendor.list("modems").size)

        pickModem("Home").findViewById<View>(R.id.deletebtn).performClick()
        settle()

        assertEquals(listOf("Office"), vendor.list("modems").map { it["ModemName"] })
        assertEquals(0, room { runBlocking { wifiDao().getWifiInfo().first().size + modemDao().getModemInfo().first().size } })
        assertFalse(prefs.getBoolean("setup", false))
        // Starts the activity the app asked for, to see where it lands.
        screen = PhoneHost.launch(shadowOf(screen).nextStartedActivity)
        assertTrue(screen is MainActivity)
        assertEquals(R.id.wifiListFragment, destination())
    }

    /** J12: on a phone without a mobile radio whose Wi-Fi reports not connected, the dashboard still opens and asks the modem. */
    @Test
    fun dashboardOpensWithoutMobileRadio() {
        setUpApp()
        signInModem()
        launchApp()
        // Set after launch but before the dashboard tap, so the dashboard sees no mobile network
        // and Wi-Fi reported as disconnected.
        val connectivity = shadowOf(app.getSystemService(ConnectivityManager::class.java))
        connectivity.setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null)
        connectivity.setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(
            NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED))
        tap(R.id.navigation_dashboard)

        assertEquals(R.id.navigation_dashboard, destination())
        assertTrue(text(R.id.number_of_devices).startsWith("3 "))
    }
}
