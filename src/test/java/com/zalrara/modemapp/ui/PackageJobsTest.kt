package com.zalrara.modemapp.ui

import android.os.Looper
import android.widget.CompoundButton
import android.widget.TextView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.zalrara.modemapp.R
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBiometricPrompt

/** J18-J23: VPN and tunnel profiles, the vendor's packages and the profile, from the home screen of a set-up app. */
class PackageJobsTest : ModemLinkTest() {

    private fun openHome() {
        setUpApp()
        signInModem()
        launchApp()
    }

    private fun names(list: String) = modem.list("lists.$list").map { it["name"] }

    private fun back() {
        // settle lets the back navigation finish before the next step.
        screen.onBackPressed()
        settle()
    }

    /** What the user sees after a step: the app goes on running, shows [toast] and stays on [page]. */
    private fun assertShown(toast: String, page: Int) {
        assertEquals(emptyList<Throwable>(), crashes)
        assertEquals(toast, lastToast())
        assertEquals(page, destination())
    }

    /** Opens the add page and fills in a VPN "home" or a tunnel "gre2" (valid in every field). */
    private fun fillNew(vpn: Boolean) {
        tap(R.id.add_personal_vpn)
        if (vpn) {
            tap(R.id.vpnRB)
            type(R.id.package_name, "home")
            type(R.id.username, "sara")
            type(R.id.password, "home-pass")
            type(R.id.server, "vpn.home.example")
        } else {
            type(R.id.tunnel_name, "gre2")
            type(R.id.Tunnel_Remote_IPv4, "198.51.100.30")
            type(R.id.Tunnel_Local_IPv6, "fd01::1")
            type(R.id.GRE_Remote_IPv6, "fd01::2")
            type(R.id.GRE_Local_IPv6, "fd01::3")
            type(R.id.GRE_Static_IPv4, "172.16.1.1")
        }
    }

    private fun switchOf(name: String) = row(R.id.recyclerview, name).findViewById<CompoundButton>(R.id.simpleSwitch)

    /** The home screen's 3 s wait before it checks the connection again. */
    private fun afterRecheck() {
        // The first settle lets the switch's request finish, which posts the delayed re-check.
        settle()
        // The paused main looper runs the delayed re-check only once its clock is moved on by the
        // 3 s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        settle()
    }

    /** J18: the modem's VPN and tunnel profiles; their switches connect and disconnect them. */
    @Test
    fun switchesConnectAndDisconnectProfiles() {
        openHome()
        assertTrue(texts().containsAll(listOf("office", "gre1")))
        tapRow(R.id.recyclerview, "office", R.id.simpleSwitch)
        afterRecheck()
        assertEquals("office", modem.str("connected.vpn"))
        // prefs "vpn" holds the name of the connected VPN and is cleared when it disconnects.
        assertEquals("office", prefs.getString("vpn", ""))
        assertTrue(switchOf("office").isChecked)

        tapRow(R.id.recyclerview, "gre1", R.id.simpleSwitch)
        afterRecheck()
        assertEquals("gre1", modem.str("connected.tunnel"))
        assertTrue(switchOf("gre1").isChecked)

        tapRow(R.id.recyclerview, "office", R.id.simpleSwitch)
        afterRecheck()
        assertEquals("", modem.str("connected.vpn"))
        assertEquals("", prefs.getString("vpn", ""))
    }

    /** J19: a tunnel's addresses are checked before it is sent; a valid one is added to the modem and listed. */
    @Test
    fun addTunnelChecksItsAddresses() {
        openHome()
        tap(R.id.add_personal_vpn)
        // The local IPv4 field is filled in from the modem's localIp, not typed by the user.
        assertEquals(modem.str("localIp"), view<TextView>(R.id.tunnel_local_iPv4).text.toString())
        type(R.id.tunnel_name, "gre2")
        // The "x" makes the address invalid, so the add is refused before anything is sent.
        type(R.id.Tunnel_Remote_IPv4, "198.51.100.x")
        type(R.id.Tunnel_Local_IPv6, "fd01::1")
        type(R.id.GRE_Remote_IPv6, "fd01::2")
        type(R.id.GRE_Local_IPv6, "fd01::3")
        type(R.id.GRE_Static_IPv4, "172.16.1.1")
        tap(R.id.add)
        assertEquals("Tunnel Remote Ipv4 should only contain dots and numbers", lastToast())
        assertEquals(listOf("gre1"), names("tunnel"))

        type(R.id.Tunnel_Remote_IPv4, "198.51.100.30")
        tap(R.id.add)
        assertEquals(listOf("gre1", "gre2"), names("tunnel"))
        // Index 1 is the new entry, after the existing gre1.
        assertEquals("198.51.100.30", modem.list("lists.tunnel")[1]["tunnelRemoteIPv4"])
        assertEquals(R.id.navigation_shop, destination())
        assertTrue("gre2" in texts())
    }

    /** J19: a VPN needs every field; with all of them it is added to the modem. */
    @Test
    fun addVpnNeedsEveryField() {
        openHome()
        tap(R.id.add_personal_vpn)
        tap(R.id.vpnRB)
        type(R.id.package_name, "home")
        type(R.id.username, "sara")
        type(R.id.password, "home-pass")
        tap(R.id.add)
        assertEquals(app.getString(R.string.empty_field), lastToast())
        type(R.id.server, "vpn.home.example")
        tap(R.id.add)
        // proto "pptp" is sent although no field sets it.
        assertEquals(mapOf("name" to "home", "proto" to "pptp", "server" to "vpn.home.example", "username" to "sara", "password" to "home-pass"),
            modem.list("lists.vpn")[1])
        assertEquals(R.id.navigation_shop, destination())
    }

    /** J20: a VPN's details edit it on the modem, then delete it. */
    @Test
    fun editThenDeleteVpn() {
        openHome()
        tapRow(R.id.recyclerview, "office")
        assertEquals(R.id.packageDetailsFragment, destination())
        type(R.id.server, "vpn2.office.example")
        tap(R.id.edit)
        assertEquals(app.getString(R.string.edit_done), lastToast())
        // single: the edit leaves one entry, not the old one beside a new one.
        assertEquals("vpn2.office.example", modem.list("lists.vpn").single()["server"])
        assertEquals(R.id.navigation_shop, destination())

        tapRow(R.id.recyclerview, "office")
        tap(R.id.deletebtn)
        assertEquals(emptyList<String>(), names("vpn"))
        assertEquals(R.id.navigation_shop, destination())
    }

    /** J21: a tunnel's details edit it on the modem, then delete it. */
    @Test
    fun editThenDeleteTunnel() {
        openHome()
        tapRow(R.id.recyclerview, "gre1")
        assertEquals(R.id.tunnelDetailsFragment, destination())
        type(R.id.GRE_Static_IPv4, "172.16.0.9")
        tap(R.id.edit)
        assertEquals(app.getString(R.string.edit_done), lastToast())
        assertEquals("172.16.0.9", modem.list("lists.tunnel").single()["staticGreIPv4"])

        tapRow(R.id.recyclerview, "gre1")
        tap(R.id.deletebtn)
        assertEquals(emptyList<String>(), names("tunnel"))
        assertEquals(R.id.navigation_shop, destination())
    }

    /** J22: the vendor's packages on the home screen; learn more opens one. */
    @Test
    fun vendorPackagesOpenTheirPage() {
        openHome()
        tapRow(R.id.packagerecyclerview, "Office VPN 1M", R.id.learn_morebtn)
        assertEquals(R.id.packageFragment, destination())
        // The price must match exactly, including the ".0" of the number and the trailing space.
        assertTrue(texts().containsAll(listOf("Office VPN 1M", "One month of a private VPN line to your office", "350000.0 تومان ")))
    }

    /** J23: the profile shows the vendor's phone and e-mail and updates them there. */
    @Test
    fun profileReadsAndUpdatesPhoneAndMail() {
        openHome()
        view<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.navigation_settings
        settle()
        tap(R.id.profile)
        assertTrue(texts().containsAll(listOf("09121234567", "sara@example.com")))
        tap(R.id.edit)
        type(R.id.phone, "09127654321")
        type(R.id.mail, "sara@mail.example")
        tap(R.id.okbtn)
        assertEquals(app.getString(R.string.successful), lastToast())
        val customer = vendor.list("customers")[0]
        assertEquals("09127654321" to "sara@mail.example", customer["Mobile"] to customer["EmailAddress"])
    }

    /** J18: a second tap on a switch just turned on turns it off again. */
    @Test
    fun secondTapTurnsProfileOff() {
        openHome()
        tapRow(R.id.recyclerview, "office", R.id.simpleSwitch)
        // The second tap comes before the 3 s re-check has run.
        assertEquals("office", modem.str("connected.vpn"))
        tapRow(R.id.recyclerview, "office", R.id.simpleSwitch)
        afterRecheck()
        assertEquals("", modem.str("connected.vpn"))
        assertEquals(false, switchOf("office").isChecked)
    }

    /** J18: leaving the home screen right after a switch: its pending re-check goes with the screen. */
    @Test
    fun leavingRightAfterASwitch() {
        openHome()
        tapRow(R.id.recyclerview, "office", R.id.simpleSwitch)
        view<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.navigation_dashboard
        // The 3 s pass on the dashboard. The old screen's re-check must neither bring it back nor
        // change the connection.
        afterRecheck()
        assertEquals(R.id.navigation_dashboard, destination())
        assertEquals("office", modem.str("connected.vpn"))
    }

    /** J19 on an expired session: adding a tunnel logs in again with the stored credentials, then adds the tunnel. */
    @Test
    fun addTunnelAfterLoggingInAgain() {
        room { insertAdminCredentials(prefs.getInt("modemId", 1)) }
        openHome()
        fillNew(vpn = false)
        // This stored session is unknown to the modem, so the add must log in again.
        prefs.edit().putString("cookies", "PHPSESSID=expired").commit()
        tap(R.id.add)
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
        settle()
        assertEquals(listOf("gre1", "gre2"), names("tunnel"))
        assertEquals(R.id.navigation_shop, destination())
    }

    /** J19: when the modem fails the add's apply (500), the app says so and stays on the add page. */
    @Test
    fun addWhoseApplyFailsShowsTheError() {
        throughLink { page, form -> if (page == "apply.php" && "cmd=apply" in form) 500 else null }
        openHome()
        // The VPN add and then the tunnel add each go through the failing apply. After back, the
        // page is filled in afresh.
        fillNew(vpn = true)
        tap(R.id.add)
        assertShown("HTTP 500 Internal Server Error", R.id.VPNFragment)
        back()
        fillNew(vpn = false)
        tap(R.id.add)
        assertShown("HTTP 500 Internal Server Error", R.id.VPNFragment)
        assertEquals(listOf("office") to listOf("gre1"), names("vpn") to names("tunnel"))
    }

    /** J20, J21: when the modem fails an edit's first apply (of the delete, 500), the app says so and keeps the details page. */
    @Test
    fun editWhoseApplyFailsShowsTheError() {
        throughLink { page, form -> if (page == "apply.php" && "cmd=apply" in form) 500 else null }
        openHome()
        tapRow(R.id.recyclerview, "office")
        tap(R.id.edit)
        assertShown("HTTP 500 Internal Server Error", R.id.packageDetailsFragment)
        back()
        tapRow(R.id.recyclerview, "gre1")
        tap(R.id.edit)
        assertShown("HTTP 500 Internal Server Error", R.id.tunnelDetailsFragment)
    }

    /** J20, J21: when the modem fails the add of an edit (the old entry is gone by then), the app says so. */
    @Test
    fun editWhoseAddFailsShowsTheError() {
        throughLink { page, form -> if (page == "setData.php" && "cmd=add" in form) 500 else null }
        openHome()
        tapRow(R.id.recyclerview, "office")
        tap(R.id.edit)
        // A failed add shows this fixed message rather than the HTTP status.
        assertShown("قطع اینترنت", R.id.packageDetailsFragment)
        back()
        tapRow(R.id.recyclerview, "gre1")
        tap(R.id.edit)
        assertShown("قطع اینترنت", R.id.tunnelDetailsFragment)
    }

    /** J20, J21: a delete whose apply the modem answers with something other than Done shows the reply's status; nothing is deleted. */
    @Test
    fun deleteWhoseApplyIsNotDoneShowsTheStatus() {
        // A 200 whose body is "Failed" is not "Done". The toast is then only the status code, and
        // the entry stays.
        throughLink { page, form -> if (page == "apply.php" && "cmd=apply" in form) 200 else null }
        openHome()
        tapRow(R.id.recyclerview, "office")
        tap(R.id.deletebtn)
        assertShown("200", R.id.packageDetailsFragment)
        back()
        tapRow(R.id.recyclerview, "gre1")
        tap(R.id.deletebtn)
        assertShown("200", R.id.tunnelDetailsFragment)
        assertEquals(listOf("office") to listOf("gre1"), names("vpn") to names("tunnel"))
    }

    /** J20, J21: a delete whose apply the modem fails (500) shows the status; nothing is deleted. */
    @Test
    fun deleteWhoseApplyFailsShowsTheStatus() {
        throughLink { page, form -> if (page == "apply.php" && "cmd=apply" in form) 500 else null }
        openHome()
        tapRow(R.id.recyclerview, "office")
        tap(R.id.deletebtn)
        // A delete shows only the bare code, not the "HTTP 500 …" text that adds and edits show.
        assertShown("500", R.id.packageDetailsFragment)
        back()
        tapRow(R.id.recyclerview, "gre1")
        tap(R.id.deletebtn)
        assertShown("500", R.id.tunnelDetailsFragment)
        assertEquals(listOf("office") to listOf("gre1"), names("vpn") to names("tunnel"))
    }
}
