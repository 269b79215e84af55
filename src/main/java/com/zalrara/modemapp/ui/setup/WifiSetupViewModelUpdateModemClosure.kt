/*
 * Suspend lambda body that starts the modem update. It creates the repository call for the given
 * modem info, posts a loading state and enqueues the call. WifiSetupViewModelUpdateCallback then
 * posts success or error to the same LiveData.
 */
package com.zalrara.modemapp.ui.setup

import androidx.lifecycle.MutableLiveData

import com.zalrara.modemapp.data.remote.ModemDto
import com.zalrara.modemapp.data.remote.ResultDto
import com.zalrara.modemapp.utility.Resource

import kotlinx.coroutines.CoroutineScope

import unnamed.Repository

internal class WifiSetupViewModelUpdateModemClosure(
    private val repository: Repository,
    private val modeminfo: ModemDto,
    private val data: MutableLiveData<Resource<ResultDto>>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val call = repository.updateModem(modeminfo)
        // Loading is posted before enqueue, so the callback's later post takes its place.
        data.postValue(Resource.loading())
        call.enqueue(WifiSetupViewModelUpdateCallback(data))
    }
}
