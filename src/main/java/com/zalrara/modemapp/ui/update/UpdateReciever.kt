/*
 * When a broadcast arrives, the receiver checks connectivity, sets an "update" preference and
 * starts two independent network requests: one fetches the published app versions, the other
 * uploads a cached modem record. Each request uses a Retrofit callback that posts a Resource into
 * a new LiveData, and a one-shot observer consumes that value. The version path finds the highest
 * version number and compares it with the installed versionName. If the published version is
 * newer, it stores the split download address in "modemprf" and posts a notification that opens
 * UpdateActivity. The modem path saves the returned ID and drops the cached JSON once the server
 * reports status 0.
 */
package com.zalrara.modemapp.ui.update

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.graphics.Color
import android.net.ConnectivityManager
import android.os.Build
import android.widget.RemoteViews
import android.widget.Toast

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

import com.zalrara.modemapp.R
import com.zalrara.modemapp.data.remote.ModemDto
import com.zalrara.modemapp.data.remote.ResultDto
import com.zalrara.modemapp.data.remote.VersionDto
import com.zalrara.modemapp.utility.Resource
import com.zalrara.modemapp.webservice.Api
import com.google.gson.Gson

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import unnamed.Repository

/**
 * The context field is set only in onReceive, so any method that reads it must run after onReceive
 * starts; this includes both observer callbacks. Each request wraps the injected api in a new
 * Repository.
 */
class UpdateReciever @Inject constructor(private val api: Api) : BroadcastReceiver() {

    lateinit var  builder  : Notification.Builder
    lateinit var context: Context
    lateinit var notificationChannel : NotificationChannel
    override fun onReceive(ctx: Context, intent: Intent) {

        try {
            context=ctx
            val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val netMobile = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE)
            val netWifi = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI)

            // netState ends true only when wifi info exists and either wifi or mobile is connected
            // or connecting. For example, if wifi info is present but disconnected and mobile is
            // connecting, netState is true.
            var netState: Boolean = false


            // the mobile network is only checked when wifi info is available
            if (netWifi != null) {

                if (netWifi.isConnectedOrConnecting) {
                    netState = true
                } else if (netMobile?.isConnectedOrConnecting == true) {
                    netState = true
                }
            }

            val prf = context.getSharedPreferences("modemprf", Context.MODE_PRIVATE)
            // The flag is written before the connectivity check, so it is set on every broadcast,
            // including broadcasts received while offline.
            prf.edit().putBoolean("update",true).apply()
            if(netState)
            {
                // Both requests are asynchronous and their results arrive through observeOnce
                // after onReceive returns, so the surrounding try/catch does not cover failures
                // inside their callbacks.
                setupversionObservers()

                val serial=prf.getString("serial","")
                // The modem upload runs only if a serial was saved; an absent key returns the ""
                // default and skips it.
                if(serial!=""){
                    setupObservers()
                }

            }



        }

        catch (e:Exception){
            // Only exceptions thrown synchronously in onReceive, such as from getSystemService,
            // reach this toast.
            Toast.makeText(ctx,e.message,Toast.LENGTH_LONG).show()
        }



    }


    private fun setupObservers() {

        val prf = context.getSharedPreferences("modemprf", Context.MODE_PRIVATE)
        val gson = Gson()
        val json = prf.getString("modemObject", "")
        // With no cached record there is nothing to send, and no request is made.
        if(json!="" && json!=null) {
            val modemObj = gson.fromJson(json, ModemDto::class.java)
            // The stored serial overrides any serial the cached JSON held.
            modemObj.serialNumber = prf.getString("serial","")


            //insert

            insertModem(modemObj).observeOnce {
                // Status is matched by its name, so a status whose name is not a Resource.Status
                // constant throws IllegalArgumentException.
                when (Resource.Status.valueOf(it.status.toString())) {
                    Resource.Status.OK -> {
                        if(it.data!=null) {
                            // Only server status 0 counts as success. In that case the returned
                            // ID64 is kept as "mId", and removing "modemObject" stops later
                            // broadcasts from sending the same record again. Any other status
                            // leaves the cache in place, so the next broadcast with a serial sends
                            // it again.
                            if(it.data!!.status==0) {

                                prf.edit().putInt("mId",it.data!!.ID64).apply()
                                prf.edit().putBoolean("modemInsert",true).apply()
                                prf.edit().remove("modemObject").apply()

                            }



                        }


                    }

                    Resource.Status.ERROR -> {


                    }
                    else -> {}


                }

            }

        }






    }

    /**
     * Returns an empty LiveData at once; the value is posted later from the Retrofit callback
     * thread, which is why postValue is used. A non-2xx response still arrives in onResponse with
     * a null body(), so callers see OK with null data.
     */
    fun insertModem(info: ModemDto): LiveData<Resource<ResultDto>> {
        val resultInfo = MutableLiveData<Resource<ResultDto>>()
        val repository=Repository(api)

        // enqueue is itself asynchronous, so the IO coroutine only starts the call and does not
        // wait for it.
        CoroutineScope(Dispatchers.IO).launch {

            repository.insertModem(info)
                .enqueue(object : Callback<ResultDto> {
                    override fun onFailure(call: retrofit2.Call<ResultDto>, t: Throwable) {
                        resultInfo.postValue(Resource.error(t.message.toString()))
                    }

                    override fun onResponse(
                        call: retrofit2.Call<ResultDto>,
                        response: Response<ResultDto>) {
                        resultInfo.postValue(Resource.success(response.body()))
                    }
                })

        }
        return resultInfo
    }


    /**
     * Follows the same pattern as insertModem, but requests the version list.
     */
    fun getVersionInfo(): LiveData<Resource<VersionDto.VersionList>> {
        val resultInfo = MutableLiveData<Resource<VersionDto.VersionList>>()
        val repository = Repository(api)


        CoroutineScope(Dispatchers.IO).launch {

            repository.getLastVersion()
                .enqueue(object : Callback<VersionDto.VersionList> {
                    override fun onFailure(call: Call<VersionDto.VersionList>, t: Throwable) {
                        resultInfo.postValue(Resource.error(t.message.toString()))
                    }

                    override fun onResponse(
                        call: Call<VersionDto.VersionList>,
                        response: Response<VersionDto.VersionList>
                    ) {
                        resultInfo.postValue(Resource.success(response.body()))
                    }

                })

        }
        return resultInfo
    }


    private fun setupversionObservers() {

        getVersionInfo().observeOnce {
            when (Resource.Status.valueOf(it.status.toString())) {


                Resource.Status.OK -> {
                    if(it.data!=null){

                        // Starting from 0.0, the loop keeps the entry with the largest numeric
                        // versionNumber, and a tie keeps the first. For versions 1.2 and 1.5, it
                        // ends with versionNumber 1.5 and that entry as latestVersion.
                        var versionNumber: Double = 0.0
                        var latestVersion: VersionDto? = null

                        for (versionDto in it.data.versionList) {
                            if (versionDto.versionNumber.toDouble() > versionNumber) {
                                versionNumber = versionDto.versionNumber.toDouble()
                                latestVersion = versionDto
                            }
                        }

                        val pInfo: PackageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
                        val version = pInfo.versionName

                        // versionName is parsed as a Double, so with installed "1.4" and latest
                        // 1.5 the notification is shown. An equal or lower version does nothing.
                        if(latestVersion!=null && latestVersion.downloadAddress!=null && versionNumber>version.toDouble()) {

                            val prf = context.getSharedPreferences("modemprf", Context.MODE_PRIVATE)
                            // the last 10 characters of the download address are stored as the file name
                            prf.edit().putString("updateAddress",latestVersion.downloadAddress.substring(0,latestVersion.downloadAddress.length-10)).apply()
                            // For a 30-character address, "updateAddress" gets characters 0 to 19
                            // and "updateName" gets the final 10.
                            prf.edit().putString("updateName",latestVersion.downloadAddress.substring(latestVersion.downloadAddress.length-10,latestVersion.downloadAddress.length)).apply()

                            // The activity receives the full, unsplit address as the "address"
                            // extra.
                            val notificationIntent = Intent(context, UpdateActivity::class.java).apply {
                                putExtra("address",latestVersion.downloadAddress)
                            }

                            val contentView =  RemoteViews("com.zalrara.modemapp", R.layout.activity_update)


                            val pendingIntent = PendingIntent.getActivity(context, 0, notificationIntent, PendingIntent.FLAG_IMMUTABLE)

                            val mNotifyManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                            // From API 26 every notification must name a channel, so the channel
                            // is created first. Calling createNotificationChannel again with the
                            // same ID does not add a second channel.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                notificationChannel = NotificationChannel(
                                    "i.apps.notifications",
                                    "دریافت آپدیت جدید",
                                    NotificationManager.IMPORTANCE_HIGH)
                                notificationChannel.enableLights(true)
                                notificationChannel.lightColor = Color.GREEN
                                notificationChannel.enableVibration(false)
                                mNotifyManager.createNotificationChannel(notificationChannel)

                                builder = Notification.Builder(context, "i.apps.notifications")
                                    .setContentTitle("دریافت آپدیت جدید")
                                    .setContentText(" $versionNumber ورژن جدید اپلیکیشن در دسترس است")
                                    .setSmallIcon(R.drawable.ic_launcher_foreground)
                                    .setContentIntent(pendingIntent)}
                            else {
                                builder = Notification.Builder(context)
                                    .setSmallIcon(R.drawable.ic_launcher_foreground)
                                    .setContentTitle("دریافت آپدیت جدید")
                                    .setContentText(" $versionNumber ورژن جدید اپلیکیشن در دسترس است")
                                    .setContentIntent(pendingIntent)
                            }
                            // Reusing a fixed ID means a newer notification replaces an earlier
                            // one instead of stacking.
                            mNotifyManager.notify(1234, builder.build())

                        }



                    }


                    else{
                        // A null body, as after a non-2xx response, shows the network error toast.
                        Toast.makeText(context,R.string.error_net,Toast.LENGTH_SHORT).show()
                    }
                }

                Resource.Status.ERROR -> {
                    if (it.message == "net")
                        Toast.makeText(context,R.string.error_net,Toast.LENGTH_SHORT).show()
                    else
                        Toast.makeText(context,R.string.error_net,Toast.LENGTH_SHORT).show()


                }
                else -> {}


            }

        }

    }

    /**
     * Observes without a lifecycle owner; the observer removes itself before running the callback,
     * so only the first delivered value is handled. observeForever must be called on the main
     * thread, which holds when it is reached from onReceive.
     */
    fun <T> LiveData<T>.observeOnce(observer: (T) -> Unit) {
        observeForever(object : Observer<T> {
            override fun onChanged(value: T) {
                removeObserver(this)
                observer(value)
            }
        })
    }

}
