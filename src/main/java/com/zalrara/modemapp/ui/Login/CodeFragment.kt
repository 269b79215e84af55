/*
 * Runs the step where the user confirms the verification code sent to a phone number or email
 * address. onCreateView reads the navigation arguments, fills the screen, prefills the code and
 * starts a countdown. The buttons then let the user submit, resend or go back. Submitting checks
 * the code through the view model and, on success, saves login state to shared preferences and
 * navigates on. Views, the timer and the view model are kept in top-level lateinit properties
 * shared with the helper methods, so onCreateView must assign them before startTimer or any
 * observer uses them; reading one earlier throws UninitializedPropertyAccessException.
 */
package com.zalrara.modemapp.ui.Login

import android.content.Context
import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.content.res.AppCompatResources
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.zalrara.modemapp.R
import com.zalrara.modemapp.utility.Errors
import com.zalrara.modemapp.utility.Resource.Status
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class CodeFragment : Hilt_CodeFragment() {
    /**
     * The submit request reads this field's current text, so whatever the user typed is what gets
     * checked.
     */
    lateinit var codeET: EditText
    private var param1: String? = null
    private var param2: String? = null
    /**
     * Holds args.info, which is a phone number or an email address depending on isPhone; it is
     * sent as either the phone or the mail argument.
     */
    lateinit var phone: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Copies the optional param1/param2 strings set by newInstance; a fragment created without
        // arguments leaves both null.
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view =
            inflater.inflate(R.layout.fragment_code, container, false)
        // These assignments fill the shared top-level properties that startTimer and both
        // observers read, so they come before the startTimer call below.
        codeET = view.findViewById(R.id.code)

        val okbtn: Button = view.findViewById(R.id.ok_btn)
        timerTV = view.findViewById(R.id.timer)
        resendbtn = view.findViewById(R.id.resend_code)
        progressBar = view.findViewById(R.id.progressbar)
        val info: TextView = view.findViewById(R.id.info)
        val editPhoneTV: TextView = view.findViewById(R.id.edit)
        viewModel = ViewModelProvider(this).get(LoginViewModel::class.java)
        // The navArgs delegate reads the destination's arguments from this fragment's arguments
        // bundle when it is first accessed.
        val args: CodeFragmentArgs by navArgs()


        val code: String = args.code
        val isphone: Boolean = args.isPhone
        phone = args.info


        // Cancels the countdown before going back, so its timeout toast and resend recolor do not
        // run after the user has left to change the number or address.
        editPhoneTV.setOnClickListener {
            cancelTimer()
            activity?.onBackPressed()
        }
        // isphone picks between phone wording and email wording for the info message and the edit
        // link.
        if (isphone) {
            val infoMessage = "کد فعالسازی به شماره ${args.info} ارسال شد"
            info.text = infoMessage
            editPhoneTV.text = "تغییر شماره تلفن همراه"
        } else {
            val infoMessage = "کد فعالسازی به ایمیل ${args.info} ارسال شد"
            info.text = infoMessage
            editPhoneTV.text = "تغییر آدرس ایمیل"
        }
        codeET.setText(code)

        // Stops the countdown before submitting. The contact goes in the phone slot or the mail
        // slot, with the other left null.
        okbtn.setOnClickListener {
            cancelTimer()
            if (isphone) {
                setupObservers(phone, null, code)
            } else {
                setupObservers(null, phone, code)
            }
        }
        startTimer()
        // Cancels the current countdown and greys out the resend link, then requests a new code; a
        // successful reply restarts the timer.
        resendbtn.setOnClickListener {
            cancelTimer()
            resendbtn.setTextColor(
                AppCompatResources.getColorStateList(requireContext(), R.color.text_gray)
            )
            if (isphone) {
                setupGetObservers(phone, null)
            } else {
                setupGetObservers(null, phone)
            }
        }

        return view
    }

    /**
     * Each call registers a new observer on the returned result. OK with data restarts the
     * countdown and puts the returned code in the field. OK without data, and every ERROR, shows
     * error_net. LOADING keeps the progress bar visible.
     */
    private fun setupGetObservers(phone: String?, mail: String?) {
        progressBar.visibility = View.VISIBLE
        viewModel.getVerificationCode(
            phone = phone,
            mail = mail
        ).observe(viewLifecycleOwner) { resource ->
            when (Status.valueOf(resource.status.toString())) {
                Status.OK -> {
                    if (resource.data != null) {
                        startTimer()
                        codeET.setText(resource.data.code)
                        onDestroy()
                    } else {
                        Toast.makeText(
                            requireContext(),
                            R.string.error_net,
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                    progressBar.visibility = View.GONE
                }
                Status.LOADING -> {
                    progressBar.visibility = View.VISIBLE
                }
                Status.ERROR -> {
                    progressBar.visibility = View.GONE
                    if (resource.message == "net") {
                        Toast.makeText(
                            requireContext(),
                            R.string.error_net,
                            Toast.LENGTH_SHORT
                        ).show()

                    } else {
                        Toast.makeText(
                            requireContext(),
                            R.string.error_net,
                            Toast.LENGTH_SHORT
                        ).show()

                    }
                    // toString turns a null message into the text "null" for the log.
                    Log.e("net", resource.message.toString())
                }
                else -> {}
            }
        }

    }

    /**
     * On OK, a data status of 0 is success and any other value is shown through
     * Errors.errorMessage; missing data or an ERROR shows a toast; LOADING shows the progress bar.
     */
    private fun setupObservers(phone: String?, mail: String?, code: String) {
        progressBar.visibility = View.VISIBLE
        viewModel.checkVerificationCode(
            phone = phone, mail = mail, codeDto = codeET.text.toString()
        ).observe(viewLifecycleOwner) { resource ->
            when (Status.valueOf(resource.status.toString())) {
                Status.OK -> {
                    progressBar.visibility = View.GONE
                    if (resource.data != null) {

                        if (resource.data.status == 0) {

                            val shp =
                                requireContext().getSharedPreferences(
                                    "modemprf",
                                    Context.MODE_PRIVATE
                                )
                            // Saves the otp flag in the "modemprf" preferences before any
                            // navigation happens.
                            shp.edit().putBoolean("otp", true).apply()


                            // If the list is null or empty, cID becomes "0" and the wifi list
                            // opens. Otherwise cID comes from the first entry, and that entry's
                            // modemCount chooses the screen: 2 opens the modem list with the full
                            // response, while 0 or null opens the wifi list.
                            if (resource.data.customerModemsList != null) {
                                if (resource.data.customerModemsList.size > 0) {
                                    shp.edit()
                                        .putString(
                                            "cID", resource.data.customerModemsList.get(0).customerID.toString()
                                        ).apply()
                                    if (resource.data.customerModemsList.get(0).modemCount != null) {

                                        if ((resource.data.customerModemsList.get(0).modemCount!!) > 0) {
                                            val action =
                                                CodeFragmentDirections.actionCodeFragmentToModemListFragment(
                                                    resource.data
                                                )
                                            findNavController().navigate(action)
                                        } else {
                                            val action =
                                                CodeFragmentDirections.actionCodeFragmentToWifiListFragment(
                                                    ""
                                                )
                                            findNavController().navigate(action)
                                        }
                                    } else {
                                        val action =
                                            CodeFragmentDirections.actionCodeFragmentToWifiListFragment(
                                                ""
                                            )
                                        findNavController().navigate(action)
                                    }
                                } else {
                                    val action =
                                        CodeFragmentDirections.actionCodeFragmentToWifiListFragment(
                                            ""
                                        )
                                    findNavController().navigate(action)
                                    // apply updates the in-memory preferences at once and writes
                                    // to disk in the background, so doing this after navigate
                                    // still records "0".
                                    shp.edit().putString("cID", "0").apply()
                                }
                            } else {
                                val action =
                                    CodeFragmentDirections.actionCodeFragmentToWifiListFragment("")
                                findNavController().navigate(action)
                                shp.edit().putString("cID", "0").apply()
                            }

                        } else {
                            Toast.makeText(
                                requireContext(),
                                Errors.errorMessage(resource.data.status.toString(),requireContext()),
                                Toast.LENGTH_SHORT
                            ).show()
                        }

                    } else {
                        Toast.makeText(
                            requireContext(),
                            R.string.error_nodata,
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
                Status.ERROR -> {
                    progressBar.visibility = View.GONE
                    // Only the message "net" gets the network error text; any other message shows
                    // the no-data error.
                    if (resource.message == "net") {
                        Toast.makeText(
                            requireContext(),
                            resources.getString(R.string.error_net),
                            Toast.LENGTH_SHORT
                        ).show()
                    } else {
                        Toast.makeText(
                            requireContext(),
                            R.string.error_nodata,
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                    Log.e("net", resource.message.toString())
                }
                Status.LOADING -> {
                    progressBar.visibility = View.VISIBLE
                }
                else -> {}
            }
        }

    }

    /**
     * Stops the countdown with the view, because its callbacks touch timerTV, resendbtn and
     * requireContext.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        cancelTimer()
    }

    /**
     * Zero-pads one-digit values for display: 7 gives "07" and 42 gives "42".
     */
    fun checkDigit(number: Int): String {
        return if (number <= 9) "0$number" else number.toString()
    }

    private fun cancelTimer() {
        countDownTimer.cancel()

    }

    private fun resetTimer() {
        countDownTimer.cancel()
        timer = start
        startTimer()
    }

    private fun pauseTimer() {
        countDownTimer.cancel()
    }

    // Shows a 60-second countdown; once it reaches zero the timer is finished early.
    private fun startTimer() {
        // The timer runs for the shared timer length (600000 ms) and ticks every 1000 ms. The
        // digits shown come from the local time counter, not from millisUntilFinished.
        countDownTimer = object : CountDownTimer(timer, 1000) {
            // Each startTimer call builds a new object, so time restarts at 60 and flag restarts
            // at false.
            var time: Int = 60
            var flag = false
            // Trace: the first tick shows "60" and time becomes 59. After sixty ticks "01" has
            // been shown and time is 0, so the next tick calls onFinish directly.
            override fun onTick(millisUntilFinished: Long) {
                if (time > 0) {
                    timerTV.text = checkDigit(time)
                    time--
                } else {
                    onFinish()
                }
            }

            // flag makes the timeout toast and the resend recolor happen only once, even if
            // onFinish is reached both from onTick and from the framework.
            override fun onFinish() {
                if (!flag){
                    Toast.makeText(
                        requireContext(),
                        R.string.error_timeout,
                        Toast.LENGTH_SHORT
                    ).show()
                    resendbtn.setTextColor(
                        AppCompatResources.getColorStateList(requireContext(), R.color.textColor)
                    )
                    flag = true
                    // Cancels the shared countDownTimer, which is this object as long as
                    // startTimer has not replaced it.
                    cancelTimer()
                }

            }
        }.start()

    }

    /**
     * Builds a fragment whose arguments carry param1 and param2 under the keys that onCreate reads
     * back.
     */
    companion object {
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            CodeFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
    }

}
