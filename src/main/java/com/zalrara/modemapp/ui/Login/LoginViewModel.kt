/*
 * Sends the login requests through the injected Api and reports their progress as Resource values
 * in LiveData. Each method builds a fresh MutableLiveData and Repository, then builds the Retrofit
 * Call on a background coroutine. It posts a loading value and enqueues the call. The callbacks
 * post success with the response body or an error with the failure message, so callers see results
 * only by observing the returned LiveData.
 */
package com.zalrara.modemapp.ui.Login

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zalrara.modemapp.data.remote.CodeDto
import com.zalrara.modemapp.data.remote.CustomerDto
import com.zalrara.modemapp.data.remote.LoginDto
import com.zalrara.modemapp.data.remote.OTPModem
import com.zalrara.modemapp.utility.Resource
import com.zalrara.modemapp.webservice.Api
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import unnamed.Repository

@HiltViewModel
class LoginViewModel @Inject constructor(private val api: Api) : ViewModel() {
    val res = MutableLiveData<CustomerDto>()



    fun getVerificationCode(phone: String?, mail: String?): LiveData<Resource<CodeDto>> {

        val data: MutableLiveData<Resource<CodeDto>> = MutableLiveData()
        val repository = Repository(api)
        CoroutineScope(Dispatchers.IO).launch {
            val call: Call<CodeDto> =
                repository.getVerificationCode(OTPModem(phone, mail))
            // postValue is used because this runs off the main thread. If several values are
            // posted before the main thread runs, observers get only the latest, so loading can be
            // skipped when the response comes first.
            data.postValue(Resource.loading())
            call.enqueue(object : Callback<CodeDto> {
                override fun onResponse(call: Call<CodeDto>, response: Response<CodeDto>) {
                    // response.body() is null for a response without a success status code, so
                    // success may carry null data.
                    data.postValue(Resource.success(response.body()))
                }
                override fun onFailure(call: Call<CodeDto>, t: Throwable) {
                    // A throwable with no message yields the string null here.
                    data.postValue(Resource.error(t.message.toString()))
                }
            })

        }
        return data
    }

    /**
     * Works like getVerificationCode but wraps the phone or mail together with the entered code in
     * a LoginDto.
     */
    fun checkVerificationCode(phone: String?, mail: String?, codeDto: String): LiveData<Resource<CustomerDto>> {
        val data: MutableLiveData<Resource<CustomerDto>> = MutableLiveData()
        CoroutineScope(Dispatchers.IO).launch {
            val call: Call<CustomerDto> =
                Repository(api).checkVerificationCode(LoginDto(phone,mail,codeDto))
            data.postValue(Resource.loading())
            call.enqueue(object : Callback<CustomerDto> {

                override fun onResponse( call: Call<CustomerDto>, response: Response<CustomerDto>
                ) {
                    data.postValue(Resource.success(response.body()))
                }
                override fun onFailure(call: Call<CustomerDto>, t: Throwable) {
                    data.postValue(Resource.error(t.message.toString()))
                }
            })
        }
        return data

    }

}
