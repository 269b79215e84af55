/*
 * Lets the user change the modem's Wi-Fi name, passphrase and security mode, send the change to
 * the modem, then rejoin the phone to the new network and record the result. onCreateView binds
 * the views, fills the security spinner and shows the current SSID from WifiSetupViewModel. The OK
 * button builds a SetupModel that setUpObserver sends with the cookie stored in the "modemprf"
 * preferences. A reply containing "Done" starts the reconnect, the wait for the new network, the
 * remote modem update, the preference writes and the local database update. A Login status runs a
 * fresh login whose result setupLoginObserver stores back as the cookie.
 */
package com.zalrara.modemapp.ui.settings.wifisetup

import android.content.Context
import android.content.Intent
import android.net.wifi.WifiManager
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ProgressBar
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController

import com.zalrara.modemapp.R
import com.zalrara.modemapp.data.local.SetupModel
import com.zalrara.modemapp.data.remote.ModemDto
import com.zalrara.modemapp.databinding.FragmentWifiEditSetupBinding
import com.zalrara.modemapp.ui.LoginActivity
import com.zalrara.modemapp.ui.LoginViewModel
import com.zalrara.modemapp.ui.setup.WifiSetupViewModel
import com.zalrara.modemapp.utility.Resource
import com.zalrara.modemapp.utility.WifiUtill
import com.google.android.material.textfield.TextInputEditText

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Hilt injects into this fragment through the generated Hilt_WifiEditSetupFragment base class. The
 * fragment is also its own spinner listener.
 */
@AndroidEntryPoint
class WifiEditSetupFragment : Hilt_WifiEditSetupFragment(), AdapterView.OnItemSelectedListener {
    /**
     * Set in onCreateView and used only when the setup call answers with a Login status.
     */
    lateinit var loginViewModel: LoginViewModel
    lateinit var viewModel: WifiSetupViewModel
    /**
     * Holds the spinner position last reported to onItemSelected and indexes secModesDto when OK
     * is pressed.
     */
    var securityModeIndex = -1
    /**
     * Display labels for the spinner. Each position lines up with the same position in
     * secModesDto, so the two lists must keep the same order and length.
     */
    val secModes = listOf<String>(
            "WPA2-PSK (strong security)",
            "WPA3-SAE (strong security)",
            "WPA2-PSK/WPA3-SAE Mixed Mode (strong security)",
            "WPA-PSK/WPA2-PSK Mixed Mode (medium security)",
            "WPA-PSK (medium security)",
            "OWE (open network)",
            "No Encryption (open network)"
    )
    /**
     * Values sent to the modem, picked by spinner position; for example, position 2
     * ("WPA2-PSK/WPA3-SAE Mixed Mode") sends "sae-mixed".
     */
    val secModesDto = listOf<String>(
            "psk2",
            "sae",
            "sae-mixed",
            "psk-mixed",
            "psk",
            "owe",
            "none"
    )
    lateinit var progressBar: ProgressBar
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }
    lateinit var ssidTV: TextInputEditText
    lateinit var passTV: TextInputEditText
    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        // The view models are created before init() because init() and the click handlers read
        // them right away.
        val binding = FragmentWifiEditSetupBinding.inflate(inflater, container, false)
        ssidTV = binding.ssid
        passTV = binding.pass
        viewModel = ViewModelProvider(this).get(WifiSetupViewModel::class.java)
        loginViewModel = ViewModelProvider(this).get(LoginViewModel::class.java)
        progressBar = binding.progressbar
        spinnerInit(binding)
        init()
        // Hides the edit button, shows view2 and makes both inputs focusable so the user can type
        // into them.
        binding.edit.setOnClickListener {
            binding.edit.visibility = View.GONE
            binding.view2.visibility = View.VISIBLE
            ssidTV.isFocusable = true
            ssidTV.isFocusableInTouchMode = true
            passTV.isFocusable = true
            passTV.isFocusableInTouchMode = true
        }
        // The security value comes from the current spinner index. The request is sent only when
        // both SSID and passphrase are non-empty.
        binding.okbtn.setOnClickListener {
            val setupModel = SetupModel(
                    ssidTV.text.toString(),
                    passTV.text.toString(),
                    secModesDto[securityModeIndex]
            )
            if (!(setupModel.ssid.equals("") || setupModel.passphrase.equals(""))) {

                progressBar.visibility = View.VISIBLE
                setUpObserver(setupModel)
            } else Toast.makeText(requireContext(), R.string.empty_field, Toast.LENGTH_SHORT)
                .show()
        }
        // Only navigates back; it calls no delete on the view model.
        binding.deletebtn.setOnClickListener {
            findNavController().popBackStack()
        }
        binding.backBtn.setOnClickListener {
            findNavController().popBackStack()
        }

        return binding.root
    }

    /**
     * Asks the view model to load the stored Wi-Fi entries and fills the SSID field from them.
     * "count" is one-based, so it is decremented before indexing; the default of 1 reads entry 0,
     * and a count of 3 reads entry 2.
     */
    fun init() {
        viewModel.getWifiInfo()
        val sharedPreferences =
            requireContext().getSharedPreferences("modemprf", Context.MODE_PRIVATE)
        viewModel.wifiInfoList.observe(viewLifecycleOwner) {
            var count = sharedPreferences.getInt("count", 1)
            ssidTV.setText(it?.get(--count)?.ssid)
        }
    }

    /**
     * The adapter shows secModes, and the fragment receives the spinner's selection callbacks.
     */
    fun spinnerInit(binding: FragmentWifiEditSetupBinding) {
        val secModesAdapter =
                ArrayAdapter(requireContext(), android.R.layout.simple_spinner_item, secModes)
        // Specify the layout to use when the list of choices appears
        secModesAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        // Apply the adapter to the spinner
        binding.mySpinner.adapter = secModesAdapter
        binding.mySpinner.onItemSelectedListener = this
    }

    /**
     * Keeps only the position; the mapping to a DTO value happens when OK is pressed.
     */
    override fun onItemSelected(parent: AdapterView<*>?, v: View?, position: Int, id: Long) {
        securityModeIndex = position
    }

    /**
     * Leaves securityModeIndex at its previous value.
     */
    override fun onNothingSelected(parent: AdapterView<*>?) {

    }

    /**
     * Sends the new settings with the stored cookie and reacts to each status the returned
     * LiveData emits.
     */
    fun setUpObserver(setupModel: SetupModel) {

        val sharedPreferences =
                requireContext().getSharedPreferences("modemprf", Context.MODE_PRIVATE)
        viewModel.setup(
                setupModel,
                sharedPreferences.getString("cookies", "")!!
        ).observe(viewLifecycleOwner) {
            when (it.status) {
                Resource.Status.OK -> {
                    if (it.data != null) {
                        // Any reply containing "Done" counts as success. Other replies show the
                        // message text, and the progress bar is hidden below.
                        if (it.data!!.contains("Done")) {
                            //setup done
                            wifiConnection(setupModel)
                            // waits for the new network off the main thread; the progress stays up until then
                            viewLifecycleOwner.lifecycleScope.launch {
                                // The two numbers and the SSID are passed to WifiUtill unchanged;
                                // the result decides whether the modem record and preferences are
                                // updated.
                                val isSuccess =
                                        withContext(Dispatchers.IO) {
                                            WifiUtill(requireContext()).waitForCondition(
                                                    120 * 1000,
                                                    100,
                                                    setupModel.ssid,
                                                    requireContext()
                                            )
                                        }
                                //if success, register the modem and go back
                                if (isSuccess) {
                                    if (isConnected(requireContext())) {
                                        // Builds the modem record from preference values. "cID" is
                                        // stored as a string and converted to Int here, while
                                        // "mId" is stored as an Int.
                                        val modemDto= ModemDto(null, null,
                                            serialNumber= sharedPreferences.getString("serial",""),
                                            CustomerID=sharedPreferences.getString("cID","")!!.toInt(), null,
                                            modemID=sharedPreferences.getInt("mId",0), null, null, null, null, null, null, null, null, null, null, null, null, null,
                                            SSID=setupModel.ssid,
                                            MACAddress = sharedPreferences.getString("mac",""),
                                            modemIP=sharedPreferences.getString("ip",""), null)
                                        setupObservers(modemDto)
                                    }
                                    // If the stored name matched the old SSID, it follows the
                                    // SSID. Otherwise it is set only when empty. For example, name
                                    // "Home" with SSID "Home" becomes the new SSID, while name
                                    // "Office" with SSID "Home" stays "Office".
                                    sharedPreferences.edit().putBoolean("modemInsert", true).apply()
                                    if (sharedPreferences.getString("modemName", "") != sharedPreferences.getString("ssid","")) {
                                        //if the modemName is empty , set ssid as a modemName
                                        if (sharedPreferences.getString("modemName", "")!!.isEmpty())
                                            sharedPreferences.edit()
                                                .putString("modemName", setupModel.ssid).apply()
                                    } else sharedPreferences.edit()
                                        .putString("modemName", setupModel.ssid).apply()
                                    // Written after the name comparison above, because that check
                                    // needs the old SSID.
                                    sharedPreferences.edit().putString("ssid", setupModel.ssid).apply()
                                    // the row already holds the old name, and the DAO's insert ignores an id it has
                                    CoroutineScope(Dispatchers.IO).launch{
                                        viewModel.dbUpdateWifiInfo(
                                            setupModel.ssid,
                                            0,
                                            sharedPreferences.getString("ip", "")!!,
                                            sharedPreferences.getInt("count", 1)
                                        )
                                    }
                                    // Runs only when the wait succeeded; otherwise the fragment
                                    // stays and only the progress bar is hidden.
                                    findNavController().popBackStack()
                                }
                                progressBar.visibility = View.GONE
                            }
                            // Skips the hide below so the progress bar stays up until the
                            // coroutine finishes.
                            return@observe
                        } else Toast.makeText(requireContext(), it.message, Toast.LENGTH_SHORT).show()
                    } else Toast.makeText(context, R.string.error_nodata, Toast.LENGTH_SHORT).show()
                    progressBar.visibility = View.GONE

                }
                // The session has expired. This starts a login, and the result observer saves the
                // new cookie for later requests.
                Resource.Status.Login -> {

                    loginViewModel.login(requireContext())


                    setupLoginObserver()
                }
                Resource.Status.ERROR -> {
                    progressBar.visibility = View.GONE
                    // "net" is a marker for a network failure and is shown as a localized message;
                    // any other text is shown as it is.
                    if (it.message == "net") Toast.makeText(requireContext(), R.string.error_net, Toast.LENGTH_SHORT).show()
                    else Toast.makeText(requireContext(), it.message, Toast.LENGTH_SHORT).show()
                    Log.e("net", it.message.toString())
                }
                else -> {}
            }
        }
    }

    /**
     * Observes the login result. A successful reply carries the cookie after its first four
     * characters: a reply of "Done" stores nothing because the rest is empty. A "401" opens
     * LoginActivity.
     */
    fun setupLoginObserver() {
        progressBar.visibility = View.VISIBLE
        loginViewModel.result.observe(viewLifecycleOwner) {
            when (it.status) {
                Resource.Status.OK -> {
                    if (it.data != null) {
                        if (it.data!!.contains("Done") || it.data!!.contains('a')) {
                            val sharedPreferences =
                                requireContext().getSharedPreferences(
                                    "modemprf",
                                    Context.MODE_PRIVATE
                                )
                            // Only a non-empty remainder replaces the saved cookie, so an empty
                            // one keeps the previous value.
                            if (!it.data!!.substring(4).equals("")
                            ) sharedPreferences.edit()
                                .putString("cookies", it.data!!.substring(4)).apply()
                            sharedPreferences.edit().putBoolean("launched", true).apply()
                        } else if (it.data!!.equals("401"))
                            requireActivity().startActivity(
                                Intent(
                                    requireActivity(),
                                    LoginActivity::class.java
                                )
                            )
                    } else Toast.makeText(requireContext(), it.message, Toast.LENGTH_SHORT).show()
                    progressBar.visibility = View.GONE
                }
                Resource.Status.Login -> {
                    progressBar.visibility = View.GONE
                    requireActivity().startActivity(
                        Intent(
                            requireActivity(),
                            LoginActivity::class.java
                        )
                    )
                }

                Resource.Status.ERROR -> {
                    progressBar.visibility = View.GONE
                    // "setting" shows the no-password message, and the net/401/other chain below
                    // still runs after it.
                    if (it.message.equals("setting")) Toast.makeText(requireContext(), R.string.error_no_pass, Toast.LENGTH_SHORT).show()
                    if (it.message == "net") {
                        Toast.makeText(requireContext(), R.string.error_net, Toast.LENGTH_SHORT).show()
                    } else if (it.message.equals("401"))
                        requireActivity().startActivity(
                            Intent(
                                requireActivity(),
                                LoginActivity::class.java
                            )
                        )
                    else Toast.makeText(requireContext(), it.message, Toast.LENGTH_SHORT).show()
                    Log.e("net", it.message.toString())
                }
                else -> {}

            }
        }
    }

    /**
     * Reads the current connection info from the application-context WifiManager. It returns true
     * as soon as that info is non-null; the SSID is read but not compared with anything.
     */
    fun isConnected(context: Context): Boolean {
        val wm = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
        val wi = wm.connectionInfo
        wi?.let {
            val ssId = it.ssid
            ssId.replace("\"", "")?.let {
                        return true
                    }
        }
        return false

    }
    /**
     * Pushes the modem record through updateModem and follows its status to show or hide the
     * progress bar. An OK with no data also sets "modemInsert".
     */
    private fun setupObservers(modemDto: ModemDto) {
        progressBar.visibility = View.VISIBLE
        viewModel.updateModem(modemDto)
                .observe(viewLifecycleOwner){
                    val sharedPreferences =
                            requireContext().getSharedPreferences("modemprf", Context.MODE_PRIVATE)
                    when (it.status) {
                        Resource.Status.OK -> {
                            progressBar.visibility = View.GONE
                            if (it.data != null) {
                                it.data!!.status.equals(0)
                            } else {
                                sharedPreferences.edit().putBoolean("modemInsert", true).apply()
                            }
                        }
                        Resource.Status.LOADING -> {
                            progressBar.visibility = View.VISIBLE
                        }
                        Resource.Status.ERROR -> {
                            progressBar.visibility = View.GONE
                        }
                        else -> {}
                    }
                }
    }
    /**
     * Below Android Q (API 29) this uses WifiUtill.connect; from Q on it uses connect10.
     */
    fun wifiConnection(setupModel: SetupModel){
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            WifiUtill(requireContext()).connect(setupModel.ssid, setupModel.passphrase)
        } else {
            WifiUtill(requireContext()).connect10(setupModel.ssid, setupModel.passphrase)
        }
    }
    companion object

}
