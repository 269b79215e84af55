/*
 * Shows the settings menu and turns each of its five entries into a navigation action. The
 * fragment keeps no state, so every tap goes straight to the navigation controller, whose graph
 * must define the action ids used here.
 */
package com.zalrara.modemapp.ui.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.zalrara.modemapp.R
import com.zalrara.modemapp.databinding.FragmentSettingsBinding

class SettingsFragment: Fragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is a local of this call, not a field, so nothing outside onCreateView can
        // reach these views after it returns.
        val binding : FragmentSettingsBinding = FragmentSettingsBinding.inflate(inflater)

        // Each listener looks up the controller at tap time. Navigating by an action id that the
        // current destination does not define throws instead of doing nothing.
        binding.profile.setOnClickListener {
            findNavController().navigate(R.id.action_navigation_settings_to_profileFragment)
        }
        binding.history.setOnClickListener {
            findNavController().navigate(R.id.action_navigation_settings_to_historyLogFragment)
        }
        binding.wifi.setOnClickListener {
            findNavController().navigate(R.id.action_navigation_settings_to_wifiEditSetupFragment)
        }
        binding.support.setOnClickListener {
            findNavController().navigate(R.id.action_navigation_settings_to_supportFragment)
        }
        binding.device.setOnClickListener {
            findNavController().navigate(R.id.action_navigation_settings_to_deviceSettingsFragment)
        }

        return binding.root
    }

    companion object {
        @JvmStatic
        fun newInstance() =
            SettingsFragment()
    }
}
