/*
 * Sends the same login body through repository.Logintest with a plain Retrofit callback and treats
 * HTTP 200 and 400 as a successful login. On those codes it posts success with "Done" plus the
 * first Set-Cookie value. It also starts a detached IO coroutine that saves the first DHCP entry's
 * MAC and updates the stored modem's IP. Any other code is posted as an error carrying the status
 * number. No loading state is posted and no biometric setup is done.
 */
package com.zalrara.modemapp.ui

import android.content.Context
import com.zalrara.modemapp.utility.Resource
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Response
import retrofit2.awaitResponse

fun loginTest(viewModel: LoginViewModel, user: String, pass: String) {
    val body = HashMap<String, String>()
    body["cmd"] = "login"
    body["user"] = user
    body["pwd"] = pass

    val call = viewModel.repository.Logintest(body)

    call.enqueue(object : retrofit2.Callback<String> {
        override fun onResponse(call: Call<String>, response: Response<String>) {
            val headerList = response.headers().values("Set-Cookie")
            var sessionId: String


            if (!headerList.isEmpty()) {
                sessionId = headerList[0]


            }
            // Code 400 also takes this path, so 400 with cookie "sid=x" posts "Donesid=x", while
            // 401 posts error "401".
            if (response.code() == 200 || response.code() == 400) {

                // The token stays empty when no cookie is sent, giving plain "Done".
                var token = ""
                val headerList = response.headers().values("Set-Cookie")
                if (!headerList.isEmpty()) {
                    token = headerList[0]
                }


                // The success below is posted without waiting for this lookup; an IOException ends
                // it silently.
                CoroutineScope(Dispatchers.IO).launch {


                    val dhcpCall = viewModel.repository.getDhcp()
                    val dhcp = try { dhcpCall.awaitResponse().body() } catch (e: IOException) { return@launch }
                    if (dhcp != null) {
                        val ip = dhcp.dhcp.firstOrNull()?.IP
                        if (ip != null && ip != "") {
                            val prf = viewModel.context.getSharedPreferences(
                                "modemprf",
                                Context.MODE_PRIVATE
                            )
                            prf.edit().putString("mac", dhcp.dhcp[0].MAC).apply()


                            // If no modemId is stored, id 1 is used.
                            val id = prf.getInt("modemId", 1)
                            viewModel.dbUpdateIP(id, ip)
                        }


                    }

                }

                viewModel.result.postValue(Resource.success("Done".plus(token)))


            } else {
                viewModel.result.postValue(Resource.error(response.code().toString()))
            }


        }

        // Transport failures land here; a message containing "192.168" becomes "net", and any
        // other message is passed through.
        override fun onFailure(call: Call<String>, t: Throwable) {
            if (t.message.toString().contains("192.168"))
                viewModel.result.postValue(Resource.error("net"))
            else
                viewModel.result.postValue(Resource.error(t.message.toString()))
        }

    })

}
