/*
 * Wraps a result together with a status and an optional message. The companion factories build
 * each state, and only error looks at its input to choose the status.
 */
package com.zalrara.modemapp.utility

import com.zalrara.modemapp.R

data class Resource <out T>(val status: Status, val data: T?, val message: String?) {

    companion object {

        fun <T> success(data: T?): Resource<T> {
            return Resource(Status.OK, data, null)
        }

        fun <T> error(message: String): Resource<T> {
            // Only this exact text is rewritten to status ERROR with the message "net". Any other
            // wording, including close variants, falls through with its message kept unchanged.
            if (message.equals("socket failed: ENONET (Machine is not on the network)")) {
                return Resource(Status.ERROR, null, "net")
            } else{
                if (message.equals(R.string.error_login)){
                    return Resource(Status.Login, null, message)
                }
                else{
                    return Resource(Status.ERROR, null, message)
                }
            }
        }

        fun <T> loading(): Resource<T> {
            return Resource(Status.LOADING, null, null)
        }

        fun <T> login(message: String): Resource<T> {
            return Resource(Status.Login, null, message)
        }
    }

    enum class Status {
        OK,
        ERROR,
        LOADING,Login,PRE_EXECUTE
    }
}
