/*
 * Fetches a customer's modem list and reports it as Resource values on a LiveData that each call
 * creates anew.
 */
package com.zalrara.modemapp.ui.setup

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.zalrara.modemapp.data.remote.ModemDto.ModemList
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

/** The customer's modems (vendor GetCustomerModemList) for ModemListFragment. */
@HiltViewModel
class ModemListViewModel @Inject constructor(private val api: Api) : ViewModel() {

    /**
     * Each call builds its own Repository and LiveData and sends a new request for the given id.
     */
    fun getModemList(id: String): LiveData<Resource<ModemList>> {
        val data = MutableLiveData<Resource<ModemList>>()
        val repository = Repository(api)
        CoroutineScope(Dispatchers.IO).launch {
            val modemList = repository.getModemList(id)
            // Posted before the call is enqueued; since postValue keeps only the latest pending
            // value, a fast result can replace it before observers see it.
            data.postValue(Resource.loading())
            modemList.enqueue(object : Callback<ModemList> {
                override fun onResponse(call: Call<ModemList>, response: Response<ModemList>) {
                    // Any HTTP response is reported as success, carrying response.body() as
                    // returned.
                    data.postValue(Resource.success(response.body()))
                }

                override fun onFailure(call: Call<ModemList>, t: Throwable) {
                    // A failure without a message is reported with the text "null".
                    data.postValue(Resource.error(t.message.toString()))
                }

            })
        }
        return data
    }
}
