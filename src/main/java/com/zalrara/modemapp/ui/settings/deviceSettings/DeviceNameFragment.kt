/*
 * Lets the user rename the current modem. The text field is filled from the "modemprf"
 * preferences, and the edit button makes it editable. On OK, a ModemDto is built from stored
 * values (serial, customer id, modem id, SSID, MAC, IP) plus the typed name and passed to the view
 * model's updateModem. The LiveData it returns drives the progress bar and toasts. Only a response
 * with status 0 saves the new name and closes the screen. viewModel, nameET and progressBar are
 * assigned in onCreateView, so that must run before setupUpdateObservers.
 */
package com.zalrara.modemapp.ui.settings.deviceSettings

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.zalrara.modemapp.R
import com.zalrara.modemapp.data.remote.ModemDto
import com.zalrara.modemapp.databinding.FragmentDeviceNameBinding
import com.zalrara.modemapp.utility.Errors
import com.zalrara.modemapp.utility.Resource
import com.google.android.material.textfield.TextInputEditText
import dagger.hilt.android.AndroidEntryPoint
import kotlin.jvm.JvmStatic

/**
 * A simple [Fragment] subclass.
 * Use the [DeviceNameFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
@AndroidEntryPoint
class DeviceNameFragment : Hilt_DeviceNameFragment() {


    lateinit var viewModel: DeviceViewModel
    lateinit var nameET: TextInputEditText
    lateinit var progressBar: ProgressBar


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        val binding = FragmentDeviceNameBinding.inflate(inflater)
        // The view model is scoped to this fragment, not the activity, so it lives only as long as
        // this fragment.
        viewModel = ViewModelProvider(this)[DeviceViewModel::class.java]

        nameET = binding.deviceName
        progressBar = binding.progressbar

        // Make the modem name editable
        binding.edit.setOnClickListener {
            // The field starts read-only. Hiding the edit button, showing view2 and turning
            // focusability on switches it to edit mode.
            binding.edit.visibility = View.GONE
            binding.view2.visibility = View.VISIBLE
            nameET.isFocusable = true
            nameET.isFocusableInTouchMode = true
        }
        val sharedPreferences =
            requireContext().getSharedPreferences("modemprf", Context.MODE_PRIVATE)

        // Shows an empty name when none has been stored yet.
        binding.deviceName.setText(sharedPreferences.getString("modemName", "")!!)
        binding.okbtn.setOnClickListener {
            // The second test repeats the first. A name made only of spaces still passes and is
            // sent.
            if (binding.deviceName.text.toString().isNotEmpty() && binding.deviceName.text.toString().length > 0) {
                val serial = sharedPreferences.getString("serial", "")
                // cID is stored as a string and parsed here, so toInt throws if it is absent
                // (default "") or not numeric. A missing mId becomes 0.
                val id = sharedPreferences.getString("cID", "")!!.toInt()
                val mId = sharedPreferences.getInt("mId", 0)
                val name = binding.deviceName.text.toString()
                val ssid = sharedPreferences.getString("ssid", "")
                val mac = sharedPreferences.getString("mac", "")
                val ip = sharedPreferences.getString("ip", "")
                // The positional nulls fill DTO fields this update does not set. The named
                // arguments mark the values taken from preferences and the field.
                val modemDto = ModemDto(
                    null, null, serialNumber = serial,
                    CustomerID = id, null,
                    modemID = mId,

                    modemName = name, null, null, null, null, null, null, null, null, null, null, null, null,
                    SSID = ssid,
                    MACAddress = mac,
                    modemIP = ip,
                    selected = null,
                )
                setupUpdateObservers(modemDto)
            } else Toast.makeText(requireContext(), R.string.empty_field, Toast.LENGTH_SHORT).show()
        }
        // Delete only leaves the screen; it changes nothing stored or sent.
        binding.deletebtn.setOnClickListener {

            findNavController().popBackStack()
        }


        // Go back
        binding.backBtn.setOnClickListener {
            findNavController().popBackStack()
        }
        return binding.root
    }

    private fun setupUpdateObservers(modemDto: ModemDto) {
        progressBar.visibility = View.VISIBLE
        // Observing with viewLifecycleOwner stops delivery once this fragment's view is destroyed.
        viewModel.updateModem(modemDto).observe(viewLifecycleOwner) { response ->
            val sharedPreferences =
                requireContext().getSharedPreferences("modemprf", Context.MODE_PRIVATE)
            // The status is mapped to Resource.Status through its name, and valueOf throws if that
            // name matches no constant.
            when (Resource.Status.valueOf(response.status.toString())) {
                Resource.Status.OK -> {
                    progressBar.visibility = View.GONE
                    if (response.data != null) {
                        // A status of 0 means success. Any other code is turned into a string and
                        // passed to Errors.errorMessage to pick the toast text.
                        when (response.data.status) {
                            0 -> {
                                Toast.makeText(
                                    requireContext(),
                                    R.string.successful,
                                    Toast.LENGTH_SHORT
                                ).show()
                                // The name is saved locally only after the server accepts it, so
                                // preferences hold the last accepted name.
                                sharedPreferences.edit()
                                    .putString("modemName", modemDto.modemName).apply()
                                // The inclusive pop removes this fragment itself and returns to
                                // the screen that opened it.
                                findNavController().popBackStack(
                                    R.id.deviceNameFragment,
                                    true
                                )
                            }
                            else -> Toast.makeText(
                                requireContext(),
                                Errors.errorMessage(
                                    response.data.status.toString(),
                                    requireContext()
                                ),
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    } else
                        Toast.makeText(context, R.string.error_nodata, Toast.LENGTH_SHORT).show()
                }
                Resource.Status.ERROR -> {
                    progressBar.visibility = View.GONE
                    // Only the message "net" gives the network-error toast. Any other message,
                    // including null (which prints as "null"), gives the no-data toast.
                    if (response.message.toString() == "net")
                        Toast.makeText(requireContext(), R.string.error_net, Toast.LENGTH_SHORT)
                            .show()
                    else Toast.makeText(requireContext(), R.string.error_nodata, Toast.LENGTH_SHORT)
                        .show()
                    Log.e("net", response.message.toString())
                }
                // While loading, the progress bar stays visible until an OK or ERROR result hides
                // it.
                Resource.Status.LOADING -> progressBar.visibility = View.VISIBLE
                else -> {}
            }
        }
    }

    /**
     * newInstance ignores both parameters and returns a plain fragment.
     */
    companion object {
        /**
         * Factory method that creates a new instance of this fragment.
         * The parameters are not used.
         *
         * @return A new instance of fragment deviceNameFragment.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            DeviceNameFragment()
    }
}
