/*
 * Exposes modem operations to the settings screen as LiveData of Resource states (loading,
 * success, error, login). Each method creates a fresh MutableLiveData and starts a coroutine on
 * the IO dispatcher that issues a Retrofit call. The LiveData is returned at once, so the caller
 * observes results as they arrive. Values are set with postValue because they come from background
 * threads. getModemVersion and getSimData use the injected ModemRepository, while updateModem and
 * getModemList build their own Repository from the injected Api.
 */
package com.zalrara.modemapp.ui.settings.deviceSettings

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.zalrara.modemapp.data.remote.ModemDto
import com.zalrara.modemapp.data.remote.ModemDto.ModemList
import com.zalrara.modemapp.data.remote.ModemVersionDto
import com.zalrara.modemapp.data.remote.ResultDto
import com.zalrara.modemapp.data.repository.DBRepository
import com.zalrara.modemapp.data.repository.ModemRepository
import com.zalrara.modemapp.utility.Resource
import com.zalrara.modemapp.webservice.Api
import com.google.gson.JsonObject

import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.HashMap

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.awaitResponse

import unnamed.Repository

@HiltViewModel
class DeviceViewModel @Inject constructor(private val api: Api,private val repository: ModemRepository, private val dbRepository: DBRepository) : ViewModel() {
    fun updateModem(modeminfo: ModemDto):LiveData<Resource<ResultDto>> {
        val data= MutableLiveData<Resource<ResultDto>>()
        // This local Repository shadows the injected repository field, so this method calls the
        // Api-backed Repository, not ModemRepository.
        val repository= Repository(api)
        CoroutineScope(Dispatchers.IO).launch {
            val result = repository.updateModem(modeminfo)
            // Loading is posted after the call is built but before enqueue. Retrofit runs the
            // Callback later, so observers see loading first, then success or error.
            data.postValue(Resource.loading())
            result.enqueue(object: Callback<ResultDto> {
                override fun onResponse(call: Call<ResultDto>, response: Response<ResultDto>) {
                    // Any HTTP response, whatever its status code, is reported as success with its
                    // body, which may be null.
                    data.postValue(Resource.success(response.body()))
                }

                override fun onFailure(call: Call<ResultDto>, t: Throwable) {
                    data.postValue(Resource.error(t.message.toString()))
                }
            })
        }
        return data
    }

    fun getModemVersion(): LiveData<Resource<ModemVersionDto>> {
        val data= MutableLiveData<Resource<ModemVersionDto>>()
        CoroutineScope(Dispatchers.IO).launch {
            val call=repository.getVersion()
            // awaitResponse suspends this coroutine until the reply arrives, so no Callback is
            // needed and the checks below run in order.
            val result = call.awaitResponse()
            val body = result.body()
            call.timeout()
            // A non-null body is success whatever the code. Otherwise the status decides: 401
            // gives a login state, 400 a fixed input message, and any other code, e.g. 500, a
            // fixed connectivity message.
            if (body != null) {
                data.postValue(Resource.success(body))
            }else if(result.code()==401){
                data.postValue(Resource.login("401"))
            }else if(result.code()==400){
                data.postValue(Resource.error("داده وارد شده صحیح نمیباشد"))
            }else{
                data.postValue(Resource.error("قطع اینترنت"))
            }

        }
        return data
    }

    fun getModemList(id:String): LiveData<Resource<ModemList>> {
        val data= MutableLiveData<Resource<ModemList>>()
        // Follows the updateModem pattern: a fresh Api-backed Repository, loading posted, then the
        // Callback's outcome.
        val repository=Repository(api)
        CoroutineScope(Dispatchers.IO).launch {
            val modemList=repository.getModemList(id)
            data.postValue(Resource.loading())
            modemList.enqueue(object :Callback<ModemList>{
                override fun onResponse(call: Call<ModemList>, response: Response<ModemList>) {
                    data.postValue(Resource.success(response.body()))
                }

                override fun onFailure(call: Call<ModemList>, t: Throwable) {
                    data.postValue(Resource.error(t.message.toString()))
                }

            })
        }
        return data
    }
    fun getSimData(cookies:String): LiveData<Resource<JsonObject>> {
        val data= MutableLiveData<Resource<JsonObject>>()
        CoroutineScope(Dispatchers.IO).launch {
            // The request sends the cookies string plus a single parameter, type set to sim-stat.
            var params = HashMap<String, String>()
            params.clear()
            params["type"] = "sim-stat"
            val simData=repository.getSimData(cookies,params)
            simData.enqueue(object : Callback<JsonObject> {
                override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                        // Only exactly 200 counts as success; a 204, for example, falls through to
                        // the final fixed-message branch.
                        if (response.code() == 200) {
                            data.postValue(Resource.success(response.body()))
                        } else if (response.code() == 401) {
                            simData.timeout()
                            data.postValue(Resource.login("401"))
                        } else if (response.code() == 400) {
                            data.postValue(Resource.error("داده وارد شده صحیح نمیباشد"))
                        } else {
                            data.postValue(Resource.error("قطع اینترنت"))
                        }

                }

                // When no response arrives at all, the throwable's message is posted; a null
                // message becomes the text "null" through toString.
                override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                    data.postValue(Resource.error(t.message.toString()))
                }

            })
        }
        return data
    }

}
