/*
 * Ends a diagnosis that found no problem. Both the close and the select controls navigate to the
 * support screen through the same generated Safe Args direction.
 */
package com.zalrara.modemapp.ui.diagnose

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.zalrara.modemapp.R

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

/** The diagnosis found no problem; back to support. */
class DiagnosisDoneFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_diagnosis_done, container, false)
        // The findViewById lookups expect the inflated layout to contain views with the ids close
        // and select; otherwise the result is null and setting the listener fails.
        view.findViewById<View>(R.id.close).setOnClickListener {
            findNavController().navigate(DiagnosisDoneFragmentDirections.actionDiagnosisDoneFragmentToSupportFragment())
        }
        view.findViewById<View>(R.id.select).setOnClickListener {
            findNavController().navigate(DiagnosisDoneFragmentDirections.actionDiagnosisDoneFragmentToSupportFragment())
        }
        return view
    }
}
