/*
 * Collects a device name and MAC address, wraps them in a Dhcp object and asks the shared
 * DeviceManagementViewModel to add it, sending the cookie saved in the "modemprf" preferences.
 * setupObserver shows the progress bar and reacts to the returned status. A result containing
 * "Done" pops back. A Login status calls loginViewModel.login and then setupLoginObserver, which
 * saves the new cookie and calls setupObserver again with the same Dhcp. Both view models are
 * scoped to the activity, so other fragments of that activity share the same instances.
 */
package com.zalrara.modemapp.ui.deviceManagement

import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.zalrara.modemapp.R
import com.zalrara.modemapp.data.remote.Dhcp
import com.zalrara.modemapp.databinding.FragmentAddBlackListBinding
import com.zalrara.modemapp.ui.LoginActivity
import com.zalrara.modemapp.ui.LoginViewModel
import com.zalrara.modemapp.utility.Resource

class AddBlackListFragment : Fragment() {

    /**
     * Assigned in onCreateView, so setupObserver and setupLoginObserver can only run after the
     * view has been created.
     */
    lateinit var viewModel: DeviceManagementViewModel
    lateinit var loginViewModel: LoginViewModel
    /**
     * Shown when a request starts and hidden on OK or ERROR; on the Login path it stays visible
     * until the retried request reports back.
     */
    lateinit var progressBar: ProgressBar

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = FragmentAddBlackListBinding.inflate(inflater)


        // Because the provider is keyed on the activity rather than the fragment, every fragment
        // in that activity gets the same instance.
        viewModel = ViewModelProvider(requireActivity()).get(DeviceManagementViewModel::class.java)
        loginViewModel = ViewModelProvider(requireActivity()).get(LoginViewModel::class.java)
        progressBar = binding.progressbar
        val name = binding.name
        val mac = binding.mac

        binding.add.setOnClickListener {
            // Both fields must be non-empty; if either is empty, only a toast is shown and no
            // request is sent.
            if (mac.text.toString() != "" && name.text.toString() != "") {
                // Only the name and MAC are filled in; the other three Dhcp arguments are empty
                // strings.
                val dhcp = Dhcp(name.text.toString(), "", mac.text.toString(), "", "")
                setupObserver(dhcp)
            } else Toast.makeText(requireContext(), R.string.empty_field, Toast.LENGTH_SHORT).show()
        }
        binding.backBtn.setOnClickListener {
            this.findNavController().popBackStack()
            onDestroy()
        }
        binding.deviceList.setOnClickListener {

            this.findNavController()
                .navigate(AddBlackListFragmentDirections.actionAddBlackListFragmentToDeviceManagementFragment(null))
            onDestroy()
        }
        return binding.root
    }

    companion object {

        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            AddBlackListFragment()
    }


    /**
     * Each call starts a new addtoList request and attaches a new observer bound to
     * viewLifecycleOwner, so observation stops when the fragment's view is destroyed. An empty
     * string is sent as the cookie when none is saved.
     */
    fun setupObserver(dhcp: Dhcp) {
        val sharedPreferences =
            requireContext().getSharedPreferences("modemprf", Context.MODE_PRIVATE)
        progressBar.visibility = View.VISIBLE
        viewModel.addtoList(
            dhcp,
            sharedPreferences.getString("cookies", "").toString()
        )

            .observe(viewLifecycleOwner, Observer {

                // The status is converted through its string name, so a name that is not a
                // Resource.Status constant makes valueOf throw IllegalArgumentException.
                when (Resource.Status.valueOf(it.status.toString())) {

                    Resource.Status.OK -> {

                        val result = it.data
                        if (result != null) {
                            // Only a result containing "Done" leaves the screen; any other
                            // non-null result just hides the progress bar and keeps the form
                            // filled in.
                            if (result.contains("Done")) {
                                this.findNavController().popBackStack()
                                onDestroy()
                            }
                        } else {
                            Toast.makeText(
                                context,
                                R.string.error_nodata, Toast.LENGTH_SHORT
                            ).show()
                        }
                        progressBar.visibility = View.GONE
                    }

                    Resource.Status.Login -> {
                        // login() shows its prompt on the activity behind a fragment's context wrapper; this fragment's context is the activity itself
                        val context = ContextWrapper(requireActivity())
                        loginViewModel.login(context)
                        // The retry of addtoList happens inside setupLoginObserver once login
                        // reports OK, and it reuses the same dhcp.
                        setupLoginObserver(dhcp)
                    }

                    Resource.Status.ERROR -> {

                        progressBar.visibility = View.GONE
                        // A network failure arrives as the message "net" and maps to a string
                        // resource; any other message is shown as it stands.
                        if (it.message == "net")
                            Toast.makeText(requireContext(), R.string.error_net, Toast.LENGTH_SHORT)
                                .show()
                        else Toast.makeText(requireContext(), it.message, Toast.LENGTH_SHORT).show()
                        Log.e("net", "${it.message}")
                    }

                    Resource.Status.PRE_EXECUTE -> {}
                    else -> {}
                }
            })

    }

    /**
     * Observes the activity-scoped loginViewModel.result. On success it saves the cookie and the
     * "launched" flag, then retries setupObserver; a "401" result, a Login status or a "401" error
     * opens LoginActivity instead.
     */
    fun setupLoginObserver(dhcp: Dhcp) {

        loginViewModel.result.observe(viewLifecycleOwner, Observer {

            when (Resource.Status.valueOf(it.status.toString())) {

                Resource.Status.OK -> {
                    val result = it.data
                    if (result != null) {

                        if (result.contains("Done") || result.contains('a')) {
                            val sharedPreferences = requireContext().getSharedPreferences(
                                "modemprf",
                                Context.MODE_PRIVATE
                            )
                            // the session cookie follows the first four characters of the result
                            if (result.substring(4) != "")
                                // For example, a result of "Done1234" saves "1234"; if nothing
                                // follows the first four characters, the previously saved cookie
                                // is kept.
                                sharedPreferences.edit().putString("cookies", result.substring(4))
                                    .apply()
                            // The retry is issued before "launched" is written, and both
                            // preference edits use apply, so they are saved asynchronously.
                            setupObserver(dhcp)
                            sharedPreferences.edit().putBoolean("launched", true).apply()
                        }
                        // A "401" result contains neither "Done" nor 'a', so it opens
                        // LoginActivity without any retry.
                        if (result == "401") {

                            requireActivity().startActivity(Intent(requireActivity(), LoginActivity::class.java))
                        }


                    } else {
                        Toast.makeText(
                            requireContext(), it.message,
                            Toast.LENGTH_SHORT
                        ).show()
                    }

                }


                Resource.Status.Login -> {

                    requireActivity().startActivity(Intent(requireActivity(), LoginActivity::class.java))

                }

                Resource.Status.ERROR -> {

                    // "setting" also falls through to the chain below, where it matches neither
                    // "net" nor "401", so the raw message is shown as a second toast.
                    if (it.message.equals("setting")) {
                        Toast.makeText(
                            requireContext(),
                            R.string.error_no_pass,
                            Toast.LENGTH_SHORT
                        )
                            .show()

                    }

                    if (it.message == "net") {
                        Toast.makeText(requireContext(), R.string.error_net, Toast.LENGTH_SHORT)
                            .show()
                    } else if (it.message.equals("401")) {

                        requireActivity().startActivity(Intent(requireActivity(), LoginActivity::class.java))

                    } else Toast.makeText(
                        requireContext(), it.message,
                        Toast.LENGTH_SHORT
                    ).show()
                    Log.e("net", "${it.message}")
                }

                Resource.Status.PRE_EXECUTE -> {

                }
                else -> {}
            }
        })

    }

}
