/*
 * Exposes the dashboard's modem operations to the UI as LiveData, backed by Retrofit calls through
 * the repositories and by the local database through dbRepository. Each request method creates a
 * fresh MutableLiveData, starts the work on an IO coroutine or a Retrofit enqueue, and returns the
 * LiveData at once. The outcome is posted into that LiveData later, so callers must observe what
 * they get back. The only state kept across calls is the fixed text value and wifiInfoList, which
 * getWifiInfo fills.
 */
package com.zalrara.modemapp.ui.log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.zalrara.modemapp.data.remote.DhcpDto
import com.zalrara.modemapp.data.remote.InfoTunnel
import com.zalrara.modemapp.data.remote.InfoVPN
import com.zalrara.modemapp.data.remote.ModemDto
import com.zalrara.modemapp.data.remote.ResultDto
import com.zalrara.modemapp.data.remote.WifiInfoDto
import com.zalrara.modemapp.data.remote.WifiInfoDtoX
import com.zalrara.modemapp.data.repository.DBRepository
import com.zalrara.modemapp.data.repository.ModemRepository
import com.zalrara.modemapp.db.entity.WifiInfoEntity
import com.zalrara.modemapp.utility.Resource
import com.zalrara.modemapp.webservice.Api
import com.google.gson.JsonObject

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.awaitResponse

/**
 * Hilt supplies all three dependencies. api is only used to build a separate unnamed.Repository
 * inside deleteModem and getModemList, while the injected repository serves the remaining network
 * calls.
 */
@HiltViewModel
class DashboardViewModel @Inject constructor(
    private val api:Api, private val dbRepository: DBRepository, internal val repository: ModemRepository
           ) : ViewModel() {

    /**
     * Holds a fixed string that nothing else changes; it is exposed read-only through text.
     */
    private val _text = MutableLiveData<String>().apply {
        value = "This is dashboard Fragment"
    }

    /**
     * The returned LiveData starts empty and receives whatever deleteModemWork delivers into modem
     * from the IO coroutine.
     */
    fun deleteModem(info: ModemDto):LiveData<Resource<ResultDto>> {
        val modem=MutableLiveData<Resource<ResultDto>>()
        // A new unnamed.Repository is built from api on every call instead of using the injected
        // repository.
        val repository= unnamed.Repository(api)
        CoroutineScope(Dispatchers.IO).launch {
            deleteModemWork(repository, info, modem)
        }
        return modem
    }

    fun getModemList(id:String):LiveData<Resource<ModemDto.ModemList>> {
        val modemList=MutableLiveData<Resource<ModemDto.ModemList>>()
        val repository= unnamed.Repository(api)
        CoroutineScope(Dispatchers.IO).launch {
            getModemListWork(repository, id, modemList)
        }
        return modemList
    }

    val text: LiveData<String> = _text
    /**
     * Nothing here writes this list; it is handed to wifiInfoCollector when getWifiInfo starts
     * collecting.
     */
    val wifiInfoList = MutableLiveData<List<WifiInfoEntity>>()

    /**
     * The delete is fire-and-forget on an IO coroutine, and no result or error reaches the caller.
     */
    fun deleteModemInfoByModemId(id: Int) {
        CoroutineScope(Dispatchers.IO).launch {
            dbRepository.deleteModemInfoByModemId(id)
        }
    }

    /**
     * Unlike deleteModemInfoByModemId, this runs on the caller's thread without a coroutine.
     */
    fun deleteWifiInfoByModemId(id: Int) {
        dbRepository.deleteWifiInfoByModemId(id)
    }



    /**
     * Awaits the DHCP call on an IO coroutine, then maps the response to a Resource.
     */
    fun getDeviceList(): LiveData<Resource<DhcpDto>> {
        val result = MutableLiveData<Resource<DhcpDto>>()
        CoroutineScope(Dispatchers.IO).launch {
            val call = repository.getDhcp()
            val response = call.awaitResponse()
            val res = response.body()
            call.timeout()
            // postValue is needed because this runs off the main thread. The body is checked
            // before the status code. For example, a 401 with no body gives login("401"), a 400
            // gives the input-error message, and a 500 with no body gives the generic connection
            // message.
            if (res != null) result.postValue(Resource.success(res))
            else if (response.code() == 401) result.postValue(Resource.login("401"))
            else if (response.code() == 400) result.postValue(Resource.error("داده وارد شده صحیح نمیباشد"))
            else result.postValue(Resource.error("قطع اینترنت"))
        }
        return result
    }

    /**
     * Uses viewModelScope, so collection stops when the ViewModel is cleared; the returned Job can
     * also be cancelled by the caller.
     */
    fun getWifiInfo() = viewModelScope.launch {
        dbRepository.getOfflineWifiInfo().collect(wifiInfoCollector(this@DashboardViewModel))
    }

        /**
         * Passes this ViewModel itself to connectionCheckWork along with the result holder.
         */
        fun connectionCheck(cookies:String, url:String?, ip: String?): LiveData<Resource<String>>{
            val result= MutableLiveData<Resource<String>>()
            CoroutineScope(Dispatchers.IO).launch {
                connectionCheckWork(ip, url,this@DashboardViewModel, cookies, result )
            }
            return result
            }


    /**
     * Sends type=check-vpn with the cookies and maps the response exactly like getDeviceList.
     */
    fun getVpnInfo(cookies:String): LiveData<Resource<InfoVPN>> {
        val result = MutableLiveData<Resource<InfoVPN>>()
        val map = HashMap<String, String>()
        map.clear()
        map["type"] = "check-vpn"
        CoroutineScope(Dispatchers.IO).launch {
            val call = repository.getVpnInfo(cookies, map)
            val response = call.awaitResponse()
            val res = response.body()
            call.timeout()
            if (res != null) result.postValue(Resource.success(res))
            else if (response.code() == 401) result.postValue(Resource.login("401"))
            else if (response.code() == 400) result.postValue(Resource.error("داده وارد شده صحیح نمیباشد"))
            else result.postValue(Resource.error("قطع اینترنت"))
        }
       return result
    }

    /**
     * Same flow as getVpnInfo, but with type=check-tunnel.
     */
    fun getTunnelInfo(cookies: String): LiveData<Resource<InfoTunnel>> {
        val result = MutableLiveData<Resource<InfoTunnel>>()
        val map = HashMap<String, String>()
        map.clear()
        map["type"] = "check-tunnel"
        CoroutineScope(Dispatchers.IO).launch {
            val call = repository.getTunnelInfo(cookies, map)
            val response = call.awaitResponse()
            val res = response.body()
            call.timeout()
            if (res != null) result.postValue(Resource.success(res))
            else if (response.code() == 401) result.postValue(Resource.login("401"))
            else if (response.code() == 400) result.postValue(Resource.error("داده وارد شده صحیح نمیباشد"))
            else result.postValue(Resource.error("قطع اینترنت"))
        }
        return result
    }


    fun setup(): LiveData<Resource<WifiInfoDto>> {
        val result = MutableLiveData<Resource<WifiInfoDto>>()
        val map = HashMap<String, String>()
        // Loading is posted before the request is enqueued, so an observer sees it first.
        result.postValue(Resource.loading())
        map["url"] = "www.google.com"
        map["ip"] = ""
        map["cnt"] = ""
        map["size"] = ""
        // The query values are fixed; the callback object is built from SetupCallback with result,
        // and the final state is posted from there.
        repository.getWifiInfo(map).enqueue(object : Callback<WifiInfoDto>,SetupCallback(result){})
        return result
    }

    fun connectedPackage(cookies:String): LiveData<Resource<WifiInfoDtoX>> {
        val result = MutableLiveData<Resource<WifiInfoDtoX>>()
        CoroutineScope(Dispatchers.IO).launch {
            val map = HashMap<String, String>()
            map.clear()
            map["type"] = "info"
            repository.getWifiData(cookies, map).enqueue(object : Callback<WifiInfoDtoX> {
                // Any HTTP response, including error codes, is posted as success, and the body may
                // be null.
                override fun onResponse(call: Call<WifiInfoDtoX>, response: Response<WifiInfoDtoX>) {
                    result.postValue(Resource.success(response.body()))
                }

                override fun onFailure(call: Call<WifiInfoDtoX>, t: Throwable) {
                    // toString on a null message yields the text "null".
                    result.postValue(Resource.error(t.message.toString()))
                }
            })
        }
        return result
    }

    /**
     * True only when "operator" holds a JSON object. The key must be present, because get returns
     * null for a missing key and the call then throws.
     */
    fun hasOperator(simStat: JsonObject) : Boolean = simStat["operator"].isJsonObject
    fun hasSignalInfo(simStat: JsonObject) : Boolean = simStat["signal info"].isJsonObject

    /**
     * Sends type=sim-stat; SimDataCallback receives both the result holder and the call it is
     * attached to.
     */
    fun getSimData(cookies:String): LiveData<Resource<JsonObject>> {
        val result = MutableLiveData<Resource<JsonObject>>()
        CoroutineScope(Dispatchers.IO).launch {
            val map = HashMap<String, String>()
            map.clear()
            map["type"] = "sim-stat"
            var call=repository.getSimData(cookies, map)
            call.enqueue(SimDataCallback(result, call))
        }
        return result
    }
}
