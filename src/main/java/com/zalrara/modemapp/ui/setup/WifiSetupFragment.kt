/*
 * Lets the user pick an SSID, passphrase and security mode for the modem's Wi-Fi, then sends them
 * to WifiSetupViewModel along with the saved session cookie. When the reply contains "Done", the
 * fragment connects the phone to the new network and waits in a coroutine until that SSID is
 * reached. It then updates the "modemprf" SharedPreferences, inserts a database row and logs in
 * through LoginViewModel. Finally it navigates either to modem setup or to the welcome screen,
 * depending on the stored "modemSetup" flag.
 */
package com.zalrara.modemapp.ui.setup

import android.content.Context
import android.net.wifi.WifiManager
import android.os.Build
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
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.zalrara.modemapp.R
import com.zalrara.modemapp.data.local.SetupModel
import com.zalrara.modemapp.databinding.FragmentWifiSetupBinding
import com.zalrara.modemapp.ui.LoginViewModel
import com.zalrara.modemapp.utility.Resource
import com.zalrara.modemapp.utility.WifiUtill
import dagger.hilt.android.AndroidEntryPoint
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@AndroidEntryPoint
class WifiSetupFragment : Hilt_WifiSetupFragment(), AdapterView.OnItemSelectedListener {
    /**
     * Spinner labels. Position i here pairs with secModesDto[i], so both lists must keep the same
     * order and the same length, seven entries each.
     */
    val secModes = listOf(
        "WPA2-PSK (strong security)",
        "WPA3-SAE (strong security)",
        "WPA2-PSK/WPA3-SAE Mixed Mode (strong security)",
        "WPA-PSK/WPA2-PSK Mixed Mode (medium security)",
        "WPA-PSK (medium security)",
        "OWE (open network)",
        "No Encryption (open network)"
    )

    /**
     * Values sent as SetupModel.securityMode. The value "none" is compared elsewhere to relax the
     * passphrase check and to choose the open-network connect path.
     */
    val secModesDto = listOf(
        "psk2",
        "sae",
        "sae-mixed",
        "psk-mixed",
        "psk",
        "owe",
        "none"
    )

    /**
     * Spinner position last reported through onItemSelected; it stays -1 until the spinner reports
     * a selection.
     */
    var securityModeIndex = -1

    lateinit var viewModel: WifiSetupViewModel
    lateinit var loginViewModel: LoginViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = FragmentWifiSetupBinding.inflate(inflater, container, false)
        // Both view models are obtained with this fragment as the ViewModelStoreOwner, so they are
        // scoped to this fragment.
        viewModel = ViewModelProvider(this).get(WifiSetupViewModel::class.java)
        loginViewModel = ViewModelProvider(this).get(LoginViewModel::class.java)
        // Sets up the adapter and registers this fragment as the listener, so securityModeIndex
        // tracks the user's choice.
        spinnerInit(binding)

        binding.select.setOnClickListener {
            var ssid = binding.ssid.text.toString()
            var pass = binding.pass.text.toString()

            // Maps the label position to its value; for example, picking "WPA3-SAE (strong
            // security)" at position 1 gives "sae".
            val model = SetupModel(ssid, pass, secModesDto[securityModeIndex])
            // An empty SSID makes the click do nothing. An empty passphrase is accepted only for
            // "none", so "owe" still needs one under this check.
            if (ssid != "") {
                if (pass == "" && secModesDto[securityModeIndex] != "none") {
                    Toast.makeText(requireContext(), R.string.empty_field, Toast.LENGTH_SHORT)
                        .show()
                } else {
                    // Every accepted click calls setup again and attaches a new observer to the
                    // LiveData it returns.
                    setUpObserver(model)
                }
            }
        }
        binding.backBtn.setOnClickListener {
            findNavController().popBackStack()
        }
        return binding.root
    }

    fun spinnerInit(binding: FragmentWifiSetupBinding) {
        val adapter = ArrayAdapter(
            requireContext(),
            android.R.layout.simple_spinner_item,
            secModes
        )
        adapter.setDropDownViewResource(
            android.R.layout.simple_spinner_dropdown_item
        )
        binding.mySpinner.adapter = adapter
        // Makes the fragment receive onItemSelected and onNothingSelected for this spinner.
        binding.mySpinner.onItemSelectedListener = this
    }

    override fun onItemSelected(
        parent: AdapterView<*>?, view: View?,
        position: Int, id: Long
    ) {
        securityModeIndex = position
    }

    override fun onNothingSelected(adapterView: AdapterView<*>?) {
    }

    fun setUpObserver(setupModel: SetupModel) {
        val sharedPreferences =
            requireContext().getSharedPreferences("modemprf", Context.MODE_PRIVATE )
        // Uses the cookie saved under "cookies", falling back to an empty string when none was
        // stored.
        val cookie = sharedPreferences.getString("cookies", "")!!
        viewModel.setup(setupModel, cookie).observe(viewLifecycleOwner) {
            // Converts the status through its name. Statuses other than OK and ERROR reach the
            // empty else branch and are ignored.
            val status = Resource.Status.valueOf(it.status.toString())
            when (status) {
                Resource.Status.OK -> {
                    if (it.data != null) {
                        // Success is recognised only by the text "Done" in the response data; any
                        // other data shows the response message instead.
                        if (it.data.contains("Done")) {
                            // Secured modes connect with the passphrase, while "none" uses the
                            // overloads that take only the SSID.
                            if (setupModel.securityMode != "none") {
                                wifiConnection(setupModel)
                            }else{
                                wifiConnectionNone(setupModel)
                            }

                            // Waits off the main thread until the device reports the new network or the timeout runs out
                            viewLifecycleOwner.lifecycleScope.launchWhenStarted {
                                val connected = withContext(Dispatchers.IO) {
                                    // Polls for up to 120000 ms at 100 ms intervals, which is at
                                    // most about 1200 checks. If it returns false, nothing else
                                    // happens and the screen stays as it is.
                                    WifiUtill(requireContext()).waitForCondition(120000L, 100L, setupModel.ssid, requireContext())
                                }
                                if (connected) {
                                    val currentDate: String =
                                        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH).format(
                                            Date()
                                        )
                                    // Reads the stored ip with "" as the default, so the non-null
                                    // assertion below has a value to pass.
                                    val ip = sharedPreferences.getString("ip", "")
                                    // Saves the new SSID under both "ssid" and "modemName".
                                    sharedPreferences.edit().putString("ssid", setupModel.ssid).apply()
                                    sharedPreferences.edit().putString("modemName", setupModel.ssid).apply()
                                    // dbinsert
                                    CoroutineScope(Dispatchers.IO).launch{
                                        viewModel.dbInsertWifiInfo(
                                            setupModel.ssid,
                                            0,
                                            ip!!,
                                            sharedPreferences.getInt("count", 1)
                                        )
                                    }


                                    sharedPreferences.edit().putBoolean("wifiPass", true).apply()
                                    sharedPreferences.edit().putBoolean("modemInsert", true).apply()

                                    // When "modemSetup" is not set, the code logs in with fixed
                                    // credentials chosen by "passType" and then opens modem setup.
                                    // If "passType" is neither "txt" nor "number", no login is
                                    // made, but navigation still happens.
                                    if (!sharedPreferences.getBoolean("modemSetup", false)) {
                                        if(sharedPreferences.getString("passType", "") == "txt"){
                                            loginViewModel.setupLoginWithoutPatterObserver(  "admin", "admin", requireContext())
                                        }
                                        else if(sharedPreferences.getString("passType", "") == "number"){
                                            loginViewModel.setupLoginWithoutPatterObserver(  "admin", "123456789123456", requireContext())

                                        }
                                        sharedPreferences.edit().putString("logindone", "modemSetup").apply()
                                        findNavController().navigate(R.id.action_wifiSetupFragment_to_modemSetupFragment)
                                    } else {
                                        // Otherwise it logs in with the credentials stored under
                                        // "uslocal" and "plocal". If either is missing or empty, a
                                        // toast is shown instead and the flow still goes on.
                                        val us = sharedPreferences.getString("uslocal", "")
                                        val p = sharedPreferences.getString("plocal", "")

                                        if(us != null && p != null){
                                            if (us != "" && p != ""){
                                                loginViewModel.setupLoginWithoutPatterObserver(
                                                    us,
                                                    p,
                                                    requireContext()
                                                )
                                            }
                                            else{
                                                Toast.makeText(requireContext(),"لطفا گذرواژه پنل مدیریت مودم را دوباره وارد کنید", Toast.LENGTH_SHORT).show()

                                            }

                                        }else{
                                            Toast.makeText(requireContext(),"لطفا گذرواژه پنل مدیریت مودم را دوباره وارد کنید", Toast.LENGTH_SHORT).show()

                                        }


                                        // These temporary credentials are removed whether or not a
                                        // login was attempted, and "logindone" is set to "welcome"
                                        // before navigating.
                                        sharedPreferences.edit().remove("uslocal").apply()
                                        sharedPreferences.edit().remove("plocal").apply()
                                        sharedPreferences.edit().putString("logindone", "welcome").apply()


                                        findNavController().navigate(
                                            WifiSetupFragmentDirections.actionWifiSetupFragmentToWellcomeFragment()
                                        )
                                    }
                                }
                            }
                        } else {
                            Toast.makeText(
                                requireContext(),
                                it.message,
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    } else {
                        // Reached when the OK response carries no data.
                        Toast.makeText(context, R.string.error_nodata, Toast.LENGTH_SHORT)
                            .show()
                    }
                }
                Resource.Status.ERROR -> {
                    // An error whose message is "net" shows the error_net resource; any other
                    // message is shown as is. Every error is logged under the tag "net".
                    if (it.message == "net") {
                        Toast.makeText(requireContext(), R.string.error_net, Toast.LENGTH_SHORT)
                            .show()
                    } else {
                        Toast.makeText(requireContext(), it.message, Toast.LENGTH_SHORT)
                            .show()
                    }
                    Log.e("net", it.message.toString())
                }
                else -> {

                }
            }
        }
    }



    /**
     * Uses connect before Android 10 (API level Q) and connect10 from Q onward.
     */
    fun wifiConnection(setupModel: SetupModel) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            WifiUtill(requireContext()).connect(setupModel.ssid, setupModel.passphrase)
        } else {
            WifiUtill(requireContext()).connect10(setupModel.ssid, setupModel.passphrase)
        }
    }

    /**
     * Same version split as wifiConnection but without a passphrase; it is used when the mode is
     * "none".
     */
    fun wifiConnectionNone(setupModel: SetupModel) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            WifiUtill(requireContext()).connect(setupModel.ssid)
        } else {
            WifiUtill(requireContext()).connect10(setupModel.ssid)
        }
    }

    /**
     * Reads the current connection from WifiManager and returns false when connectionInfo is null.
     */
    fun isConnected(context: Context): Boolean {
        val wifiManager = context.applicationContext
            .getSystemService(Context.WIFI_SERVICE) as WifiManager
        val wifiInfo = wifiManager.connectionInfo

        if (wifiInfo != null) {
            val ssid = wifiInfo.ssid
            if (ssid.replace("\"", "") == null) {
                return false
            } else {

                return true
            }
        }
        return false

    }

    companion object {
    }

}
