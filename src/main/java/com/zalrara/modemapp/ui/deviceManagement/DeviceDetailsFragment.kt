/*
 * Shows one DHCP client received through navigation arguments (IP, MAC, host name) and lets the
 * user add it to or remove it from a list through DeviceManagementViewModel. The screen switches
 * between a blocked and an unblocked look. Each request sends the cookie string stored under
 * "cookies" in the "modemprf" preferences. When a request answers with Login status, the fragment
 * starts a login through LoginViewModel and watches its result. On success it stores the new
 * cookie and replays the same request through a retry lambda. Error statuses become toasts, and
 * the message "net" maps to a string resource.
 */
package com.zalrara.modemapp.ui.deviceManagement

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.zalrara.modemapp.R
import com.zalrara.modemapp.data.remote.Dhcp
import com.zalrara.modemapp.databinding.FragmentDeviceDetailsBinding
import com.zalrara.modemapp.ui.LoginActivity
import com.zalrara.modemapp.ui.LoginViewModel
import com.zalrara.modemapp.utility.Resource
import dagger.hilt.android.AndroidEntryPoint

/**
 * Keys for the arguments bundle that newInstance writes; nothing in this class reads them back.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

/**
 * Hilt injects dependencies through the Hilt_DeviceDetailsFragment base class, so the annotation
 * and that superclass must stay together.
 */
@AndroidEntryPoint
class DeviceDetailsFragment : Hilt_DeviceDetailsFragment() {
    /**
     * Both view models are assigned in onCreateView, so calling the request methods before the
     * view exists throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: DeviceManagementViewModel
    lateinit var loginViewModel: LoginViewModel
    /**
     * The click listeners read this field when they fire, not the local value captured during
     * inflation.
     */
    lateinit var dhcp: Dhcp
    lateinit var progressBar: ProgressBar

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = FragmentDeviceDetailsBinding.inflate(inflater)
        // ViewModelProvider(this) keys both view models to this fragment's own store, so they live
        // as long as the fragment rather than the activity.
        viewModel = ViewModelProvider(this)[DeviceManagementViewModel::class.java]
        loginViewModel = ViewModelProvider(this)[LoginViewModel::class.java]
        // Calling .value resolves the navArgs delegate at once and parses the Bundle; it throws if
        // the fragment was opened without DeviceDetailsFragmentArgs.
        val Data = navArgs<DeviceDetailsFragmentArgs>().value.dhcp
        dhcp = Data

        binding.ip.setText(Data.IP)
        binding.mac.setText(Data.MAC)
        binding.name.setText(Data.host)
        progressBar = binding.progressbar
        // Every click sends a new request and adds a new observer tied to the view lifecycle, so
        // repeated clicks stack observers until the view is destroyed.
        binding.blackListbtn.setOnClickListener { setupObserver(dhcp, binding) }
        binding.backBtn.setOnClickListener {
            findNavController().popBackStack()
        }


        binding.unblackListbtn.setOnClickListener { setupDeleteObserver(dhcp, binding) }



        // Only a client whose IP is exactly "N/A" opens in the blocked state. Every other client
        // keeps the visibility and enabled flags declared in the layout.
        if (dhcp.IP == "N/A") initBlocked(binding)


        return binding.root

    }

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param param1 Parameter 1.
         * @param param2 Parameter 2.
         * @return A new instance of fragment DeviceDetailsFragment.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            DeviceDetailsFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
    }

    /**
     * The exact mirror of initBlocked. It shows the add button, restores the static-IP switch and
     * IP input, and recolours their labels. It is called only after a delete answers "Done".
     */
    fun initUnblocked(binding: FragmentDeviceDetailsBinding) {
        binding.blackListbtn.visibility = View.VISIBLE
        binding.unblackListbtn.visibility = View.GONE
        binding.simpleSwitchip.isEnabled = true
        binding.simpleSwitchip.isClickable = true
        binding.constantIp.setTextColor(
            requireContext().getColor(
                R.color.white
            )
        )
        binding.inputLayoutEventName.isEnabled = true
        binding.inputLayoutEventName.isClickable = true
        binding.changeIp.setTextColor(requireContext().getColor(R.color.sharpGreen))
        binding.changeIp.isClickable = true
    }

    /**
     * Hides the add button, shows the remove button, and disables the static-IP switch and IP
     * input. It greys their labels with textColor.
     */
    fun initBlocked(binding: FragmentDeviceDetailsBinding) {

        binding.blackListbtn.visibility = View.GONE
        binding.unblackListbtn.visibility = View.VISIBLE
        binding.simpleSwitchip.isEnabled = false
        binding.simpleSwitchip.isClickable = false
        binding.constantIp.setTextColor(
            requireContext().getColor(
                R.color.textColor
            )
        )
        binding.inputLayoutEventName.isEnabled = false
        binding.inputLayoutEventName.isClickable = false
        binding.changeIp.setTextColor(
            requireContext().getColor(
                R.color.textColor
            )
        )
        binding.changeIp.isClickable = false
    }

    /**
     * The progress bar appears before the request. It is hidden on OK and ERROR but not on Login,
     * where the retry shows it again. Non-null data without "Done" leaves the screen unchanged and
     * shows no message.
     */
    fun setupObserver(dhcp: Dhcp, binding: FragmentDeviceDetailsBinding) {
        val sharedPref =
            requireContext().getSharedPreferences(
            "modemprf",
            Context.MODE_PRIVATE
        )
        progressBar.visibility = View.VISIBLE
        viewModel.addtoList(dhcp, sharedPref.getString("cookies", "").toString()
        ).observe(
            viewLifecycleOwner
        ) {
            // Maps the status to Resource.Status by its name; valueOf throws
            // IllegalArgumentException for a name the enum lacks.
            when (Resource.Status.valueOf(it.status.toString())) {
                Resource.Status.OK -> {
                    if (it.data != null) {
                        if (it.data.contains("Done"))
                       initBlocked(binding)
                    } else {
                        Toast.makeText(context, R.string.error_nodata, Toast.LENGTH_SHORT).show()

                    }
                    progressBar.visibility = View.GONE
                }
                Resource.Status.ERROR -> {
                    progressBar.visibility = View.GONE
                    if (it.message == "net") {
                        Toast.makeText(requireContext(), R.string.error_net, Toast.LENGTH_SHORT).show()
                    } else
                        Toast.makeText(requireContext(), it.message, Toast.LENGTH_SHORT).show()
                    Log.e("net", it.message.toString())
                }
                // The retry lambda captures the same dhcp and binding, so after a login the
                // identical add request is sent again.
                Resource.Status.Login -> {
                    loginViewModel.login(requireContext() )
                    setupLoginObserver(binding) { setupObserver(dhcp, binding) }
                }
                else -> {}
            }
        }
    }

    /**
     * Follows the same status handling as setupObserver, but shows no progress bar, and on "Done"
     * it restores the unblocked state.
     */
    fun setupDeleteObserver(dhcp: Dhcp, binding: FragmentDeviceDetailsBinding) {
        val sharedPref =
            requireContext().getSharedPreferences(
            "modemprf",
            Context.MODE_PRIVATE
        )

        viewModel.deleteFromList(dhcp, sharedPref.getString("cookies", "").toString()
        ).observe(
            viewLifecycleOwner
        ) {
            when (Resource.Status.valueOf(it.status.toString())) {
                Resource.Status.OK -> {
                    if (it.data != null) {
                        if (it.data.contains("Done"))
                      initUnblocked(binding)
                    } else {
                        Toast.makeText(context, R.string.error_nodata, Toast.LENGTH_SHORT).show()

                    }

                }
                Resource.Status.ERROR -> {
                    if (it.message == "net") {
                        Toast.makeText(requireContext(), R.string.error_net, Toast.LENGTH_SHORT).show()
                    } else
                        Toast.makeText(requireContext(), it.message, Toast.LENGTH_SHORT).show()
                    Log.e("net", it.message.toString())
                }
                Resource.Status.Login -> {
                    loginViewModel.login(requireContext())
                    setupLoginObserver(binding) { setupDeleteObserver(dhcp, binding) }
                }
                else -> {}
            }
        }
    }

    /** After a login that a request of this screen asked for; [retry] sends that request again. */
    fun setupLoginObserver(binding: FragmentDeviceDetailsBinding, retry: () -> Unit) {
        // LiveData hands a result it already holds to a new observer once that observer is active.
        // A login result from an earlier call can therefore trigger retry immediately, and every
        // call adds one more observer.
        loginViewModel.result.observe(viewLifecycleOwner) { result ->

            when (Resource.Status.valueOf(result.status.toString())) {
                Resource.Status.OK -> {
                    if (result.data != null) {
                        // `or` on Booleans evaluates both sides. Any reply containing the letter
                        // 'a' counts as success, just like "Done".
                        if (result.data.contains("Done") or result.data.contains('a')) {
                            val sharedPref =
                                requireContext().getSharedPreferences(
                                "modemprf",
                                Context.MODE_PRIVATE
                            )
                            // The first four characters are dropped and the rest becomes the
                            // cookie. For example, "Doneabc" stores "abc", while plain "Done"
                            // leaves the stored cookie as it was. Data shorter than four
                            // characters would throw StringIndexOutOfBoundsException.
                            if (result.data.substring(4) != "") sharedPref.edit().putString(
                                "cookies",
                                result.data.substring(4)
                            ).apply()
                            // apply() updates the in-memory preferences at once, so the retried
                            // request already reads the new cookie. The "launched" flag is written
                            // after the retry has been sent.
                            retry()
                            sharedPref.edit().putBoolean("launched", true).apply()
                        }
                        // A bare "401" reply sends the user to LoginActivity to enter credentials
                        // again.
                        if (result.data.equals("401")) {
                            requireActivity().startActivity(
                                Intent(
                                    requireActivity(),
                                    LoginActivity::class.java
                                )
                            )
                        }
                    } else {
                        // An OK status with null data shows the accompanying message instead.
                        Toast.makeText(
                            requireContext(),
                            result.message,
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
                // A Login status from the login request itself cannot be retried here, so it opens
                // LoginActivity.
                Resource.Status.Login -> {
                    requireActivity().startActivity(
                        Intent(
                            requireActivity(),
                            LoginActivity::class.java
                        )
                    )
                }
                // For "setting", the chain below also reaches its final else, so a second toast
                // with the raw message follows the no-password one.
                Resource.Status.ERROR -> {
                    if (result.message.equals("setting"))
                        Toast.makeText(
                            requireContext(),
                            R.string.error_no_pass,
                            Toast.LENGTH_SHORT
                        ).show()
                    if (result.message == "net")
                        Toast.makeText(requireContext(), R.string.error_net, Toast.LENGTH_SHORT)
                            .show()
                    else if (result.message.equals("401")) {
                        requireActivity().startActivity(
                            Intent(
                                requireActivity(),
                                LoginActivity::class.java
                            )
                        )
                    } else {
                        Toast.makeText(
                            requireContext(),
                            result.message,
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                    // Every error message is logged under the tag "net", whichever toast was
                    // shown.
                    Log.e("net", result.message.toString())

                }

                else -> {}
            }
        }
    }
}
