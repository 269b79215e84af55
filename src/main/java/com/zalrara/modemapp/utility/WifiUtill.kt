/*
 * Wraps the Android Wi-Fi and connectivity services for one Context: it checks internet
 * reachability, joins a network by SSID (open or WPA2), reads the Wi-Fi IPv4 address, scans for
 * nearby networks, and polls until a given SSID is connected. Background results (reachability,
 * scan) come back through a new LiveData made on each call, so every caller observes its own
 * instance. The connect overloads register a WifiConfiguration through WifiManager, while the
 * connect10 overloads (API 29+) request a network and bind the whole process to it.
 * waitForCondition calls isConnectedTo repeatedly, so it can follow a connect call to wait for the
 * switch.
 */
package com.zalrara.modemapp.utility

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.ContentValues
import android.content.Context
import android.content.Context.CONNECTIVITY_SERVICE
import android.content.Context.WIFI_SERVICE
import android.content.Intent
import android.content.IntentFilter
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.ConnectivityManager.NetworkCallback
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.net.wifi.ScanResult
import android.net.wifi.WifiConfiguration
import android.net.wifi.WifiManager
import android.net.wifi.WifiNetworkSpecifier
import android.os.Build
import android.util.Log

import androidx.annotation.NonNull
import androidx.annotation.RequiresApi
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import java.io.IOException
import java.net.HttpURLConnection
import java.net.MalformedURLException
import java.net.URL

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class WifiUtill( val context: Context) {

    var result = MutableLiveData<Boolean>()

    @NonNull
    fun isReachable (
    ) : LiveData<Boolean>
    {
        // This local shadows the field and is returned at once. It is filled later from the IO
        // thread, which is why postValue is used and setValue is not; observers see nothing until
        // the request ends.
        val result = MutableLiveData<Boolean>()
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val url = URL("https://www.google.com")
                val urlc = url.openConnection() as HttpURLConnection
                // The 10000 ms limit covers only opening the connection; no read timeout is set
                // here.
                urlc.setConnectTimeout(10000)
                urlc.connect()
                // Only a final status of exactly 200 posts true; any other code posts false.
                if(urlc.getResponseCode() == 200) {
                    Log.wtf("Connection", "Success !")
                    result.postValue(true)
                }
                else
                    result.postValue(false)
            } catch (e: MalformedURLException) {
                result.postValue(false)
            } catch (e: IOException) {
                result.postValue(false)
            }
        }
        return result
    }

    @NonNull
    @SuppressLint("WifiManagerPotentialLeak")
    fun connect(
        @NonNull ssid : String,
        @NonNull pass : String
    ) {
        val conf = WifiConfiguration()
        // WifiConfiguration expects ASCII SSIDs and passphrases wrapped in literal double quotes,
        // so MyNet becomes "MyNet" including the quote marks.
        conf.SSID = "\"$ssid\""
        conf.preSharedKey = "\"$pass\""
        val wm = context.getSystemService(WIFI_SERVICE) as WifiManager
        // addNetwork returns the new network id, or -1 if the configuration is rejected.
        val networkId: Int = wm.addNetwork(conf)
        // Disconnecting, enabling with disableOthers set to true, and then reconnecting drops the
        // current network and makes the device prefer the new one.
        wm.disconnect()
        wm.enableNetwork(networkId, true)
        wm.reconnect()
    }

    @NonNull
    @SuppressLint("WifiManagerPotentialLeak")
    fun connect(
        @NonNull ssid : String
    ) {
        val conf = WifiConfiguration()
        conf.SSID = "\"$ssid\""
        // KeyMgmt.NONE marks the network as open, so no passphrase is stored.
        conf.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE)
        val wm = context.getSystemService(WIFI_SERVICE) as WifiManager
        val networkId: Int = wm.addNetwork(conf)
        wm.disconnect()
        wm.enableNetwork(networkId, true)
        wm.reconnect()
    }

    @NonNull
    @RequiresApi(Build.VERSION_CODES.Q)
    fun connect10(
        @NonNull ssid : String,
        @NonNull pass : String
    ) {
        // The specifier matches only this exact SSID with this WPA2 passphrase, and the request
        // also requires Wi-Fi transport.
        val wifiNetworkSpecifier: WifiNetworkSpecifier = WifiNetworkSpecifier.Builder()
            .setSsid(ssid)
            .setWpa2Passphrase(pass)
            .build()
        val networkRequest: NetworkRequest = NetworkRequest.Builder()
            .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            .setNetworkSpecifier(wifiNetworkSpecifier)
            .build()
        val cm = context.getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager

        val networkCallback: NetworkCallback = object : NetworkCallback() {
            override fun onAvailable(network: Network) {
                super.onAvailable(network)

                Log.d(ContentValues.TAG, "onAvailable:$network")
                // Binding routes every socket in the process over this network, even if it has no
                // internet access, until the binding is changed.
                cm.bindProcessToNetwork(network)
            }
        }
        cm.requestNetwork(networkRequest, networkCallback)
    }

    @NonNull
    @RequiresApi(Build.VERSION_CODES.Q)
    fun connect10(
        @NonNull ssid : String
    ) {
        val wifiNetworkSpecifier: WifiNetworkSpecifier = WifiNetworkSpecifier.Builder()
            .setSsid(ssid)
            .build()
        val networkRequest: NetworkRequest = NetworkRequest.Builder()
            .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            .setNetworkSpecifier(wifiNetworkSpecifier)
            .build()
        val cm = context.getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager

        val networkCallback: NetworkCallback = object : NetworkCallback() {
            override fun onAvailable(network: Network) {
                super.onAvailable(network)

                Log.d(ContentValues.TAG, "onAvailable:$network")
                cm.bindProcessToNetwork(network)
            }
        }
        // The same flow as the WPA2 overload, but for an open network with no passphrase.
        cm.requestNetwork(networkRequest, networkCallback)
    }


    fun getIpAddr(): String {
        val wifiManager = context.getSystemService(WIFI_SERVICE) as WifiManager
        val wifiInfo = wifiManager.connectionInfo
        val ip: Int = wifiInfo.ipAddress
        return String.format(
            "%d.%d.%d.%d",
            ip and 0xff,
            ip shr 8 and 0xff,
            ip shr 16 and 0xff,
            ip shr 24 and 0xff
        )
    }


    @NonNull
    fun getAvailableWifi(): LiveData<List<ScanResult>> {
        // This is shared by the receiver and by the fallback below, so whichever runs last sets
        // the value.
        var wifiScanList: List<ScanResult>? = null
        val mainWifi = context.getSystemService(Context.WIFI_SERVICE) as WifiManager
        val data = MutableLiveData<List<ScanResult>>()

        val wifiScanReceiver: BroadcastReceiver = object : BroadcastReceiver() {
            override fun onReceive(c: Context, intent: Intent) {
                // The receiver unregisters itself on its first broadcast. Both the success and
                // failure branches publish scanResults; after a failed scan these are the older
                // cached results.
                context.unregisterReceiver(this)
                val success = intent.getBooleanExtra(
                        WifiManager.EXTRA_RESULTS_UPDATED, false)
                if (success) {
                    wifiScanList = mainWifi.scanResults
                    if (wifiScanList != null) {
                        // onReceive runs on the main thread, as setValue requires. The fallback at
                        // 206 runs on the caller's thread, so this method must be called from the
                        // main thread.
                        data.value = wifiScanList
                    }
                } else {
                    // scan failure handling
                    wifiScanList = mainWifi.scanResults
                    if (wifiScanList != null) {
                        data.value = wifiScanList
                    }
                }
            }

            fun getData(): MutableLiveData<List<ScanResult>> {
                return data
            }
        }
        // The receiver is registered before startScan so the results broadcast cannot be missed.
        context.registerReceiver(
                wifiScanReceiver, IntentFilter(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION)
        )

        // If startScan returns false (for example, when throttled), the cached results are
        // published at once. The receiver stays registered, so a later broadcast can update data
        // again.
        val success = mainWifi.startScan()
        if (!success) {
            // scan failure handling
            wifiScanList = mainWifi.scanResults
            if (wifiScanList != null) {
                data.value = wifiScanList
            }
        }
        return data
    }


    @NonNull
    fun isLocationWifiConnected(): Boolean {
        val wifiManager = context.getSystemService(Context.WIFI_SERVICE) as WifiManager?
        val locationManager =
                context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // Returns true only when Wi-Fi is on and the GPS provider is enabled; the !! throws if the
        // Wi-Fi service is null.
        return wifiManager!!.isWifiEnabled() &&
                locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
    }

    // Polls every checkPeriod ms until connected to ssid or maxDelay is used up
    suspend fun waitForCondition(maxDelay: Long ,checkPeriod: Long,ssid: String ,context: Context): Boolean {

        var accMaxdelay = maxDelay
        // The budget is checked while it is at least zero. With maxDelay 5000 and checkPeriod
        // 1000, the method checks at 5000, 4000, …, 0, which is six checks, then waits once more
        // before returning false. A checkPeriod of zero never lowers the budget, so the loop then
        // ends only on connection.
        while(accMaxdelay >= 0) {
            if(isConnectedTo(ssid,context))
                return true

            delay(checkPeriod)
            accMaxdelay -= checkPeriod

        }
        return false
    }

    fun isConnectedTo(ssid : String , context: Context) : Boolean{

        // The WifiManager is always fetched through the application context, whatever context is
        // passed in.
        val wifiManager: WifiManager = context.getApplicationContext()
                .getSystemService(Context.WIFI_SERVICE) as WifiManager
        val wifiInfo = wifiManager.connectionInfo
        if (wifiInfo != null) {
            val currentConnectedSSID: String = wifiInfo.ssid
            // getSSID wraps UTF-8 names in double quotes, so "MyNet" becomes MyNet before the
            // exact, case-sensitive comparison with the plain ssid.
            if(ssid == currentConnectedSSID.replace("\"", ""))
                return true
        }
        else
            return false
        return false
    }
}
