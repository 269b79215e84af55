/*
 * Asks the user to log in after a diagnosis. The close control goes to the support screen by
 * action id, and select uses the graph-wide action to the login screen. The class extends the
 * Hilt-generated base required by @AndroidEntryPoint, so the Hilt annotation processor must
 * generate it.
 */
package com.zalrara.modemapp.ui.diagnose

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.zalrara.modemapp.MobileNavigationDirections
import com.zalrara.modemapp.R
import com.zalrara.modemapp.databinding.FragmentLoginDiagnosisBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class LoginDiagnosisFragment : Hilt_LoginDiagnosisFragment() {
    /**
     * The override only calls super and adds no behaviour.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is inflated with no parent, so layout parameters declared on the XML root
        // are not applied.
        val binding = FragmentLoginDiagnosisBinding.inflate(inflater)
        binding.close.setOnClickListener {
            findNavController().navigate(R.id.action_loginDiagnosisFragment_to_supportFragment)
        }
        binding.select.setOnClickListener {
            findNavController().navigate(MobileNavigationDirections.moveToLoginFragment())
        }

        return binding.root
    }

    companion object {

        @JvmStatic
        fun newInstance() =
            LoginDiagnosisFragment()
    }
}
