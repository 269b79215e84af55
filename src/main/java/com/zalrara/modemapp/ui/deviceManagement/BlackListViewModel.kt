/*
 * Manages the modem's wifi MAC filter list: reading it, adding a device's MAC and deleting a
 * device by host name. Each method returns a new LiveData and fills it from background coroutines,
 * using postValue because they run off the main thread. Adding takes three requests in a fixed
 * order: translate, then add, then apply. Deleting sends a del command and passes its response to
 * BlackListViewModelDeleteFromListResponseClosure, which runs the apply. A step goes on only when
 * the modem answers with the body "Done". Otherwise a 401 maps to Resource.login, a 400 to a fixed
 * input-error message, and anything else to a fixed connection message.
 */
package com.zalrara.modemapp.ui.deviceManagement

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zalrara.modemapp.data.remote.Dhcp
import com.zalrara.modemapp.data.remote.WifiMac
import com.zalrara.modemapp.data.repository.ModemRepository
import com.zalrara.modemapp.utility.Resource
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.awaitResponse

@HiltViewModel
class BlackListViewModel @Inject constructor(internal val repository: ModemRepository,private val context:Context) : ViewModel() {

    /**
     * Starts one fetch per call and returns its LiveData at once, so callers observe later results
     * rather than reading a value directly.
     */
    fun getDeviceList():LiveData<Resource<WifiMac>>{
        val deviceList = MutableLiveData<Resource<WifiMac>>()
        // Any exception thrown while awaiting, such as a network failure, is posted as an error
        // carrying the exception's message text.
        CoroutineScope(Dispatchers.IO).launch(CoroutineExceptionHandler { _, e -> deviceList.postValue(Resource.error(e.message.toString())) }) {
            val getDlistCall = repository.getWifiFilter()
            val response  = getDlistCall.awaitResponse()
            val mac = response.body()
            getDlistCall.timeout()

            // A non-null body means success whatever the status code. With a null body the code
            // decides: 401 posts login("401"), 400 posts the input-error text, and any other code
            // (e.g. 500) posts the connection message.
            if(mac!=null){
                deviceList.postValue(Resource.success(mac))
            }else{
                if(response.code() == 401){
                    deviceList.postValue(Resource.login("401"))
                }else{
                    if(response.code() == 400){
                        deviceList.postValue(Resource.error("داده وارد شده صحیح نمیباشد"))
                    }else{
                        deviceList.postValue(Resource.error("قطع اینترنت"))
                    }
                }
            }
        }
        return deviceList
    }

    /**
     * Chains translate → add → apply, each only after the previous answers "Done". The one hashMap
     * is cleared and refilled between steps, so no keys from one request leak into the next.
     */
    fun addtoList(
        dhcp: Dhcp,
        cookies: String
    ):LiveData<Resource<String>>{
        val result = MutableLiveData<Resource<String>>()
        CoroutineScope(Dispatchers.IO).launch {
            // The first request registers the MAC under the wifimacs id, with type page and page
            // translate.
            val hashMap = HashMap<String,String>()
            hashMap["type"] = "page"
            hashMap["page"] = "translate"
            hashMap["id"] = "wifimacs"
            hashMap["value"] = dhcp.MAC
            val translateCall = repository.setData(cookies, hashMap)
            translateCall.enqueue(object : Callback<String> {
                override fun onResponse(call: Call<String>, response: Response<String>) {
                    // equals on a null body is false, so a bodiless reply falls to the status-code
                    // branch.
                    if (response.body().equals("Done")) {
                        hashMap.clear()

                        translateCall.timeout()

                        hashMap["cmd"] = "add"
                        hashMap["type"] = "list"
                        hashMap["listName"] = "wifi_mac"
                        // A device without a host name is added with an empty name rather than
                        // having the key left out.
                        if(dhcp.host!=null){
                            hashMap["name"] = dhcp.host
                        }else{
                            hashMap["name"] = ""
                        }
                        hashMap["mac"] = dhcp.MAC
                        // Loading is posted only after translate succeeds, so until then observers
                        // receive nothing.
                        result.postValue(Resource.loading())
                        val addCall = repository.setData(cookies, hashMap)
                        // A new coroutine is needed because onResponse is a plain callback and
                        // cannot suspend; exceptions from add or apply become errors.
                        CoroutineScope(Dispatchers.IO).launch(CoroutineExceptionHandler { _, e -> result.postValue(Resource.error(e.message.toString())) }) {
                            val addResponse = addCall.awaitResponse()


                                if (addResponse.body().contentEquals("Done")) {
                                    hashMap.clear()
                                    hashMap["cmd"] = "apply"
                                    addCall.timeout()
                                    val applyCall = repository.apply(cookies, hashMap)
                                    val applyResult = applyCall.awaitResponse()

                                    if (applyResult.body().contentEquals("Done")) {
                                        hashMap.clear()
                                       applyCall.timeout()
                                        result.postValue(Resource.success("Done"))


                                    }else if (applyResult.code() == 401) {
                                        result.postValue(Resource.login("401"))
                                    }else{
                                        result.postValue(Resource.error("قطع اینترنت"))
                                    }
                                } else {
                                    if (addResponse.code() == 401) {
                                        addCall.timeout()
                                        result.postValue(Resource.login("401"))
                                    }else{
                                        if(addResponse.code()==400){
                                            result.postValue(Resource.error("داده وارد شده صحیح نمیباشد"))
                                        }else{
                                            result.postValue(Resource.error("قطع اینترنت"))
                                        }
                                    }
                                }
                        }

                    } else {
                        // A failed translate posts login with an empty string, unlike the "401"
                        // used elsewhere; other codes pass on the HTTP reason phrase.
                        if (response.code() == 401) {
                            result.postValue(Resource.login(""))
                        }else{
                            result.postValue(Resource.error(response.message()))
                        }
                    }
                }
                // Transport failures of the translate request end the chain here; no add or apply
                // is sent.
                override fun onFailure(call: Call<String>, t: Throwable) {
                    result.postValue(Resource.error(t.message.toString()))
                }

            })
        }
        return result
    }

    /**
     * Picks the list item by dhcp.host, not by MAC, so a device without a host name sends an empty
     * itemName.
     */
    fun deleteFromList(
        dhcp: Dhcp,
        cookies: String
    ):LiveData<Resource<String>>{
        val result = MutableLiveData<Resource<String>>()
        val hashMap = HashMap<String,String>()
        hashMap["cmd"] = "del"
        hashMap["type"] = "list"
        hashMap["listName"] = "wifi_mac"
        if(dhcp.host!=null){
            hashMap["itemName"] = dhcp.host
        }else{
            hashMap["itemName"] = ""
        }
        // Loading is posted before the request is sent, unlike addtoList where it waits for the
        // first step.
        result.postValue(Resource.loading())
        val call = repository.setData(cookies, hashMap)
        // The callback gets this same hashMap and result; it clears and reuses the map for the
        // apply request.
        CoroutineScope(Dispatchers.IO).launch { call.enqueue(BlackListViewModelDeleteFromListResponseClosure(hashMap, result, this@BlackListViewModel, cookies)) }
        return result
    }

}
