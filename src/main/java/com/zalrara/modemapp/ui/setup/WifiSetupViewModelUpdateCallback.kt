/*
 * Retrofit callback that reports a modem update on a LiveData. Any HTTP response, even an error
 * status, is posted as success with a body that may be null. A transport failure is posted as an
 * error.
 */
package com.zalrara.modemapp.ui.setup

import androidx.lifecycle.MutableLiveData

import com.zalrara.modemapp.data.remote.ResultDto
import com.zalrara.modemapp.utility.Resource

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class WifiSetupViewModelUpdateCallback(private val data: MutableLiveData<Resource<ResultDto>>) :
    Callback<ResultDto> {
    override fun onResponse(call: Call<ResultDto>, response: Response<ResultDto>) {
        data.postValue(Resource.success(response.body()))
    }

    /**
     * A null message is posted as the text "null".
     */
    override fun onFailure(call: Call<ResultDto>, t: Throwable) {
        data.postValue(Resource.error(t.message.toString()))
    }
}
