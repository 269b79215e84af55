/*
 * Runs a step-by-step connection check against the modem. It either shows a dialog for the first
 * problem it finds or opens the done screen when every check passes. setupObserver reads the WAN
 * and LTE state and then goes to the SIM check in setupSimObserver or straight to the first ping.
 * setupInternalConnectionObserver and setupConnectionObserver then run two pings in order, and the
 * second runs only after the first passes. Each request sends the cookie stored in the "modemprf"
 * preferences. Any step that reports Login status calls the activity-scoped LoginViewModel again,
 * and setupLoginObserver restarts the chain from setupObserver once login succeeds.
 */
package com.zalrara.modemapp.ui.diagnose

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ProgressBar
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.zalrara.modemapp.R
import com.zalrara.modemapp.data.remote.QmiDto
import com.zalrara.modemapp.databinding.AntennaWarningDialogBinding
import com.zalrara.modemapp.databinding.DiagnosisDnsErrorLayoutBinding
import com.zalrara.modemapp.databinding.DiagnosisNoWanLayoutBinding
import com.zalrara.modemapp.databinding.DiagnosisSimNoServicesBinding
import com.zalrara.modemapp.databinding.DiagnosisSimPinLayoutBinding
import com.zalrara.modemapp.databinding.DiagnosisWanSimDisabledLayoutBinding
import com.zalrara.modemapp.databinding.DiagnosisWeakSignalLayoutBinding
import com.zalrara.modemapp.databinding.FragmentDiagnosisBinding
import com.zalrara.modemapp.ui.LoginActivity
import com.zalrara.modemapp.ui.LoginViewModel
import com.zalrara.modemapp.utility.Resource.Status
import com.zalrara.modemapp.utility.WifiUtill
import com.google.gson.Gson
import com.google.gson.JsonObject
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class DiagnosisFragment : Hilt_DiagnosisFragment() {

    /**
     * Scoped to the activity, so the login result observed in setupLoginObserver comes from the
     * same instance that any other screen of this activity gets from ViewModelProvider.
     */
    lateinit var loginViewModel: LoginViewModel
    /**
     * Returns a LiveData for each request in the check. Like loginViewModel, it is taken from the
     * activity's store, so it outlives this fragment's view.
     */
    lateinit var viewModel: WifiDiagnosisViewModel
    /**
     * Each dialog method overwrites this before showing, so it always holds the dialog that was
     * built last.
     */
    lateinit var dialog: AlertDialog
    /**
     * Made visible when a request starts and hidden on its OK, ERROR or Login result. It is
     * lateinit, so it must be assigned in onCreateView before setupObserver runs.
     */
    lateinit var progressBar: ProgressBar
    /**
     * Starts true and is set false only by setupSimObserver, when the SIM reports that it is not
     * connected. setupInternalConnectionObserver reads it after a failed ping to choose between
     * noServiceDialog and noSimNoWanDialog.
     */
    var isSimAvailable = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding: FragmentDiagnosisBinding =
            FragmentDiagnosisBinding.inflate(inflater)
        // Assigned first because setupObserver, called a few lines below, uses progressBar at
        // once.
        progressBar = binding.progressbar

        // Both ViewModels come from the activity rather than from this fragment, so they keep
        // their state when this view is recreated.
        loginViewModel = ViewModelProvider(requireActivity())[LoginViewModel::class.java]
        viewModel = ViewModelProvider(requireActivity())[WifiDiagnosisViewModel::class.java]

        // The session cookie that setupLoginObserver saves. If none is stored yet, an empty string
        // is passed on unchanged.
        val sharedPref = requireContext().getSharedPreferences("modemprf", Context.MODE_PRIVATE)
        val cookies = sharedPref.getString("cookies", "")
        // Starts the check chain as soon as the view exists. Each later step is started from the
        // observer of the step before it.
        setupObserver(cookies!!)


        return binding.root
    }

    /**
     * First step: fetches the WAN and LTE info and picks the next check. Observing with
     * viewLifecycleOwner ties each observer to this view, so results stop arriving once the view
     * is destroyed.
     */
    fun setupObserver(cookies: String) {
        progressBar.visibility = View.VISIBLE
        viewModel.getWifiInfo(cookies).observe(viewLifecycleOwner) {
            // The status is matched by its name through Status.valueOf, so the name must spell one
            // of the Status constants.
            when (Status.valueOf(it.status.toString())) {
                Status.OK -> {
                    progressBar.visibility = View.GONE
                    // If OK arrives with null data, only the progress bar is hidden. If both
                    // interfaces are disabled, the chain ends in noSimNoWanDialog. If only LTE is
                    // disabled, the SIM check is skipped and the first ping runs. Otherwise the
                    // SIM is checked first.
                    it.data?.let { it1 ->

                        if (it1.infoLte.disabled && it1.infoWan.disabled) {
                            noSimNoWanDialog()
                        } else if (it1.infoLte.disabled) {
                            setupInternalConnectionObserver(cookies)

                        } else {
                            setupSimObserver(cookies)
                        }
                    }
                }
                Status.ERROR -> {
                    progressBar.visibility = View.GONE
                    // Both "net" and "404" show the generic network error string, and any other
                    // message is shown as its own text. Every error is also logged under the tag
                    // "net", and the chain stops here.
                    if (it.message.toString() == "net") {
                        Toast.makeText(requireContext(), R.string.error_net, Toast.LENGTH_SHORT)
                            .show()

                    } else if (it.message.toString().equals("404")) {
                        Toast.makeText(requireContext(), getText(R.string.error_net), Toast.LENGTH_SHORT)
                            .show()

                    } else {
                        Toast.makeText(requireContext(), it.message, Toast.LENGTH_SHORT)
                            .show()


                    }
                    Log.e("net", it.message.toString())
                }
                // The session is no longer valid. This logs in again and waits for the result; a
                // successful login restarts the chain from setupObserver.
                Status.Login -> {
                    progressBar.visibility = View.GONE
                    loginViewModel.login(requireContext())
                    setupLoginObserver()
                }

                else ->{}
            }

        }
    }
    /**
     * Handles the result of loginViewModel.login for any step that reported Login. On OK, the data
     * string decides what happens: a string containing "Done" or the letter a counts as success,
     * and exactly "401" opens LoginActivity.
     */
    fun setupLoginObserver() {

        loginViewModel.result.observe(viewLifecycleOwner) {
            when (Status.valueOf(it.status.toString())) {
                Status.OK -> {
                    it.data?.let { it ->
                        if (it.contains("Done") || it.contains('a')) {
                            val sharedPref =
                                requireContext().getSharedPreferences("modemprf", Context.MODE_PRIVATE)
                            // The cookie is read from index 4 onward. For a result of exactly
                            // "Done", substring(4) is empty, so the cookie stored earlier is kept.
                            if (it.substring(4) != ""
                            ) {
                                sharedPref.edit().putString("cookies", it.substring(4))
                                    .apply()
                            }
                            // Written on every successful login here, whether or not a new cookie
                            // was stored.
                            sharedPref.edit().putBoolean("launched", true).apply()
                            // logged in again: the diagnosis starts over with the new session
                            setupObserver(sharedPref.getString("cookies", "")!!)
                        }
                        // Checked apart from the success test above. "401" contains neither "Done"
                        // nor an a, so only this branch runs for it.
                        if (it == "401") {
                            requireActivity().startActivity(
                                Intent(
                                    requireActivity(),
                                    LoginActivity::class.java
                                )
                            )
                        }
                    } ?: run {
                        // Reached when OK arrives with null data; the toast shows the result's
                        // message.
                        Toast.makeText(requireContext(), it.message, Toast.LENGTH_SHORT).show()
                    }

                }
                Status.ERROR -> {
                    if (it.message.toString().equals("setting")) {
                        Toast.makeText(requireContext(), R.string.error_no_pass, Toast.LENGTH_SHORT).show()
                    }
                    if (it.message.toString() == "net") {
                        Toast.makeText(requireContext(), R.string.error_net, Toast.LENGTH_SHORT)
                            .show()

                    } else if (it.message.toString().equals("401")) {
                        // A "401" error message opens LoginActivity instead of showing a toast.
                        requireActivity().startActivity(
                            Intent(
                                requireActivity(),
                                LoginActivity::class.java
                            )
                        )
                    } else {
                        Toast.makeText(requireContext(), it.message, Toast.LENGTH_SHORT)
                            .show()

                    }
                    Log.e("net", it.message.toString())

                }

                // A Login status from the login call itself opens LoginActivity instead of calling
                // login() again.
                Status.Login -> {
                    requireActivity().startActivity(
                        Intent(
                            requireActivity(),
                            LoginActivity::class.java
                        )
                    )
                }


                else ->{}
            }

        }
    }

    /**
     * Builds the antenna warning dialog with the default theme and stretches its window to fill
     * the screen. Its one button closes the dialog and opens the support screen.
     */
    fun antennaDialog() {
        val builder = AlertDialog.Builder(requireContext())
        val view = LayoutInflater.from(requireContext()).inflate(R.layout.antenna_warning_dialog, null)
        builder.setView(view)
        dialog = builder.create()
        dialog.show()
        // Binds to the view already inflated for the dialog, so the listeners reach the same
        // widgets the dialog shows.
        val bind = AntennaWarningDialogBinding.bind(view)
        dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

        bind.select.setOnClickListener {
            dialog.dismiss()
            findNavController().navigate(R.id.action_diagnosisFragment_to_supportFragment)

        }
    }

    /**
     * Shown by setupSimObserver when a connected SIM reports an rssi below -70. The fullscreen
     * no-title theme makes it cover the whole screen. Both buttons dismiss it and open the support
     * screen, so the check chain ends here.
     */
    fun antennaWarningDialog() {
        val builder = AlertDialog.Builder(requireContext(), android.R.style.Theme_Black_NoTitleBar_Fullscreen)
        val view =
            LayoutInflater.from(requireContext()).inflate(R.layout.diagnosis_weak_signal_layout, null)
        builder.setView(view)
        dialog = builder.create()

        dialog.show()
        val bind = DiagnosisWeakSignalLayoutBinding.bind(view)
        bind.close.setOnClickListener {
            dialog.dismiss()
            findNavController().navigate(R.id.action_diagnosisFragment_to_supportFragment)

        }
        bind.select.setOnClickListener {
            dialog.dismiss()
            findNavController().navigate(R.id.action_diagnosisFragment_to_supportFragment)

        }
    }

    /**
     * Shown when neither WAN nor LTE can be used: both are disabled, the SIM data has no signal
     * info, or the first ping failed after the SIM was found not connected.
     */
    fun noSimNoWanDialog() {
        val builder = AlertDialog.Builder(requireContext(), android.R.style.Theme_Black_NoTitleBar_Fullscreen)
        val view =
            LayoutInflater.from(requireContext()).inflate(
                R.layout.diagnosis_wan_sim_disabled_layout,
                null
            )
        builder.setView(view)
        dialog = builder.create()
        // requestWindowFeature must run before show(), because Android rejects window features
        // once the dialog's content has been added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

        dialog.show()
        val bind = DiagnosisWanSimDisabledLayoutBinding.bind(view)
        bind.close.setOnClickListener {
            dialog.dismiss()
            findNavController().navigate(R.id.action_diagnosisFragment_to_supportFragment)

        }
        // Opens the modem's web page in a browser. Every "api" substring is removed from the
        // stored ip string before it is parsed into a Uri. The dialog is not dismissed, so it
        // stays behind the browser.
        bind.select.setOnClickListener {
            val sharedPreferences = requireContext().getSharedPreferences("modemprf", Context.MODE_PRIVATE)
            val ip = sharedPreferences.getString("ip", "")
            requireActivity().startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(
                        ip?.replace("api", "")

                    )
                )
            )
        }
    }

    /**
     * Reached when the second ping succeeded but WifiUtill.isReachable reported false. Both
     * buttons lead to the support screen.
     */
    fun noPingDialog() {
        val builder = AlertDialog.Builder(requireContext(), android.R.style.Theme_Black_NoTitleBar_Fullscreen)
        val view = LayoutInflater.from(requireContext()).inflate(R.layout.diagnosis_no_ping, null)
        builder.setView(view)
        dialog = builder.create()
        dialog.show()
        val bind = DiagnosisWanSimDisabledLayoutBinding.bind(view)
        bind.close.setOnClickListener {
            dialog.dismiss()
            findNavController().navigate(R.id.action_diagnosisFragment_to_supportFragment)
        }
        bind.select.setOnClickListener {
            dialog.dismiss()
            findNavController().navigate(R.id.action_diagnosisFragment_to_supportFragment)
        }
    }

    /**
     * Uses the default theme, unlike the fullscreen dialogs, and both of its buttons lead only to
     * the support screen.
     */
    fun noWanDialog() {
        val builder = AlertDialog.Builder(requireContext())
        val view = LayoutInflater.from(requireContext()).inflate(R.layout.diagnosis_no_wan_layout, null)
        builder.setView(view)
        dialog = builder.create()
        dialog.show()
        val bind = DiagnosisNoWanLayoutBinding.bind(view)
        bind.close.setOnClickListener {
            dialog.dismiss()
            findNavController().navigate(R.id.action_diagnosisFragment_to_supportFragment)
        }
        bind.select.setOnClickListener {
            dialog.dismiss()
            findNavController().navigate(R.id.action_diagnosisFragment_to_supportFragment)
        }
    }
    /**
     * Shown after a failed first ping while isSimAvailable is still true, that is, when no
     * not-connected SIM result has been seen.
     */
    fun noServiceDialog() {
        val builder = AlertDialog.Builder(requireContext(), android.R.style.Theme_Black_NoTitleBar_Fullscreen)
        val view =
            LayoutInflater.from(requireContext()).inflate(R.layout.diagnosis_sim_no_services, null)
        builder.setView(view)
        dialog = builder.create()
        // As in noSimNoWanDialog, the title feature is removed before show() and the window is
        // sized to fill the screen.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        dialog.show()
        val bind = DiagnosisSimNoServicesBinding.bind(view)
        bind.close.setOnClickListener {
            dialog.dismiss()
            findNavController().navigate(R.id.action_diagnosisFragment_to_supportFragment)

        }
        bind.select.setOnClickListener {
            dialog.dismiss()
            findNavController().navigate(R.id.action_diagnosisFragment_to_supportFragment)

        }
    }

    /**
     * A default-themed SIM PIN dialog. Its select button opens the modem's web page the same way
     * noSimNoWanDialog does.
     */
    fun noSimDialog() {
        val builder = AlertDialog.Builder(requireContext())
        val view =
            LayoutInflater.from(requireContext()).inflate(R.layout.diagnosis_sim_pin_layout, null)
        builder.setView(view)
        dialog = builder.create()
        dialog.show()
        val bind = DiagnosisSimPinLayoutBinding.bind(view)
        bind.close.setOnClickListener {
            dialog.dismiss()
            findNavController().navigate(R.id.action_diagnosisFragment_to_supportFragment)

        }
        bind.select.setOnClickListener {
            val sharedPreferences = requireContext().getSharedPreferences("modemprf", Context.MODE_PRIVATE)
            val ip = sharedPreferences.getString("ip", "")
            requireActivity().startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(
                        ip?.replace("api", "")

                    )
                )
            )

        }
    }

    /**
     * Shown when the first ping passed but the second returned text missing "received" or
     * "transmitted".
     */
    fun wrongDNSDialog() {
        val builder = AlertDialog.Builder(requireContext(), android.R.style.Theme_Black_NoTitleBar_Fullscreen)
        val view =
            LayoutInflater.from(requireContext()).inflate(R.layout.diagnosis_dns_error_layout, null)
        builder.setView(view)
        dialog = builder.create()
        dialog.show()
        val bind = DiagnosisDnsErrorLayoutBinding.bind(view)
        bind.close.setOnClickListener {
            dialog.dismiss()
            findNavController().navigate(R.id.action_diagnosisFragment_to_supportFragment)
        }
        bind.select.setOnClickListener {
            // Opens the system wireless settings with request code 0. In the same click it also
            // navigates to the support screen, before the user comes back from settings.
            startActivityForResult(Intent(Settings.ACTION_WIRELESS_SETTINGS), 0)
            findNavController().navigate(R.id.action_diagnosisFragment_to_supportFragment)

        }
    }



    /**
     * Second step when LTE is enabled: fetches the SIM data as a Gson JsonObject. If that object
     * has a "signal info" object, the whole JsonObject is turned back into text and parsed into
     * QmiDto.
     */
    fun setupSimObserver(cookies: String) {
        progressBar.visibility = View.VISIBLE
        viewModel.getSimData(cookies).observe(viewLifecycleOwner) {
            when (Status.valueOf(it.status.toString())) {
                Status.OK -> {
                    progressBar.visibility = View.GONE
                    it.data?.let { it1 ->
                        if( hasSignalInfo(it1) ){
                            val dto = Gson().fromJson(it1.toString() , QmiDto::class.java)
                            if(dto!= null){
                                if(dto.connectionStatus == "connected"){
                                    // Example: an rssi of -75 is below -70 and shows the
                                    // weak-signal dialog. -70 itself is not below -70, so it goes
                                    // on to the ping check.
                                    if( dto.signalInfo.rssi < -70 ) {
                                        antennaWarningDialog()
                                    }else{
                                        setupInternalConnectionObserver(cookies)
                                    }
                                }else{
                                    // A SIM that is present but not connected still gets the first
                                    // ping. The flag only changes which dialog follows if that
                                    // ping fails.
                                    isSimAvailable = false
                                    setupInternalConnectionObserver(cookies)
                                }
                            }
                        }else{
                            noSimNoWanDialog()
                        }

                    }
                }
                // Errors end the chain here and are handled the same way as in setupObserver.
                Status.ERROR -> {
                    progressBar.visibility = View.GONE
                    if (it.message.toString() == "net") {
                        Toast.makeText(requireContext(), R.string.error_net, Toast.LENGTH_SHORT)
                            .show()

                    } else if (it.message.toString().equals("404")) {
                        Toast.makeText(requireContext(), getText(R.string.error_net), Toast.LENGTH_SHORT)
                            .show()

                    } else {
                        Toast.makeText(requireContext(), it.message, Toast.LENGTH_SHORT)
                            .show()

                    }
                    Log.e("net", it.message.toString())

                }
                // Same login recovery as in setupObserver: success restarts the whole chain rather
                // than this step alone.
                Status.Login -> {
                    progressBar.visibility = View.GONE
                    loginViewModel.login(requireContext())
                    setupLoginObserver()
                }

                else ->{}
            }
        }

    }

    /**
     * Third step: runs connectionCheck against a fixed first address and inspects the returned
     * text. An empty string ends the chain without a dialog. Null data ends it with a network
     * error toast.
     */
    fun setupInternalConnectionObserver(cookies: String) {
        progressBar.visibility = View.VISIBLE
        viewModel.connectionCheck(cookies, null , "203.0.113.35").observe(viewLifecycleOwner) {
            when (Status.valueOf(it.status.toString())) {
                Status.OK -> {
                    progressBar.visibility = View.GONE
                    it.data?.let { it1 ->
                        if (it1 != "") {

                            // && binds tighter than ||, so this passes on "REFUSED" alone, or on
                            // "received" and "transmitted" together. Example: text with both words
                            // passes; text with only "transmitted" fails.
                            if (it1.contains("REFUSED") || it1.contains("received") && it1.contains("transmitted")
                            ) {
                                setupConnectionObserver(cookies)
                            } else {
                                if(isSimAvailable){
                                    noServiceDialog()
                                }else{
                                    noSimNoWanDialog()
                                }
                            }
                        }
                    } ?: run {
                        Toast.makeText(requireContext(), R.string.error_net, Toast.LENGTH_SHORT)
                            .show()
                    }
                }
                // Errors end the chain here and are handled the same way as in setupObserver.
                Status.ERROR -> {
                    progressBar.visibility = View.GONE
                    if(it.message.toString() == "net") {
                        Toast.makeText(requireContext(), R.string.error_net, Toast.LENGTH_SHORT)
                            .show()

                    } else if (it.message.toString().equals("404")) {
                        Toast.makeText(requireContext(), getText(R.string.error_net), Toast.LENGTH_SHORT)
                            .show()

                    } else {
                        Toast.makeText(requireContext(), it.message, Toast.LENGTH_SHORT)
                            .show()

                    }
                    Log.e("net", it.message.toString())

                }
                Status.Login ->{
                    progressBar.visibility = View.GONE
                    loginViewModel.login(requireContext())
                    setupLoginObserver()
                }


                else ->{}
            }
        }
    }



    /**
     * Last step: pings a second fixed address and then asks WifiUtill whether the network is
     * reachable. The done screen opens only when both checks pass.
     */
    fun setupConnectionObserver(cookies: String) {
        progressBar.visibility = View.VISIBLE
        viewModel.connectionCheck(cookies ,null , "8.8.8.8").observe(viewLifecycleOwner) {
            when (Status.valueOf(it.status.toString())) {
                Status.OK -> {
                    progressBar.visibility = View.GONE
                    // Null or empty data ends the chain with only the progress bar hidden and no
                    // dialog or toast.
                    it.data?.let { it1 ->
                        if (it1 != "") {

                            // Unlike the first ping, "REFUSED" alone does not pass here. Both
                            // words must appear, or wrongDNSDialog is shown.
                            if (it1.contains("received") && it1.contains("transmitted")) {
                                // isReachable is observed as LiveData: true opens the done screen
                                // and false shows noPingDialog.
                                WifiUtill(requireContext()).isReachable().observe(viewLifecycleOwner) {
                                    if(it){
                                        findNavController().navigate(R.id.action_diagnosisFragment_to_diagnosisDoneFragment)
                                    }else{
                                        noPingDialog()
                                    }

                                }

                            } else {
                                wrongDNSDialog()
                            }
                        }
                    }

                }
                // Errors end the chain here and are handled the same way as in setupObserver.
                Status.ERROR -> {
                    progressBar.visibility = View.GONE
                    if(it.message.toString() == "net") {
                        Toast.makeText(requireContext(), R.string.error_net, Toast.LENGTH_SHORT)
                            .show()

                    } else if (it.message.toString().equals("404")) {
                        Toast.makeText(requireContext(), getText(R.string.error_net), Toast.LENGTH_SHORT)
                            .show()

                    } else {
                        Toast.makeText(requireContext(), it.message, Toast.LENGTH_SHORT)
                            .show()

                    }
                    Log.e("net", it.message.toString())
                }
                Status.Login ->{
                    progressBar.visibility = View.GONE
                    loginViewModel.login(requireContext())
                    setupLoginObserver()
                }


                else ->{}
            }
        }
    }



    /**
     * True only when the "signal info" member is itself a JSON object; a primitive, array or JSON
     * null value gives false.
     */
    fun hasSignalInfo(jsonObject: JsonObject):Boolean{
        return jsonObject.get("signal info").isJsonObject

    }



    companion object {

        /**
         * Creates a DiagnosisFragment with no arguments Bundle attached.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            DiagnosisFragment()
    }
}
