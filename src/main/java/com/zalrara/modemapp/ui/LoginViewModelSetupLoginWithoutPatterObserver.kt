/*
 * Sends a login request built from the given username and password and turns each outcome of the
 * asynchronous call into a Resource posted on the view model's result. A loading state is posted
 * first, then each callback branch posts one final state, except unexpectedError with a null
 * throwable, which posts nothing. On success the method also starts loginWithoutPatterSuccess on
 * an IO coroutine and does not wait for it.
 */
package com.zalrara.modemapp.ui

import android.content.Context

import com.zalrara.modemapp.utility.Resource
import com.zalrara.modemapp.webservice.ErrorHandlingAdapter

import java.io.IOException
import java.util.HashMap

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import retrofit2.Response

fun LoginViewModel.setupLoginWithoutPatterObserver( username: String, password: String, context: Context) {
    // The map goes unchanged to repository.Login, so the fixed keys "cmd", "user" and "pwd" are
    // what the request carries.
    val mData = HashMap<String, String>().apply {
        put("cmd", "login")
        put("user", username)
        put("pwd", password)

    }
    // Loading is posted before the call is enqueued, so observers see it ahead of any outcome.
    result.postValue(Resource.loading())
    repository.Login(mData).enqueue(object : ErrorHandlingAdapter.MyCallback<String> {
        override fun success(response: Response<String>) {
            // Only the first Set-Cookie value is kept. With no header the cookie is empty and
            // success posts exactly "Done".
            val cookieSentToModem = response.headers().values("Set-Cookie")
            val cookie = if (cookieSentToModem.isNotEmpty()) {
                cookieSentToModem[0]
            } else {
                ""
            }
            // The coroutine runs on a new scope that is never awaited or cancelled, so the success
            // Resource below may be posted before loginWithoutPatterSuccess finishes.
            CoroutineScope(Dispatchers.IO).launch {
                loginWithoutPatterSuccess(this@setupLoginWithoutPatterObserver,context)
            }
            result.postValue(Resource.success("Done"+cookie))
        }


        // This branch posts Resource.login rather than an error. For example, cookie "a=1" and
        // message "Unauthorized" give "a=1...Unauthorized".
        override fun unauthenticated(response: Response<*>) {
            val cookieSentToModem = response.headers().values("Set-Cookie")
            val cookie = if (cookieSentToModem.isNotEmpty()) {
                cookieSentToModem[0] + "..."
            } else {
                ""
            }

            result.postValue(Resource.login(cookie + response.message()))
        }

        override fun clientError(response: Response<*>) {
            val cookieSentToModem = response.headers().values("Set-Cookie")
            val cookie = if (cookieSentToModem.isNotEmpty()) {
                cookieSentToModem[0] + "..."
            } else {
                ""
            }
            result.postValue(Resource.error(cookie + response.message()))
        }

        override fun serverError(response: Response<*>) {
            val cookieSentToModem = response.headers().values("Set-Cookie")
            val cookie = if (cookieSentToModem.isNotEmpty()) {
                cookieSentToModem[0] + "..."
            } else {
                ""
            }
            result.postValue(Resource.error(cookie + response.message()))
        }

        override fun networkError(e: IOException) {

            // A null message becomes "null" through toString. If the message contains the fixed
            // substring, the error is cut down to "net"; otherwise the raw message is posted.
            if (e.message.toString().contains("192.168"))  result.postValue(Resource.error("net"))
            else result.postValue(Resource.error(e.message.toString()))


        }

        override fun unexpectedError(t: Throwable?) {

            // A null throwable posts nothing, so result stays in the loading state.
            t?.let {
                if (it.message.toString().contains("192.168"))  result.postValue(Resource.error("net"))
                else result.postValue(Resource.error(it.message.toString()))


            }
        }
    })
}
