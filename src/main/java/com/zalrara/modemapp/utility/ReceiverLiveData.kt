/*
 * Exposes Wi-Fi scan results taken from broadcasts as LiveData while it has active observers. On
 * activation it seeds the value by mapping an empty Intent, registers the receiver for the filter,
 * and then passes both to the callback. Each matching broadcast replaces the value with the newly
 * mapped list.
 */
package com.zalrara.modemapp.utility

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.wifi.ScanResult
import android.util.Log
import androidx.lifecycle.LiveData
import java.util.function.BiFunction

class ReceiverLiveData(
    private val context: Context, private val filter: IntentFilter,
    mrecieverInterface: RecieverInterface, mapFuncs: BiFunction<Context, Intent, List<ScanResult>>
): LiveData<List<ScanResult>>(){
    private val mBroadcastReceiver: BroadcastReceiver = object : BroadcastReceiver() {
          override fun onReceive(context: Context, intent: Intent) {
              value = mapFuncs.apply(context, intent)
              Log.d("list size", value!!.size.toString())
          }
    }
    private var mapFunc: BiFunction<Context, Intent, List<ScanResult>> = mapFuncs
    val recieverInterface=mrecieverInterface
    override fun onInactive() {
        super.onInactive()
        try{
            // Unregistering a receiver that is not registered throws IllegalArgumentException,
            // which is printed here rather than passed on.
            context.unregisterReceiver(mBroadcastReceiver);
        }catch (e:IllegalArgumentException){
            e.printStackTrace()
        }
    }

    override fun onActive() {
        super.onActive()

        value=mapFunc.apply(context, Intent())
        context.registerReceiver(mBroadcastReceiver, filter)
        recieverInterface.onActivated(mBroadcastReceiver,filter)
    }
}
