/*
 * Drives the modem's VPN and tunnel setup from the UI. Each request is turned into a form map,
 * sent through ModemRepository, and its progress is reported as a Resource posted to a LiveData
 * the caller observes. Adding a VPN entry or a tunnel takes two steps: a setData "add" call must
 * answer exactly "Done" before a separate "apply" call is sent, so a failed add never reaches
 * apply. Connecting and disconnecting use only the apply call, and the local IP lookup uses getIp
 * with a Retrofit callback. Every network method starts its own IO coroutine and returns its
 * LiveData at once, so results arrive later through postValue.
 */
package com.zalrara.modemapp.ui.packages

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zalrara.modemapp.data.local.PackageModel
import com.zalrara.modemapp.data.remote.Tunnel
import com.zalrara.modemapp.data.repository.DBRepository
import com.zalrara.modemapp.data.repository.ModemRepository
import com.zalrara.modemapp.utility.Resource
import com.zalrara.modemapp.webservice.Api
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.await
import retrofit2.awaitResponse

/**
 * Each request method builds a new MutableLiveData per call, so observers of one call never see
 * another call's results; context is used only by isconnected.
 */
@HiltViewModel
class VPNViewModel @Inject constructor(
    private val api: Api,
    private val repository: ModemRepository,
    private val context: Context,
    private val dbRepository: DBRepository
) : ViewModel() {
    /**
     * The observer sees loading, then either success("Done") once both the add and the apply step
     * answer "Done", or a single error or login value.
     */
    fun addPackage(packageModel: PackageModel, cookies: String): LiveData<Resource<String>> {
        return MutableLiveData<Resource<String>>().also { data ->
            CoroutineScope(Dispatchers.IO).launch(CoroutineExceptionHandler { _, e -> data.postValue(Resource.error(e.message.toString())) }) {
                val PostData = HashMap<String, String>()
                PostData["cmd"] = "add"
                PostData["type"] = "list"
                PostData["listName"] = "vpn"
                // A missing name is sent as an empty string rather than left out of the form.
                if (packageModel.name != null)
                    PostData["name"] = packageModel.name!!
                else
                    PostData["name"] = ""
                // proto, server, username and password must be non-null; a null one throws here,
                // before loading is posted, so the observer goes straight to the handler's error.
                PostData["proto"] = packageModel.proto!!
                PostData["server"] = packageModel.server!!
                PostData["username"] = packageModel.username!!
                PostData["password"] = packageModel.password!!
                data.postValue(Resource.loading())
                val addcall =  repository.setData(
                    cookies,
                    PostData
                )
                // awaitResponse does not throw on HTTP error codes, so the status is checked by
                // hand below; transport failures still throw to the handler.
                val addResponse = addcall.awaitResponse()
                // Only a body equal to exactly "Done" counts as success. A null body, which
                // Retrofit gives for non-2xx replies, fails this check, and so does a 200 reply
                // with "Done\n"; that reply reaches the final else and posts the generic message.
                if (!addResponse.body().contentEquals("Done")) {
                    // A 401 goes out as Resource.login with "401", not as Resource.error.
                    if (addResponse.code() == 401) {
                        addcall.timeout()
                        data.postValue(Resource.login("401"))
                        return@launch
                    }
                    else if(addResponse.code() == 400)
                    {
                        // A 400 gets its own fixed message, different from the one used for every
                        // other failing code.
                        data.postValue(
                            Resource.error(
                                    "داده وارد شده صحیح نمیباشد"
                            )
                        )
                        return@launch
                    }
                    else {
                        data.postValue(
                            Resource.error(
                                    "قطع اینترنت"
                            )
                        )
                        return@launch
                    }
                }
                // The same map is reused for the apply request, so it must be cleared first;
                // otherwise the add fields would be sent along with cmd=apply.
                PostData.clear()
                PostData["cmd"] = "apply"
                addcall.timeout()

                val applyCall = repository.apply(cookies,PostData)
                // Unlike awaitResponse, await throws on a non-2xx status or a null body, so those
                // cases reach the handler with the exception message instead of the branch below.
                val applyReply=applyCall.await()
                // The apply reply must also be exactly "Done"; any other text posts the generic
                // message, so a successful add followed by a failed apply still reports failure.
                if (applyReply.contentEquals("Done")) {
                    PostData.clear()
                    applyCall.timeout()
                    data.postValue(Resource.success("Done"))
                } else {
                    data.postValue(
                        Resource.error(
                                "قطع اینترنت"
                        )
                    )
                }
            }
        }
    }

    /**
     * Sends only type=localIp, and on success passes the raw response body through unchanged.
     */
    fun getIp(

        cookies: String
    ): LiveData<Resource<String>> {
        val data = MutableLiveData<Resource<String>>()
        CoroutineScope(Dispatchers.IO).launch {

            val PostData = HashMap<String, String>()
            PostData.clear()
            PostData["type"] = "localIp"
            val call = repository.getIp(cookies, PostData)
            // enqueue queues the request and calls back later, so the coroutine ends right after
            // this line; postValue is used because the callback may run on another thread.
            call.enqueue(object : Callback<String> {
                override fun onResponse(call: Call<String>, response: Response<String>) {
                    val body = response.body()
                    // Success needs both a 2xx status and a non-null body.
                    if (response.isSuccessful && body != null)
                        data.postValue(Resource.success(body))
                    else
                        data.postValue(Resource.error("قطع اینترنت"))
                }

                // Network or conversion failures map to the same message as a failed status, and
                // the Throwable's text is dropped.
                override fun onFailure(call: Call<String>, t: Throwable) {
                    data.postValue(Resource.error("قطع اینترنت"))
                }
            })
        }
        return data
    }

    /**
     * Follows the same add-then-apply sequence and status handling as addPackage, but uses the
     * tunnel list and tunnel fields.
     */
    fun addTunnel(tunnel: Tunnel, cookies: String): LiveData<Resource<String>> {
        return MutableLiveData<Resource<String>>().also { data ->
            CoroutineScope(Dispatchers.IO).launch(CoroutineExceptionHandler { _, e -> data.postValue(Resource.error(e.message.toString())) }) {
                val PostData = HashMap<String, String>()
                PostData["cmd"] = "add"
                PostData["type"] = "list"
                PostData["listName"] = "tunnel"
                if (tunnel.name != null)
                    PostData["name"] = tunnel.name!!
                else
                    PostData["name"] = ""
                // autoDisconnect is sent under the key enable, as its toString text.
                PostData["enable"]=tunnel.autoDisconnect.toString()
                // These values go into a HashMap<String, String> with no null checks, so the
                // Tunnel properties read here must be non-null String types for this to compile.
                PostData["tunnelInterface"] = tunnel.tunnelInterface
                PostData["tunnelProto"] = tunnel.tunnelProtocol
                PostData["tunnelLocalIPv4"] = tunnel.tunnelLocalIpv4
                PostData["tunnelRemoteIPv4"] = tunnel.tunnelRemoteIpv4
                PostData["tunnelLocalIPv6"] = tunnel.tunnelLocalIpv6
                PostData["greRemoteIPv6"] = tunnel.greRemoteIpv6
                PostData["greLocalIPv6"] = tunnel.greLocalIpv6
                PostData["staticGreIPv4"] = tunnel.greStaticIpv4
                data.postValue(Resource.loading())
                val addcall =  repository.setData(
                    cookies,
                    PostData
                )
                val addResponse = addcall.awaitResponse()
                // Same rule as in addPackage: anything but an exact "Done" body ends the coroutine
                // here, with login for 401, the input message for 400 and the generic message
                // otherwise.
                if (!addResponse.body().contentEquals("Done")) {
                    if (addResponse.code() == 401) {
                        addcall.timeout()
                        data.postValue(Resource.login("401"))
                        return@launch
                    }
                    else if(addResponse.code() == 400)
                    {
                        data.postValue(
                            Resource.error(
                                "داده وارد شده صحیح نمیباشد"
                            )
                        )
                        return@launch
                    }
                    else {
                        data.postValue(
                            Resource.error(
                                "قطع اینترنت"
                            )
                        )
                        return@launch
                    }
                }
                PostData.clear()
                PostData["cmd"] = "apply"
                addcall.timeout()

                // Reached only when the add step answered "Done", because every failing branch
                // above returns early.
                val applyCall = repository.apply(cookies,PostData)
                val applyReply=applyCall.await()
                if (applyReply.contentEquals("Done")) {
                    PostData.clear()
                    applyCall.timeout()
                    data.postValue(Resource.success("Done"))
                } else {
                    data.postValue(
                        Resource.error(
                            "قطع اینترنت"

                        )
                    )
                }
            }
        }
    }
    /**
     * Returns true only when the active network has a Wi-Fi, cellular or Ethernet transport. It
     * reads transport types only, not whether the network can actually reach the internet, and no
     * active network yields false.
     */
    fun isconnected(): Boolean {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        var result = false
        // activeNetwork and getNetworkCapabilities need API 23 (M); older versions fall back to
        // the type constants of activeNetworkInfo.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // check available network type for build
            val activeNetwork = connectivityManager.activeNetwork ?: return false
            val networkCapabilities =
                connectivityManager.getNetworkCapabilities(activeNetwork) ?: return false

            //check network ex: Wifi ...
            if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
            )
                result = true
        } else {
            // When activeNetworkInfo is null the run block is skipped and result stays false, as
            // it does for any other network type.
            connectivityManager.activeNetworkInfo?.run {
                if (type == ConnectivityManager.TYPE_WIFI) {
                    result = true
                } else if (type == ConnectivityManager.TYPE_MOBILE) {
                    result = true
                } else if (type == ConnectivityManager.TYPE_ETHERNET) {
                    result = true
                }
            }
        }
        return result;

    }

    /**
     * Sends a single apply call with cmd=VPN and cmd2=connect. No loading value is posted, so the
     * observer sees only the final success or error.
     */
    fun connectVPN(
        name: String,
        cookies: String
    ): LiveData<Resource<String>> {
        val data = MutableLiveData<Resource<String>>()
        CoroutineScope(Dispatchers.IO).launch(CoroutineExceptionHandler { _, e -> data.postValue(Resource.error(e.message.toString())) }) {
            val PostData = HashMap<String, String>()
            PostData.clear()
            PostData["cmd"] = "VPN"
            PostData["cmd2"] = "connect"
            // The name argument goes out under the key uuid here, whereas disconnectVPN sends it
            // under the key name.
            PostData["uuid"] = name
            val call = repository.apply(cookies, PostData)
            // A non-2xx status or a null body makes await throw into the handler; any reply text
            // other than exactly "Done" posts the generic message.
            if(call.await().contentEquals("Done"))
            {
                PostData.clear()
                call.timeout()
                data.postValue(Resource.success("Done"))
            }
            else
                data.postValue(
                    Resource.error(
                        "قطع اینترنت"
                    )
                )
        }
        return data
    }

    /**
     * Mirrors connectVPN with cmd2=disconnect, and likewise posts no loading state.
     */
    fun disconnectVPN(
        name: String,
        cookies: String
    ): LiveData<Resource<String>> {
        val data = MutableLiveData<Resource<String>>()
        CoroutineScope(Dispatchers.IO).launch(CoroutineExceptionHandler { _, e -> data.postValue(Resource.error(e.message.toString())) }) {
            val PostData = HashMap<String, String>()
            PostData.clear()
            PostData["cmd"] = "VPN"
            PostData["cmd2"] = "disconnect"
            PostData["name"] = name
            val call = repository.apply(cookies, PostData)
            if(call.await().contentEquals("Done"))
            {
                PostData.clear()
                call.timeout()
                data.postValue(Resource.success("Done"))
            }
            else
                data.postValue(
                    Resource.error(
                        "قطع اینترنت"
                    )
                )
        }
        return data
    }



}
