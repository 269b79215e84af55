package com.zalrara.modemapp

import com.zalrara.modemapp.ui.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class AppStartTest : AppTest() {

    /** J01: on a fresh install the launcher hands over to the setup wizard's intro slides; next through them reaches phone sign-in. */
    @Test
    fun freshInstallShowsIntroSlidesThenPhoneSignIn() {
        // Confirms the Hilt application class is the one running.
        assertTrue(app is Hilt_ModemApplication)
        launchApp()
        assertTrue(screen is MainActivity)
        assertEquals(R.id.splashScreenFragment, destination())
        assertTrue(texts().contains(app.getString(R.string.next2)))

        // Five taps go through the slides. The last slide shows setup, and one more tap leaves for
        // phone sign-in.
        repeat(5) { tap(R.id.btn_next) }
        assertTrue(texts().contains(app.getString(R.string.setup)))
        tap(R.id.btn_next)
        assertEquals(R.id.phoneLoginFragment, destination())
    }
}
