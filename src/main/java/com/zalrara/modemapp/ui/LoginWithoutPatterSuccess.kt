/*
 * Fetches DHCP data and, when the first entry has a non-empty IP, saves that entry's MAC under
 * "mac" in the modemprf preferences and updates the IP for the stored modemId, using 1 when none
 * is stored. An IOException returns without a result.
 */
package com.zalrara.modemapp.ui

import android.content.Context
import java.io.IOException
import retrofit2.awaitResponse

suspend fun loginWithoutPatterSuccess(viewModel: LoginViewModel, context: Context) {
    val dhcpCall = viewModel.repository.getDhcp()
    val dhcp = try { dhcpCall.awaitResponse().body() } catch (e: IOException) { return }
    if (dhcp != null) {
        val ip = dhcp.dhcp.firstOrNull()?.IP
        if (ip != null && ip != "") {
            val prf = context.getSharedPreferences("modemprf", Context.MODE_PRIVATE)
            prf.edit().putString("mac", dhcp.dhcp[0].MAC).apply()


            val id = prf.getInt("modemId", 1)
            viewModel.dbUpdateIP(id, ip)
        }


    }

}
