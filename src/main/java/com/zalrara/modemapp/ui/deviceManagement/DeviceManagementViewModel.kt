/*
 * Exposes the modem's device list and edits to its wifi_mac list to the UI as LiveData of Resource
 * values. Each method creates a new MutableLiveData, returns it at once, and fills it later with
 * postValue from a coroutine on Dispatchers.IO or from a Retrofit callback. Adding a device chains
 * three requests in a fixed order: the translate page request, the list add, then apply. Each step
 * runs only if the one before returned a body of exactly "Done". Other outcomes post
 * Resource.login on HTTP 401 and Resource.error otherwise.
 */
package com.zalrara.modemapp.ui.deviceManagement

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zalrara.modemapp.data.remote.Dhcp
import com.zalrara.modemapp.data.remote.DhcpDto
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
class DeviceManagementViewModel @Inject constructor(
    val repository: ModemRepository,
    private val context: Context
) : ViewModel() {

    /**
     * The caller gets an empty LiveData and must observe it, because the result arrives later from
     * the IO coroutine.
     */
    fun getDeviceList(): LiveData<Resource<DhcpDto>> {
        val data = MutableLiveData<Resource<DhcpDto>>()
        // Exceptions thrown by awaitResponse, such as a network failure, reach this handler and
        // post an error built from the exception message. A null message becomes the text "null".
        CoroutineScope(Dispatchers.IO).launch(CoroutineExceptionHandler { _, e -> data.postValue(Resource.error(e.message.toString())) }) {

            val request = repository.getDhcp()
            val asResponse = request.awaitResponse()
            val response = asResponse.body()
            request.timeout()
            // Success depends only on the body being non-null. A 200 response with no body
            // therefore falls through the 401 and 400 checks and posts the generic error message.
            if (response != null) {
                data.postValue(Resource.success(response))

            } else {
                if (asResponse.code() == 401) {
                    data.postValue(Resource.login("401"))

                } else if (asResponse.code() == 400) {
                    data.postValue(Resource.error("داده وارد شده صحیح نمیباشد"))
                } else {
                    data.postValue(Resource.error("قطع اینترنت"))

                }
            }

        }
        return data
    }

    /**
     * The observer receives nothing until the first request answers, and loading is posted only
     * after that first step succeeds.
     */
    fun addtoList(dhcp: Dhcp, cookies: String): LiveData<Resource<String>> {

        val data = MutableLiveData<Resource<String>>()
        CoroutineScope(Dispatchers.IO).launch {
            // One map is reused for all three requests. It is cleared and refilled between steps,
            // so each request sends only the keys set just before it.
            val hashMap = HashMap<String, String>()
            hashMap["type"] = "page"
            hashMap["page"] = "translate"
            hashMap["id"] = "wifimacs"
            hashMap["value"] = dhcp.MAC.toString()
            val pageCall = repository.setData(cookies, hashMap)
            pageCall.enqueue(object : Callback<String> {
                override fun onResponse(call: Call<String>, response: Response<String>) {
                    // The check is an exact string comparison with "Done". Any other body,
                    // including null, counts as failure.
                    if (response.body() == "Done") {
                        hashMap.clear()
                        pageCall.timeout()
                        hashMap["cmd"] = "add"
                        hashMap["type"] = "list"
                        hashMap["listName"] = "wifi_mac"
                        // A device with no host name is added under an empty name, keyed by its
                        // MAC.
                        if (dhcp.host != null) {

                            hashMap["name"] = dhcp.host
                        } else {
                            hashMap["name"] = ""

                        }
                        hashMap["mac"] = dhcp.MAC
                        data.postValue(Resource.loading())
                        val request = repository.setData(cookies, hashMap)
                        // The second and third requests run in a new coroutine whose handler
                        // catches thrown errors. Failures of the first request arrive through
                        // onFailure instead.
                        CoroutineScope(Dispatchers.IO).launch(CoroutineExceptionHandler { _, e -> data.postValue(Resource.error(e.message.toString())) }) {
                            val addResponse = request.awaitResponse()
                            if (addResponse.body() == "Done") {

                                hashMap.clear()
                                hashMap["cmd"] = "apply"
                                request.timeout()
                                val applyCall = repository.apply(cookies, hashMap)
                                val applyResult = applyCall.awaitResponse()
                                if (applyResult.body() == "Done") {
                                    hashMap.clear()
                                    applyCall.timeout()
                                    data.postValue(Resource.success("Done"))
                                } else if (applyResult.code() == 401) {
                                    data.postValue(Resource.login("401"))
                                } else {
                                    data.postValue(Resource.error("قطع اینترنت"))
                                }
                            } else {

                                if (addResponse.code() == 401) {
                                    request.timeout()
                                    data.postValue(Resource.login("401"))

                                } else if (addResponse.code() == 400) {
                                    data.postValue(Resource.error("داده وارد شده صحیح نمیباشد"))
                                } else {
                                    data.postValue(Resource.error("قطع اینترنت"))
                                }
                            }
                        }
                    } else {

                        // A 401 on the first step posts login with an empty message, while the
                        // later steps post login with "401".
                        if (response.code() == 401) {
                            data.postValue(Resource.login(""))
                        } else {
                            data.postValue(Resource.error(response.message()))

                        }
                    }
                }

                override fun onFailure(call: Call<String>, t: Throwable) {
                    data.postValue(Resource.error(t.message.toString()))

                }

            })

        }
        return data
    }

    /**
     * This builds the delete command and matches the entry by host as itemName, sending an empty
     * name when host is null. Loading is posted before any request starts. The call, map,
     * LiveData, this view model and cookies are then passed to the launched block.
     */
    fun deleteFromList(dhcp: Dhcp, cookies: String): LiveData<Resource<String>> {

        val data = MutableLiveData<Resource<String>>()
        val hashMap = HashMap<String, String>()
        hashMap["cmd"] = "del"
        hashMap["type"] = "list"
        hashMap["listName"] = "wifi_mac"
        if (dhcp.host != null) {

            hashMap["itemName"] = dhcp.host
        } else {
            hashMap["itemName"] = ""

        }
        data.postValue(Resource.loading())
        val call = repository.setData(cookies, hashMap)

        CoroutineScope(Dispatchers.IO).launch(
            block = DeviceManagementViewModelDeleteFromListClosure(call, hashMap, data, this@DeviceManagementViewModel, cookies)
        )
        return data
    }
}
