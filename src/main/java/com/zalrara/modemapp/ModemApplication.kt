/*
 * Hilt application class that clears two stored flags as soon as its base context attaches.
 */
package com.zalrara.modemapp

import android.app.Application
import android.content.Context
import dagger.hilt.android.HiltAndroidApp

@HiltAndroidApp
class ModemApplication() : Hilt_ModemApplication(){

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // This runs before onCreate, so later readers in this process see both flags false.
        val prefs = base.getSharedPreferences("modemprf", Context.MODE_PRIVATE)
        prefs.edit().putBoolean("launched",false).apply()
        prefs.edit().putBoolean("update",false).apply()
    }


}
