/*
 * Gives the setup screen LiveData to observe: getWifiInfo streams stored Wi-Fi records from
 * DBRepository into wifiInfoList, and setup hands back the shared result holder.
 */
package com.zalrara.modemapp.ui.setup

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zalrara.modemapp.data.local.SetupModel
import com.zalrara.modemapp.data.repository.DBRepository
import com.zalrara.modemapp.data.repository.ModemRepository
import com.zalrara.modemapp.db.entity.WifiInfoEntity
import com.zalrara.modemapp.utility.Resource
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import retrofit2.Call

@HiltViewModel
class EasySetupViewModel @Inject constructor(private val repository: ModemRepository, private val dbRepository: DBRepository) : ViewModel() {


    val result = MutableLiveData<Resource<String>>()

    val wifiInfoList = MutableLiveData<List<WifiInfoEntity>>()

    lateinit var finalResult2: Call<String>


    fun setup(setupModel: SetupModel, cookies: String?): LiveData<Resource<String>> {
        return result
    }

    /**
     * Collection runs in viewModelScope and stops when the ViewModel is cleared. postValue accepts
     * emissions from any thread, but observers may see only the latest list if several arrive
     * before the main thread runs. Each call starts another collector, which the returned Job can
     * cancel.
     */
    fun getWifiInfo(): Job = viewModelScope.launch {
        dbRepository.getOfflineWifiInfo().collect {
            wifiInfoList.postValue(it)
        }
    }


}
