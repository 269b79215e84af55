/*
 * Collects a username and password, checks them locally, and passes them to LoginViewModel. It
 * then observes the view model's result LiveData and reacts to its status. On OK with data that
 * passes the content check, it saves everything after the first four characters as "cookies" in
 * the "modemprf" preferences and closes the screen. An ERROR status opens a dialog that leads to
 * device settings, and a Login status opens the wrong-password dialog. All three dialog methods
 * share the single dialog field, so each one replaces the previous reference.
 */
package com.zalrara.modemapp.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.LayoutInflater
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import com.zalrara.modemapp.R
import com.zalrara.modemapp.databinding.ActivityLoginBinding
import com.zalrara.modemapp.databinding.ErrorDialogBinding
import com.zalrara.modemapp.databinding.ErrorSettingDialogBinding
import com.zalrara.modemapp.databinding.ForgotPassLayoutBinding
import com.zalrara.modemapp.utility.Resource
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class LoginActivity : Hilt_LoginActivity() {

    /** Login View Model */
    lateinit var loginViewModel: LoginViewModel

    /**
     * Holds the most recently built dialog, because each dialog method reassigns it.
     */
    lateinit var dialog: AlertDialog    /** Dialog */

    /** Username and Password */
    lateinit var username: String
    /**
     * Both values are read from the text fields on each click of the select button, before
     * validation.
     */
    lateinit var password: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val userBinding: ActivityLoginBinding =
            ActivityLoginBinding.inflate(layoutInflater)    // View Binding
        loginViewModel = ViewModelProvider(this)[LoginViewModel::class.java]
        setContentView(userBinding.root)

        /** Login */
        userBinding.select.setOnClickListener {
            username = userBinding.username.text.toString()
            password = userBinding.pass.text.toString()

            // The empty check runs first, so an empty password shows the empty-field message
            // rather than the length message.
            if (username.isNotEmpty() && password.isNotEmpty()) {
                // A password shorter than five characters, such as "abcd", is rejected here and
                // the view model is never called.
                if (password.length >= 5) {
                    loginViewModel.setupLoginObserverInActivity(username, password, this)
                    // This runs on every valid click, so repeated attempts add more observers to
                    // the same LiveData, each tied to this activity's lifecycle.
                    setupLoginObserver()
                } else Toast.makeText(this, R.string.wrong_length, Toast.LENGTH_SHORT).show()
            } else Toast.makeText(this, R.string.empty_field, Toast.LENGTH_SHORT).show()
        }
        userBinding.forgotPass.setOnClickListener {
            forgotPassDialog()
        }
    }

    fun setupLoginObserver() {
        loginViewModel.result.observe(this) { res ->
            when(res.status) {
                Resource.Status.OK -> {
                    if (res.data != null) {
                        // The data passes if it contains the text "Done" or any lowercase 'a'
                        // character.
                        if (res.data.contains("Done") || res.data.contains('a')) {
                            val sharedPreferences = getSharedPreferences("modemprf" , Context.MODE_PRIVATE)
                            // substring(4) drops the first four characters, so "Done=xyz" stores
                            // "=xyz". Data of exactly four characters stores nothing.
                            if (res.data.substring(4) != "") sharedPreferences.edit().putString("cookies" , res.data.substring(4)).apply()
                            // Both calls close the login screen once the cookie handling is done.
                            onBackPressed()
                            finish()
                        }
                    }
                    else Toast.makeText(this, res.message, Toast.LENGTH_SHORT).show()
                }
                Resource.Status.ERROR -> {
                    settingDialog()
                    // The message is logged below even when it is null, in which case the log
                    // shows the text "null".
                    if (res.message != null) Toast.makeText(this, res.message, Toast.LENGTH_SHORT).show()
                    Log.e("net", res.message.toString())
                }
                Resource.Status.Login -> {
                    // The Login status is kept apart from ERROR and only shows the wrong-password
                    // dialog.
                    wrongPassDialog()
                }
                else -> Unit
            }
        }
    }

    fun forgotPassDialog() {
        /** Alert Dialog */
        val builder = AlertDialog.Builder(this)
        // The layout is inflated with no parent because the dialog provides the container through
        // setView.
        val view = LayoutInflater.from(this).inflate(R.layout.forgot_pass_layout, null)
        builder.setView(view)
        dialog = builder.create()
        // The next line replaces this transparent background, so the window ends up using
        // item_back_original.
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.window?.setBackgroundDrawableResource(R.drawable.item_back_original)
        dialog.show()

        /** View Binding */
        val binding = ForgotPassLayoutBinding.bind(view)

        binding.gotit.setOnClickListener {
            // The dialog field is read when the button is clicked, so this dismisses whichever
            // dialog was assigned last.
            dialog.dismiss()
        }
    }

    fun wrongPassDialog() {
        /** Alert Dialog */
        val builder = AlertDialog.Builder(this)
        val view = LayoutInflater.from(this).inflate(R.layout.error_dialog, null)
        builder.setView(view)
        dialog = builder.create()
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.window?.setBackgroundDrawableResource(R.drawable.item_back_original)
        dialog.show()

        /** View Binding */
        val binding = ErrorDialogBinding.bind(view)

        binding.backBtn.setOnClickListener {
            dialog.dismiss()
        }
    }

    fun settingDialog() {
        /** Alert Dialog */
        val builder = AlertDialog.Builder(this)
        val view = LayoutInflater.from(this).inflate(R.layout.error_setting_dialog, null)
        builder.setView(view)
        dialog = builder.create()
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.window?.setBackgroundDrawableResource(R.drawable.item_back_original)
        dialog.show()

        /** View Binding */
        val binding = ErrorSettingDialogBinding.bind(view)
        binding.exit.setOnClickListener {
            dialog.dismiss()
        }
        binding.settingbtn.setOnClickListener {
            // Opens the system settings screen with request code 0; this class has no handling for
            // its result.
            startActivityForResult(Intent(Settings.ACTION_SETTINGS), 0)
        }
    }
}
