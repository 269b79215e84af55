/*
 * On every request, reads the modemprf preferences, and when the newIp flag is set, swaps the
 * request's scheme and host for those of the stored ip URL while keeping its path and query. Both
 * branches add a Connection: close header. Both turn any exception from the chain into a made-up
 * 500 response, so callers get an unsuccessful Response rather than an IOException. mScheme and
 * mHost are overwritten from preferences before each rewrite.
 */
package com.zalrara.modemapp.webservice

import android.content.Context
import android.net.ConnectivityManager
import java.io.IOException
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody

/** HTTP interceptor that redirects requests to the stored modem address and turns failures into a 500 response.  */
class NetworkConnectionInterceptor(private val mContext: Context) : Interceptor {
    private var mHost: String? = null
    private var mScheme: String? = null

    class NoConnectivityException :
            IOException() {
        override val message: String?
            get() = "net"
    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val response: Response
        val origRequest = chain.request()
        var sharedPref = mContext.getSharedPreferences("modemprf", Context.MODE_PRIVATE)

        // Preferences are read on each call, so changing the flag or ip takes effect on the next
        // request without rebuilding the client.
        if (sharedPref.getBoolean("newIp", false)) {
            val ip = sharedPref.getString("ip", "")

            // The stored ip must be a full http or https URL. Anything else makes toHttpUrlOrNull
            // return null and the !! throw; this happens outside the try below, so that error
            // reaches the caller.
            val url = ip!!.toHttpUrlOrNull()!!
            mScheme = url.scheme
            mHost = url.host
            var newRequest: Request = origRequest
            if (mScheme != null && mHost != null) {
                val newUrl =
                    origRequest.url.newBuilder().scheme(mScheme!!).host(
                        mHost!!
                    ).build()
                val newRequestBuilder = origRequest.newBuilder().url(newUrl).addHeader(
                    "Connection",
                    "close"
                )
                newRequest = newRequestBuilder.build()
            }
            try {
                response = chain.proceed(newRequest)
            } catch (e: Exception) {
                // The body is the exception's toString wrapped in braces, for example
                // "{java.net.SocketTimeoutException: timeout}", sent with no media type.
                val defaultResponse = Response.Builder()
                    .request(newRequest)
                    .protocol(Protocol.HTTP_1_1)
                    .code(500)
                    .message("Timeout - لطفا اتصال به اینترنت را چک کنید")
                    .body(ResponseBody.create(null, "{" + e + "}"))
                    .build()
                return defaultResponse
            }
            return response
        }
        val newRequestBuilder = origRequest.newBuilder().addHeader("Connection", "close")
        val newRequest = newRequestBuilder.build()
        return try {
            chain.proceed(newRequest)
        } catch (e: Exception) {
            val defaultResponse = Response.Builder()
                .request(origRequest)
                .protocol(Protocol.HTTP_1_1)
                .code(500)
                .message("Timeout - لطفا اتصال به اینترنت را چک کنید")
                .body(ResponseBody.create(null, "{" + e + "}"))
                .build()
            defaultResponse
        }
    }

    /**
     * Throws if url is null or is not an http or https URL.
     */
    fun setInterceptor(url: String?) {
        val oUrl = url!!.toHttpUrlOrNull()!!
        mScheme = oUrl.scheme
        mHost = oUrl.host
    }

    val isConnected: Boolean
        get() {
            val connectivityManager =
                mContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val networkInfo =
                connectivityManager.activeNetworkInfo
            return networkInfo != null && networkInfo.isConnected
        }
}
