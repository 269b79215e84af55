/*
 * Gives the Wi-Fi setup screen LiveData-backed access to modem network calls and to the local
 * Wi-Fi and modem tables. setup installs a fresh result LiveData, starts the setup closure on the
 * IO dispatcher and returns that LiveData. WifiSetupViewModelSetupCallback later posts its outcome
 * into whatever result holds at that moment. insertModem and updateModem each return their own
 * LiveData, while getModemInfo and getWifiInfo copy database flows into long-lived LiveData
 * fields.
 */
package com.zalrara.modemapp.ui.setup

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.zalrara.modemapp.data.local.SetupModel
import com.zalrara.modemapp.data.remote.ModemDto
import com.zalrara.modemapp.data.remote.ResultDto
import com.zalrara.modemapp.data.repository.DBRepository
import com.zalrara.modemapp.data.repository.ModemRepository
import com.zalrara.modemapp.db.entity.ModemInfoEntity
import com.zalrara.modemapp.db.entity.WifiInfoEntity
import com.zalrara.modemapp.utility.Resource
import com.zalrara.modemapp.webservice.Api

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import unnamed.Repository

@HiltViewModel
class WifiSetupViewModel @Inject constructor(
  private val api: Api,
  val repository: ModemRepository,
  private val dbRepository: DBRepository
) : ViewModel() {

  lateinit var finalResult2: Call<String>

  fun setup(
    setupModel: SetupModel,
    cookies: String
  ): LiveData<Resource<String>> {
    // a new LiveData per setup: an earlier tap's observer and its last answer stay with the old one
    result = MutableLiveData()
    // This scope is separate from viewModelScope, so clearing the ViewModel does not cancel it;
    // uncaught exceptions inside it go to coroutineExceptionHandler.
    CoroutineScope(Dispatchers.IO + coroutineExceptionHandler).launch {
      WifiSetupViewModelSetupClosure(setupModel, this@WifiSetupViewModel, cookies).invoke(this)
    }
    return result
  }

  val coroutineExceptionHandler: CoroutineExceptionHandler =
    WifiSetupViewModelCoroutineExceptionHandlerClosure(CoroutineExceptionHandler, this)
  /**
   * Callbacks read this field at the moment they post rather than capturing it, so an answer lands
   * in the LiveData that the most recent setup call installed.
   */
  var result = MutableLiveData<Resource<String>>()

  val modemInfoEntity = MutableLiveData<List<ModemInfoEntity>>()
  /**
   * collect suspends for as long as the flow emits, and each call starts another collector posting
   * into the same LiveData; viewModelScope cancels these collectors when the ViewModel is cleared.
   */
  fun getModemInfo() = viewModelScope.launch {
    dbRepository.getModemInfo().collect {
      modemInfoEntity.postValue(it)
    }
  }

  val wifiInfoList = MutableLiveData<List<WifiInfoEntity>>()
  fun getWifiInfo() = viewModelScope.launch {
    dbRepository.getOfflineWifiInfo().collect {
      wifiInfoList.postValue(it)
    }
  }

  fun insertModem(modeminfo: ModemDto): LiveData<Resource<ResultDto>> {
    val data = MutableLiveData<Resource<ResultDto>>()
    val coroutineScope = CoroutineScope(
      Dispatchers.IO
    )
    val repository = Repository(api)
    coroutineScope.launch {
      val call = repository.insertModem(modeminfo)

      data.postValue(Resource.loading())
      // enqueue hands the call to Retrofit's executor, so the coroutine ends right away.
      // onResponse fires for every HTTP status, so a non-2xx answer posts success with a null
      // body.
      call.enqueue(object : Callback<ResultDto> {
        override fun onResponse(call: Call<ResultDto>, response: Response<ResultDto>) {
          data.postValue(Resource.success(response.body()))
        }

        override fun onFailure(call: Call<ResultDto>, t: Throwable) {

          data.postValue(Resource.error(t.message.toString()))
        }

      })
    }
    return data
  }

  fun updateModem(modeminfo: ModemDto): LiveData<Resource<ResultDto>> {
    val data = MutableLiveData<Resource<ResultDto>>()
    val repository = Repository(api)

    CoroutineScope(Dispatchers.IO)
      .launch {
        WifiSetupViewModelUpdateModemClosure(repository, modeminfo, data).invoke(this)
      }
    return data
  }

  fun dbInsertWifiInfo(ssid: String, modemId: Int, ip: String, id: Int): Long {
    // Runs on the calling thread. The entity takes id, modemId, ssid, ip, which is a different
    // order from the parameters.
    return dbRepository.insertWifiInfo(WifiInfoEntity(id, modemId, ssid, ip))
  }

  fun dbUpdateWifiInfo(ssid: String, modemId: Int, ip: String, id: Int): Int {
    return dbRepository.update(WifiInfoEntity(id, modemId, ssid, ip))
  }
}
