/*
 * Holds top-level state shared by CodeFragment: view references, the running countdown, the view
 * model, the countdown length and the argument keys.
 */
@file:JvmName("CodeFragmentKt")

package com.zalrara.modemapp.ui.Login

import android.content.SharedPreferences
import android.os.CountDownTimer
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView

lateinit var sendbtn: Button
lateinit var timerTV: TextView
lateinit var resendbtn: TextView
lateinit var progressBar: ProgressBar
lateinit var message: TextView
lateinit var countDownTimer: CountDownTimer
lateinit var editPhoneTV: TextView
lateinit var shp: SharedPreferences

// Countdown length in milliseconds.
val start = 600000L

/**
 * startTimer reads this as the countdown length, and resetTimer sets it back to start.
 */
var timer = start

internal const val ARG_PARAM1 = "param1"
internal const val ARG_PARAM2 = "param2"
lateinit var viewModel: LoginViewModel
