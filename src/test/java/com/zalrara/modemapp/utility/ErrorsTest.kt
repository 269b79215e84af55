/*
 * Checks Errors' two helpers under a plain Application: errorMessage turns status strings into
 * string resources ("1" and "5" into their own, others such as "7" or "null" into error_nodata),
 * and ArabicToEnglish turns Persian and Arabic-Indic digits into ASCII.
 */
package com.zalrara.modemapp.utility

import android.content.Context
import com.zalrara.modemapp.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ErrorsTest {

    private val context: Context = RuntimeEnvironment.getApplication()

    @Test
    fun serverStatusesMapToTheirMessagesAndTheRestToTheGeneralOne() {
        assertEquals(context.getString(R.string.error_server_1), Errors.errorMessage("1", context))
        assertEquals(context.getString(R.string.error_server_5), Errors.errorMessage("5", context))
        assertEquals(context.getString(R.string.error_nodata), Errors.errorMessage("7", context))
        assertEquals(context.getString(R.string.error_nodata), Errors.errorMessage("null", context))
    }

    @Test
    fun arabicAndPersianDigitsBecomeAscii() {
        // ۰۹۱۲ and ٣٤٥ become 0912 and 345; spaces, dashes, ASCII digits and letters pass through
        // unchanged.
        assertEquals("0912 345-6789ab", Errors.ArabicToEnglish("۰۹۱۲ ٣٤٥-6789ab"))
    }
}
