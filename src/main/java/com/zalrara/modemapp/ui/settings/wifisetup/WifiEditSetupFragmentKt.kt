/*
 * Declares two private argument-key constants under class name WifiEditSetupFragmentKt.
 */
@file:JvmName("WifiEditSetupFragmentKt")

package com.zalrara.modemapp.ui.settings.wifisetup

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"
