/*
 * Collects new Wi-Fi settings and an admin password from a form, checks them, and sends them
 * through EasySetupViewModel along with the cookie kept in the "modemprf" preferences. When the
 * reply contains "Done", it stores the new cookie and setup flags, builds a biometric prompt and
 * asks the user to authenticate. A successful prompt encrypts a fixed value with a cipher from
 * CryptographyManager and then joins the new network through WifiUtill. The spinner position saved
 * by onItemSelected is read by the confirm handler. The lateinit crypto fields must be assigned in
 * setUpObserver before authenticateToEncrypt runs, because the prompt callback reads them.
 */
package com.zalrara.modemapp.ui.setup

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Spinner
import android.widget.Toast
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.zalrara.modemapp.R
import com.zalrara.modemapp.data.local.SetupModel
import com.zalrara.modemapp.databinding.FragmentEasySetupBinding
import com.zalrara.modemapp.utility.CryptographyManager
import com.zalrara.modemapp.utility.Resource
import com.zalrara.modemapp.utility.WifiUtill
import dagger.hilt.android.AndroidEntryPoint
import java.nio.charset.Charset
import java.util.regex.Pattern
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@AndroidEntryPoint
class EasySetupFragment : Hilt_EasySetupFragment(), AdapterView.OnItemSelectedListener {
    lateinit var viewModel: EasySetupViewModel
    /**
     * Stays -1 until the spinner reports a selection, and the confirm handler refuses to submit
     * while it is negative.
     */
    var securityModeIndex = -1
    var pass = ""
    var ssid = ""
    /**
     * Labels shown in the spinner; each position maps to the entry at the same index in
     * secModesDto, so both lists must keep the same order and length.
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
     * Values sent in SetupModel; for example, picking spinner position 2 sends "sae-mixed".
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
    /**
     * Overwritten in setUpObserver from the "count" preference, which defaults to 0 there.
     */
    var count = 1

    private val TAG = "encryption"
    private lateinit var cryptographyManager: CryptographyManager
    private lateinit var ciphertext: ByteArray
    private lateinit var initializationVector: ByteArray
    /**
     * Set by authenticateToEncrypt and authenticateToDecrypt; processData only encrypts while it
     * is true.
     */
    private var readyToEncrypt: Boolean = false
    private lateinit var biometricPrompt: BiometricPrompt
    private lateinit var promptInfo: BiometricPrompt.PromptInfo
    private lateinit var secretKeyName: String

    /**
     * When true, a successful setup resets both the "count" and "modemId" preferences to 1.
     */
    var newModem = false

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = FragmentEasySetupBinding.inflate(inflater)
        viewModel = ViewModelProvider(this)[EasySetupViewModel::class.java]
        spinnerInit(binding)
        binding.username.setText("admin")
        binding.defUsername.setText("admin")
        binding.confirmButton.setOnClickListener {
            // Checks run in this order: passwords match, SSID has at least 7 characters, password
            // has at least 15 characters. Only the first failing check shows a toast. The Wi-Fi
            // passphrase has no length check, and the username fields are not sent in SetupModel.
            if (binding.ssid.text != null && binding.passphrase.text != null && securityModeIndex >= 0 && binding.username.text != null && binding.password.text != null && binding.repeatPass.text != null) {
                if (binding.password.text.toString().equals(binding.repeatPass.text.toString())) {
                    if (binding.ssid.text.length < 7) {
                        Toast.makeText(requireContext(), R.string.ssid_short, Toast.LENGTH_SHORT)
                            .show()
                    } else if (binding.password.text.toString().length < 15) {
                        Toast.makeText(requireContext(), R.string.pass_short, Toast.LENGTH_SHORT)
                            .show()
                    } else {
                        // Each valid tap calls setup again and attaches another observer to the
                        // returned value.
                        setUpObserver(
                            SetupModel(
                                binding.ssid.text.toString(),
                                binding.passphrase.text.toString(), secModesDto[securityModeIndex]
                            )
                        )
                    }
                } else {
                    Toast.makeText(requireContext(), R.string.wrong_password, Toast.LENGTH_SHORT)
                        .show()
                }
            }
        }
        return binding.root
    }

    fun spinnerInit(binding: FragmentEasySetupBinding) {
        val spinner: Spinner = binding.mySpinner
        val adapter = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_item, secModes)
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        spinner.adapter = adapter
        spinner.onItemSelectedListener = this
    }

    /**
     * The position indexes both secModes and secModesDto.
     */
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        securityModeIndex = position
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
    }

    fun setUpObserver(setupModel: SetupModel) {
        val sharedPreferences = requireContext().getSharedPreferences("modemprf", Context.MODE_PRIVATE)
        val cookie: String? = sharedPreferences.getString("cookies", "")
        viewModel.setup(setupModel, cookie).observe(viewLifecycleOwner) {
            // Maps the status to Resource.Status by its name; any status other than OK or ERROR is
            // ignored.
            when (Resource.Status.valueOf(it.status.toString())) {

                Resource.Status.OK -> {
                    if (it.data != null) {
                        // Containing "Done" guarantees at least four characters, so substring(4)
                        // cannot go out of range. It drops the first four characters and keeps the
                        // rest as the new cookie.
                        if (it.data.contains("Done")) {
                            sharedPreferences.edit().putString("cookies", it.data.substring(4))
                                .apply()
                            sharedPreferences.edit().putBoolean("setup", true).apply()
                            sharedPreferences.edit().putBoolean("launched", true).apply()

                            // These four assignments must come before authenticateToEncrypt,
                            // because the prompt and its callback read them.
                            cryptographyManager = CryptographyManager()
                            biometricPrompt = createBiometricPrompt(setupModel)
                            promptInfo = createPromptInfo()
                            secretKeyName = getString(R.string.secret_key_name)

                            // Runs concurrently with the prompt below, so the count preferences
                            // may be written after authentication has started.
                            CoroutineScope(Dispatchers.IO).launch() {
                                count = sharedPreferences.getInt("count", 0)
                                if (newModem) {
                                    count = 1
                                    sharedPreferences.edit().putInt("count", count).apply()
                                    sharedPreferences.edit().putInt("modemId", count).apply()
                                }
                            }

                            // Wi-Fi is joined only after the prompt succeeds, or at once if the
                            // device cannot authenticate.
                            authenticateToEncrypt(setupModel)


                        } else {
                            Toast.makeText(requireContext(), it.message, Toast.LENGTH_SHORT).show()
                        }
                    } else {
                        Toast.makeText(context, R.string.error_nodata, Toast.LENGTH_SHORT).show()
                    }
                }
                Resource.Status.ERROR -> {
                    // The message "net" is replaced by the localized network error; other messages
                    // are shown unchanged.
                    if (it.message == "net") {
                        Toast.makeText(requireContext(), R.string.error_net, Toast.LENGTH_SHORT)
                            .show()
                    } else {
                        Toast.makeText(requireContext(), it.message, Toast.LENGTH_SHORT).show()
                    }
                    Log.e("net", it.message.toString())
                }
                else -> {

                }
            }
        }
    }

    fun isValidPassword(password: String): Boolean {
        val pattern = Pattern.compile("/^[\\d\\w\\x5E \\x2D!@#$%&()=+*,]{4,}$/")

        // Creating matcher instance associated with
        // password which is to be matched
        val matcher = pattern.matcher(password)

        // Returning boolean value
        return matcher.matches()
    }

    fun wifiConnection(setupModel: SetupModel) {
        // Devices below Android 10 (API 29) use connect; newer ones use connect10.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            WifiUtill(requireContext()).connect(setupModel.ssid, setupModel.passphrase)
        } else {
            WifiUtill(requireContext()).connect10(setupModel.ssid, setupModel.passphrase)
        }
    }

    /**
     * Callbacks run on the main executor. An error or a failed attempt is only logged, so in those
     * cases the network is never joined.
     */
    private fun createBiometricPrompt(setupModel: SetupModel): BiometricPrompt {
        val executor = ContextCompat.getMainExecutor(requireContext())

        val callback = object : BiometricPrompt.AuthenticationCallback() {

            override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                super.onAuthenticationError(errorCode, errString)
                Log.d(TAG, "$errorCode :: $errString")
            }

            override fun onAuthenticationFailed() {
                super.onAuthenticationFailed()
                Log.d(TAG, "Authentication failed for an unknown reason")
            }

            override fun onAuthenticationSucceeded(
                result: BiometricPrompt.AuthenticationResult
            ) {
                super.onAuthenticationSucceeded(result)
                Log.d(TAG, "Authentication was successful")
                // A fresh encryption cipher is fetched here because authenticateToEncrypt starts
                // the prompt without a CryptoObject.
                val cipher = cryptographyManager.getInitializedCipherForEncryption(secretKeyName)
                processData(BiometricPrompt.CryptoObject(cipher), setupModel)
            }
        }

        return BiometricPrompt(this, executor, callback)
    }

    /**
     * Allows weak biometrics or the device PIN, pattern or password. With DEVICE_CREDENTIAL
     * allowed, the builder must not be given a negative button.
     */
    private fun createPromptInfo(): BiometricPrompt.PromptInfo =
        BiometricPrompt.PromptInfo.Builder().setTitle(
            getString(
                R.string.prompt_info_title
            )
        ).setConfirmationRequired(false).setAllowedAuthenticators(
            BiometricManager.Authenticators.BIOMETRIC_WEAK or BiometricManager.Authenticators.DEVICE_CREDENTIAL
        ).build()

    private fun authenticateToEncrypt(setupModel: SetupModel) {
        // Must be set before the prompt can succeed, so that processData takes the encrypt path.
        readyToEncrypt = true
        BiometricManager.from(requireContext()).apply {
            when (canAuthenticate()) {
                BiometricManager.BIOMETRIC_SUCCESS ->
                    biometricPrompt.authenticate(promptInfo)
                // no prompt can show on this phone: join the new network at once
                else -> wifiConnection(setupModel)
            }
        }
    }

    /**
     * Needs initializationVector from an earlier processData call, otherwise the lateinit read
     * throws. Nothing happens if the device cannot authenticate.
     */
    private fun authenticateToDecrypt() {
        readyToEncrypt = false
        BiometricManager.from(requireContext()).apply {
            when (canAuthenticate()) {
                BiometricManager.BIOMETRIC_SUCCESS ->
                    biometricPrompt.authenticate(
                        promptInfo,
                        BiometricPrompt.CryptoObject(
                            cryptographyManager.getInitializedCipherForDecryption(
                                secretKeyName, initializationVector
                            )
                        )
                    )
            }
        }
    }

    /**
     * Throws a NullPointerException if cryptoObject or its cipher is null. The ciphertext and IV
     * are kept only in these fields, and the IV is what authenticateToDecrypt later needs.
     */
    private fun processData(cryptoObject: BiometricPrompt.CryptoObject?, setupModel: SetupModel) {
        if (readyToEncrypt) {
            val encryptedData = cryptographyManager.encryptData(
                "admin/*000*/admin",
                cryptoObject?.cipher!!
            )
            ciphertext = encryptedData.ciphertext
            initializationVector = encryptedData.initializationVector
            val utf8: Charset = Charset.forName("UTF-8")
            ciphertext.toString(utf8)
            CoroutineScope(Dispatchers.IO).launch() {
            }
            // Reached only while readyToEncrypt is true, after the encryption above has finished.
            wifiConnection(setupModel)
        }
    }
}
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"
