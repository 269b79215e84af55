/*
 * Wraps a Retrofit call as a suspend function that, when run in a coroutine, enqueues the call
 * without waiting for it. The request map, the LiveData, the view model and the cookies pass
 * unchanged to the response callback, which produces the result.
 */
package com.zalrara.modemapp.ui.deviceManagement

import androidx.lifecycle.MutableLiveData
import com.zalrara.modemapp.utility.Resource
import kotlinx.coroutines.CoroutineScope
import retrofit2.Call

internal class DeviceManagementViewModelDeleteFromListClosure(
    private val call: Call<String>,
    private val hashMap: HashMap<String, String>,
    private val result: MutableLiveData<Resource<String>>,
    private val viewModel: DeviceManagementViewModel,
    private val cookies: String
) : suspend (CoroutineScope) -> Unit {

    // Sends the delete request; the callback handles the response
    override suspend fun invoke(scope: CoroutineScope) {
        // enqueue returns at once, so the coroutine ends before the response arrives. A Retrofit
        // Call can be enqueued only once, so running this object a second time on the same call
        // throws IllegalStateException.
        call.enqueue(DeviceManagementViewModelDeleteFromListResponseClosure(hashMap, result, viewModel, cookies))
    }
}
