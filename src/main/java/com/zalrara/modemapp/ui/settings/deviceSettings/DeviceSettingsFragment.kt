package com.zalrara.modemapp.ui.settings.deviceSettings

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.zalrara.modemapp.R
import com.zalrara.modemapp.databinding.FragmentDeviceSettingsBinding
import com.zalrara.modemapp.ui.diagnose.WifiDiagnosisViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlin.jvm.JvmStatic

/**
 * A simple [Fragment] subclass.
 * Use the [DeviceSettingsFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
@AndroidEntryPoint
class DeviceSettingsFragment : Hilt_DeviceSettingsFragment() {

    lateinit var viewModel: WifiDiagnosisViewModel
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        val binding = FragmentDeviceSettingsBinding.inflate(inflater)

        // Scoped to the activity, so other fragments in the same activity share this
        // WifiDiagnosisViewModel instance.
        viewModel = ViewModelProvider(requireActivity())[WifiDiagnosisViewModel::class.java]


        // Go back
        binding.backBtn.setOnClickListener {
            findNavController().popBackStack()
        }

        // Change the name of the Modem
        binding.deviceName.setOnClickListener {
            findNavController().navigate(R.id.action_deviceSettingsFragment_to_deviceNameFragment)
        }
        binding.aboutDevice.setOnClickListener {
            findNavController().navigate(R.id.action_deviceSettingsFragment_to_deviceInfoFragment)
        }


        val sharedPreferences =
            requireContext().getSharedPreferences("modemprf", Context.MODE_PRIVATE)

            // This is read each time the view is created. After DeviceNameFragment saves a new
            // name and pops back, the recreated view shows the new name.
            binding.name.setText(sharedPreferences.getString("modemName", ""))


        return binding.root
    }

    companion object {
        /**
         * Factory method that creates a new instance of this fragment.
         * The parameters are not used.
         *
         * @return A new instance of fragment deviceSettingsFragment.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            DeviceSettingsFragment()
    }
}
