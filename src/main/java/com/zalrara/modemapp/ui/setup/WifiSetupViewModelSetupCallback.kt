/*
 * Handles the answer to the first setup request and, when that request is accepted, chains the
 * remaining Wi-Fi steps. Accepted means a body of "Done" or "already logged in", or HTTP 400. The
 * shared hashMap is then refilled to set the passphrase, then the security mode, and finally to
 * send an apply command. Each step awaits the previous one and continues only on a "Done" body,
 * and every outcome is posted to the view model's result LiveData.
 */
package com.zalrara.modemapp.ui.setup

import com.zalrara.modemapp.data.local.SetupModel
import com.zalrara.modemapp.utility.Resource

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.await

class WifiSetupViewModelSetupCallback(
  private val hashMap: HashMap<String, String>,
  private val initialCall: Call<String>,
  private val setupModel: SetupModel,
  private val viewModel: WifiSetupViewModel,
  private val cookies: String
) : Callback<String> {
  override fun onResponse(
    call: Call<String>,
    response: Response<String>
  ) {
    // The nullable String equals and contentEquals extensions return false on a null body, so a
    // 400 with no body still takes this branch.
    if (response.body().equals("Done") || response.body().contentEquals("already logged in") || response.code() == 400) {
      hashMap.clear()
      initialCall.timeout()
      hashMap["type"] = "page"
      hashMap["page"] = "wifi"
      hashMap["id"] = "pass"
      hashMap["value"] = setupModel.passphrase
      // Sets the passphrase, then the security mode, then applies the settings.
      CoroutineScope(Dispatchers.IO + viewModel.coroutineExceptionHandler).launch {
        val call = viewModel.repository.setData(cookies, hashMap)
        val response = call.await()
        if (response.contentEquals("Done")) {

          // The map is shared by all three steps. Clearing it only after the previous await
          // returns keeps each request limited to its own keys.
          hashMap.clear()
          call.timeout()
          hashMap["type"] = "page"
          hashMap["page"] = "wifi"
          hashMap["id"] = "enc"
          hashMap["value"] = setupModel.securityMode
          val call2 = viewModel.repository.setData(cookies, hashMap)
          val resposne2 = call2.await()
          if (resposne2.contentEquals("Done")) {
            call2.timeout()
            hashMap.clear()

            hashMap["cmd"] = "apply"
            val call3 = viewModel.repository.apply(cookies, hashMap)
            val response3 = call3.await()
            if (response3.equals("Done")) {
              // The cookies are appended to the marker, so cookies "a=1" yield the value
              // "Donea=1".
              viewModel.result.postValue(Resource.success("Done" + cookies))
            } else {
              // All three failing steps post this same fixed message, so an observer cannot tell
              // which step failed.
              viewModel.result.postValue(Resource.error("قطع اینترنت"))
            }
          } else {

            viewModel.result.postValue(Resource.error("قطع اینترنت"))
          }
        } else {
          viewModel.result.postValue(Resource.error("قطع اینترنت"))
        }
      }
    } else if (response.code() == 401) {
      viewModel.result.postValue(Resource.login(""))
    } else {
      viewModel.result.postValue(Resource.error(response.message()))
    }
  }

  override fun onFailure(
    call: Call<String>,
    t: Throwable
  ) {
    // A Throwable without a message posts the text "null", because Any?.toString() returns "null"
    // for a null value.
    viewModel.result.postValue(Resource.error(t.message.toString()))
  }


}
