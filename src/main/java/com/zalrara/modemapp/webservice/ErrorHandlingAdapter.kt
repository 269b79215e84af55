package com.zalrara.modemapp.webservice

import java.io.IOException
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.concurrent.Executor
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit

/** Retrofit call adapter for [MyCall]: each answer goes to the [MyCallback] method for its kind (2xx, 401, 4xx, 5xx, network, other). */
class ErrorHandlingAdapter {

    interface MyCallback<T> {
        /** Called for responses with a 2xx status. */
        fun success(response: Response<T>)

        /** Called for a 401 response. */
        fun unauthenticated(response: Response<*>)

        /** Called for the other 4xx responses. */
        fun clientError(response: Response<*>)

        /** Called for 5xx responses. */
        fun serverError(response: Response<*>)

        /** Called when the request could not reach the server. */
        fun networkError(e: IOException)

        /** Called for any other status or failure. */
        fun unexpectedError(t: Throwable?)
    }

    interface MyCall<T> {
        fun enqueue(callback: MyCallback<T>)
    }

    class ErrorHandlingCallAdapterFactory : CallAdapter.Factory() {
        override fun get(returnType: Type, annotations: Array<Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
            // Returning null lets Retrofit try its other adapter factories for return types other
            // than MyCall.
            if (getRawType(returnType) != MyCall::class.java) return null
            // A raw MyCall with no type argument fails here, when the service is created.
            check(returnType is ParameterizedType) { "MyCall must have a generic type (e.g., MyCall<ResponseBody>)" }
            // Taking the upper bound makes MyCall<out Foo> read Foo.
            val responseType = getParameterUpperBound(0, returnType)
            // The Call passed to adapt does not switch threads itself. deliver runs each callback
            // on this executor, or in place when there is none.
            val callbackExecutor = retrofit.callbackExecutor()
            return object : CallAdapter<Any, MyCall<Any>> {
                override fun responseType(): Type = responseType
                override fun adapt(call: Call<Any>): MyCall<Any> = MyCallAdapter(call, callbackExecutor)
            }
        }
    }

    private class MyCallAdapter<T>(private val call: Call<T>, private val callbackExecutor: Executor?) : MyCall<T> {
        override fun enqueue(callback: MyCallback<T>) {
            call.enqueue(object : Callback<T> {
                override fun onResponse(call: Call<T>, response: Response<T>) = deliver {
                    when (response.code()) {
                        in 200..299 -> callback.success(response)
                        // 401 must be matched before the 400..499 range, or it would go to
                        // clientError. 1xx and 3xx codes reach unexpectedError.
                        401 -> callback.unauthenticated(response)
                        in 400..499 -> callback.clientError(response)
                        in 500..599 -> callback.serverError(response)
                        else -> callback.unexpectedError(RuntimeException("Unexpected response $response"))
                    }
                }

                override fun onFailure(call: Call<T>, t: Throwable) = deliver {
                    // Any IOException counts as a network error; every other Throwable goes to
                    // unexpectedError.
                    if (t is IOException) callback.networkError(t) else callback.unexpectedError(t)
                }
            })
        }

        private fun deliver(action: () -> Unit) {
            if (callbackExecutor != null) callbackExecutor.execute(action) else action()
        }
    }
}
