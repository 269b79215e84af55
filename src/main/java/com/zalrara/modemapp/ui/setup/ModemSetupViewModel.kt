/*
 * Backs the modem setup screen with three separate flows. setup sends the old password and the new
 * user and password through the modem repository and reports the outcome in the shared result
 * LiveData. getModemInfo and getWifiInfo stream stored database rows into their own LiveData. The
 * coroutine exception handler also posts into result, so HTTP outcomes and launch failures reach
 * the same observer.
 */
package com.zalrara.modemapp.ui.setup

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zalrara.modemapp.data.repository.DBRepository
import com.zalrara.modemapp.data.repository.ModemRepository
import com.zalrara.modemapp.db.entity.ModemInfoEntity
import com.zalrara.modemapp.db.entity.WifiInfoEntity
import com.zalrara.modemapp.utility.Resource
import com.zalrara.modemapp.webservice.Api
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

@HiltViewModel
class ModemSetupViewModel @Inject constructor(
    private val api: Api,
    internal val repository: ModemRepository,
    private val dbRepository: DBRepository
) : ViewModel() {
    /**
     * Single LiveData shared by every setup call and the exception handler, so a later call's
     * outcome replaces an earlier one.
     */
    val result = MutableLiveData<Resource<String>>()

    fun setup(oldPass: String, user: String, pass: String, cookies: String): LiveData<Resource<String>> {
        // This scope is separate from viewModelScope, so the launch is not cancelled when the
        // ViewModel is cleared; exceptions thrown while building the request go to the handler
        // below.
        CoroutineScope(Dispatchers.IO + coroutineExceptionHandler).launch {
            val map = HashMap<String, String>()
            map["pwd"] = oldPass
            map["new_pwd"] = pass
            map["new_user"] = user
            map["target"] = "self"
            // enqueue runs the call asynchronously, so the coroutine ends before the callback
            // fires and the result arrives later on Retrofit's callback thread.
            repository.setPassword(cookies, map).enqueue(object : Callback<String> {
                override fun onResponse(call: Call<String>, response: Response<String>) {

                    // Treated as success when the body is "Done" or "already logged in", or
                    // whatever the body is when the status is 400.
                    if (response.body().equals("Done") || response.body().contentEquals("already logged in") || response.code() == 400) {
                        result.postValue(Resource.success("Done"))
                    } else if (response.code() == 401) {
                        // A 401 asks the observer to log in again; the empty payload carries
                        // nothing.
                        result.postValue(Resource.login(""))
                    } else {
                        result.postValue(Resource.error(response.message()))
                    }
                }

                override fun onFailure(call: Call<String>, t: Throwable) {
                    result.postValue(Resource.error(t.message.toString()))
                }

            })
        }
        // Returned before the request completes; observers see the value only once the callback
        // posts it.
        return result
    }

    lateinit var finalResult2: Call<String>


    val modemInfoEntity = MutableLiveData<List<ModemInfoEntity>>()
    /**
     * collect keeps running for as long as the flow emits, so each database change posts a fresh
     * list until viewModelScope is cancelled.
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

    /**
     * Builds the entity with id first and returns whatever insertWifiInfo returns, synchronously
     * on the caller's thread.
     */
    fun dbInsertWifiInfo(ssid: String, modemid: Int, ip: String, id: Int): Long {
        return dbRepository.insertWifiInfo(WifiInfoEntity(id, modemid, ssid, ip))
    }

    val coroutineExceptionHandler: CoroutineExceptionHandler = object :
        AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(
            context: CoroutineContext,
            exception: Throwable
        ) {
            exception.printStackTrace()
            // Routes the failure into result, so setup observers see it as an error.
            result.postValue(Resource.error(exception.message.toString()))
        }
    }
}
