package com.zalrara.modemapp.ui

import android.view.View
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.zalrara.modemapp.AppTest
import com.zalrara.modemapp.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** J15-J17: connected devices and the block list, from the dashboard of a set-up app. */
class DeviceJobsTest : AppTest() {

    private fun blocked() = modem.list("lists.wifi_mac").map { it["mac"] }

    private fun openDevices() {
        setUpApp()
        signInModem()
        launchApp()
        view<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.navigation_dashboard
        settle()
        tap(R.id.device_manage)
    }

    /** J15: the modem's DHCP clients with their count; a row opens that device. */
    @Test
    fun connectedDevicesOpenTheirDetails() {
        openDevices()
        assertEquals(R.id.deviceManagementFragment, destination())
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
}
