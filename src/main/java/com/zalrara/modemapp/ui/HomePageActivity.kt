/*
 * Decides at start-up whether to show the home screen, based on a stored "setup" flag. It inflates
 * the layout and gets the HomeViewModel. If the private "modemprf" preferences hold no true
 * "setup" value, it opens MainActivity and finishes; otherwise it connects the bottom navigation
 * view to the nav host's controller. Up-navigation goes through that same controller, and
 * onDestroy unregisters the view model only if it was assigned.
 */
package com.zalrara.modemapp.ui

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupWithNavController
import com.zalrara.modemapp.R
import com.zalrara.modemapp.databinding.ActivityHomePageBinding
import com.zalrara.modemapp.ui.home.HomeViewModel
import com.google.android.material.bottomnavigation.BottomNavigationView
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class HomePageActivity : Hilt_HomePageActivity() {

    /** View Binding */
    private lateinit var binding: ActivityHomePageBinding

    /** Home View Model */
    private lateinit var homeViewModel: HomeViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityHomePageBinding.inflate(layoutInflater)
        setContentView(binding.root)

        /** View Model */
        homeViewModel = ViewModelProvider(this)[HomeViewModel::class.java]

        val navView: BottomNavigationView = binding.navView

        // The flag defaults to false, so a fresh install with no stored value is sent to
        // MainActivity.
        val sharedPreferences = getSharedPreferences("modemprf" , MODE_PRIVATE)
        if (!sharedPreferences.getBoolean("setup" , false)) {
            startActivity(Intent(this , MainActivity::class.java))
            // Calling finish removes this activity from the back stack, so Back from MainActivity
            // does not return here.
            finish()
        }
        else {
            // The cast throws if the container holds a fragment that is not a NavHostFragment.
            val navController =
                (supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_home_page) as NavHostFragment).navController

            // Passing each menu ID as a set of Ids because each menu should be considered as top level destinations.
            val appBarConfiguration = AppBarConfiguration(
                setOf(R.id.navigation_shop, R.id.navigation_dashboard, R.id.navigation_settings)
            )
            navView.setupWithNavController(navController)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The isInitialized guard stops onDestroy from throwing when the activity is destroyed
        // before onCreate assigned the view model.
        if (this::homeViewModel.isInitialized) homeViewModel.unregister(this)
    }

    override fun onSupportNavigateUp(): Boolean {
        val navController = findNavController(R.id.nav_host_fragment_activity_home_page)
        // navigateUp returns false at a top-level destination, and the default up handling then
        // runs.
        return navController.navigateUp() || super.onSupportNavigateUp()
    }
}
