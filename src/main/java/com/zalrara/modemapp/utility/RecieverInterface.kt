/*
 * Callback that receives the broadcast receiver and filter that were just registered.
 */
package com.zalrara.modemapp.utility

import android.content.BroadcastReceiver
import android.content.IntentFilter

interface RecieverInterface {
    fun onActivated(mBroadcastReceiver: BroadcastReceiver, filter: IntentFilter)
}
