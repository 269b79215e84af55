/*
 * Suspend lambda body that builds the request map for setting the Wi-Fi SSID and enqueues it
 * through the view model's repository with the given cookies. The callback gets the same map,
 * call, setup model and cookies, so the next step can reuse them.
 */
package com.zalrara.modemapp.ui.setup

import com.zalrara.modemapp.data.local.SetupModel

import kotlinx.coroutines.CoroutineScope

// Sends the new SSID to the modem; the callback continues the setup.
internal class WifiSetupViewModelSetupClosure(
    private val setupModel: SetupModel,
    private val viewModel: WifiSetupViewModel,
    private val cookies: String
) : suspend (CoroutineScope) -> Unit {

    /**
     * The scope is not used, and invoke returns as soon as the call is enqueued, before any
     * response arrives.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        val mSetWifi = HashMap<String, String>()
        mSetWifi["type"] = "page"
        mSetWifi["page"] = "wifi"
        mSetWifi["id"] = "ssid"
        mSetWifi["value"] = setupModel.ssid

        val call = viewModel.repository.setData(cookies, mSetWifi)
        call.enqueue(
            WifiSetupViewModelSetupCallback(
                mSetWifi,
                call,
                setupModel,
                viewModel,
                cookies
            )
        )
    }
}
