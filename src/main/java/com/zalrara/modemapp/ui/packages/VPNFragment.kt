/*
 * Adds either a VPN entry or a tunnel on the modem. Two radio buttons swap the visible form and
 * set the tunnel flag. handleTunnelClick in the companion reads that form and starts setupObserver
 * (VPN) or setupTunnelObserver (tunnel). Each request reads the session cookie from the "modemprf"
 * preferences and observes a result from VPNViewModel. A Login status runs LoginViewModel.login,
 * and setupLoginObserver then stores the new cookie and reruns the same request through its retry
 * lambda, while a reply containing "Done" shows a confirmation dialog and pops this screen off the
 * back stack.
 */
package com.zalrara.modemapp.ui.packages

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.google.android.material.textfield.TextInputEditText

import com.zalrara.modemapp.R
import com.zalrara.modemapp.data.local.PackageModel
import com.zalrara.modemapp.data.remote.Tunnel
import com.zalrara.modemapp.databinding.ConnectToWifiDialogBinding
import com.zalrara.modemapp.databinding.FragmentVpnTunnelBinding
import com.zalrara.modemapp.ui.LoginActivity
import com.zalrara.modemapp.ui.LoginViewModel
import com.zalrara.modemapp.utility.Resource

import dagger.hilt.android.AndroidEntryPoint

/**
 * The fragment is also its own spinner listener, so the chosen security mode position lands in
 * securityModeIndex.
 */
@AndroidEntryPoint
class VPNFragment : Hilt_VPNFragment(), AdapterView.OnItemSelectedListener {
    lateinit var viewModel: VPNViewModel
    lateinit var loginViewModel: LoginViewModel
    /**
     * Set by each showDialog call; the dialog's select button dismisses whichever dialog this
     * holds.
     */
    lateinit var dialog: AlertDialog
    /**
     * Parallel to secModesDto by position: the spinner shows this list and the same index picks
     * the value put into PackageModel, e.g. position 2 shows "SSTP" and sends "sstp".
     */
    val secModes = listOf("PPTP", "L2TP", "SSTP", "V2RAY")
    val secModesDto = listOf("pptp", "l2tp", "sstp", "v2ray")
    /**
     * Stays -1 until onItemSelected stores a spinner position.
     */
    var securityModeIndex = -1
    /**
     * Built by handleTunnelClick on the VPN path and handed to setupObserver.
     */
    lateinit var packageModel: PackageModel
    /**
     * True means the tunnel form is active. It starts true, so the add button takes the tunnel
     * path until the VPN radio button is checked, and showDialog reads it to pick the dialog
     * title.
     */
    var tunnel = true

    /**
     * Shown by handleTunnelClick before a VPN request and hidden by the observers on OK or ERROR.
     */
    lateinit var progressBar: ProgressBar

    /**
     * Kept as a field because setupIpObserver writes the fetched address into it after
     * onCreateView has returned.
     */
    lateinit var tunnelLocalIpv4: TextView

    lateinit var vpnLayout: LinearLayout
    lateinit var tunnelLayout: LinearLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // Both view models are scoped to this fragment, so they live as long as it does.
        viewModel = ViewModelProvider(this)[VPNViewModel::class.java]
        loginViewModel = ViewModelProvider(this)[LoginViewModel::class.java]

        // Inflated without attaching to the container; the fragment attaches the returned root
        // itself.
        val binding = FragmentVpnTunnelBinding.inflate(inflater, container, false)


        val sharedPreferences = requireContext().getSharedPreferences("modemprf", Context.MODE_PRIVATE)


        // Must be set before setupIpObserver runs, since its callbacks hide this bar.
        progressBar = binding.progressBar1

        binding.backBtn.setOnClickListener { findNavController().popBackStack() }

        vpnLayout = binding.vpnLayout
        tunnelLayout = binding.tunnelLayout
        val vpnRB = binding.vpnRB
        val tunnelRB = binding.tunnelRB
        // Checking VPN shows its form, hides the tunnel form and clears tunnel. Unchecking only
        // hides the VPN form and leaves the flag to the other button's listener.
        vpnRB.setOnCheckedChangeListener { compoundButton, isChecked ->
            if (isChecked){
                vpnLayout.visibility = View.VISIBLE
                tunnelLayout.visibility= View.GONE
                tunnel = false
            }
            else vpnLayout.visibility = View.GONE
        }
        // Mirror of the VPN listener: checking sets tunnel back to true and shows only the tunnel
        // form.
        tunnelRB.setOnCheckedChangeListener { compoundButton, isChecked ->
            if (isChecked) {
                tunnelLayout.visibility = View.VISIBLE
                vpnLayout.visibility= View.GONE
                tunnel = true
            }
            else tunnelLayout.visibility = View.GONE
        }

        val tunnelName = binding.tunnelName
        val tunnelLocalIPv4 = binding.tunnelLocalIPv4
        // Assigned before setupIpObserver so the observer has a view to write into.
        tunnelLocalIpv4 = tunnelLocalIPv4
        val tunnelRemoteIPv4 = binding.TunnelRemoteIPv4
        val autoDisconnect = binding.autoDisconnect
        val tunnelLocalIPv6 = binding.TunnelLocalIPv6
        val greRemoteIPv6 = binding.GRERemoteIPv6
        val greLocalIPv6 = binding.GRELocalIPv6
        val greStaticIPv4 = binding.GREStaticIPv4
        val tunnelInterface = binding.TunnelInterface
        val tunnelProtocol = binding.TunnelProtocol

        setupIpObserver()

        // Default values for the tunnel form; the user can edit them before adding.
        tunnelInterface.setText("wan6")
        tunnelProtocol.setText("6in4")

        spinnerInit(binding)




        // The click object gets the same views that handleTunnelClick takes, apart from the
        // clicked View.
        binding.add.setOnClickListener(VPNFragmentHandleTunnelClickClosure(autoDisconnect, this, binding, tunnelName, tunnelLocalIPv4, tunnelRemoteIPv4, tunnelLocalIPv6, greRemoteIPv6, greLocalIPv6, greStaticIPv4, tunnelInterface, tunnelProtocol))






        return binding.root
    }

    /**
     * Binds secModes to the spinner with the stock Android item layouts and registers this
     * fragment for selection callbacks.
     */
    fun spinnerInit(binding: FragmentVpnTunnelBinding) {
        // Setting up the spinner
        val adapter = ArrayAdapter(
            requireContext(),
            android.R.layout.simple_spinner_item,
            secModes
        )
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.mySpinner.setAdapter(adapter)

        // Set the selection listener
        binding.mySpinner.setOnItemSelectedListener(this)

    }

    // Called when an item is selected
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // This position indexes both secModes and secModesDto.
        securityModeIndex = position

    }

    // Called when no item is selected
    override fun onNothingSelected(parent: AdapterView<*>?) {
    }

    /**
     * Fetches an address from VPNViewModel and writes it into the local IPv4 field. A null payload
     * leaves the field's text unchanged.
     */
    fun setupIpObserver(){
        val sharedPreferences = requireContext().getSharedPreferences("modemprf", Context.MODE_PRIVATE)
        // The cookie is read at call time, so a rerun after login uses the cookie that
        // setupLoginObserver has just saved.
        viewModel.getIp(sharedPreferences.getString("cookies","").toString()).observe(viewLifecycleOwner) { result ->
            when (Resource.Status.valueOf(result.status.toString())) {
                Resource.Status.OK -> {

                    if (result.data!=null){
                        tunnelLocalIpv4.text=result.data
                    }
                    progressBar.visibility = View.GONE
                }

                // The session needs a login: this starts one and registers this same method as the
                // retry, so the address is fetched again once login succeeds.
                Resource.Status.Login -> {
                    loginViewModel.login(requireContext())
                    setupLoginObserver { setupIpObserver() }
                }
                // On this screen a failed address fetch is only logged; no toast is shown.
                Resource.Status.ERROR -> {
                    progressBar.visibility= View.GONE
                    Log.e("net", result.message.toString())
                }
                else -> {}
            }
        }
    }


    /**
     * Sends a Tunnel through VPNViewModel.addTunnel with the stored cookie and reacts to the
     * reply.
     */
    fun setupTunnelObserver(tunnel: Tunnel){
        val sharedPreferences = requireContext().getSharedPreferences("modemprf", Context.MODE_PRIVATE)
        viewModel.addTunnel(tunnel, sharedPreferences.getString("cookies","").toString()).observe(viewLifecycleOwner) { result ->
            when (Resource.Status.valueOf(result.status.toString())) {
                Resource.Status.OK -> {
                    if (result.data != null) {
                        // Only a reply containing "Done" counts as success. Any other non-null
                        // reply just hides the progress bar with no message.
                        if (result.data!!.contains("Done")) {
                            showDialog()
                            findNavController().popBackStack()
                        }
                    } else {
                        // A null payload with OK status shows the error_nodata message.
                        Toast.makeText(
                            context,
                            R.string.error_nodata,
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                    progressBar.visibility = View.GONE
                }
                Resource.Status.Login -> {
                    loginViewModel.login(requireContext())
                    // The retry captures the same Tunnel, so the request is resent unchanged after
                    // login.
                    setupLoginObserver { setupTunnelObserver(tunnel) }
                }
                Resource.Status.ERROR -> {
                    progressBar.visibility = View.GONE
                    // "net" maps to the localized error_net string, and any other message is shown
                    // as given.
                    if (result.message=="net") Toast.makeText(requireContext(), R.string.error_net, Toast.LENGTH_SHORT).show()
                    else
                        Toast.makeText(requireContext(),result.message, Toast.LENGTH_SHORT).show()

                    Log.e("net", result.message.toString())
                }
                else -> {}
            }
        }
    }


    /**
     * Same flow as setupTunnelObserver, but sends a VPN PackageModel through addPackage.
     */
    fun setupObserver(packageModel: PackageModel) {

        val sharedPreferences = requireContext().getSharedPreferences("modemprf", Context.MODE_PRIVATE)
        viewModel.addPackage(packageModel, sharedPreferences.getString("cookies","").toString()).observe(viewLifecycleOwner) { result ->
            when (Resource.Status.valueOf(result.status.toString())) {
                Resource.Status.OK -> {
                    if (result.data != null) {
                        if (result.data!!.contains("Done")) {
                            showDialog()
                            findNavController().popBackStack()
                        }
                    } else {
                        Toast.makeText(
                            context,
                            R.string.error_nodata,
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                    progressBar.visibility = View.GONE
                }
                Resource.Status.Login -> {
                    loginViewModel.login(requireContext())
                    // The retry resends the same packageModel after login.
                    setupLoginObserver { setupObserver(packageModel) }
                }
                Resource.Status.ERROR -> {
                    progressBar.visibility = View.GONE
                    if (result.message=="net") Toast.makeText(requireContext(), R.string.error_net, Toast.LENGTH_SHORT).show()
                    else
                    Toast.makeText(requireContext(),result.message, Toast.LENGTH_SHORT).show()

                    Log.e("net", result.message.toString())
                }
                else -> {}
            }
        }
    }
    /**
     * Builds the success dialog from connect_to_wifi_dialog on the activity context. Only in
     * tunnel mode is the title replaced, so VPN mode keeps the layout's own title.
     */
    fun showDialog() {
        val builder = AlertDialog.Builder(requireActivity(), android.R.style.Theme_DeviceDefault_Dialog)

        val dialogView = LayoutInflater.from(requireActivity()).inflate(R.layout.connect_to_wifi_dialog, null)
        builder.setView(dialogView)
        dialog = builder.create()
        dialog.show()
        // Bound to the view that was already inflated and shown, so changes apply to the visible
        // dialog.
        val binding = ConnectToWifiDialogBinding.bind(dialogView)
        if (tunnel)   binding.title.text = "tunnel جدید با موفقیت ثبت شد"
        binding.select.setOnClickListener {
            dialog.dismiss()
        }
    }

    /** After a login that a request of this screen asked for; [retry] sends that request again. */
    fun setupLoginObserver(retry: () -> Unit) {
        // Each call adds an observer on loginViewModel.result and runs retry when the login reply
        // passes the check below.
        loginViewModel.result.observe(viewLifecycleOwner) { result ->
            when (Resource.Status.valueOf(result.status.toString())) {
                Resource.Status.OK -> {
                    if (result.data != null) {
                        // The reply passes if it contains "Done" or any 'a'. For "Done" alone,
                        // substring(4) is empty and the stored cookie is kept; for "Done" followed
                        // by more text, that text is saved as the cookie.
                        if (result.data!!.contains("Done") || result.data!!.contains('a')) {
                            val sharedPreferences = requireContext().getSharedPreferences("modemprf", Context.MODE_PRIVATE)
                            // The cookie follows the first four characters of the reply
                            if (result.data!!.substring(4) != "") sharedPreferences.edit().putString("cookies", result.data!!.substring(4))
                                .apply()

                            // Runs after the cookie is saved, so the retried request reads the new
                            // value from preferences. "launched" is set only after it.
                            retry()

                            sharedPreferences.edit().putBoolean("launched", true).apply()
                        }
                        // A literal "401" reply contains neither "Done" nor 'a', so it skips the
                        // retry and opens LoginActivity.
                        if (result.data == "401") {
                            requireActivity().startActivity(Intent(requireActivity(), LoginActivity::class.java))
                        }
                    } else {
                        Toast.makeText(
                            requireContext(),
                            result.message,
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                    progressBar.visibility = View.GONE
                }

                // If the login request itself needs a login, the user is sent to LoginActivity.
                Resource.Status.Login -> {
                    requireActivity().startActivity(Intent(requireActivity(), LoginActivity::class.java))
                }
                // "setting" shows error_no_pass, "net" shows error_net, "401" opens LoginActivity,
                // and other messages are shown as toasts. Every ERROR is logged.
                Resource.Status.ERROR -> {
                    progressBar.visibility = View.GONE
                    if (result.message=="setting") Toast.makeText(requireContext(), R.string.error_no_pass, Toast.LENGTH_SHORT).show()
                    if (result.message=="net") Toast.makeText(requireContext(),
                        R.string.error_net, Toast.LENGTH_SHORT).show()
                    else if (result.message == "401") {
                        requireActivity().startActivity(Intent(requireActivity(), LoginActivity::class.java))
                    } else Toast.makeText(requireContext(), result.message, Toast.LENGTH_SHORT).show()
                    Log.e("net", result.message.toString())
                }
                else -> {}
            }
        }
    }

    companion object {
        /** The add button: a VPN (name, user, password, server) or a tunnel (Tunnel.validateTunnel) */
        fun handleTunnelClick(autoDisconnect: CheckBox, fragment: VPNFragment, binding: FragmentVpnTunnelBinding, tunnelName: TextInputEditText,
            tunnelLocalIPv4: TextInputEditText, tunnelRemoteIPv4: TextInputEditText, tunnelLocalIPv6: TextInputEditText, greRemoteIPv6: TextInputEditText,
            greLocalIPv6: TextInputEditText, greStaticIPv4: TextInputEditText, tunnelInterface: TextInputEditText, tunnelProtocol: TextInputEditText, v: View) = with(fragment) {
            // 1 when auto disconnect is checked, else 0; only the tunnel path uses it.
            val checked = if (autoDisconnect.isChecked) 1 else 0
            // The VPN path needs all four fields non-empty. The security mode is secModesDto at
            // securityModeIndex, e.g. spinner position 0 gives "pptp".
            if (!tunnel) {
                if (binding.packageName.text.toString() != "" && binding.username.text.toString() != "" &&
                    binding.password.text.toString() != "" && binding.server.text.toString() != ""
                ) {
                    packageModel = PackageModel(
                        binding.packageName.text.toString(),
                        binding.username.text.toString(),
                        binding.password.text.toString(),
                        secModesDto.get(securityModeIndex),
                        binding.server.text.toString(), "",
                        "", "", false, null, null
                        , null, null, null, null, null, null, null

                    )
                    // The progress bar is shown only on this VPN path, before the request starts.
                    progressBar.visibility = View.VISIBLE
                    setupObserver(packageModel)
                } else {
                    Toast.makeText(requireContext(), R.string.empty_field, Toast.LENGTH_SHORT).show()
                }
            }
            else{
                // Each tunnel field's text is passed in the order the Tunnel constructor takes it,
                // with the auto disconnect flag second.
                val newTunnel=Tunnel(tunnelName.text.toString(),checked,tunnelInterface.text.toString(),tunnelProtocol.text.toString(),tunnelLocalIPv4.text.toString(),tunnelRemoteIPv4.text.toString(),
                    tunnelLocalIPv6.text.toString(),greRemoteIPv6.text.toString(),greLocalIPv6.text.toString(),greStaticIPv4.text.toString()
                )
                // Nothing is sent when validateTunnel(requireContext()) returns false.
                if(newTunnel.validateTunnel(requireContext()))
                    setupTunnelObserver(newTunnel)
            }
        }
    }
}
