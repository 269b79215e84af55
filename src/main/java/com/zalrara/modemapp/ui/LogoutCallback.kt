/*
 * Maps each outcome of a logout request onto the given LoginViewModel's result as a Resource.
 * Success posts a plain "Done", unauthenticated posts Resource.login, and client, server, network
 * and unexpected failures post Resource.error. The error texts follow the same rules as
 * setupLoginWithoutPatterObserver. Nothing here posts a loading state.
 */
package com.zalrara.modemapp.ui

import com.zalrara.modemapp.utility.Resource
import com.zalrara.modemapp.webservice.ErrorHandlingAdapter

import java.io.IOException

import retrofit2.Response

/**
 * Only the view model's result is written, so the outcome reaches whichever observers are attached
 * when the response arrives.
 */
class LogoutCallback(private val viewModel: LoginViewModel) :
    ErrorHandlingAdapter.MyCallback<String> {
    /**
     * Unlike login success, no cookie is read or appended to the text here.
     */
    override fun success(response: Response<String>) {
        viewModel.result.postValue(Resource.success("Done"))
    }

    override fun unauthenticated(response: Response<*>) {
        // The first Set-Cookie value plus "..." is prefixed to the message, so "s=9" and
        // "Forbidden" give "s=9...Forbidden". With no header, only the message is posted.
        val cookieSentToModem = response.headers().values("Set-Cookie")
        val cookie = if (cookieSentToModem.isNotEmpty()) {
            cookieSentToModem[0] + "..."
        } else {
            ""
        }

        viewModel.result.postValue(Resource.login(cookie + response.message()))
    }

    override fun clientError(response: Response<*>) {
        val cookieSentToModem = response.headers().values("Set-Cookie")
        val cookie = if (cookieSentToModem.isNotEmpty()) {
            cookieSentToModem[0] + "..."
        } else {
            ""
        }
        viewModel.result.postValue(Resource.error(cookie + response.message()))
    }

    override fun serverError(response: Response<*>) {
        val cookieSentToModem = response.headers().values("Set-Cookie")
        val cookie = if (cookieSentToModem.isNotEmpty()) {
            cookieSentToModem[0] + "..."
        } else {
            ""
        }
        viewModel.result.postValue(Resource.error(cookie + response.message()))
    }

    override fun networkError(e: IOException) {

        // A null message becomes the text "null", which never contains the substring, so "null"
        // itself is posted as the error.
        if (e.message.toString().contains("192.168")) viewModel.result.postValue(Resource.error("net"))
        else viewModel.result.postValue(Resource.error(e.message.toString()))

    }

    override fun unexpectedError(t: Throwable?) {
        // A null throwable posts nothing.
        t?.let {
            if (it.message.toString().contains("192.168")) viewModel.result.postValue(
                Resource.error(
                    "net"
                )
            )
            else viewModel.result.postValue(Resource.error(it.message.toString()))


        }
    }
}
