/*
 * Hosts the network list and drives the first modem login after a network is joined. Scans are
 * started on creation, on pull to refresh and on the refresh button. Each scan broadcast rereads
 * WifiManager.scanResults, and the observer drops nameless entries, toggles the empty state and
 * refills the adapter. When the adapter reports a joined network, firstLoginObserver tries the
 * default passwords in turn. The first success stores the cookies and pass type in the modemprf
 * preferences, the same file the adapter writes modemInfo to.
 */
package com.zalrara.modemapp.ui.setup

import android.content.Context
import android.content.IntentFilter
import android.net.wifi.WifiManager
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.zalrara.modemapp.R
import com.zalrara.modemapp.data.local.WifiScanModel
import com.zalrara.modemapp.databinding.FragmentWifiListBinding
import com.zalrara.modemapp.ui.LoginViewModel
import com.zalrara.modemapp.utility.ReceiverLiveData
import com.zalrara.modemapp.utility.Resource
import dagger.hilt.android.AndroidEntryPoint
import java.util.function.BiFunction

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

/**
 * Wi-Fi networks around the phone. Once the modem's network is joined (WifiListAdapter), the
 * modem's default admin login is tried: it works on a modem not set up yet (-> serial number),
 * otherwise the admin credentials are asked for (-> modem login).
 */
@AndroidEntryPoint
class WifiListFragment : Hilt_WifiListFragment(), WifiListAdapter.OnClickListenerr {

    lateinit var loginViewModel: LoginViewModel
    lateinit var adapter: WifiListAdapter

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = FragmentWifiListBinding.inflate(inflater, container, false)
        // Scoped to this fragment, so it outlives view recreation but not the fragment.
        loginViewModel = ViewModelProvider(this).get(LoginViewModel::class.java)
        val wifiManager =
            requireContext().applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager

        // The fragment is both the item listener and, through the adapter's cast, the
        // LifecycleOwner whose scope runs the connect wait.
        adapter = WifiListAdapter(this)
        binding.recyclerview.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerview.adapter = adapter

        // scan results, as the system reports them; the adapter stops listening once one is chosen
        ReceiverLiveData(
            requireContext(),
            IntentFilter(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION),
            adapter,
            BiFunction { _, _ -> wifiManager.scanResults }
        ).observe(viewLifecycleOwner) { list ->
            binding.swipe.isRefreshing = false
            // Networks with a null or empty SSID are dropped before mapping, so three results with
            // one blank SSID give two rows. If none remain, the empty-state layout shows and the
            // adapter still receives the empty list.
            val results = list.filter { !it.SSID.isNullOrEmpty() }.map { WifiScanModel.map.from(it) }
            binding.noWifiLayout.visibility = if (results.isEmpty()) View.VISIBLE else View.GONE
            adapter.setresultList(results)
        }
        // Results arrive later through the broadcast observed above. That observer also ends the
        // swipe spinner, so each refresh stops spinning when the next results come in.
        wifiManager.startScan()

        binding.swipe.setOnRefreshListener { wifiManager.startScan() }
        binding.refresh.setOnClickListener { wifiManager.startScan() }

        return binding.root
    }

    // Called by the adapter once the phone is on the chosen network
    override fun onItemClicked(item: WifiScanModel) {
        // Starts the chain with password admin and pass type txt; the Login branch reads txt as
        // the first try.
        firstLoginObserver("admin", "txt")
    }

    // Default admin login, admin/admin first, then admin/123456789123456
    fun firstLoginObserver(password: String, passType: String) {
        // Each call observes a fresh LiveData with the view lifecycle, so the retry below adds its
        // own observer. The chain ends after at most two tries per tap.
        loginViewModel.setupLoginWithoutPatterObserver("admin", password, requireContext())
            .observe(viewLifecycleOwner) {
                // Maps the status by name; a name missing from Resource.Status makes valueOf
                // throw.
                when (Resource.Status.valueOf(it.status.toString())) {
                    Resource.Status.OK -> {
                        // Success needs Done in the body. Whatever follows the first four
                        // characters is saved as cookies, so Doneabc stores abc, while a bare Done
                        // keeps any earlier cookies. An OK body without Done does nothing.
                        if (it.data != null && it.data.contains("Done")) {
                            val sharedPreferences =
                                requireContext().getSharedPreferences("modemprf", Context.MODE_PRIVATE)
                            if (it.data.substring(4) != "") {
                                sharedPreferences.edit().putString("cookies", it.data.substring(4)).apply()
                            }
                            // Records which password worked and stores modemSetup as false before
                            // moving to the serial number screen.
                            sharedPreferences.edit().putString("passType", passType).apply()
                            sharedPreferences.edit().putBoolean("modemSetup", false).apply()
                            findNavController().navigate(
                                WifiListFragmentDirections.actionWifiListFragmentToSerialFragment()
                            )
                        }
                    }
                    Resource.Status.Login -> {
                        // A Login result on the txt try retries with the numeric password; a
                        // second Login result opens the modem login screen.
                        if (passType == "txt") {
                            firstLoginObserver("123456789123456", "number")
                        } else {
                            findNavController().navigate(
                                WifiListFragmentDirections.actionWifiListFragmentToModemLoginFragment()
                            )
                        }
                    }
                    Resource.Status.ERROR -> {
                        // A message of net shows the localized network error, and any other
                        // message is shown as is; both are logged under the net tag. Other
                        // statuses are ignored.
                        if (it.message == "net") {
                            Toast.makeText(requireContext(), R.string.error_net, Toast.LENGTH_SHORT).show()
                        } else {
                            Toast.makeText(requireContext(), it.message, Toast.LENGTH_SHORT).show()
                        }
                        Log.e("net", it.message.toString())
                    }
                    else -> {}
                }
            }
    }
}
