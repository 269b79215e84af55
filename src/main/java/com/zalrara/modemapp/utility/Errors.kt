package com.zalrara.modemapp.utility

import android.content.Context
import com.zalrara.modemapp.R

object Errors {

    // Message for a Status the vendor server returned (0 is success); anything unknown has the general one
    fun errorMessage(status: String, context: Context): String {
        // The status is trimmed, so " 3\n" gives error_server_3. Any other value, including an
        // empty one, gives error_nodata.
        val message = when (status.trim()) {
            "1" -> R.string.error_server_1
            "2" -> R.string.error_server_2
            "3" -> R.string.error_server_3
            "4" -> R.string.error_server_4
            "5" -> R.string.error_server_5
            else -> R.string.error_nodata
        }
        return context.getString(message)
    }

    // Turns Arabic-Indic (U+0660..) and Persian (U+06F0..) digits into ASCII digits, leaving the rest as typed
    fun ArabicToEnglish(text: String): String {
        val result = StringBuilder(text.length)
        for (c in text) {
            when (c) {
                in '\u0660'..'\u0669' -> result.append('0' + (c - '\u0660'))
                in '\u06F0'..'\u06F9' -> result.append('0' + (c - '\u06F0'))
                else -> result.append(c)
            }
        }
        return result.toString()
    }
}
