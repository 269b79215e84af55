/*
 * Runs the welcome step of modem setup and keeps the modem record in the "modemprf" preferences.
 * When the view is built it marks setup as done. If "savedModem" is true, it unpacks the JSON
 * backup under "modeminfo" into separate keys. Otherwise it asks WifiSetupViewModel for Wi-Fi
 * info, builds a ModemDto from the chosen entry and the stored keys, keeps it as pending JSON and
 * submits it, then records the returned ID when the result is accepted. The view model must be
 * assigned before startObserver runs, and the start button navigates to the home page activity.
 */
package com.zalrara.modemapp.ui.setup

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.zalrara.modemapp.R
import com.zalrara.modemapp.data.remote.ModemDto
import com.zalrara.modemapp.utility.Resource
import com.google.gson.Gson
import dagger.hilt.android.AndroidEntryPoint
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Bundle keys written by newInstance and read back in onCreate.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

@AndroidEntryPoint
class WellcomeFragment : Hilt_WellcomeFragment() {
    private var param1: String? = null
    private var param2: String? = null
    /**
     * Assigned in onCreateView before startObserver can use it; reading it earlier throws because
     * it is lateinit.
     */
    lateinit var viewModel: WifiSetupViewModel
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.fragment_wellcome, container, false)
        val btn = view.findViewById<Button>(R.id.start)
        viewModel = ViewModelProvider(this).get(WifiSetupViewModel::class.java)
        val sharedPreferences =
            requireContext().getSharedPreferences("modemprf", Context.MODE_PRIVATE)
        // Written on every view creation, before the branch below, so both paths leave these flags
        // set.
        sharedPreferences.edit().putBoolean("setup", true).apply()
        sharedPreferences.edit().putBoolean("launched", true).apply()// save setup config
        // A missing key reads as false, which sends a first run down the fetch-and-insert path.
        val savedModem = sharedPreferences.getBoolean("savedModem", false)
        if (!savedModem) startObserver() else {
            // Restore the modem saved as JSON into the individual preference keys
            val objBackup = sharedPreferences.getString("modeminfo", "")
            // A null or empty backup leaves every preference unchanged.
            if (objBackup != null && objBackup != "") {
                val objModem = Gson().fromJson(objBackup, ModemDto::class.java)

                sharedPreferences.edit().putString("ip", objModem.modemIP).apply()
                sharedPreferences.edit().putString("cID", objModem.CustomerID.toString()).apply()
                sharedPreferences.edit().putString("mac", objModem.MACAddress).apply()
                //update setup config
                sharedPreferences.edit().putBoolean("setup", true).apply()
                sharedPreferences.edit().putBoolean("launched", true).apply()// save setup config
                sharedPreferences.edit().putString("serial", objModem.serialNumber).apply()
                sharedPreferences.edit().putString("modemName", objModem.modemName).apply()
                sharedPreferences.edit().putString("model", objModem.modemModel).apply()
                // Dropping the backup after copying it means a later view creation finds an empty
                // string and skips this restore.
                sharedPreferences.edit().remove("modeminfo").apply()
            }

        }

        btn.setOnClickListener {
            findNavController().navigate(R.id.action_wellcomeFragment_to_homePageActivity)
        }

        return view
    }

    /**
     * Starts the fetch, then rebuilds and resubmits the modem each time the list emits while the
     * view lifecycle is active.
     */
    fun startObserver() {
        val sharedPreferences =
            requireContext().getSharedPreferences("modemprf", Context.MODE_PRIVATE)
        // Declared outside the observer so its value survives between emissions; it stays null
        // until a non-empty list arrives.
        var objModemDto: ModemDto? = null
        viewModel.getWifiInfo()

        viewModel.wifiInfoList.observe(viewLifecycleOwner) { wifiInfoList ->
            if (wifiInfoList != null && wifiInfoList.size > 0) {
                // "count" is one-based, so the default 1 picks index 0 and a stored 3 picks index
                // 2.
                val count = sharedPreferences.getInt("count", 1)
                val item = wifiInfoList[count - 1]
                val modName = item.ssid
                val date = Date()
                val currentDate =
                    SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH).format(date).toString()
                val serial = sharedPreferences.getString("serial", "")
                // The restore path stores the customer ID as text under "cID", so it is parsed
                // back to Int here.
                val customerId = sharedPreferences.getString("cID", "")!!.toInt()
                val modemId = sharedPreferences.getInt("mId", 0)
                val mac = sharedPreferences.getString("mac", "")
                val ip = sharedPreferences.getString("ip", "")
                // Arguments are positional in ModemDto constructor order, and the SSID fills two
                // of the slots.
                objModemDto = ModemDto(
                    null,
                    null,
                    serial,
                    customerId,
                    null,
                    modemId,
                    modName,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    currentDate,
                    null,
                    null,
                    null,
                    null,
                    modName,
                    mac,
                    ip,
                    null
                )
                val saveModem = Gson().toJson(objModemDto)
                sharedPreferences.edit().putString("modemName", modName).apply()
                // Stored as pending until an accepted insert removes it.
                sharedPreferences.edit().putString("modemObject", saveModem).apply()
            }
            if (objModemDto != null) {
                // The non-null assertion is needed because a var captured by the lambda cannot be
                // smart cast.
                setupObservers(objModemDto!!)
            }
        }
    }
    private fun setupObservers(objModemDto: ModemDto) {
        // Each call adds a new observer on the returned LiveData, tied to the view lifecycle.
        viewModel.insertModem(objModemDto).observe(viewLifecycleOwner) { result ->
            val sharedPreferences = requireContext().getSharedPreferences(
                "modemprf",
                Context.MODE_PRIVATE
            )
            val saveModem = Gson().toJson(objModemDto)
            // The pending copy is rewritten before the status is checked, so it stays in place
            // unless the insert is accepted.
            if (saveModem != "") {
                sharedPreferences.edit().putString("modemObject", saveModem).apply()
            }
            // The status is mapped by its name into Resource.Status; any status other than OK
            // leaves preferences as they are.
            when (Resource.Status.valueOf(result.status.toString())) {
                Resource.Status.OK -> {
                    // Only data with status 0 counts as accepted. ID64 is then saved as "mId",
                    // which startObserver uses as modemId the next time it builds a modem.
                    if (result.data != null && result.data.status == 0) {
                        sharedPreferences.edit()
                            .putInt("mId", result.data.ID64).apply()
                        sharedPreferences.edit().putBoolean("modemInsert", true).apply()
                        sharedPreferences.edit().remove("modemObject").apply()
                    }
                }
                else -> {}
            }
        }
    }


    /**
     * Factory that passes the two strings through the arguments bundle, so onCreate can read them
     * back.
     */
    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param param1 Parameter 1.
         * @param param2 Parameter 2.
         * @return A new instance of fragment WellcomeFragment.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            WellcomeFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
    }
}
