// Stand-in for the phone around the app under Robolectric: its Wi-Fi radio (scan results, connection, DHCP gateway),
// the outside internet (answered here, never reached), and the system that starts the activities the app asks for.
package standin

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.ConnectivityManager
import android.net.DhcpInfo
import android.net.NetworkInfo
import android.net.wifi.ScanResult
import android.net.wifi.WifiManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import java.io.File
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLConnection
import java.net.URLStreamHandler
import kotlin.concurrent.thread
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.shadows.ShadowWifiInfo

object PhoneHost {

    /** Whether the outside internet answers (https://www.google.com and the like); the modem stand-in has its own flag. */
    @Volatile
    var internet = true

    /** The Wi-Fi networks the radio sees. */
    fun scan(context: Context, vararg ssids: String) {
        val wifi = context.getSystemService(Context.WIFI_SERVICE) as WifiManager
        shadowOf(wifi).setScanResults(ssids.mapIndexed { i, ssid ->
            ScanResult().apply {
                SSID = ssid
                BSSID = "02:00:00:00:00:0$i"
                capabilities = "[WPA2-PSK-CCMP][ESS]"
                level = -50 - 5 * i
                // Every network gets the same WPA2 capability and 2437 MHz; level falls 5 dBm per
                // position: -50, -55, -60.
                frequency = 2437
            }
        })
        context.sendBroadcast(Intent(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION))
    }

    /** Joins [ssid]: the phone is on Wi-Fi with the modem (this machine) as its gateway. */
    fun joinWifi(context: Context, ssid: String) {
        val wifi = context.getSystemService(Context.WIFI_SERVICE) as WifiManager
        wifi.isWifiEnabled = true
        val info = ShadowWifiInfo.newInstance()
        shadowOf(info).setSSID(ssid)
        shadowOf(info).setInetAddress(java.net.InetAddress.getLoopbackAddress())
        shadowOf(info).setSupplicantState(android.net.wifi.SupplicantState.COMPLETED)
        shadowOf(wifi).setConnectionInfo(info)
        shadowOf(wifi).setDhcpInfo(DhcpInfo().apply { ipAddress = LOOPBACK; gateway = LOOPBACK })
        val connectivity = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = ShadowNetworkInfo.newInstance(
            NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED
        )
        shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_WIFI, network)
        shadowOf(connectivity).setActiveNetworkInfo(network)
        installInternet()
    }

    /** The radio joins [ssid] on its own thread once [ready] holds (the app asked for it, the modem switched its network), while the app waits. */
    fun joinWifiWhen(context: Context, ssid: String, ready: () -> Boolean) = thread(isDaemon = true) {
        val end = System.currentTimeMillis() + 30000
        // After 30 s it joins even if ready never held.
        while (!ready() && System.currentTimeMillis() < end) Thread.sleep(50)
        joinWifi(context, ssid)
    }

    /** Starts [intent] as the system would, then every activity that the started ones start in turn; returns the last. */
    fun launch(intent: Intent): Activity {
        var activity: Activity = Robolectric.buildActivity(
            Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent
        ).setup().get()
        settle()
        while (true) {
            val next = shadowOf(activity).nextStartedActivity ?: return activity
            // system screens (the permission prompt, settings panels) are not the app's: the user leaves them at once
            if (next.component?.packageName == activity.packageName) activity = launch(next)
        }
    }

    /** Runs the main looper while background work (the app's calls to the stand-ins) finishes. */
    fun settle(millis: Long = 1500) {
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The texts the screen shows, top to bottom. */
    fun texts(activity: Activity): List<String> = texts(activity.window.decorView)

    /** The texts that [root] and the views in it show, top to bottom. */
    fun texts(root: View): List<String> {
        val out = ArrayList<String>()
        fun walk(view: View) {
            if (!view.isShown) return
            if (view is TextView && view.text.isNotBlank()) out.add(view.text.toString())
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(root)
        return out
    }

    /** Writes what the screen shows as a PNG. */
    fun screenshot(activity: Activity, file: File) {
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    private const val LOOPBACK = 0x0100007f // 127.0.0.1 as Android packs it

    private var internetInstalled = false

    /** Answers the app's java.net.URL requests (its reachability check of an outside host) here: 200 while [internet] is true, else a failed connection. */
    @Synchronized
    private fun installInternet() {
        if (internetInstalled) return
        internetInstalled = true
        URL.setURLStreamHandlerFactory { protocol ->
            if (protocol != "http" && protocol != "https") null else object : URLStreamHandler() {
                override fun openConnection(url: URL): URLConnection =
                    object : HttpURLConnection(url) {
                        override fun connect() {
                            if (!internet) throw IOException("Network is unreachable: ${url.host}")
                            connected = true
                        }
                        override fun getResponseCode(): Int { connect(); return HTTP_OK }
                        override fun getInputStream() = "".byteInputStream().also { connect() }
                        override fun disconnect() {}
                        override fun usingProxy() = false
                    }
            }
        }
    }
}
