/*
 * Backs the settings screens with two sources: a SIM status request through ModemRepository, and
 * stored modem and wifi records through DBRepository. getSimData hands back a fresh LiveData per
 * call, which the Retrofit callback fills later. getModemInfo and getWifiInfo push every emission
 * of their flows into the shared LiveData fields, so those fields hold nothing until one of them
 * is called. dbInsertWifiInfo writes one row straight through the wifi DAO.
 */
package com.zalrara.modemapp.ui.settings

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zalrara.modemapp.data.repository.DBRepository
import com.zalrara.modemapp.data.repository.ModemRepository
import com.zalrara.modemapp.db.entity.ModemInfoEntity
import com.zalrara.modemapp.db.entity.WifiInfoEntity
import com.zalrara.modemapp.utility.Resource
import com.google.gson.JsonObject
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import javax.inject.Inject

@HiltViewModel
class SettingsViewModel @Inject constructor(
    private val repository: ModemRepository,
    private val dbRepository: DBRepository
) : ViewModel() {

    lateinit var finalResult2: Call<String>
    val result = MutableLiveData<Resource<String>>()
    val wifiInfoList = MutableLiveData<List<WifiInfoEntity>>()
    val modemInfoEntity = MutableLiveData<List<ModemInfoEntity>>()


    /**
     * Each call creates its own LiveData, so two calls give two independent streams. The value
     * arrives later through postValue from the callback thread, so callers must observe it rather
     * than read it at once.
     */
    fun getSimData(cookies: String): LiveData<Resource<JsonObject>> {
        val data = MutableLiveData<Resource<JsonObject>>()
        CoroutineScope(Dispatchers.IO).launch {
            val param = HashMap<String, String>()
            param.clear()
            // The type parameter selects the SIM status query, and the map is new on every call.
            param["type"] = "sim-stat"

            val finalResult = repository.getSimData(cookies, param)
            // enqueue runs the request asynchronously. The coroutine above only builds and queues
            // the call, then ends.
            finalResult.enqueue(object : Callback<JsonObject> {
                override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                    // Status mapping: 200 carries the body, which may be null; 401 becomes a login
                    // state with message "401"; 400 and every other code become errors with fixed
                    // messages. For example, a 503 reply ends in the last branch.
                    if (response.code() == 200) {
                        data.postValue(Resource.success(response.body()))
                    } else if (response.code() == 401) {
                        finalResult.timeout()
                        data.postValue(Resource.login("401"))
                    } else if (response.code() == 400) {
                        data.postValue(Resource.error("داده وارد شده صحیح نمیباشد"))
                    } else {
                        data.postValue(Resource.error("قطع اینترنت"))
                    }
                }
                // Transport and conversion failures land here. The throwable's message becomes the
                // error text, or "null" when it has none.
                override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                    data.postValue(Resource.error(t.message.toString()))
                }
            })
        }
        return data
    }

    /**
     * Collects for as long as viewModelScope lives, posting each emitted list. Calling it twice
     * starts two collectors, and both post to modemInfoEntity.
     */
    fun getModemInfo() = viewModelScope.launch {
        dbRepository.getModemInfo().collect { list ->
            modemInfoEntity.postValue(list)
        }
    }

    fun getWifiInfo() = viewModelScope.launch {
        dbRepository.getOfflineWifiInfo().collect { wifiInfo ->
            wifiInfoList.postValue(wifiInfo)
        }
    }

    /**
     * Arguments go to the entity in the order id, modemId, ssid, ip, which must match its
     * constructor. The insert runs on the caller's thread, and the DAO's Long result is returned
     * unchanged.
     */
    fun dbInsertWifiInfo(ssid: String, modemId: Int, ip: String, id: Int): Long {
        return dbRepository.appDatabase.wifiDao().insert(
            WifiInfoEntity(
                id,
                modemId,
                ssid,
                ip
            )
        )
    }
}
