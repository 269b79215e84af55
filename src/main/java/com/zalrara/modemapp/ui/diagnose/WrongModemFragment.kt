package com.zalrara.modemapp.ui.diagnose

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import com.zalrara.modemapp.databinding.FragmentWrongModemBinding
import dagger.hilt.android.AndroidEntryPoint

/** The phone is on another Wi-Fi than the modem's: join the modem's Wi-Fi, or go back to support. */
@AndroidEntryPoint
class WrongModemFragment : Hilt_WrongModemFragment() {

    /**
     * Both buttons lead to SupportFragment; select first opens the system Wi-Fi settings so the
     * user can switch networks.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without a parent, so the root view gets no layout params from a container; the
        // binding is local and is not kept past this call.
        val binding = FragmentWrongModemBinding.inflate(inflater)
        binding.close.setOnClickListener {
            findNavController().navigate(WrongModemFragmentDirections.actionWrongModemFragmentToSupportFragment())
        }
        binding.select.setOnClickListener {
            // Starts the settings screen and then navigates straight away, so returning from
            // settings lands on SupportFragment.
            startActivity(Intent(Settings.ACTION_WIFI_SETTINGS))
            findNavController().navigate(WrongModemFragmentDirections.actionWrongModemFragmentToSupportFragment())
        }
        return binding.root
    }
}
