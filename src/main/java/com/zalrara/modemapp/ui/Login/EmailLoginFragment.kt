/*
 * Lets the user request a verification code by entering an email address. onCreateView inflates
 * the layout and gets a LoginViewModel scoped to this fragment. It wires the OK button to
 * setupObservers and the text link to the phone login screen. setupObservers calls
 * getVerificationCode with a null phone and observes the result for the view's lifetime. It then
 * either navigates to the code screen or shows a toast, and hides the progress bar.
 */
package com.zalrara.modemapp.ui.Login

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import com.zalrara.modemapp.R
import com.zalrara.modemapp.utility.Errors
import com.zalrara.modemapp.utility.Resource
import dagger.hilt.android.AndroidEntryPoint


// viewModel and progressBar are the shared top-level properties declared in CodeFragmentKt.kt
@AndroidEntryPoint
class EmailLoginFragment : Hilt_EmailLoginFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_email_login, container, false)
        // Both shared properties are assigned in this method before either listener can fire, so
        // setupObservers can rely on them being set.
        viewModel = ViewModelProvider(this).get(LoginViewModel::class.java)
        // The input field has the id phone even on this screen; its text is sent as the email
        // address.
        val phone = view.findViewById<EditText>(R.id.phone)
        val enterEmail = view.findViewById<TextView>(R.id.enter_email)
        progressBar = view.findViewById(R.id.progressbar)

        val btn = view.findViewById<Button>(R.id.ok_btn)
        btn.setOnClickListener {
           // Each click starts a new request and adds a new observer. No format check is made on
           // the address, unlike the length check on the phone screen.
           setupObservers(phone.text.toString())
        }
        enterEmail.setOnClickListener {
            findNavController().navigate(R.id.action_emailLoginFragment_to_phoneLoginFragment)
        }

        return view
    }

    private fun setupObservers(mail: String) {
        progressBar.visibility = View.VISIBLE
        viewModel.getVerificationCode(
            null,
            mail
        ).observe(
            viewLifecycleOwner
        ) {
            // The status is turned into its name and looked up again in Resource.Status; a name
            // with no matching constant would make valueOf throw IllegalArgumentException.
            when (Resource.Status.valueOf(it.status.toString())) {
                Resource.Status.LOADING -> progressBar.visibility = View.VISIBLE
                Resource.Status.OK -> {

                    if (it.data != null) {
                        // Only a body with status 0 leads to the code screen; any other value is
                        // turned into message text by Errors.errorMessage.
                        if (it.data.status == 0) {
                            // The code from the response and the typed address go along as
                            // arguments, with false where the phone screen passes true.
                            val action: NavDirections =
                                EmailLoginFragmentDirections.actionEmailLoginFragmentToCodeFragment(
                                    it.data.code,
                                    mail, false
                                )
                            findNavController().navigate(action)
                            onDestroy()
                        } else {
                            Toast.makeText(
                                requireContext(),
                                Errors.errorMessage(it.data.status.toString(), requireContext()),
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    } else {
                        // A null body, which Retrofit gives for a response without a success
                        // status code, is reported with the network error string.
                        Toast.makeText(
                            requireContext(),
                            com.zalrara.modemapp.R.string.error_net,
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                    // Both OK outcomes end here, so the progress bar hides whether navigation
                    // happened or a toast was shown.
                    progressBar.visibility = View.GONE
                }
                Resource.Status.ERROR -> {
                    progressBar.visibility = View.GONE
                    if (it.message == "net") {
                        Toast.makeText(
                            requireContext(),
                            com.zalrara.modemapp.R.string.error_net,
                            Toast.LENGTH_SHORT
                        ).show()
                    } else {
                        Toast.makeText(
                            requireContext(),
                            com.zalrara.modemapp.R.string.error_net,
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                    // The message is logged as given; a failure whose throwable had no message
                    // arrives here as the text null.
                    Log.e("net", it.message.toString())
                }
                else -> {}
            }
        }
    }
}
