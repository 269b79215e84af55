/*
 * Each request method makes its own LiveData, starts a coroutine on Dispatchers.IO, and returns
 * the LiveData at once, so the caller must observe it to get the outcome. Only the saved Wi-Fi
 * rows use the shared wifiInfoList and viewModelScope. getWifiInfo(cookies), connectionCheck and
 * reboot map HTTP results to Resource the same way: success with the body, login("401") for a 401,
 * and error otherwise. getSimData leaves the reply to SimDataCallback.
 */
package com.zalrara.modemapp.ui.diagnose

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.zalrara.modemapp.data.remote.WifiInfoDtoX
import com.zalrara.modemapp.data.repository.DBRepository
import com.zalrara.modemapp.data.repository.ModemRepository
import com.zalrara.modemapp.db.entity.WifiInfoEntity
import com.zalrara.modemapp.ui.log.SimDataCallback
import com.zalrara.modemapp.utility.Resource
import com.zalrara.modemapp.webservice.Api
import com.google.gson.JsonObject

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.awaitResponse

/**
 * Connection diagnosis (StartDiagnosisFragment, DiagnosisFragment) and modem reboot (SupportFragment):
 * saved Wi-Fi rows, the modem's LTE/WAN info, SIM state, ping checks and apply.php cmd=reboot.
 */
@HiltViewModel
class WifiDiagnosisViewModel @Inject constructor(
    private val api: Api, private val repository: ModemRepository, private val dbRepository: DBRepository
) : ViewModel() {

    /**
     * Shared feed filled by getWifiInfo(); postValue lets the database flow set it from any
     * thread.
     */
    val wifiInfoList = MutableLiveData<List<WifiInfoEntity>>()

    /**
     * Collection lasts as long as the flow emits and ends when viewModelScope is cancelled; a
     * second call starts a second collector, so each list is posted twice.
     */
    fun getWifiInfo(): Job = viewModelScope.launch {
        dbRepository.getOfflineWifiInfo().collect(object : FlowCollector<List<WifiInfoEntity>> {
            override suspend fun emit(value: List<WifiInfoEntity>) {
                wifiInfoList.postValue(value)
            }
        })
    }

    fun getWifiInfo(cookies: String): LiveData<Resource<WifiInfoDtoX>> {
        val wifiInfo = MutableLiveData<Resource<WifiInfoDtoX>>()
        // This scope is not viewModelScope, so the request still finishes and posts even after the
        // ViewModel is cleared; enqueue itself is already asynchronous.
        CoroutineScope(Dispatchers.IO).launch {
            val data = HashMap<String, String>()
            data.clear()
            data["type"] = "info"
            repository.getWifiData(cookies, data).enqueue(object : Callback<WifiInfoDtoX> {
                override fun onResponse(call: Call<WifiInfoDtoX>, response: Response<WifiInfoDtoX>) {
                    // A 2xx with an empty body is still a success here, carrying a null body; 400
                    // gets its own fixed message and every other code the generic one.
                    if (response.isSuccessful)
                        wifiInfo.postValue(Resource.success(response.body()))
                    else if (response.code() == 401)
                        wifiInfo.postValue(Resource.login("401"))
                    else if (response.code() == 400)
                        wifiInfo.postValue(Resource.error("داده وارد شده صحیح نمیباشد"))
                    else
                        wifiInfo.postValue(Resource.error("قطع اینترنت"))
                }

                override fun onFailure(call: Call<WifiInfoDtoX>, t: Throwable) {
                    // With no exception message, toString gives the text "null".
                    wifiInfo.postValue(Resource.error(t.message.toString()))
                }
            })
        }
        return wifiInfo
    }

    fun getSimData(cookies: String): LiveData<Resource<JsonObject>> {
        val data = MutableLiveData<Resource<JsonObject>>()
        CoroutineScope(Dispatchers.IO).launch {
            val params = HashMap<String, String>()
            params.clear()
            params["type"] = "sim-stat"
            val simData = repository.getSimData(cookies, params)
            // The callback is handed both the LiveData and the call, so it decides what gets
            // posted.
            simData.enqueue(SimDataCallback(data, simData))
        }
        return data
    }

    /** The modem pings [ip] (or [url]); the answer holds "transmitted" and "received" when it got through. */
    fun connectionCheck(cookies: String, url: String?, ip: String?): LiveData<Resource<String>> {
        val result = MutableLiveData<Resource<String>>()
        val map = HashMap<String, String>()
        // A null url or ip is sent as an empty string; cnt and size always go out empty.
        map["url"] = url ?: ""
        map["ip"] = ip ?: ""
        map["cnt"] = ""
        map["size"] = ""
        // a lost answer (the modem gone mid-ping) is an error, as an unanswered ping
        CoroutineScope(Dispatchers.IO + CoroutineExceptionHandler { _, _ -> result.postValue(Resource.error("قطع اینترنت")) }).launch {
            val call = repository.connectionCheck(cookies, map)
            // awaitResponse suspends instead of blocking and returns non-2xx replies too; a
            // network failure throws into the handler above.
            val response = call.awaitResponse()
            val res = response.body()
            call.timeout()
            // Retrofit gives a body only for 2xx, so a 200 with no body goes past the 401 and 400
            // branches and ends as the generic error.
            if (res != null) result.postValue(Resource.success(res))
            else if (response.code() == 401) result.postValue(Resource.login("401"))
            else if (response.code() == 400) result.postValue(Resource.error("داده وارد شده صحیح نمیباشد"))
            else result.postValue(Resource.error("قطع اینترنت"))
        }
        return result
    }

    fun reboot(cookies: String): LiveData<Resource<String>> {
        val result = MutableLiveData<Resource<String>>()
        // There is no 400 branch here, so a 400 reply ends as the generic error.
        CoroutineScope(Dispatchers.IO).launch {
            val map = HashMap<String, String>()
            map["cmd"] = "reboot"
            repository.apply(cookies, map).enqueue(object : Callback<String> {
                override fun onResponse(call: Call<String>, response: Response<String>) {
                    if (response.isSuccessful)
                        result.postValue(Resource.success(response.body()))
                    else if (response.code() == 401)
                        result.postValue(Resource.login("401"))
                    else
                        result.postValue(Resource.error("قطع اینترنت"))
                }

                override fun onFailure(call: Call<String>, t: Throwable) {
                    result.postValue(Resource.error(t.message.toString()))
                }
            })
        }
        return result
    }
}
