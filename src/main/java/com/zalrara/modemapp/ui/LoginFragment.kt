package com.zalrara.modemapp.ui

import android.content.Intent
import android.os.Bundle

import androidx.navigation.fragment.findNavController

import dagger.hilt.android.AndroidEntryPoint

/**
 * The modem login as a destination of mobile_navigation (moveToLoginFragment): the login itself
 * is [LoginActivity]'s, so this hands over to it and leaves the back stack as it was.
 */
@AndroidEntryPoint
class LoginFragment : Hilt_LoginFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Start LoginActivity first, then pop, so this hand-over destination does not stay on the
        // back stack.
        requireActivity().startActivity(Intent(requireActivity(), LoginActivity::class.java))
        findNavController().popBackStack()
    }
}
