package com.zalrara.modemapp.ui

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle

import androidx.navigation.fragment.NavHostFragment

import com.zalrara.modemapp.R
import com.zalrara.modemapp.databinding.ActivityMainBinding

import dagger.hilt.android.AndroidEntryPoint

import io.github.inflationx.calligraphy3.CalligraphyConfig
import io.github.inflationx.calligraphy3.CalligraphyInterceptor
import io.github.inflationx.viewpump.ViewPump
import io.github.inflationx.viewpump.ViewPumpContextWrapper

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {

    // DataBinding Class for Main Activity
    private lateinit var binding: ActivityMainBinding

    // A list of Fragments You Need to Return to
    private val fragments = arrayOf(
        R.id.splashScreenFragment,
        R.id.phoneLoginFragment,
        R.id.emailLoginFragment,
        R.id.phoneLoginFragment,
        R.id.modemListFragment,
        R.id.wifiListFragment,
        R.id.modemLoginFragment,
        R.id.serialFragment,
        R.id.wifiSetupFragment,
        R.id.modemSetupFragment,
        R.id.wellcomeFragment,
    )

    /**
     * Wrapping the base context lets ViewPump interceptors, including the font set up below, act
     * on inflated views.
     */
    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(newBase?.let { ViewPumpContextWrapper.wrap(it) })
    }
    // The Callback Function Called When The Activity Is First Created
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Java Equivalent => ActivityMainBinding.inflate(getLayoutInflater())
        binding = ActivityMainBinding.inflate(layoutInflater)

        // Setting up font for calligraphy (Static Texts)
        ViewPump.init(
            ViewPump.builder()
                .addInterceptor(
                    CalligraphyInterceptor(
                        CalligraphyConfig.Builder()
                            .setDefaultFontPath("fonts/IRANYekanRegular.ttf")
                            .build()
                    )
                )
                .build()
        )

        // Getting The Application Shared Preferences
        val sharedPreferences =
            getSharedPreferences("modemprf", Context.MODE_PRIVATE)

        // Getting The Index of last Active Fragment
        val lastFragment: Int = sharedPreferences.getInt("lastFragment", -1)

        // Getting Fragment Manager => Java Equivalent => getSupportFragmentManager()
        val supportFragment = supportFragmentManager

        // Getting NavHostFragment
        val fragment: NavHostFragment =
            supportFragment.findFragmentById(binding.navHostFragmentActivityMain.id) as NavHostFragment

        // Getting Nav Controller => Java Equivalent => fragment.getNavController()
        val navController = fragment.navController

        // Calling nav_graph.xml For Setting up the app Navigation.
        val graph = fragment.navController.navInflater.inflate(R.navigation.nav_graph)
        // The saved value is an index into fragments. A negative or out-of-range value starts at
        // the splash screen.
        if (lastFragment >= 0 && lastFragment < fragments.size) {
            // Reordering or removing entries in fragments changes which screen an index saved by
            // an earlier run maps to.
            graph.setStartDestination(fragments[lastFragment])

            // Calling The graph for setting up the Main Navigation.
            navController.setGraph(graph)
        } else {
            graph.setStartDestination(R.id.splashScreenFragment)
            navController.setGraph(graph)
        }
        // The graph is set before the content view is attached.
        setContentView(binding.root)
        // Runtime permission requests exist only from API 23.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(android.Manifest.permission.WRITE_SETTINGS) != PackageManager.PERMISSION_GRANTED) {
                // 87 is the request code returned to onRequestPermissionsResult for this request.
                requestPermissions(
                    arrayOf(
                        android.Manifest.permission.ACCESS_COARSE_LOCATION,
                        android.Manifest.permission.CHANGE_WIFI_STATE,
                        android.Manifest.permission.CHANGE_NETWORK_STATE,
                        android.Manifest.permission.REQUEST_INSTALL_PACKAGES,
                        android.Manifest.permission.INSTALL_PACKAGES,
                        android.Manifest.permission.ACCESS_FINE_LOCATION,
                        android.Manifest.permission.CHANGE_WIFI_STATE,
                    ), 87
                )
            }
        }
        // Every destination change overwrites the saved index. A destination not in fragments
        // stores -1, so the next launch starts at the splash screen. indexOf returns the first
        // matching position.
        navController.addOnDestinationChangedListener { _, destination, arguments ->

            // Getting The Index of Fragment
            val currentFragment = fragments.indexOf(destination.id)
            // Java Equivalent => getSharePreferences().edit()
            val editor = sharedPreferences.edit()

            // Save Last Fragment Index
            editor.putInt("lastFragment", currentFragment).apply()

        }
    }
}
