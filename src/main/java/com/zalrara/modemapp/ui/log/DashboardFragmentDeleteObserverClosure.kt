package com.zalrara.modemapp.ui.log

import com.zalrara.modemapp.data.remote.ModemDto
import kotlinx.coroutines.CoroutineScope

// Removes the stored wifi and modem records of the given modem.
internal class DashboardFragmentDeleteObserverClosure(
    private val fragment: DashboardFragment,
    private val info: ModemDto
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The !! throws before either delete if modemID is null; the second call then reads it as
        // non-null. Wi-Fi records go first, then the modem record.
        fragment.viewModel.deleteWifiInfoByModemId(info.modemID!!)
        fragment.viewModel.deleteModemInfoByModemId(info.modemID)
    }
}
