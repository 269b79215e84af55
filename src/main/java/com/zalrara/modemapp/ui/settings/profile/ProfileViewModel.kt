/*
 * Wraps two Repository calls, loading customer info and updating phone and mail, as LiveData of
 * Resource. Each method returns a new MutableLiveData at once, then on the IO dispatcher builds
 * the Retrofit call, posts a loading value and enqueues it. The callback later posts success with
 * the response body, or error with the throwable's message. postValue is used because these values
 * are set off the main thread, so observers see LOADING followed by OK or ERROR.
 */
package com.zalrara.modemapp.ui.settings.profile

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zalrara.modemapp.data.remote.CustomerDto
import com.zalrara.modemapp.data.remote.CustomerModems
import com.zalrara.modemapp.data.remote.ResultDto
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
class ProfileViewModel @Inject constructor(private val api: Api) : ViewModel() {
    fun getCustomerInfo(id: String): LiveData<Resource<CustomerDto>> {
        val customer = MutableLiveData<Resource<CustomerDto>>()

        // The scope is created here rather than bound to the ViewModel, so clearing the ViewModel
        // does not cancel this work.
        CoroutineScope(Dispatchers.IO).launch {
            val call: Call<CustomerDto?> = Repository(api).getCustomerInfo(id)

            // Loading is posted before enqueue, so observers get LOADING ahead of any result.
            customer.postValue(Resource.loading<CustomerDto>())

            call.enqueue(object : Callback<CustomerDto?> {
                override fun onResponse(
                    call: Call<CustomerDto?>,
                    response: Response<CustomerDto?>
                ) {
                    // Retrofit's body() is null for a non-2xx response, and that case is still
                    // posted as success, with null data.
                    customer.postValue(Resource.success(response.body()))

                }


                override fun onFailure(call: Call<CustomerDto?>, t: Throwable) {
                    // A throwable without a message yields the text "null" here, which the
                    // fragment treats as a non-network error.
                    customer.postValue(Resource.error(t.message.toString()))
                }
            })
        }
        return customer
    }
    /**
     * Uses the same steps as getCustomerInfo, but sends the given CustomerModems to
     * updateCustomerPhoneMail and reports a ResultDto.
     */
    fun updateCustomer(customerModems: CustomerModems): LiveData<Resource<ResultDto>> {
        val customer = MutableLiveData<Resource<ResultDto>>()

        CoroutineScope(Dispatchers.IO).launch {
            val call: Call<ResultDto?> = Repository(api).updateCustomerPhoneMail(customerModems)

            customer.postValue(Resource.loading<ResultDto>())

            call.enqueue(object : Callback<ResultDto?> {
                override fun onResponse(
                    call: Call<ResultDto?>,
                    response: Response<ResultDto?>
                ) {
                    customer.postValue(Resource.success(response.body()))

                }


                override fun onFailure(call: Call<ResultDto?>, t: Throwable) {
                    customer.postValue(Resource.error(t.message.toString()))
                }
            })
        }
        return customer
    }

}
