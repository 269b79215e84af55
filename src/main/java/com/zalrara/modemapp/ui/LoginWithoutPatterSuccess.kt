package com.zalrara.modemapp.ui

import android.content.Context
import retrofit2.awaitResponse

suspend fun loginWithoutPatterSuccess(viewModel: LoginViewModel, context: Context) {
    val dhcpDeferred = viewModel.repository.getDhcp()
    val dhcp = dhcpDeferred.awaitResponse().body()
    if (dhcp != null) {
        val ip = dhcp.dhcp[0].IP
        if (ip != null && ip != "") {
            val prf = context.getSharedPreferences("modemprf", Context.MODE_PRIVATE)
            prf.edit().putString("mac", dhcp.dhcp[0].MAC).apply()


            val id = prf.getInt("modemId", 1)
            viewModel.dbUpdateIP(id, ip)
        }


    }

}
