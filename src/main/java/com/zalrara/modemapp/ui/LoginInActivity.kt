/*
 * Sends a login request through the repository and turns each ErrorHandlingAdapter callback
 * outcome into a Resource posted to viewModel.result, after first posting a loading state. On
 * success it sets up the view model's crypto and biometric fields and starts authenticateToEncrypt
 * with the joined credentials. It also launches a separate IO coroutine that reads DHCP data to
 * save a MAC and update the modem's IP. Other outcomes post login or error resources, prefixed
 * with the first Set-Cookie header plus "..." when one is present.
 */
package com.zalrara.modemapp.ui

import android.content.Context
import com.zalrara.modemapp.utility.CryptographyManager
import com.zalrara.modemapp.utility.Resource
import com.zalrara.modemapp.webservice.ErrorHandlingAdapter
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import retrofit2.Response
import retrofit2.awaitResponse

fun loginInActivity(
    viewModel: LoginViewModel,
    context: Context,
    username: String,
    password: String
) {
    // The cmd, user and pwd keys form the request body passed to repository.Login.
    val body = HashMap<String, String>()
    body["cmd"] = "login"
    body["user"] = username
    body["pwd"] = password
    // Loading is posted before enqueue, so observers see it before any callback result.
    viewModel.result.postValue(Resource.loading())
    viewModel.repository.Login(body)
        .enqueue(object : ErrorHandlingAdapter.MyCallback<String> {
            override fun success(response: Response<String>) {
                // Only the first Set-Cookie value is used; with none, sessionId stays empty and
                // the success text is just "Done".
                val headerList = response.headers().values("Set-Cookie")
                var sessionId = ""
                if (!headerList.isEmpty()) {
                    sessionId = headerList[0]
                }
                // The coroutine below reads viewModel.context for preferences, so it is assigned
                // here first.
                viewModel.context = context
                val usernamePass = username + "/*000*/" + password
                viewModel.cryptographyManager = CryptographyManager()
                // All four fields are assigned before authenticateToEncrypt runs.
                viewModel.biometricPrompt = viewModel.createBiometricPromptActivity(usernamePass)
                viewModel.promptInfo = viewModel.createPromptInfo()
                viewModel.secretKeyName = "APP_KEY"
                viewModel.authenticateToEncrypt()
                // This runs detached from the callback, so the success below is posted without
                // waiting for it; an IOException just ends the coroutine.
                CoroutineScope(Dispatchers.IO).launch {
                    val dhcpCall = viewModel.repository.getDhcp()
                    val dhcp = try { dhcpCall.awaitResponse().body() } catch (e: IOException) { return@launch }
                    if (dhcp != null) {
                        val ip = dhcp.dhcp.firstOrNull()?.IP
                        // A missing or empty IP skips both the MAC save and the IP update.
                        if (ip != null && ip != "") {
                            val prf =
                                viewModel.context.getSharedPreferences("modemprf", Context.MODE_PRIVATE)
                            prf.edit().putString("mac", dhcp.dhcp[0].MAC).apply()
                            // If no modemId is stored, id 1 is used.
                            val id = prf.getInt("modemId", 1)
                            viewModel.dbUpdateIP(id, ip)
                        }
                    }
                }
                // For example, cookie "sid=abc" gives "Donesid=abc".
                viewModel.result.postValue(Resource.success("Done".plus(sessionId)))
            }

            override fun unauthenticated(response: Response<*>) {
                var sessionId = ""
                val headerList = response.headers().values("Set-Cookie")
                if (!headerList.isEmpty()) {
                    // The message follows directly after "..."; with no cookie, only the message
                    // is posted.
                    sessionId = headerList[0] + "..."
                }
                viewModel.result.postValue(Resource.login(sessionId.plus(response.message())))
            }

            override fun clientError(response: Response<*>) {
                var sessionId = ""
                val headerList = response.headers().values("Set-Cookie")
                if (!headerList.isEmpty()) {
                    sessionId = headerList[0] + "..."
                }
                viewModel.result.postValue(Resource.error(sessionId.plus(response.message())))
            }

            override fun serverError(response: Response<*>) {
                var sessionId = ""
                val headerList = response.headers().values("Set-Cookie")
                if (!headerList.isEmpty()) {
                    sessionId = headerList[0] + "..."
                }
                viewModel.result.postValue(Resource.error(sessionId.plus(response.message())))
            }

            override fun networkError(e: IOException) {
                // A message containing "192.168" is reduced to the code "net"; a null message
                // becomes the text "null" through toString.
                if (e.message.toString().contains("192.168"))
                    viewModel.result.postValue(Resource.error("net"))
                else
                    viewModel.result.postValue(Resource.error(e.message.toString()))
            }

            override fun unexpectedError(t: Throwable?) {

                // A null throwable posts nothing, so the result stays at loading.
                if (t != null) {
                    if (t.message.toString().contains("192.168"))
                        viewModel.result.postValue(Resource.error("net"))
                    else
                        viewModel.result.postValue(Resource.error(t.message.toString()))
                }

            }
        })
}
