/*
 * Screen where the user enters a modem serial. The text goes through Errors.ArabicToEnglish, is
 * saved under "serial" in the "modemprf" preferences, and the stored "logindone" value picks the
 * next destination.
 */
package com.zalrara.modemapp.ui.setup

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.zalrara.modemapp.R
import com.zalrara.modemapp.databinding.FragmentSerialBinding
import com.zalrara.modemapp.utility.Errors
import kotlin.jvm.JvmStatic

/**
 * Keys shared by newInstance, which writes them, and onCreate, which reads them back.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

/**
 * A simple [Fragment] subclass.
 * Use the [SerialFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class SerialFragment : Fragment() {
    private var param1: String? = null
    private var param2: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // arguments is null when the fragment is created without newInstance, for example by the
        // navigation graph; both fields then stay null.
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        val binding =  FragmentSerialBinding.inflate(inflater, container , false)
        binding.backBtn.setOnClickListener {
            findNavController().popBackStack()
        }
        binding.select.setOnClickListener {
            val serial = Errors.ArabicToEnglish(binding.serial.text.toString())
            val prf = requireContext().getSharedPreferences("modemprf", Context.MODE_PRIVATE)
            // The check runs on the converted text, so an empty field shows the toast and saves
            // nothing.
            if (serial.isNotEmpty()) {
                prf.edit().putString("serial", serial).apply()
                // getString returns a nullable value, so == true treats null like a mismatch. A
                // missing key defaults to "" and falls through to the Wi-Fi setup branch.
                if (prf.getString("logindone", "")?.equals("welcome") == true) {
                    findNavController().navigate(R.id.action_serialFragment_to_wellcomeFragment)
                } else if (prf.getString("logindone", "")?.equals("modemSetup") == true) {
                    findNavController().navigate(R.id.action_serialFragment_to_modemSetupFragment)
                } else {
                    // Reached for any other "logindone" value, including none saved.
                    findNavController().navigate(R.id.action_serialFragment_to_wifiSetupFragment)
                }
            } else {
                Toast.makeText(requireContext(), R.string.empty_field, Toast.LENGTH_SHORT).show()
            }
        }
        return binding.root
    }

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param param1 Parameter 1.
         * @param param2 Parameter 2.
         * @return A new instance of fragment SerialFragment.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            SerialFragment().apply {
                // Kept in arguments, so the values are available again in onCreate when the
                // fragment is recreated.
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
    }
}
