/*
 * Shows the history log screen from its generated view binding and wires its back button to return
 * to the previous navigation destination.
 */
package com.zalrara.modemapp.ui.settings.historyLog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.zalrara.modemapp.databinding.FragmentHistoryLogBinding

/**
 * A simple [Fragment] subclass.
 * Use the [HistoryLogFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class HistoryLogFragment : Fragment() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflates without the container, so the root view is returned detached for the fragment
        // to attach.
        val binding = FragmentHistoryLogBinding.inflate(inflater)

        binding.backBtn.setOnClickListener {
            // Pops the current destination off the navigation back stack; when nothing can be
            // popped, the call does nothing.
            findNavController().popBackStack()
        }
        return binding.root
    }
    companion object {
        @JvmStatic
        fun newInstance(param1: String, param2: String) = HistoryLogFragment()
    }
}
