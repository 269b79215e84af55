/*
 * Connects the home screen to the modem's web API and to the local database. Most network methods
 * build a small string map naming a command, through "type" or "cmd"/"cmd2". They send it with a
 * cookies string through ModemRepository and return a fresh LiveData. A Resource is posted to that
 * LiveData from a background thread: success with the body, login on 401, and an error text for
 * other failures. login works differently: it posts to one shared field and yields the response's
 * Set-Cookie header on success. getModemInfo streams database rows into modemInfoEntity, and
 * update/unregister register and release a connectivity receiver.
 */
package com.zalrara.modemapp.ui.home

import android.content.Context
import android.content.IntentFilter
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zalrara.modemapp.data.remote.InfoTunnel
import com.zalrara.modemapp.data.remote.InfoVPN
import com.zalrara.modemapp.data.remote.PackageDto
import com.zalrara.modemapp.data.remote.PackageModemDto
import com.zalrara.modemapp.data.remote.TunnelDto
import com.zalrara.modemapp.data.remote.WifiInfoDto
import com.zalrara.modemapp.data.remote.WifiInfoDtoX
import com.zalrara.modemapp.data.repository.DBRepository
import com.zalrara.modemapp.data.repository.ModemRepository
import com.zalrara.modemapp.db.entity.ModemInfoEntity
import com.zalrara.modemapp.db.entity.WifiInfoEntity
import com.zalrara.modemapp.ui.update.UpdateReciever
import com.zalrara.modemapp.utility.Resource
import com.zalrara.modemapp.webservice.Api
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.awaitResponse
import unnamed.Repository

/**
 * Hilt builds this view model with the Api, the modem repository and the database repository. All
 * three are held for the view model's lifetime and shared by every method below.
 */
@HiltViewModel
class HomeViewModel @Inject constructor(
    private val api : Api, private val repository:ModemRepository, private val dbRepository: DBRepository
):ViewModel() {

    // The receiver that looks for an app update when the connection changes
    lateinit var MyReceiver: UpdateReciever

    /**
     * Every login call posts to this one LiveData and returns it, so a second login replaces what
     * observers of the first one see.
     */
    val result = MutableLiveData<Resource<String>>()
    val modemList = MutableLiveData<List<ModemInfoEntity>>()
    val wifiList = MutableLiveData<List<ModemInfoEntity>>()
    /**
     * Filled only by getModemInfo; null emissions are skipped, so it keeps the last non-null list.
     */
    val modemInfoEntity = MutableLiveData<List<ModemInfoEntity>>()
    /**
     * Each call creates a new receiver for the connectivity-change action and overwrites the
     * field. Only the most recent receiver can later be released by unregister.
     */
    fun update(context: Context) {
        // Register it; without this, onReceive() is never called
        MyReceiver = UpdateReciever(api)
        context.registerReceiver(MyReceiver, IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"))
    }


    fun unregister(context: Context) {
        // Reading a lateinit field before update has run would throw, so this check makes
        // unregister a no-op in that case.
        if (::MyReceiver.isInitialized) {
            try {
                context.unregisterReceiver(MyReceiver)
            } catch (e: IllegalArgumentException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Posts loading first, then enqueues the request. enqueue returns at once and the callbacks
     * post the outcome later, so callers see loading followed by success or error on the same
     * LiveData.
     */
    fun login(username: String,password: String):LiveData<Resource<String>>{

        CoroutineScope(Dispatchers.IO).launch {
            result.postValue(Resource.loading())

            repository.loginApi(username,password)
                .enqueue(object : Callback<String>{
                    override fun onResponse(call: Call<String>, response: Response<String>) {
                        if (response.isSuccessful)
                        {
                            // The success value is a Set-Cookie value from the response headers,
                            // or null if the header is absent; the response body is not used.
                            result.postValue(Resource.success(response.headers().get("Set-Cookie")))
                        }
                        else
                        {
                            // Only 401 gets the credentials message. Every other HTTP error and
                            // any transport failure post the same fallback text.
                            if(response.code() == 401)
                                result.postValue(Resource.error("نام کاربری یا رمز عبور صحیح نمیباشد"))
                            else
                                result.postValue(Resource.error("قطع اینترنت"))

                        }
                    }

                    override fun onFailure(call: Call<String>, t: Throwable) {
                        result.postValue(Resource.error("قطع اینترنت"))
                    }

                })
        }
        return result
    }

    /**
     * Unlike the callback-based methods, this suspends on awaitResponse inside the IO coroutine.
     * The result is then chosen in order: body present, then 401, then 400, then the fallback.
     */
    fun getVpnInfo(cookies: String): LiveData<Resource<InfoVPN>> {
        val vpnInfo = MutableLiveData<Resource<InfoVPN>>()

        CoroutineScope(Dispatchers.IO).launch {
            // The "type" value "check-vpn" tells the endpoint which status to report;
            // getTunnelInfo sends "check-tunnel" through the same map shape.
            val data = HashMap<String, String>().apply {
                clear()
                put("type", "check-vpn")
            }

            val call = repository.getVpnInfo(cookies, data)
            val response = call.awaitResponse()
            val info = response.body()
            call.timeout()
            // A non-null body is treated as success before the status code is consulted. A 401
            // posts login with the text "401", while the list and command methods post login with
            // an empty string.
            if (info != null) {
                vpnInfo.postValue(Resource.success(info))
            } else if (response.code() == 401) {
                vpnInfo.postValue(Resource.login("401"))
            } else if (response.code() == 400) {
                vpnInfo.postValue(Resource.error("داده وارد شده صحیح نمیباشد"))
            } else {
                vpnInfo.postValue(Resource.error("قطع اینترنت"))
            }
        }

        return vpnInfo
    }

    /**
     * Same flow as getVpnInfo, but it goes through repository.getTunnelInfo and returns
     * InfoTunnel.
     */
    fun getTunnelInfo(cookies: String): LiveData<Resource<InfoTunnel>> {
        val tunnelInfo = MutableLiveData<Resource<InfoTunnel>>()

        CoroutineScope(Dispatchers.IO).launch {
            val data = HashMap<String, String>().apply {
                clear()
                put("type", "check-tunnel")
            }

            val call = repository.getTunnelInfo(cookies, data)
            val response = call.awaitResponse()
            val info = response.body()
            call.timeout()
            if (info != null) {
                tunnelInfo.postValue(Resource.success(info))
            } else if (response.code() == 401) {
                tunnelInfo.postValue(Resource.login("401"))
            } else if (response.code() == 400) {
                tunnelInfo.postValue(Resource.error("داده وارد شده صحیح نمیباشد"))
            } else {
                tunnelInfo.postValue(Resource.error("قطع اینترنت"))
            }
        }

        return tunnelInfo
    }

    /**
     * Collection runs in viewModelScope, so it stops when the view model is cleared. The returned
     * Job lets a caller cancel it sooner. Calling this twice starts two collectors that both post
     * to modemInfoEntity.
     */
    fun getModemInfo(): Job = viewModelScope.launch {
        dbRepository.getModemInfo().collect(object : FlowCollector<List<ModemInfoEntity>?> {
            override suspend fun emit(value: List<ModemInfoEntity>?) {
                if (value != null) {
                    modemInfoEntity.postValue(value)
                }
            }
        })
    }

    /**
     * Requests the list named "vpn" with "type" = "list". The outcome arrives through the enqueue
     * callback rather than through the coroutine, which ends as soon as the call is enqueued.
     */
    fun getPackageList(cookies: String): LiveData<Resource<PackageDto>> {
        val packageRequest = MutableLiveData<Resource<PackageDto>>()
        CoroutineScope(Dispatchers.IO).launch {

            val data = HashMap<String, String>().apply {
                clear()
                put("type", "list")
                put("name", "vpn")
            }

            val call = repository.getData(cookies, data)
            call.enqueue(object : Callback<PackageDto> {
                override fun onResponse(call: Call<PackageDto>, response: Response<PackageDto>) {
                  if (response.isSuccessful) {
                      // isSuccessful is checked rather than the body, so a 2xx reply with an empty
                      // body is posted as success(null).
                      packageRequest.postValue(Resource.success(response.body()))
                  } else if (response.code() == 401) {
                      packageRequest.postValue(Resource.login(""))
                  } else if (response.code() == 400) {
                      packageRequest.postValue(Resource.error("داده وارد شده صحیح نمیباشد"))
                  }else{
                      packageRequest.postValue(Resource.error("قطع اینترنت"))
                  }
                }

                override fun onFailure(call: Call<PackageDto>, t: Throwable) {
                    packageRequest.postValue(Resource.error("قطع اینترنت"))
                }

            })


        }


        return packageRequest

    }

    /**
     * Same request shape as getPackageList with "name" = "tunnel", sent through getTunnelData.
     * Only success, 401, 400 and transport failure post a value here.
     */
    fun getTunnelList(cookies: String): LiveData<Resource<TunnelDto>> {
        val tunnelList = MutableLiveData<Resource<TunnelDto>>()
        CoroutineScope(Dispatchers.IO).launch {

            val data = HashMap<String, String>().apply {
                clear()
                put("type", "list")
                put("name", "tunnel")
            }
            val call = repository.getTunnelData(cookies, data)
            call.enqueue(object : Callback<TunnelDto> {
                override fun onResponse(call: Call<TunnelDto>, response: Response<TunnelDto>) {
                     if (response.isSuccessful)
                         tunnelList.postValue(Resource.success(response.body()))
                    else
                         if (response.code() == 401) {
                             tunnelList.postValue(Resource.login(""))
                    }else if (response.code() == 400) {
                             tunnelList.postValue(Resource.error("داده وارد شده صحیح نمیباشد"))
                    }
                }

                override fun onFailure(call: Call<TunnelDto>, t: Throwable) {
                    tunnelList.postValue(Resource.error("قطع اینترنت"))
                }

            })
        }
        return tunnelList
    }
    /**
     * Asks for the current connection details with "type" = "info". The reply is parsed as
     * WifiInfoDtoX.
     */
    fun connectedPackage(cookies: String): LiveData<Resource<WifiInfoDtoX>> {
        val wifiInfo = MutableLiveData<Resource<WifiInfoDtoX>>()
        CoroutineScope(Dispatchers.IO).launch {
            val data = HashMap<String, String>().apply {
                clear()
                put("type", "info")
            }
            val call = repository.getWifiData(cookies, data)
            call.enqueue(object : Callback<WifiInfoDtoX> {
                override fun onResponse(call: Call<WifiInfoDtoX>, response: Response<WifiInfoDtoX>) {
                    if (response.isSuccessful)
                        wifiInfo.postValue(Resource.success(response.body()))
                    else
                        if (response.code() == 401) {
                             wifiInfo.postValue(Resource.login(""))
                        }else if (response.code() == 400) {
                            wifiInfo.postValue(Resource.error("داده وارد شده صحیح نمیباشد"))
                        }
                }

                override fun onFailure(call: Call<WifiInfoDtoX>, t: Throwable) {
                    wifiInfo.postValue(Resource.error("قطع اینترنت"))
                }

            })


        }
        return wifiInfo
    }
    /**
     * The map is typed String to Any, and the caller's name goes in as the "uuid" of the VPN entry
     * to connect. The reply is a list of strings.
     */
    fun packageConnection(cookies: String,name: String): LiveData<Resource<String>> {
        val connect = MutableLiveData<Resource<String>>()
        CoroutineScope(Dispatchers.IO).launch {

            val data = HashMap<String, Any>().apply {
                clear()
                put("cmd", "VPN")
                put("cmd2", "connect")
                put("uuid", name)
            }
            val call = repository.connect(cookies, data)
            call.enqueue(object : Callback<ArrayList<String>> {
                override fun onResponse(call: Call<ArrayList<String>>, response: Response<ArrayList<String>>) {
                    if (response.isSuccessful)
                        // Only the first element is posted: a body of ["done", "x"] posts
                        // success("done"), and a null body posts success(null) through the safe
                        // call.
                        connect.postValue(Resource.success(response.body()?.get(0)))
                    else
                            if (response.code() == 401) {
                                connect.postValue(Resource.login(""))
                            }else if (response.code() == 400) {
                                connect.postValue(Resource.error("داده وارد شده صحیح نمیباشد"))
                            }

                }

                override fun onFailure(call: Call<ArrayList<String>>, t: Throwable) {
                    connect.postValue(Resource.error("قطع اینترنت"))
                }

            })

        }
        return connect
    }

    /**
     * Sends cmd "VPN" / cmd2 "disconnect" through repository.apply. Any non-401 error posts the
     * fallback text, unlike packageConnection, which branches only on 400.
     */
    fun disconnectPackage(cookies: String): LiveData<Resource<String>> {
        val disconnect = MutableLiveData<Resource<String>>()
        CoroutineScope(Dispatchers.IO).launch {

            val data = HashMap<String, String>().apply {
                clear()
                put("cmd", "VPN")
                put("cmd2", "disconnect")
            }
            val call = repository.apply(cookies, data)
            call.enqueue(object : Callback<String> {
                override fun onResponse(call: Call<String>, response: Response<String>) {

                    if (response.isSuccessful)
                            disconnect.postValue(Resource.success(response.body()))
                    else
                        if (response.code() == 401) {
                            disconnect.postValue(Resource.login(""))
                        }else
                            disconnect.postValue(Resource.error("قطع اینترنت"))

                }

                override fun onFailure(call: Call<String>, t: Throwable) {
                disconnect.postValue(Resource.error("قطع اینترنت"))
                }

            })

        }
        return disconnect
    }

    /**
     * Mirrors packageConnection with cmd "Tunnel" and the uuid taken from name. The call goes
     * through tunnelConnect and the whole String body is posted.
     */
    fun TunnelConnection(cookies: String,name: String): LiveData<Resource<String>> {
        val tunnel = MutableLiveData<Resource<String>>()
        CoroutineScope(Dispatchers.IO).launch {

            val data = HashMap<String, Any>().apply {
                clear()
                put("cmd", "Tunnel")
                put("cmd2", "connect")
                put("uuid", name)
            }
            val call = repository.tunnelConnect(cookies, data)
            call.enqueue(object : Callback<String> {
                override fun onResponse(call: Call<String>, response: Response<String>) {
                    if (response.isSuccessful)
                        tunnel.postValue(Resource.success(response.body()))
                    else
                            if (response.code() == 401) {
                                tunnel.postValue(Resource.login(""))
                            }else if (response.code() == 400) {
                                tunnel.postValue(Resource.error("داده وارد شده صحیح نمیباشد"))
                            }

                }

                override fun onFailure(call: Call<String>, t: Throwable) {
                    tunnel.postValue(Resource.error("قطع اینترنت"))
                }

            })

        }
        return tunnel
    }

    /**
     * Uses the same repository.apply endpoint as disconnectPackage; only the "Tunnel" value in the
     * map differs.
     */
    fun disconnectTunnel(cookies: String): LiveData<Resource<String>> {
        val disconnect = MutableLiveData<Resource<String>>()
        CoroutineScope(Dispatchers.IO).launch {

            val data = HashMap<String, String>().apply {
                clear()
                put("cmd", "Tunnel")
                put("cmd2", "disconnect")
            }
            val call = repository.apply(cookies, data)
            call.enqueue(object : Callback<String> {
                override fun onResponse(call: Call<String>, response: Response<String>) {
                    if (response.isSuccessful)
                        disconnect.postValue(Resource.success(response.body()))
                    else
                        if (response.code() == 401) {
                            disconnect.postValue(Resource.login(""))
                        }else
                            disconnect.postValue(Resource.error("قطع اینترنت"))

                }

                override fun onFailure(call: Call<String>, t: Throwable) {
                    disconnect.postValue(Resource.error("قطع اینترنت"))
                }

            })

        }
        return disconnect
    }

    /**
     * Builds a Repository around the Api on every call and sends no cookie. Success needs both a
     * 2xx status and a non-null body. Every other case posts the same text that the other methods
     * use for 400.
     */
    fun getAllPackages(): LiveData<Resource<PackageModemDto>> {
        val webRepository = Repository(api)
        val response = MutableLiveData<Resource<PackageModemDto>>()
        CoroutineScope(Dispatchers.IO).launch {
            val call = webRepository.getAllPackages()
            val result = call.awaitResponse()
            val body = result.body()
            call.timeout()
            if (result.isSuccessful) {
                if(result.body()!=null)
                {
                    response.postValue(Resource.success(body))
                }
                else
                {
                    response.postValue(Resource.error("داده وارد شده صحیح نمیباشد"))
                }


            } else {
                response.postValue(Resource.error("داده وارد شده صحیح نمیباشد"))
            }

        }
        return response
    }
    /**
     * Runs on the caller's thread with no coroutine and returns the Long from insertWifiInfo
     * unchanged.
     */
    fun dbInsertWifiInfo(wifiInfoEntity: WifiInfoEntity): Long {
        return dbRepository.insertWifiInfo(wifiInfoEntity = wifiInfoEntity)
    }
}
