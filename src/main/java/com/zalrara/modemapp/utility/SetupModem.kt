/*
 * Resets the private "modemprf" preferences file, keeping only the phone and cID entries, which
 * fall back to empty strings if absent. addModem does nothing beyond this reset.
 */
package com.zalrara.modemapp.utility

import android.content.Context
import com.zalrara.modemapp.data.remote.ModemDto

class SetupModem(val context: Context) {
     fun addModem(modemDto: ModemDto){
         deleteModem()
    }
    fun deleteModem(){
        val prefs = context.getSharedPreferences("modemprf", Context.MODE_PRIVATE)
        val curntPhon=prefs.getString("phone", "")
        val cId=prefs.getString("cID", "")
        prefs.edit().clear().apply()
        prefs.edit().putString("phone", curntPhon).apply()
        prefs.edit().putString("cID", cId).apply()

    }
}
