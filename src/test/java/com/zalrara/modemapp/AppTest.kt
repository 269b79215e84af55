package com.zalrara.modemapp

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import com.zalrara.modemapp.db.AppDatabase
import com.zalrara.modemapp.di.DBModule
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import androidx.recyclerview.widget.RecyclerView
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import standin.AndroidKeyStoreStandIn
import standin.PhoneHost
import standin.ShadowCryptoBiometricPrompt
import standin.StandIns

/** Base of the job tests: the app as it starts from its launcher, on a phone joined to the modem's Wi-Fi, against the stand-ins. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowCryptoBiometricPrompt::class])
abstract class AppTest {

    protected val app: Application get() = RuntimeEnvironment.getApplication()
    protected lateinit var standIns: StandIns
    protected val modem get() = standIns.modem
    protected val vendor get() = standIns.vendor
    /**
     * The app's own preference file; tests read and write it directly.
     */
    protected val prefs: SharedPreferences get() = app.getSharedPreferences("modemprf", Context.MODE_PRIVATE)
    protected lateinit var screen: Activity
    /** What the app threw on its background threads; on a phone each one ends the app. */
    protected val crashes: MutableList<Throwable> = java.util.Collections.synchronizedList(ArrayList())

    @Before
    fun startPhone() {
        // Collects exceptions from background threads so tests can assert none happened. The
        // handler is reset after each test.
        Thread.setDefaultUncaughtExceptionHandler { _, e -> crashes.add(e) }
        // Installed before anything builds a CryptographyManager key, since that code asks for
        // AndroidKeyStore.
        AndroidKeyStoreStandIn.install()
        standIns = StandIns.start(app)
        PhoneHost.scan(app, modem.str("wifi.ssid"))
        PhoneHost.joinWifi(app, modem.str("wifi.ssid"))
    }

    @After
    fun stopPhone() {
        Thread.setDefaultUncaughtExceptionHandler(null)
        // Stopped after each test, so every test starts from fresh data.
        standIns.stop()
    }

    /** What a finished setup wizard leaves in modemprf for the customer and modem of the stand-ins' data. */
    protected fun setUpApp() {
        // The first customer and the first modem with its CustomerID. first throws if that
        // customer owns none.
        val customer = vendor.list("customers")[0]
        val owned = vendor.list("modems").first { it["CustomerID"] == customer["CustomerID"] }
        // commit() writes synchronously, so the values are there before launchApp reads them.
        prefs.edit().putBoolean("setup", true).putBoolean("launched", true)
            .putString("cID", customer["CustomerID"]).putString("serial", owned["SerialNumber"]).putInt("mId", owned["ModemID"]!!.toInt())
            .putString("modemName", owned["ModemName"]).putString("mac", owned["MACAddress"]).putString("ssid", modem.str("wifi.ssid"))
            .commit()
    }

    /** The admin session that the wizard's modem login leaves in modemprf "cookies". */
    protected fun signInModem() = prefs.edit().putString("cookies", modem.session()).commit()

    /** The row of list [listId] that shows [text]. */
    protected fun row(listId: Int, text: String): View {
        // Runs pending work so the list has laid out its rows. Only attached children are
        // searched, so a row outside the view is not found.
        settle(0)
        val list = view<RecyclerView>(listId)
        return (0 until list.childCount).map { list.getChildAt(it) }.first { PhoneHost.texts(it).contains(text) }
    }

    /** Taps the view [id] in the row of list [listId] that shows [text]. */
    protected fun tapRow(listId: Int, text: String, id: Int = R.id.item) {
        row(listId, text).findViewById<View>(id).performClick()
        settle()
    }

    /** Runs [block] on the app's Room database (a second handle on its file), off the main thread as Room asks. */
    protected fun <T> room(block: AppDatabase.() -> T): T =
        runBlocking(Dispatchers.IO) { DBModule.provideAppDatabase(app).run { try { block() } finally { close() } } }

    /** Starts the launcher activity and what it starts, as the phone would. */
    protected fun launchApp(): Activity {
        // The !! fails if the app declares no launcher activity.
        screen = PhoneHost.launch(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        return screen
    }

    /**
     * The default 1500 ms lets posted work and the replies to requests finish before the next
     * step.
     */
    protected fun settle(millis: Long = 1500) = PhoneHost.settle(millis)

    protected fun <T : View> view(id: Int): T = screen.findViewById<T>(id) ?: error("no view ${app.resources.getResourceEntryName(id)} on screen")

    protected fun tap(id: Int) {
        view<View>(id).performClick()
        settle()
    }

    /**
     * Sets the text only; nothing is clicked and nothing settles.
     */
    protected fun type(id: Int, text: String) = view<TextView>(id).setText(text)

    /** The id of the navigation destination on the current screen. */
    protected fun destination(): Int {
        // Takes the first NavHostFragment on the activity and throws if there is none.
        val host = (screen as FragmentActivity).supportFragmentManager.fragments.first { it is NavHostFragment } as NavHostFragment
        return host.navController.currentDestination!!.id
    }

    protected fun texts() = PhoneHost.texts(screen)

    protected fun lastToast(): String? = ShadowToast.getTextOfLatestToast()?.toString()
}
