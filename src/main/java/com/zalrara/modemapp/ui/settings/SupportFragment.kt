/*
 * Shows the support screen with back, diagnosis and modem reboot actions. The reboot goes through
 * a WifiDiagnosisViewModel scoped to the hosting activity, so it is shared with other fragments of
 * that activity that request the same model. The cookie saved under "cookies" in the "modemprf"
 * preferences is sent with the request. The reply is observed with the view lifecycle, so its
 * toasts stop once the view is destroyed.
 */
package com.zalrara.modemapp.ui.settings

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.zalrara.modemapp.R
import com.zalrara.modemapp.databinding.FragmentSupportBinding
import com.zalrara.modemapp.ui.diagnose.WifiDiagnosisViewModel
import com.zalrara.modemapp.utility.Resource

class SupportFragment : Fragment() {


    /**
     * Assigned in onCreateView, so reboot must not run before the view is created.
     */
    lateinit var viewModel : WifiDiagnosisViewModel


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding: FragmentSupportBinding = FragmentSupportBinding.inflate(inflater)

        // Activity scope means this instance outlives the fragment's own back-stack entry.
        viewModel = ViewModelProvider(requireActivity()).get(WifiDiagnosisViewModel::class.java)


        binding.backBtn.setOnClickListener {
            findNavController().popBackStack()
        }
        binding.diagnosis.setOnClickListener {
            findNavController().navigate(R.id.action_supportFragment_to_startDiagnosisFragment)
        }

        binding.reboot.setOnClickListener {
            reboot()
        }

        return binding.root
    }


    private fun reboot(){
        // getString falls back to an empty string when no cookie is saved. Each tap calls reboot
        // again and adds another observer on the LiveData it returns.
        viewModel.reboot(requireContext().getSharedPreferences("modemprf", Context.MODE_PRIVATE).getString("cookies", "")!!).observe(viewLifecycleOwner) {
            when (it.status) {
                // On OK, only the exact data "Done" shows the success toast. Other non-null data
                // shows nothing, and null data shows the network error.
                Resource.Status.OK -> {
                    if (it.data != null) {
                        if (it.data.equals("Done")) {
                            Toast.makeText(
                                requireContext(),
                                "ری استارت با موفقیت انجام شد",
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    } else {
                        Toast.makeText(
                            requireContext(),
                            R.string.error_net,
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
                // Whatever the message, the same network error toast appears, and the message is
                // logged under tag "net".
                Resource.Status.ERROR -> {
                    if (it.message == "net") {
                        Toast.makeText(
                            requireContext(),
                            R.string.error_net,
                            Toast.LENGTH_SHORT
                        ).show()
                    } else {
                        Toast.makeText(
                            requireContext(),
                            R.string.error_net,
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                    Log.e("net", it.message.toString())
                }

                else -> {}
            }
        }
    }

    companion object {

        /**
         * Returns a fragment with no arguments set; param1 and param2 are not stored.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            SupportFragment()
    }
}
