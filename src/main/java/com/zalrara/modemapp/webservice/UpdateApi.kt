/*
 * Streams modem.apk, resolved against the Retrofit base URL, as an unbuffered body that the caller
 * must read and close.
 */
package com.zalrara.modemapp.webservice

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Streaming

interface UpdateApi {

    @Streaming
    @GET("modem.apk")
    fun downloadFile(): Call<ResponseBody>

}
