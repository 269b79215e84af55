/*
 * Changes a modem's admin password, then logs in with the new one. The click handler validates the
 * three fields and calls ModemSetupViewModel.setup with the old password, the new credentials and
 * the stored cookie. setUpObserver() watches viewModel.result, and a "Done" reply starts
 * loginWithNewPassword(), whose own "Done" reply stores the new cookie and navigates. Both replies
 * pass through onResult(), which runs the follow-up step only on success.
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
 * Replaces the modem's default admin password (the one the default login found, modemprf
 * passType) with the user's own, logs in with it, then the welcome page.
 */
@AndroidEntryPoint
class ModemSetupFragment : Hilt_ModemSetupFragment() {

    lateinit var viewModel: ModemSetupViewModel
    lateinit var loginViewModel: LoginViewModel

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_modem_setup, container, false)
        viewModel = ViewModelProvider(this).get(ModemSetupViewModel::class.java)
        loginViewModel = ViewModelProvider(this).get(LoginViewModel::class.java)
        val username = view.findViewById<EditText>(R.id.username)
        val password = view.findViewById<EditText>(R.id.password)
        val repeatPass = view.findViewById<EditText>(R.id.repeatPass)
        // Prefilled, but the user may change it.
        username.setText("admin")
        // Registered once here, so repeated clicks all report through this single observer of
        // viewModel.result.
        setUpObserver()

        view.findViewById<View>(R.id.select).setOnClickListener {
            val user = username.text.toString()
            val pass = password.text.toString()
            // Checks run in order: an empty user or password first, then the repeated password
            // must match.
            if (user.isEmpty() || pass.isEmpty()) {
                Toast.makeText(requireContext(), R.string.empty_field, Toast.LENGTH_SHORT).show()
            } else if (pass != repeatPass.text.toString()) {
                Toast.makeText(requireContext(), R.string.wrong_password, Toast.LENGTH_SHORT).show()
            } else {
                val sharedPreferences =
                    requireContext().getSharedPreferences("modemprf", Context.MODE_PRIVATE)
                // A stored passType of "number" selects the fixed numeric default; any other
                // value, or none at all through the "" default, selects "admin".
                val oldPass =
                    if (sharedPreferences.getString("passType", "") == "number") "123456789123456" else "admin"
                // The "" default means a missing cookie is sent as an empty string, never null.
                viewModel.setup(oldPass, user, pass, sharedPreferences.getString("cookies", "")!!)
            }
        }
        return view
    }

    fun setUpObserver() {
        viewModel.result.observe(viewLifecycleOwner) { onResult(it) { loginWithNewPassword() } }
    }

    /** Logs in with the new admin password: the cookie is kept, the credentials behind the fingerprint for later logins. */
    fun loginWithNewPassword() {
        // The fields are read again when the setup reply arrives, so whatever is on screen at that
        // moment is used.
        val user = requireView().findViewById<EditText>(R.id.username).text.toString()
        val pass = requireView().findViewById<EditText>(R.id.password).text.toString()
        loginViewModel.setupLoginObserver(user, pass, requireContext()).observe(viewLifecycleOwner) {
            onResult(it) {
                // onResult calls this block only when data starts with "Done", so data is non-null
                // and at least four characters; "Doneabc" stores "abc", while "Done" alone keeps
                // the old cookie.
                if (it.data!!.substring(4) != "") {
                    requireContext().getSharedPreferences("modemprf", Context.MODE_PRIVATE).edit()
                        .putString("cookies", it.data.substring(4)).apply()
                }
                findNavController().navigate(
                    ModemSetupFragmentDirections.actionModemSetupFragmentToWellcomeFragment()
                )
            }
        }
    }

    private fun onResult(it: Resource<String>, done: () -> Unit) {
        when (Resource.Status.valueOf(it.status.toString())) {
            Resource.Status.OK -> {
                // An OK reply not starting with "Done" does nothing, and the next step is not run.
                if (it.data != null && it.data.startsWith("Done")) done()
            }
            Resource.Status.Login -> {
                Toast.makeText(requireContext(), R.string.wrong_userpass, Toast.LENGTH_SHORT).show()
            }
            Resource.Status.ERROR -> {
                // "net" selects the network-error string; other messages are shown raw, and every
                // error is logged.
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
