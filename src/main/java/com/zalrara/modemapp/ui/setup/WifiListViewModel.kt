/*
 * Stores Wi-Fi records through the injected repository and streams the stored records into
 * wifiInfoList for observers. Errors caught by the exception handler reach observers through
 * result.
 */
package com.zalrara.modemapp.ui.setup

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zalrara.modemapp.data.repository.DBRepository
import com.zalrara.modemapp.db.entity.WifiInfoEntity
import com.zalrara.modemapp.utility.Resource
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import retrofit2.Call

@HiltViewModel
class WifiListViewModel @Inject constructor(
    private val dbRepository: DBRepository
) : ViewModel() {

    val result = MutableLiveData<Resource<String>>()
    lateinit var finalResult2: Call<String>

    val wifiInfoList = MutableLiveData<List<WifiInfoEntity>>()



    /**
     * Prints the stack trace, then posts an error Resource; a null exception message becomes the
     * text "null".
     */
    val coroutineExceptionHandler =
        CoroutineExceptionHandler { _, exception ->
            exception.printStackTrace()
            result.postValue(Resource.error(exception.message.toString()))
        }

    fun dbInsertWifiInfo( ssid: String, modemId: Int,ip:String,id: Int): Long {
        // The entity is built in the order id, modemId, ssid, ip, not the parameter order.
        return dbRepository.insertWifiInfo(WifiInfoEntity(id,modemId ,ssid,ip))
    }
    /**
     * Each call starts another collector, which runs until viewModelScope is cancelled.
     */
    fun getWifiInfo(): Job = viewModelScope.launch {
        dbRepository.getOfflineWifiInfo()
            .collect {
                wifiInfoList.postValue(it)
            }
    }
}
