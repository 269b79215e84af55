/*
 * Logs into the modem with the typed credentials and, on a "Done" reply, writes the session
 * cookie, the credentials and a setup flag to the "modemprf" preferences before navigating. The
 * button checks the fields, and setupLoginObserver() observes the LiveData from LoginViewModel,
 * turning each status into navigation or a toast.
 */
package com.zalrara.modemapp.ui.setup

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.zalrara.modemapp.R
import com.zalrara.modemapp.ui.LoginViewModel
import com.zalrara.modemapp.utility.Resource
import dagger.hilt.android.AndroidEntryPoint

/**
 * Admin login of a modem that is already set up: the session cookie is kept, the credentials
 * are kept for the login after its Wi-Fi is changed (WifiSetupFragment), then the serial number.
 */
@AndroidEntryPoint
class ModemLoginFragment : Hilt_ModemLoginFragment() {

    lateinit var loginViewModel: LoginViewModel

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_modem_login, container, false)
        loginViewModel = ViewModelProvider(this).get(LoginViewModel::class.java)
        val username = view.findViewById<EditText>(R.id.username)
        val password = view.findViewById<EditText>(R.id.password)

        view.findViewById<View>(R.id.select).setOnClickListener {
            val us = username.text.toString()
            val p = password.text.toString()
            // Both fields must be non-empty for a login to start; otherwise only a toast is shown.
            if (us.isNotEmpty() && p.isNotEmpty()) {
                setupLoginObserver(us, p)
            } else {
                Toast.makeText(requireContext(), R.string.empty_field, Toast.LENGTH_SHORT).show()
            }
        }
        return view
    }

    fun setupLoginObserver(username: String, password: String) {
        // Each call observes a new LiveData with the view's lifecycle, so its updates stop when
        // the view is destroyed.
        loginViewModel.setupLoginObserver(username, password, requireContext())
            .observe(viewLifecycleOwner) {
                // The status is matched by its name; a name with no Resource.Status constant makes
                // valueOf throw IllegalArgumentException.
                when (Resource.Status.valueOf(it.status.toString())) {
                    Resource.Status.OK -> {
                        // contains("Done") also guarantees at least four characters, so
                        // substring(4) cannot throw; for data "Doneabc=1" the stored cookie is
                        // "abc=1".
                        if (it.data != null && it.data.contains("Done")) {
                            val sharedPreferences =
                                requireContext().getSharedPreferences("modemprf", Context.MODE_PRIVATE)
                            // A reply of just "Done" leaves an empty remainder, so the cookie
                            // stored earlier is kept.
                            if (it.data.substring(4) != "") {
                                sharedPreferences.edit().putString("cookies", it.data.substring(4)).apply()
                            }
                            sharedPreferences.edit().putString("uslocal", username).apply()
                            sharedPreferences.edit().putString("plocal", password).apply()
                            // Recorded together with the credentials, which are stored exactly as
                            // typed.
                            sharedPreferences.edit().putBoolean("modemSetup", true).apply()
                            findNavController().navigate(
                                ModemLoginFragmentDirections.actionModemLoginFragmentToSerialFragment()
                            )
                        }
                    }
                    Resource.Status.Login -> {
                        Toast.makeText(requireContext(), R.string.wrong_userpass, Toast.LENGTH_SHORT).show()
                    }
                    Resource.Status.ERROR -> {
                        // The message "net" selects the network-error string; any other message is
                        // shown as is, and every error is logged under the tag "net".
                        if (it.message == "net") {
                            Toast.makeText(requireContext(), R.string.error_net, Toast.LENGTH_SHORT).show()
                        } else {
                            Toast.makeText(requireContext(), it.message, Toast.LENGTH_SHORT).show()
                        }
                        Log.e("net", it.message.toString())
                    }
                    else -> {}
                }
            }
    }
}
