/*
 * Shows a modem's details on one screen: name, model number, serial and MAC come from the
 * customer's modem list, firmware from a version request, and IMEI and network name from SIM data.
 * After the views are bound, initFun starts the version request and then the modem-list request,
 * both observed on the view lifecycle. A successful version result starts the SIM request with the
 * cookies stored in the "modemprf" preferences, which also hold cID, serial and the fallback modem
 * fields. A Login status triggers a login through LoginViewModel; when it succeeds, the new cookie
 * is stored and initFun runs the whole chain again.
 */
package com.zalrara.modemapp.ui.settings.deviceSettings

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.zalrara.modemapp.R
import com.zalrara.modemapp.data.remote.ModemDto
import com.zalrara.modemapp.data.remote.ModemVersionDto
import com.zalrara.modemapp.data.remote.QmiDto
import com.zalrara.modemapp.databinding.FragmentDeviceInfoBinding
import com.zalrara.modemapp.ui.LoginActivity
import com.zalrara.modemapp.ui.LoginViewModel
import com.zalrara.modemapp.utility.Resource
import com.zalrara.modemapp.utility.SimHelper
import com.google.gson.Gson
import com.google.gson.JsonObject
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class DeviceInfoFragment : Hilt_DeviceInfoFragment() {
    /**
     * These views are assigned in onCreateView from the binding; being lateinit, any access before
     * then throws UninitializedPropertyAccessException.
     */
    lateinit var model: TextView
    lateinit var modelN: TextView
    lateinit var firmware: TextView
    lateinit var serial: TextView
    lateinit var IMEI: TextView
    lateinit var mac: TextView
    lateinit var net: TextView
    lateinit var lock: TextView
    lateinit var progressBar: ProgressBar
    lateinit var viewModel: DeviceViewModel
    lateinit var loginViewModel: LoginViewModel
    /**
     * Read from the arguments bundle in onCreate, under the keys that newInstance writes.
     */
    private var param1: String? = null
    private var param2: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString("param1")
            param2 = it.getString("param2")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = FragmentDeviceInfoBinding.inflate(inflater)
        // Both view models come from ViewModelProvider(this), so they are scoped to this fragment
        // rather than to the activity.
        viewModel = ViewModelProvider(this).get(DeviceViewModel::class.java)
        loginViewModel = ViewModelProvider(this).get(LoginViewModel::class.java)
        model = binding.model
        modelN = binding.modelNumber
        firmware = binding.firmware
        serial = binding.serial
        IMEI = binding.imei
        mac = binding.mac
        net = binding.network
        lock = binding.lock
        progressBar = binding.progressBar1
        binding.backBtn.setOnClickListener {
            findNavController().popBackStack()
        }
        // The spinner starts visible, and each observer hides it when its request finishes.
        progressBar.visibility = View.VISIBLE
        initFun()
        return binding.root
    }
    /**
     * Registers the version observer before starting the modem-list request; each call, including
     * the one after a successful login, adds fresh observers.
     */
    fun initFun(){
        setupObserver()
        val sharedPreferences = requireContext().getSharedPreferences("modemprf", Context.MODE_PRIVATE)
        // The default is "", so an absent key passes an empty id to the modem-list request rather
        // than failing the !!.
        val cID = sharedPreferences.getString("cID", "")
        ModemListObservers(cID!!)
    }
    fun setupObserver() {
        progressBar.visibility = View.VISIBLE
        // On OK with data, the firmware is shown and the spinner stays up, because the chained SIM
        // request shows it again.
        viewModel.getModemVersion().observe(viewLifecycleOwner, Observer {
            when (it.status) {
                Resource.Status.LOADING -> {
                }
                Resource.Status.OK ->
                    if (it.data != null) {
                        firmware.text = it.data.version
                        val sharedPreferences = requireContext().getSharedPreferences("modemprf", Context.MODE_PRIVATE)
                        val cookies = sharedPreferences.getString("cookies", "")
                        setupSimObserver(cookies!!)
                    } else {
                        progressBar.visibility = View.GONE
                    }

                Resource.Status.ERROR ->
                    run {
                        progressBar.visibility = View.GONE
                        // Both "net" and "404" show the error_net text; any other message is shown
                        // as it is.
                        if (it.message == "net") {
                            Toast.makeText(requireContext(), R.string.error_net, Toast.LENGTH_SHORT).show()
                        } else {
                            if (it.message?.equals("404") == true){
                                Toast.makeText(requireContext(), getText(R.string.error_net), Toast.LENGTH_SHORT).show()
                            } else {
                                Toast.makeText(requireContext(), it.message, Toast.LENGTH_SHORT).show()
                            }
                        }
                        Log.e("net", it.message.toString())
                    }
                // Login status hides the spinner, starts a login and watches its result, which may
                // rerun initFun.
                Resource.Status.Login ->
                    run {
                        progressBar.visibility = View.GONE
                        loginViewModel.login(requireContext())
                        setupLoginObserver()
                    }
                else -> {}
            }
        })
    }

    /**
     * Returns true only when the "signal info" member is a JSON object; any other JSON type there
     * gives false.
     */
    fun hasSignalInfo(simData: JsonObject): Boolean {
        if (simData.get("signal info").isJsonObject) return true
        return false
    }

    fun setupSimObserver(cookies: String) {
        progressBar.visibility = View.VISIBLE
        viewModel.getSimData(cookies).observe(viewLifecycleOwner, Observer {
            when (it.status) {
                Resource.Status.LOADING -> {
                }
                Resource.Status.OK ->
                    run {
                        progressBar.visibility = View.GONE
                        if (it.data != null){
                            var dto =
                            if (hasSignalInfo(it.data)) {
                                Gson().fromJson(it.data.toString(), QmiDto::class.java)
                            } else
                                null
                            if (dto != null) {
                            IMEI.text = dto.imei
                            // The network label comes from SimHelper, which is given the
                            // operator's plmn_mnc as a string.
                            net.text = SimHelper().SimName(dto.operator.plmn_mnc.toString())
                            }
                        }
                    }


                Resource.Status.ERROR ->
                    run {
                        progressBar.visibility = View.GONE
                        if (it.message == "net") {
                            Toast.makeText(requireContext(), R.string.error_net, Toast.LENGTH_SHORT).show()
                        } else {
                            if (it.message?.equals("404") == true){
                                Toast.makeText(requireContext(), getText(R.string.error_net), Toast.LENGTH_SHORT).show()
                            } else {
                                Toast.makeText(requireContext(), it.message, Toast.LENGTH_SHORT).show()
                            }
                        }
                        Log.e("net", it.message.toString())
                    }
                Resource.Status.Login ->
                    run {
                        progressBar.visibility = View.GONE
                        loginViewModel.login(requireContext())
                        setupLoginObserver()
                    }
                else -> {}
            }
        })
    }

    /**
     * Picks the modem whose serialNumber equals the stored "serial"; the loop keeps the last
     * match, so for serials A, B, A and a stored A, the third item is shown.
     */
    private fun ModemListObservers(id:String) {
        progressBar.visibility = View.VISIBLE
        val sharedPreferences = requireContext().getSharedPreferences("modemprf", Context.MODE_PRIVATE)
        viewModel.getModemList(id).observe(viewLifecycleOwner, Observer {
            when (it.status) {
                Resource.Status.LOADING -> progressBar.visibility = View.VISIBLE
                Resource.Status.OK -> run {
                    if (it.data != null) {
                        // Only status 0 with a non-empty list is searched; any other status, or a
                        // null or empty list, uses the modem built from preferences.
                        if (it.data.status.equals(0) && it.data.ownershipList != null && !it.data.ownershipList.isEmpty()) {
                            var modem: ModemDto? = null
                            for (item in it.data.ownershipList) {
                                if (item.serialNumber == sharedPreferences.getString("serial", "")) {
                                    modem = item
                                }
                            }
                            // If no list entry matches the stored serial, the views are left
                            // unchanged.
                            if (modem != null)
                                asemounInit(modem)

                        } else {
                            // fall back to the modem details stored in preferences
                            var storedModem =ModemDto(null, null, serialNumber = sharedPreferences.getString("serial", ""),
                                CustomerID = Integer.parseInt(sharedPreferences.getString("cID", "")!!), null, null,
                                modemName = sharedPreferences.getString("modemName", "")!!, null, null, null, null,
                                IsActive = true, null, null, null, null, null, null,
                                null, SSID = sharedPreferences.getString("ssid", ""),
                                MACAddress = sharedPreferences.getString("mac", ""),
                                modemIP = sharedPreferences.getString("ip", ""), null)
                            // Building the stored modem above needs cID to hold an integer string,
                            // or parseInt throws before this call.
                            asemounInit(storedModem)
                        }
                    } else {
                        // OK with no data is reported with the network error text.
                        Toast.makeText(requireContext(), R.string.error_net, Toast.LENGTH_SHORT).show()
                    }
                    progressBar.visibility = View.GONE
                }
                // Every error shows error_net whatever the message, and the raw message is logged.
                Resource.Status.ERROR -> {
                    progressBar.visibility = View.GONE
                    if (it.message == "net") {
                        Toast.makeText(requireContext(), R.string.error_net, Toast.LENGTH_SHORT).show()
                    } else {
                        Toast.makeText(requireContext(), R.string.error_net, Toast.LENGTH_SHORT).show()
                    }
                    Log.e("net", it.message.toString())
                }
                else -> {
                }

            }
        })
    }

    /**
     * Fills only the name, model number, serial and MAC views; firmware, IMEI and network are set
     * by the other observers.
     */
    fun asemounInit(info: ModemDto) {
        model.text = info.modemName
        modelN.text = info.modemModel
        serial.text = info.serialNumber
        mac.text = info.MACAddress
    }


    /**
     * Watches the login result that Login status triggers, and on success stores the cookie and
     * reruns initFun.
     */
    fun setupLoginObserver() {
        progressBar.visibility = View.VISIBLE
        loginViewModel.result.observe(viewLifecycleOwner, Observer {
            when (it.status) {
                Resource.Status.LOADING -> {
                }
                Resource.Status.OK ->
                    run {
                        progressBar.visibility = View.GONE
                        if (it.data != null) {
                            // Accepts any result containing "Done" or the letter 'a'.
                            if (it.data.contains("Done") || it.data.contains('a')) {
                                var sharedPreferences = requireContext().getSharedPreferences("modemprf", Context.MODE_PRIVATE)
                                // The cookie is the text after the first four characters: for
                                // "Done" followed by "sid=1", "sid=1" is stored, while a bare
                                // "Done" leaves the old cookie in place.
                                if (!it.data.substring(4).equals("")) {
                                    sharedPreferences.edit().putString("cookies", "${it.data.substring(4)}").apply()
                                }
                                // "launched" is set to true for every accepted result, whether or
                                // not a new cookie was stored.
                                sharedPreferences.edit().putBoolean("launched", true).apply()
                                initFun()
                            }
                            // A result of exactly "401" contains neither "Done" nor 'a', so it
                            // only opens LoginActivity.
                            if (it.data.equals("401")) {
                                requireActivity().startActivity(Intent(requireActivity(), LoginActivity::class.java))
                            }
                        } else {
                            Toast.makeText(requireContext(), it.message, Toast.LENGTH_SHORT).show()
                        }
                    }

                Resource.Status.ERROR ->
                    run {
                        progressBar.visibility = View.GONE
                        // A "setting" message shows error_no_pass and then, being neither "net"
                        // nor "401", also falls through to a second toast with the raw text.
                        if (it.message?.equals("setting") == true) {
                            Toast.makeText(requireContext(), R.string.error_no_pass, Toast.LENGTH_SHORT).show()
                        }
                        if (it.message == "net") {
                            Toast.makeText(requireContext(), R.string.error_net, Toast.LENGTH_SHORT).show()
                        } else {
                            if (it.message?.equals("401") == true) {
                                requireActivity().startActivity(Intent(requireActivity(), LoginActivity::class.java))
                            } else {
                                Toast.makeText(requireContext(), it.message, Toast.LENGTH_SHORT).show()
                            }
                        }
                        Log.e("net", it.message.toString())
                    }
                // A Login status here opens LoginActivity instead of calling login again.
                Resource.Status.Login ->
                    run {
                        progressBar.visibility = View.GONE
                        requireActivity().startActivity(Intent(requireActivity(), LoginActivity::class.java))
                    }
                else -> {}
            }
        })
    }
    /**
     * The factory stores both parameters in the arguments bundle, and onCreate reads them back
     * from it.
     */
    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param param1 Parameter 1.
         * @param param2 Parameter 2.
         * @return A new instance of fragment DeviceInfoFragment.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            DeviceInfoFragment().apply {
                // The keys must match the ones onCreate reads, or param1 and param2 stay null.
                arguments = Bundle().apply {
                    putString("param1", param1)
                    putString("param2", param2)
                }
            }
    }
}
