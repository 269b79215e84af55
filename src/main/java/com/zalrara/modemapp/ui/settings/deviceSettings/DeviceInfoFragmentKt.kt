/*
 * File-private constants naming the param1 and param2 argument keys.
 */
@file:JvmName("DeviceInfoFragmentKt")

package com.zalrara.modemapp.ui.settings.deviceSettings

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"
