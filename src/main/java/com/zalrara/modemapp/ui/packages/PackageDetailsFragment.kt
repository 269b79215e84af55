/*
 * Shows one stored VPN package for editing or deletion. onCreateView fills the form from the
 * navigation argument and wires the protocol spinner, whose chosen position is kept in
 * securityModeIndex by onItemSelected. The edit and delete buttons read the "cookies" string from
 * the "modemprf" preferences and start setupEditObserver or setupDeleteObserver. Both observers
 * branch on the Resource status: Login calls loginViewModel.login and then setupLoginObserver,
 * ERROR shows a toast, and OK with "Done" in the data navigates home. setupLoginObserver saves the
 * returned cookie and the "launched" flag into the same preferences that the buttons read.
 */
package com.zalrara.modemapp.ui.packages

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.zalrara.modemapp.R
import com.zalrara.modemapp.data.local.PackageModel
import com.zalrara.modemapp.databinding.FragmentPackageDetailsBinding
import com.zalrara.modemapp.ui.LoginActivity
import com.zalrara.modemapp.ui.LoginViewModel
import com.zalrara.modemapp.utility.Resource
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PackageDetailsFragment : Hilt_PackageDetailsFragment(), AdapterView.OnItemSelectedListener {
    lateinit var loginViewModel: LoginViewModel
    lateinit var viewModel: PackageDetailViewModel

    /**
     * Position in both secModes and secModesDto. It starts at -1 and is set only by
     * onItemSelected.
     */
    var securityModeIndex = -1;
    /**
     * Spinner labels, parallel to secModesDto: index 1 shows "L2TP" and is sent as "l2tp".
     */
    val secModes = listOf("PPTP", "L2TP", "SSTP", "V2RAY")
    /**
     * Protocol values as stored and sent. The same index maps between them and the spinner labels.
     */
    val secModesDto = listOf("pptp", "l2tp", "sstp", "v2ray")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val binding: FragmentPackageDetailsBinding =
            FragmentPackageDetailsBinding.inflate(inflater)
        // The navArgs delegate reads the fragment's arguments bundle when packageInfo is first
        // accessed.
        val args: PackageDetailsFragmentArgs by navArgs()
        val packageInfo = args.packageInfo
        // ViewModelProvider(this) scopes both view models to this fragment, not to its activity.
        loginViewModel =
            ViewModelProvider(this)[LoginViewModel::class.java]
        viewModel = ViewModelProvider(this)[PackageDetailViewModel::class.java]
        binding.packageName.setText(packageInfo.name)
        binding.username.setText(packageInfo.username)
        binding.password.setText(packageInfo.password)
        // Selects the spinner entry matching the stored protocol. The !! throws if proto is null.
        spinnerInit(binding, packageInfo.proto!!)
        binding.server.setText(packageInfo.server)
        // Captures the name before any edits, so an edit request is keyed by the old name even
        // when the form holds a new one.
        val id = packageInfo.name
        val sharedPref: SharedPreferences? =
            this.requireContext().getSharedPreferences("modemprf", Context.MODE_PRIVATE)
        binding.edit.setOnClickListener {
            // Only the five form values come from the screen. The later positional fields get
            // empty strings, false and nulls. The protocol is mapped through securityModeIndex, so
            // the spinner position decides the lowercase value sent.
            val packageModel = PackageModel(
                binding.packageName.text.toString(),
                binding.username.text.toString(),
                binding.password.text.toString(),
                secModesDto[securityModeIndex],
                binding.server.text.toString(),
                "", "", "", false, null, null, null, null, null, null, null, null, null
            )
            // A missing key yields "". The !! throws only when sharedPref itself is null.
            val cookies = sharedPref?.getString("cookies", "")!!
            setupEditObserver(id, packageModel, cookies)
        }
        binding.deletebtn.setOnClickListener {
            val cookies = sharedPref?.getString("cookies", "")
            // The delete request runs only when a non-null cookie string was read. The original
            // package name is the key.
            cookies?.let { cookie -> setupDeleteObserver(packageInfo.name, cookie) }
        }


        return binding.root

    }

    fun spinnerInit(
        binding: FragmentPackageDetailsBinding,
        secValue: String
    ) {
        // Shows the uppercase labels. Positions line up with secModesDto, so onItemSelected's
        // position can index it directly.
        val adapter = ArrayAdapter(
            this.requireContext(),
            android.R.layout.simple_spinner_item,
            secModes
        )
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.mySpinner.adapter = adapter
        // indexOf returns -1 when secValue is not one of the four lowercase values.
        val spinnerPosition = secModesDto.indexOf(secValue)
        // The listener is attached before setSelection so the initial position reaches
        // securityModeIndex through onItemSelected.
        binding.mySpinner.onItemSelectedListener = this
        binding.mySpinner.setSelection(spinnerPosition)

    }

    fun setupLoginObserver(name: String) {

        // Observes with viewLifecycleOwner, so updates stop once the fragment's view is destroyed.
        loginViewModel.result.observe(viewLifecycleOwner) { it ->

            when (Resource.Status.valueOf(it.status.toString())) {
                // A Login status from the login call itself sends the user to LoginActivity.
                Resource.Status.Login -> {
                    val intent = Intent(requireActivity(), LoginActivity::class.java)
                    this.requireActivity()
                        ?.startActivity(intent)
                }

                // The message codes "setting", "net" and "401" map to string resources. Any other
                // message is shown as is and also logged.
                Resource.Status.ERROR -> {
                    if (it.message.equals("setting")) Toast.makeText(
                        this.requireContext(),
                        R.string.error_no_pass,
                        Toast.LENGTH_SHORT
                    ).show()
                    if (it.message == "net") Toast.makeText(
                        this.requireContext(),
                        R.string.error_net,
                        Toast.LENGTH_SHORT
                    ).show()
                    else if (it.message.equals("401")) Toast.makeText(
                        requireContext(), getText(
                            R.string.wrong_userpass
                        ), Toast.LENGTH_SHORT
                    ).show()
                    else Toast.makeText(
                        this.requireContext(),
                        it.message,
                        Toast.LENGTH_SHORT
                    ).show()
                    Log.e("net", it.message.toString())
                }

                Resource.Status.OK -> {

                    if (it.data != null) {
                        // Continues only when the data contains "Done" or the character 'a'.
                        // Anything else is ignored.
                        if (!it.data!!.contains("Done") && !it.data!!.contains('a')) {
                            return@observe
                        }
                        val sharedPref: SharedPreferences? =
                            this.requireContext()
                                .getSharedPreferences(
                                    "modemprf",
                                    Context.MODE_PRIVATE
                                )
                        // The response carries the session cookie after a 4-character prefix
                        val cookie = it.data?.substring(4)
                        // A non-empty remainder replaces the stored cookie. For example, data
                        // "abcdXYZ" stores "XYZ".
                        with(cookie) {
                            if (cookie != "")
                                sharedPref?.edit()?.putString("cookies", it.data!!.substring(4))
                                    ?.apply()
                        }

                        // Set whenever the data passed the check above, even if no cookie was
                        // stored.
                        sharedPref?.edit()?.putBoolean("launched", true)?.apply()

                    } else {
                        Toast.makeText(this.requireContext(), it.message, Toast.LENGTH_SHORT).show()

                    }
                }
                else -> {}
            }
        }

    }

    /**
     * Sends the delete for the named package. A Login status triggers a login and attaches the
     * login observer, which refreshes the stored cookie.
     */
    fun setupDeleteObserver(name: String, cookies: String) {
        viewModel.deletePackage(name, cookies).observe(viewLifecycleOwner) { it ->

            when (Resource.Status.valueOf(it.status.toString())) {
                Resource.Status.Login -> {
                    loginViewModel.login(this.requireContext())
                    setupLoginObserver(name)
                }

                // "net" shows the network error string. "401" is only logged without a toast. Any
                // other message is shown directly.
                Resource.Status.ERROR -> {
                    if (it.message == "net") Toast.makeText(
                        this.requireContext(),
                        R.string.error_net,
                        Toast.LENGTH_SHORT
                    ).show()
                    else if (it.message != "401") Toast.makeText(
                        this.requireContext(),
                        it.message,
                        Toast.LENGTH_SHORT
                    ).show()
                    Log.e("net", it.message.toString())
                }

                Resource.Status.OK -> {
                    // OK data without "Done" does nothing. Null data shows the message instead.
                    if (it.data != null) {
                        if (it.data != null && it.data!!.contains("Done")) {
                            Toast.makeText(
                                this.requireContext(),
                                getString(R.string.delete_done),
                                Toast.LENGTH_SHORT
                            ).show()
                            findNavController().navigate(R.id.action_packageDetailsFragment_to_navigation_home)

                        }

                    } else {
                        Toast.makeText(context, it.message, Toast.LENGTH_SHORT).show()

                    }
                }
                else -> {}
            }
        }

    }

    /**
     * Sends the edited model keyed by the original name, with the same Login and ERROR handling as
     * setupDeleteObserver.
     */
    fun setupEditObserver(
        name: String,
        packageModel: PackageModel,
        cookies: String
    ) {
        viewModel.editVpn(name, packageModel, cookies).observe(viewLifecycleOwner) { it ->

            when (Resource.Status.valueOf(it.status.toString())) {
                Resource.Status.Login -> {
                    loginViewModel.login(this.requireContext())
                    setupLoginObserver(name)
                }

                Resource.Status.ERROR -> {
                    if (it.message == "net") Toast.makeText(
                        this.requireContext(),
                        R.string.error_net,
                        Toast.LENGTH_SHORT
                    ).show()
                    else if (it.message != "401") Toast.makeText(
                        this.requireContext(),
                        it.message,
                        Toast.LENGTH_SHORT
                    ).show()
                    Log.e("net", it.message.toString())
                }

                Resource.Status.OK -> {

                    if (it.data != null) {
                        // Navigation home happens only when the data contains "Done". Other data
                        // shows the message and returns before navigating.
                        if (it.data!!.contains("Done")) Toast.makeText(
                            this.requireContext(),
                            getString(R.string.edit_done),
                            Toast.LENGTH_SHORT
                        ).show()
                        else {
                            Toast.makeText(context, it.message, Toast.LENGTH_SHORT).show()
                            return@observe
                        }
                        findNavController().navigate(R.id.action_packageDetailsFragment_to_navigation_home)

                    } else {
                        Toast.makeText(context, it.message, Toast.LENGTH_SHORT).show()

                    }
                }
                else -> {}
            }
        }

    }

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param param1 Parameter 1.
         * @param param2 Parameter 2.
         * @return A new instance of fragment PackageDetailsFragment.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            PackageDetailsFragment().apply {
                // The literal keys equal the file-private ARG_PARAM1 and ARG_PARAM2 values in
                // PackageDetailsFragmentKt.
                arguments = Bundle().apply {
                    putString("param1", param1)
                    putString("param2", param2)
                }
            }
    }

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // Stores the position that the edit button uses to index secModesDto.
        securityModeIndex = position
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
    }
}
