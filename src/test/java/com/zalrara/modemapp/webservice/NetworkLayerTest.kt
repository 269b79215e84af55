/*
 * Exercises two network pieces against a JDK HttpServer on a free local port that answers
 * /api/status/<code> with that status and no body. outcome builds a Retrofit whose
 * ErrorHandlingCallAdapterFactory routes a MyCall's result to one of six callback methods, then
 * blocks on a latch until one of them names the outcome. The second test puts an OkHttpClient with
 * NetworkConnectionInterceptor in front of the same server, with a modem address saved in the
 * "modemprf" preferences.
 */
package com.zalrara.modemapp.webservice

import android.content.Context
import org.robolectric.RuntimeEnvironment
import com.sun.net.httpserver.HttpServer
import java.io.IOException
import java.net.InetSocketAddress
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.scalars.ScalarsConverterFactory
import retrofit2.http.GET
import retrofit2.http.Path

@RunWith(RobolectricTestRunner::class)
class NetworkLayerTest {

    /**
     * Returning MyCall rather than Call is what makes Retrofit hand this method to
     * ErrorHandlingCallAdapterFactory.
     */
    interface StatusApi {
        @GET("status/{code}")
        fun status(@Path("code") code: Int): ErrorHandlingAdapter.MyCall<String>
    }

    /** Answers /api/status/<code> with that HTTP status. */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/api/status/") { exchange ->
            val code = exchange.requestURI.path.substringAfterLast('/').toInt()
            // A length of -1 sends headers only, so each answer is just the status.
            exchange.sendResponseHeaders(code, -1)
            exchange.close()
        }
        start()
    }
    /**
     * Port 0 in the address lets the system pick a free port, which is read back here.
     */
    private val port = server.address.port

    @After
    fun stop() = server.stop(0)

    private fun outcome(baseUrl: String, code: Int): String {
        val api = Retrofit.Builder().baseUrl(baseUrl)
            .addConverterFactory(ScalarsConverterFactory.create())
            .addCallAdapterFactory(ErrorHandlingAdapter.ErrorHandlingCallAdapterFactory())
            .build().create(StatusApi::class.java)
        val done = CountDownLatch(1)
        var result = ""
        api.status(code).enqueue(object : ErrorHandlingAdapter.MyCallback<String> {
            override fun success(response: Response<String>) { result = "success"; done.countDown() }
            override fun unauthenticated(response: Response<*>) { result = "unauthenticated"; done.countDown() }
            override fun clientError(response: Response<*>) { result = "clientError"; done.countDown() }
            override fun serverError(response: Response<*>) { result = "serverError"; done.countDown() }
            override fun networkError(e: IOException) { result = "networkError"; done.countDown() }
            override fun unexpectedError(t: Throwable?) { result = "unexpectedError"; done.countDown() }
        })
        // The await result is ignored: on a timeout, result stays empty and the caller's
        // assertEquals fails.
        done.await(10, TimeUnit.SECONDS)
        return result
    }

    @Test
    fun errorHandlingAdapterSortsEachAnswer() {
        val base = "http://127.0.0.1:$port/api/"
        assertEquals("success", outcome(base, 200))
        assertEquals("unauthenticated", outcome(base, 401))
        assertEquals("clientError", outcome(base, 404))
        assertEquals("serverError", outcome(base, 503))
        // With the server stopped, the connection is refused with an IOException, which lands in
        // networkError.
        server.stop(0)
        assertEquals("networkError", outcome(base, 200))
    }

    @Test
    fun interceptorRewritesHostToSavedModemAndAnswers500WhenUnreachable() {
        val context = RuntimeEnvironment.getApplication()
        context.getSharedPreferences("modemprf", Context.MODE_PRIVATE).edit()
            .putBoolean("newIp", true).putString("ip", "http://127.0.0.1:1/api/").apply()
        val client = OkHttpClient.Builder().addInterceptor(NetworkConnectionInterceptor(context)).build()

        val response = client.newCall(Request.Builder().url("http://localhost:$port/api/status/204").build()).execute()
        // Only the host comes from the saved address: the 204 coming back shows the request still
        // reached the server's port, not the saved port 1.
        assertEquals("127.0.0.1", response.request.url.host)
        assertEquals(204, response.code)

        server.stop(0)
        // With nothing listening, the interceptor is expected to answer 500 rather than throw.
        assertEquals(500, client.newCall(Request.Builder().url("http://localhost:$port/api/status/204").build()).execute().code)
    }
}
