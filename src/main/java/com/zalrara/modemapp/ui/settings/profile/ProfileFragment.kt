/*
 * Loads a customer's mobile number and e-mail through ProfileViewModel, using the customer id
 * stored in the "modemprf" shared preferences, and lets the user edit and submit them.
 * onCreateView binds the views, wires the buttons and starts the load through setupObservers. The
 * OK button builds a CustomerModems carrying only the id, phone and mail and passes it to
 * updateObserver. Both observers follow one pattern: the progress bar shows while LOADING, a body
 * status of 0 means success, other codes become text through Errors.errorMessage, and an error
 * message of "net" selects the network-error text.
 */
package com.zalrara.modemapp.ui.settings.profile

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.zalrara.modemapp.R
import com.zalrara.modemapp.data.remote.CustomerDto
import com.zalrara.modemapp.data.remote.CustomerModems
import com.zalrara.modemapp.data.remote.ResultDto
import com.zalrara.modemapp.databinding.FragmentProfileBinding
import com.zalrara.modemapp.utility.Errors
import com.zalrara.modemapp.utility.Resource
import com.google.android.material.textfield.TextInputEditText
import dagger.hilt.android.AndroidEntryPoint
import kotlin.jvm.JvmStatic

@AndroidEntryPoint
class ProfileFragment : Hilt_ProfileFragment() {
    /**
     * These lateinit fields are assigned in onCreateView before any listener or observer reads
     * them; reading one earlier throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: ProfileViewModel
    lateinit var progressBar: ProgressBar
    lateinit var phone: TextInputEditText
    lateinit var mail: TextInputEditText


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = FragmentProfileBinding.inflate(inflater)
        viewModel = ViewModelProvider(this)[ProfileViewModel::class.java]
        progressBar = binding.progressbar
        phone = binding.phone
        mail = binding.mail
        // Enters edit mode: hides the edit button, shows view2 and lets both text fields take
        // focus, including by touch.
        binding.edit.setOnClickListener {
            binding.edit.visibility = View.GONE
            binding.view2.visibility = View.VISIBLE
            phone.isFocusable = true
            phone.isFocusableInTouchMode = true
            mail.isFocusable = true
            mail.isFocusableInTouchMode = true

        }
        // With no stored id, cID is the empty string, so cID!!.toInt() in the OK handler throws
        // NumberFormatException rather than sending a request.
        val prf = requireContext().getSharedPreferences("modemprf", Context.MODE_PRIVATE)
        val cID = prf.getString("cID", "")
        binding.okbtn.setOnClickListener {
            // Only the customer id, mobile number and e-mail are filled in for the update
            val customer=CustomerModems(
                null, null, null, null, null, null, null, null, null, null, cID!!.toInt(),
                null, null, null, null, null, phone.text.toString(), mail.text.toString(),
                null, null, null, null, null, null, 0, null)
            // Each click starts a new update request with its own LiveData and observer.
            updateObserver(customer)
        }

        // The delete button sends no request; like the back button, it only leaves the screen.
        binding.deletebtn.setOnClickListener {
            findNavController().popBackStack()
        }



        // The customer load runs on every view creation, so returning to this screen fetches the
        // data again.
        setupObservers(cID!!)

        binding.backBtn.setOnClickListener {
            findNavController().popBackStack()
        }

        return binding.root
    }

    /**
     * Reads only the first entry of customerModemsList; setupObservers calls this only after
     * checking that the list is not empty.
     */
    private fun initView(customer: CustomerDto) {
        phone.setText(
            customer.customerModemsList[0].mobile,)
        mail.setText(
            customer.customerModemsList[0].emailAddress)

    }

    private fun setupObservers(cID: String) {

        progressBar.visibility = View.VISIBLE
        // Observing with viewLifecycleOwner stops delivery once the view is destroyed, so
        // requireContext() in the branches is not reached after that.
        viewModel.getCustomerInfo(cID).observe(viewLifecycleOwner) {
            // The status is turned into its text and looked up by name in Resource.Status; a name
            // not in that enum makes valueOf throw IllegalArgumentException.
            when (Resource.Status.valueOf(it.status.toString())) {
                Resource.Status.OK -> {
                    progressBar.visibility = View.GONE
                    if (it.data!=null){
                        // A body status of 0 means success. An empty customerModemsList leaves the
                        // fields unchanged and shows no message.
                        if (it.data?.status==0){

                            if (it.data?.customerModemsList!!.isNotEmpty()) {
                                initView(it.data!!)
                            }}else{
                            // Any other body status is passed as text, so status 3 becomes "3",
                            // and Errors.errorMessage turns it into the message shown.
                            Toast.makeText(
                                requireContext(),
                                Errors.errorMessage(it.data?.status.toString(),requireContext()),
                                Toast.LENGTH_SHORT
                            ).show()                        }

                    }else {
                        // A null body, which the ViewModel posts when the response has no body, is
                        // reported as no data.
                        Toast.makeText(
                            requireContext(),
                            R.string.error_nodata,
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
                Resource.Status.LOADING -> {
                    progressBar.visibility = View.VISIBLE
                }
                Resource.Status.ERROR -> {
                    progressBar.visibility = View.GONE
                    // Only the exact message "net" gives the network-error text; any other message
                    // gives the no-data text, and the raw message is logged under the tag "net" in
                    // both cases.
                    if (it.message=="net") {
                        Toast.makeText(
                            requireContext(),
                            resources.getString(R.string.error_net),
                            Toast.LENGTH_SHORT
                        ).show()
                    }else{
                        Toast.makeText(
                            requireContext(),
                            R.string.error_nodata,
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                    Log.e("net", it.message.toString())
                }
                else -> {}
            }
        }
    }
    private fun updateObserver(customer: CustomerModems) {

        progressBar.visibility = View.VISIBLE

        viewModel.updateCustomer(customer).observe(viewLifecycleOwner) {
            when (Resource.Status.valueOf(it.status.toString())) {
                Resource.Status.OK -> {
                    progressBar.visibility = View.GONE

                    if (it.data!=null){
                        // On status 0 the update is confirmed with a toast and the screen is
                        // popped, so the user returns to the previous destination.
                        if (it.data?.status==0){
                                Toast.makeText(
                                    requireContext(),
                                    R.string.successful,
                                    Toast.LENGTH_SHORT
                                ).show()
                            findNavController().popBackStack()
                        }else{
                            Toast.makeText(
                                requireContext(),
                                Errors.errorMessage(it.data?.status.toString(),requireContext()),
                                Toast.LENGTH_SHORT
                            ).show()                        }

                    }else {
                        Toast.makeText(
                            requireContext(),
                            R.string.error_nodata,
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
                Resource.Status.LOADING -> {
                    progressBar.visibility = View.VISIBLE
                }
                Resource.Status.ERROR -> {
                    progressBar.visibility = View.GONE

                    if (it.message=="net") {
                        Toast.makeText(
                            requireContext(),
                            resources.getString(R.string.error_net),
                            Toast.LENGTH_SHORT
                        ).show()
                    }else{
                        Toast.makeText(
                            requireContext(),
                            R.string.error_nodata,
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                    Log.e("net", it.message.toString())
                }
                else -> {}
            }
        }
    }
    /**
     * newInstance ignores both parameters and returns a plain ProfileFragment.
     */
    companion object {
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            ProfileFragment()
    }
}
