/*
 * Handles the answer to a list-delete request. A body of exactly "Done" makes it reuse the given
 * map as an apply command and send it through the view model's repository in an IO coroutine.
 * Success is posted only if apply also returns "Done". Otherwise a 401 posts login, and other
 * outcomes post error messages into the shared LiveData.
 */
package com.zalrara.modemapp.ui.deviceManagement

import androidx.lifecycle.MutableLiveData
import com.zalrara.modemapp.utility.Resource
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.await

class DeviceManagementViewModelDeleteFromListResponseClosure(
    val map: java.util.HashMap<String, String>,
    val data: MutableLiveData<Resource<String>>,
    val model: DeviceManagementViewModel, val cookies: String
) : Callback<String> {
    override fun onResponse(call: Call<String>, response: Response<String>) {
        if (response.body() == "Done") {
            // The map is shared with the caller and is cleared so that the delete fields are not
            // sent with apply.
            map.clear()
            map["cmd"] = "apply"
            CoroutineScope(Dispatchers.IO).launch(CoroutineExceptionHandler { _, e -> data.postValue(Resource.error(e.message.toString())) }) {

                val call = model.repository.apply(cookies, map)


                // Unlike awaitResponse, await throws on a non-2xx reply. A 401 from apply
                // therefore ends in the handler as an error, not as login.
                val applyResult = call.await()
                if (applyResult == "Done") {
                    map.clear()
                    call.timeout()
                    data.postValue(Resource.success("Done"))
                } else {
                    data.postValue(Resource.error("قطع اینترنت"))
                }

            }

        } else {
            if (response.code() == 401) {
                data.postValue(Resource.login("401"))

            } else if (response.code() == 400) {
                data.postValue(Resource.error("داده وارد شده ص حیح نمیباشد"))
            } else {
                data.postValue(Resource.error("قطع اینترنت"))

            }
        }
    }

    /**
     * Transport failures post the throwable's message as an error.
     */
    override fun onFailure(call: Call<String>, t: Throwable) {
        data.postValue(Resource.error(t.message.toString()))
    }
}
