/*
 * Lists the modems owned by the stored customer ID and lets the user save one as the active modem.
 * onCreateView reads cID from the modemprf preferences, starts observing the ViewModel's modem
 * list, and wires the adapter, whose click callback remembers the chosen modem in a local
 * variable. The select button stores that choice as JSON and moves to the welcome screen. The add
 * button, or an empty modem list, leads to the Wi-Fi list screen. Loading, success and error
 * states drive the progress bar and the toasts.
 */
package com.zalrara.modemapp.ui.setup

import android.content.Context.MODE_PRIVATE
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalrara.modemapp.R
import com.zalrara.modemapp.data.remote.ModemDto
import com.zalrara.modemapp.databinding.FragmentModemListBinding
import com.zalrara.modemapp.utility.Errors
import com.zalrara.modemapp.utility.Resource
import com.google.gson.Gson
import dagger.hilt.android.AndroidEntryPoint

/**
 * List of available modem by customer ID. By choosing one, the modem is selected as active modem.
 */
@AndroidEntryPoint
class ModemListFragment : Hilt_ModemListFragment() {

    companion object {
        @JvmStatic
        fun newInstance(): ModemListFragment {
            return ModemListFragment()
        }
    }

    lateinit var viewModel: ModemListViewModel
    lateinit var recyclerView: RecyclerView
    lateinit var progressBar: ProgressBar
    lateinit var adapter: ModemListAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = FragmentModemListBinding.inflate(inflater)
        recyclerView = binding.recyclerview
        progressBar = binding.progressBar1
        // Scoped to this fragment, so the ViewModel survives configuration changes of this
        // fragment only.
        viewModel = ViewModelProvider(this).get(ModemListViewModel::class.java)


        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        // to save selected modem
        var selectedModem: ModemDto? = null
        // With no stored cID, the empty default is passed on and the list is still requested.
        val sharedPref = requireContext().getSharedPreferences("modemprf", MODE_PRIVATE)
        val cID = sharedPref.getString("cID", "")

        if (cID != null) {
            // Runs before adapter is assigned. This works because the observer reaches adapter
            // only when LiveData delivers, and that happens once the view lifecycle is started,
            // after onCreateView has returned. progressBar must already be set, which is why it is
            // bound above.
            ModemListObservers(cID)
        }

        // Keeps only the most recently tapped modem; the select listener reads it through the
        // captured local variable.
        adapter = ModemListAdapter(onClickListener = ModemListAdapter.OnClickListener {


            selectedModem = it
        })
        binding.select.setOnClickListener {
            // Nothing is saved or navigated until a row has been tapped.
            if (selectedModem != null) {

                // Two separate edits, each applied asynchronously. savedModem marks that modeminfo
                // holds the Gson JSON of the chosen ModemDto.
                sharedPref.edit().putBoolean("savedModem", true).apply()
                sharedPref.edit().putString("modeminfo", Gson().toJson(selectedModem)).apply()
                findNavController().navigate(R.id.action_modemListFragment_to_wellcomeFragment)
            }
        }

        binding.add.setOnClickListener {
            findNavController().navigate(R.id.action_modemListFragment_to_wifiListFragment)
        }


        /**
         * attach the adapter instance to recyclerview adapter
         */
        binding.recyclerview.adapter = adapter


        return binding.root
    }

    private fun ModemListObservers(cID: String) {
        progressBar.visibility = View.VISIBLE

        viewModel.getModemList(cID).observe(viewLifecycleOwner) { result ->

            when (Resource.Status.valueOf(result.status.toString())) {
                Resource.Status.OK -> {

                    if (result.data != null) {

                        // Status 0 is success. Any other code is turned into a message by
                        // Errors.errorMessage and shown as a toast, and the list is left
                        // unchanged.
                        when (result.data.status) {

                            0 -> {
                                var resultList = result.data.ownershipList

                                if (!resultList.isNullOrEmpty()) {
                                    // Clears any selected flags from the response so no row starts
                                    // highlighted.
                                    resultList.forEach{
                                        it.selected=false
                                    }
                                    adapter.setresultList(resultList)
                                } else {

                                    // A customer with no modems goes straight to adding one.
                                    findNavController().navigate(R.id.action_modemListFragment_to_wifiListFragment)
                                }
                            }
                            else -> {
                                Toast.makeText(
                                    requireContext(),
                                    Errors.errorMessage(
                                        result.data.status.toString()
                                        ,requireContext()
                                    ),
                                    Toast.LENGTH_SHORT
                                ).show()

                            }
                        }

                    } else {

                        Toast.makeText(
                            requireContext(),
                            R.string.error_net,
                            Toast.LENGTH_SHORT
                        ).show()
                    }

                    // Hidden after every OK outcome: a filled list, an error code, or missing
                    // data.
                    progressBar.visibility = View.GONE

                }


                Resource.Status.ERROR -> {
                    progressBar.visibility = View.GONE
                    // Both branches show R.string.error_net; the raw message is only logged below.
                    if (result.message == "net") {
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
                    Log.e("net", result.message.toString())
                }

                // The bar stays visible until an OK or ERROR result arrives.
                Resource.Status.LOADING -> {
                    progressBar.visibility = View.VISIBLE
                }
                else -> {}
            }
        }
    }


}
