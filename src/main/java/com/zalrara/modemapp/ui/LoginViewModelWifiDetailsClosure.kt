/*
 * Retrofit callback for a wifi details request that posts to wifiInfo. Only HTTP 200 gives a
 * success carrying the body. Any other code posts an error with the status message, and a failure
 * posts the throwable's message.
 */
package com.zalrara.modemapp.ui

import com.zalrara.modemapp.data.remote.WifiInfoDetails
import com.zalrara.modemapp.utility.Resource
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class LoginViewModelWifiDetailsClosure(private val viewModel: LoginViewModel) :
    Callback<WifiInfoDetails> {
    override fun onResponse(
        call: Call<WifiInfoDetails>,
        response: Response<WifiInfoDetails>,
    ) {
        if (response.code() == 200)
        {
            viewModel.wifiInfo.postValue(Resource.success(response.body()))
        }
        else
            viewModel.wifiInfo.postValue(Resource.error(response.message()))

    }

    override fun onFailure(call: Call<WifiInfoDetails>, t: Throwable) {
        viewModel.wifiInfo.postValue(Resource.error(t.message.toString()))
    }
}
