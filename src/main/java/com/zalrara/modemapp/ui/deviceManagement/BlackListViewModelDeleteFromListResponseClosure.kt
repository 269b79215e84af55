/*
 * Handles the modem's reply to a del request on the wifi MAC list and, when that reply is "Done",
 * sends the apply command. It reuses the HashMap passed in from deleteFromList, clearing it so the
 * apply request carries only cmd=apply. Every outcome is posted to the same LiveData that
 * deleteFromList returned.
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

class BlackListViewModelDeleteFromListResponseClosure internal constructor(
    private val hashMap: HashMap<String, String>,
    private val result: MutableLiveData<Resource<String>>,
    private val viewModel: BlackListViewModel,
    private val cookies: String
) : Callback<String> {

    override fun onResponse(call: Call<String>, response: Response<String>) {
        // equals on a null body yields false, sending bodiless replies to the status-code checks.
        if(response.body().equals("Done")){
            hashMap.clear()
            hashMap["cmd"] = "apply"
            CoroutineScope(Dispatchers.IO).launch(CoroutineExceptionHandler { _, e -> result.postValue(Resource.error(e.message.toString())) }) {
                val call = viewModel.repository.apply(cookies,hashMap)
                // await throws on a non-2xx status or a null body, and the handler above turns
                // that into an error holding the exception's message.
                val applyResult = call.await()
                if(applyResult.contentEquals("Done")){
                    hashMap.clear()
                    call.timeout()
                    result.postValue(Resource.success("Done"))
                }else{
                    result.postValue(Resource.error("قطع اینترنت"))
                }
            }

        }else{
            // Same mapping as the view model: 401 posts login("401"), 400 posts a fixed
            // input-error message, and other codes post the connection message.
            if(response.code()==401){
                result.postValue(Resource.login("401"))
            }else{
                if(response.code()==400){
                    result.postValue(Resource.error("داده وارد شده ص حیح نمیباشد"))
                }else{
                    result.postValue(Resource.error("قطع اینترنت"))
                }

            }
        }
    }

    /**
     * Transport failures of the del request post the throwable's message, and no apply is sent.
     */
    override fun onFailure(call: Call<String>, t: Throwable) {
        result.postValue(Resource.error(t.message.toString()))
    }

}
