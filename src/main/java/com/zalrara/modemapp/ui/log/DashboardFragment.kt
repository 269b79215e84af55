/*
 * Drives a dashboard screen that shows whether the router, its VPN or tunnel, and the internet
 * beyond it can be reached, and lets the user pick, add or delete a saved modem. Work starts in
 * onCreateView. On first launch, initData finds the gateway and logs in; on later launches,
 * setupObserver fetches the DHCP device list. From there setupSimObserver, ConnectedVpnObserver
 * and ConnectedTunnelObserver chain on, and each ends in one of four icon states: connectedUi,
 * connectedVpn, connectedRouter or disconnectedUi. Every request observes view-model LiveData and
 * switches on its Resource status. The "modemprf" preferences carry shared state such as the
 * cookie, which login writes and every later call reads.
 */
package com.zalrara.modemapp.ui.log

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.drawable.Drawable
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.Uri
import android.net.wifi.WifiManager
import android.os.Bundle
import android.text.format.Formatter
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.content.res.AppCompatResources
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.zalrara.modemapp.R
import com.zalrara.modemapp.data.remote.DhcpDto
import com.zalrara.modemapp.data.remote.InfoTunnel
import com.zalrara.modemapp.data.remote.InfoVPN
import com.zalrara.modemapp.data.remote.ModemDto
import com.zalrara.modemapp.data.remote.ModemDto.ModemList
import com.zalrara.modemapp.data.remote.QmiDto
import com.zalrara.modemapp.data.remote.ResultDto
import com.zalrara.modemapp.databinding.FragmentDashboardBinding
import com.zalrara.modemapp.db.entity.WifiInfoEntity
import com.zalrara.modemapp.ui.LoginActivity
import com.zalrara.modemapp.ui.LoginViewModel
import com.zalrara.modemapp.ui.home.HomeViewModel
import com.zalrara.modemapp.ui.setup.ModemListAdapter
import com.zalrara.modemapp.utility.Resource
import com.zalrara.modemapp.utility.Resource.Status
import com.zalrara.modemapp.utility.SetupModem
import com.zalrara.modemapp.utility.SimHelper
import com.zalrara.modemapp.utility.TopSheetBehavior
import com.zalrara.modemapp.utility.TopSheetDialog
import com.google.gson.Gson
import com.google.gson.JsonObject

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Hilt entry point, so the view models fetched through ViewModelProvider below can receive
 * injected dependencies; all the fields that follow live only as long as this fragment instance.
 */
@AndroidEntryPoint
class DashboardFragment : Hilt_DashboardFragment() {

    /**
     * Screen view model that issues every modem request here (device list, SIM, VPN, tunnel,
     * connection check, modem list, delete); it is scoped to this fragment, so its data is dropped
     * when the fragment is destroyed.
     */
    lateinit var viewModel: DashboardViewModel
    /**
     * Holds the shared login result LiveData that both setupLoginObserver and
     * setupFirstLoginObserver observe; login() and setupLoginWithoutPatterObserver() push new
     * values into it.
     */
    lateinit var loginViewModel: LoginViewModel
    /**
     * Taken from the activity scope rather than the fragment, so the same instance is shared with
     * other screens of the activity; used here for the update call and the Wi-Fi info database
     * insert.
     */
    lateinit var homeViewModel: HomeViewModel
    lateinit var connectivityLayout: RelativeLayout
    lateinit var swipeRefreshLayout: SwipeRefreshLayout
    lateinit var vpnName: TextView
    lateinit var status: TextView
    lateinit var count: TextView
    lateinit var modemNameTV: TextView
    lateinit var modemModelTV: TextView
    lateinit var simName: TextView
    lateinit var vpnIc: ImageView
    lateinit var modemIc: ImageView
    lateinit var netIc: ImageView
    lateinit var line1: ImageView
    lateinit var line2: ImageView
    lateinit var progressBar: ProgressBar
    /**
     * False until the first-login flow has failed once with the first credential pair; once true,
     * a later success stores passType "number" instead of "txt", and a second failure opens
     * LoginActivity instead of retrying.
     */
    var numericPasswordTried = false
    /**
     * Last non-empty DHCP device list from setupObserver; handed to the device-management screen
     * as a navigation argument and stays null until a list with at least one entry arrives.
     */
    var dhcp: DhcpDto? = null
    /**
     * Chooses the link icon in the four UI-state methods: "LTE" selects the LTE drawables, and any
     * other value, including the empty default, selects the VPN drawables.
     */
    var type = ""
    var vpn = ""
    lateinit var recyclerView: RecyclerView
    /**
     * Connection flag kept as fragment state next to the icon-state methods.
     */
    var connected = false
    /**
     * Behaviour of the in-layout top sheet; it is made hideable and expanded when the sheet button
     * is tapped, alongside the separate dialog.
     */
    lateinit var bottomSheetBehavior: TopSheetBehavior<*>
    lateinit var adapter: ModemListAdapter
    /**
     * Cached modem list from ModemListObservers; BSheetSetter refetches only while this is still
     * null, so reopening the sheet reuses the loaded list.
     */
    var modemList: List<ModemDto>? = null
    /**
     * Any broadcast that carries extras triggers a full refresh through setupObserver; intents
     * without extras are ignored.
     */
    private val networkReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.extras != null) {
                setupObserver()
            }
        }
    }
    /**
     * Set by a tap in the modem list adapter; modemSetup, the delete button and setupLogut all
     * read it, and setupLogut dereferences it with !!, so it must be non-null before that path
     * runs.
     */
    var selectedModem: ModemDto? = null
    lateinit var bottomSheet: View
    /**
     * Dialog that shows the modem list; its content is the separately inflated
     * modems_top_sheet_layout view, not part of the fragment binding.
     */
    lateinit var mbottomSheet: TopSheetDialog

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is local, so every view needed later is copied into a lateinit field below;
        // none of those fields may be read before this method has run.
        val binding = FragmentDashboardBinding.inflate(inflater, container, false)
        viewModel = ViewModelProvider(this).get(DashboardViewModel::class.java)
        mbottomSheet = TopSheetDialog(requireContext())
        // Content view of the top sheet dialog; its recycler view and buttons are found through
        // this view, not the binding, and it is passed to BSheetSetter on each open.
        val view: View = View.inflate(requireContext(), R.layout.modems_top_sheet_layout, null)
        mbottomSheet.setContentView(view)
        swipeRefreshLayout = binding.swipe
        // Starts with the spinner off; each request method below turns it on and its result
        // branches turn it off again.
        swipeRefreshLayout.isRefreshing = false
        bottomSheet = binding.topSheet
        progressBar = binding.progressBar1
        connectivityLayout = binding.connectivityLayout
        loginViewModel = ViewModelProvider(this).get(LoginViewModel::class.java)
        vpnName = binding.vpnName
        count = binding.numberOfDevices
        modemIc = binding.routerIv
        vpnIc = binding.typeIv
        netIc = binding.globeIv
        status = binding.status
        line1 = binding.dashFirst
        line2 = binding.dashSecond
        modemNameTV = binding.modemName
        modemModelTV = binding.modemModel
        simName = binding.simType
        val preferences = requireContext().getSharedPreferences("modemprf", Context.MODE_PRIVATE)
        // "launched" is set by an earlier run, so the router icon starts in its on state before
        // any request finishes.
        if (preferences.getBoolean("launched", false)) {
            modemIc.setImageDrawable(requireContext().getDrawable(R.drawable.ic_router_icon_on))
        }
        homeViewModel = ViewModelProvider(requireActivity()).get(HomeViewModel::class.java)
        // Hides the signal-strength view when the SIM label is empty at creation; nothing in this
        // file makes it visible again after simName is filled in.
        if (binding.simType.text.toString() == "") binding.simStrength.visibility = View.GONE

        //Bottom sheet set up
        bottomSheetBehavior = TopSheetBehavior.from(bottomSheet)
        // Tapping an item only records the modem; acting on it waits for the select or delete
        // button in the sheet.
        adapter = ModemListAdapter(ModemListAdapter.OnClickListener {
            selectedModem = it
        })
        recyclerView = view.findViewById(R.id.recyclerview)
        bottomSheetBehavior.isHideable = true
        val connectivityManager =
            requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // getNetworkInfo returns null when the device has no such network type, so the Wi-Fi check
        // below only runs on devices that report a Wi-Fi network.
        val wifi: NetworkInfo? = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI)
        val mobile: NetworkInfo? =
            connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE)
        if (wifi != null) {
            // With a Wi-Fi network present, the saved modem list is loaded if either Wi-Fi or
            // mobile data is connected or connecting; "cID" defaults to an empty string, so the
            // list request runs even when no ID was ever stored.
            if (wifi!!.isConnectedOrConnecting || mobile?.isConnectedOrConnecting == true) {
                preferences.getString("cID", "")?.let { ModemListObservers(it) }
            }
        }
        // Opening the sheet wires its buttons and loads the list each time; BSheetSetter replaces
        // the earlier click listeners, so handlers do not pile up.
        binding.tosheetbtn.setOnClickListener {
            bottomSheetBehavior.state = TopSheetBehavior.STATE_EXPANDED
            mbottomSheet.show()
            BSheetSetter(view)
        }
        binding.deviceManage.setOnClickListener {
            // Passes the current dhcp value, which may still be null if no device list has arrived
            // yet.
            val action =
                DashboardFragmentDirections.actionNavigationDashboardToDeviceManagementFragment(
                    dhcp
                )
            findNavController().navigate(action)
        }
        //first observers run(Wifi api first call)
        if (!preferences.getBoolean("launched", false)) {
            // Marked before initData runs, so a crash or failed login during the first run still
            // makes the next launch take the setupObserver path.
            preferences.edit().putBoolean("launched", true).apply()
            // The home view model update runs only until something sets the "update" flag; this
            // file only reads that flag.
            if (!preferences.getBoolean("update", false)) {
                homeViewModel.update(requireActivity())
            }
            // First launch: discover the gateway, save the API URL and log in; a successful login
            // then calls setupObserver itself.
            initData()
        } else {
            // Later launches assume a stored IP and cookie and go straight to the device list.
            setupObserver()
        }
        swipeRefreshLayout.setOnRefreshListener {
            // Pull-to-refresh restarts the whole chain: device list, then SIM and VPN info.
            setupObserver()
        }
        return binding.root
    }

    /**
     * First step of the status chain. A device list means the router answered with the stored
     * cookie, so SIM and VPN queries follow; an error shows everything off; a Login status means
     * the cookie was refused, so it logs in again, and that login calls this method once more on
     * success.
     */
    fun setupObserver() {
        swipeRefreshLayout.isRefreshing = true
        viewModel.getDeviceList().observe(
            viewLifecycleOwner
        ) { resource: Resource<Any?> ->
            when (Status.valueOf(resource!!.status.toString())) {
                Status.OK -> {
                    if (resource!!.data != null) {
                        // Only a non-empty list updates the counter and dhcp, so an empty reply
                        // keeps the previous count, e.g. 3 devices gives "3" plus the Persian
                        // "connected devices" suffix.
                        if ((resource!!.data as DhcpDto).dhcp.size > 0) {
                            count.text = (resource!!.data as DhcpDto).dhcp.size
                                .toString() + " دستگاه متصل "
                            dhcp = (resource!!.data as DhcpDto)
                        }

                        // call sim info
                        val cookies = requireContext().getSharedPreferences(
                            "modemprf",
                            Context.MODE_PRIVATE
                        )
                            .getString("cookies", "")
                        // The cookie defaults to an empty string when none is stored, so the SIM
                        // request is still sent.
                        setupSimObserver(cookies!!)

                        // call vpn info
                        ConnectedVpnObserver()
                    } else {
                        // No data and no error: the spinner stops and the icons are left as they
                        // were.
                        swipeRefreshLayout.isRefreshing = false
                    }
                }

                Status.ERROR -> {
                    disconnectedUi()
                    swipeRefreshLayout.isRefreshing = false
                    // A "net" message and a "404" message both show the same error_net text; any
                    // other message is shown as is.
                    if (resource!!.message == "net") {
                        Toast.makeText(
                            requireContext(),
                            R.string.error_net,
                            Toast.LENGTH_SHORT
                        ).show()
                    } else if (resource!!.message.equals("404")) {
                        Toast.makeText(
                            requireContext(),
                            this.getText(R.string.error_net),
                            Toast.LENGTH_SHORT
                        ).show()
                    } else {
                        Toast.makeText(
                            requireContext(),
                            resource!!.message,
                            Toast.LENGTH_SHORT
                        )
                            .show()
                    }
                    Log.e("net", resource!!.message.toString())
                }

                // The device-list call was refused for authentication, so it logs in again;
                // setupLoginObserver then re-runs setupObserver after a good login.
                Status.Login -> {
                    loginViewModel.login(requireContext())
                    setupLoginObserver()
                }

                else -> {}
            }
        }
    }

    /**
     * Reads the VPN state from the modem and maps its result text onto the icons. "There's No VPN
     * Config" shows the modem name and falls back to the tunnel query. "No Internet Connection"
     * means the link up to the VPN works but not beyond it, so connectedVpn is shown. A VPN with a
     * name, result and TX counter counts as fully online. In every case the VPN name is saved
     * under "vpn" and shown from preferences.
     */
    fun ConnectedVpnObserver() {
        swipeRefreshLayout.isRefreshing = true
        val preferences = requireContext().getSharedPreferences("modemprf", Context.MODE_PRIVATE)
        val cookies = preferences.getString("cookies", "")
        viewModel.getVpnInfo(
            cookies!!
        ).observe(viewLifecycleOwner
        ) { resource: Resource<Any?> ->
            when (Status.valueOf(resource!!.status.toString())) {
                Status.OK -> {
                    if (resource!!.data != null) {
                        if ((resource!!.data as InfoVPN).info_VPN.result != null) {
                            // Without a VPN config, the label shows the saved modem name and the
                            // tunnel query decides the state instead.
                            if ((resource!!.data as InfoVPN).info_VPN.result == "There's No VPN Config") {
                                vpnName.text = preferences.getString("modemName", "")
                                ConnectedTunnelObserver()
                            } else if ((resource!!.data as InfoVPN).info_VPN.result == "No Internet Connection") {
                                // A named VPN is saved for the label; with an empty name the
                                // tunnel query also runs, while connectedVpn below is still
                                // applied straight away and may be overwritten when the tunnel
                                // reply arrives.
                                if ((resource!!.data as InfoVPN).info_VPN.name != "") preferences.edit()
                                    .putString(
                                        "vpn",
                                        (resource!!.data as InfoVPN).info_VPN.name
                                    ).apply() else ConnectedTunnelObserver()
                                vpnName.text = preferences.getString("vpn", "")
                                connectedVpn()
                            } else if ((resource!!.data as InfoVPN).info_VPN.name != "" && (resource!!.data as InfoVPN).info_VPN.result != "" && (resource!!.data as InfoVPN).info_VPN.TX != "") {
                                connectedUi()
                                preferences.edit().putString(
                                    "vpn",
                                    (resource!!.data as InfoVPN).info_VPN.name
                                ).apply()
                                vpnName.text = preferences.getString("vpn", "")
                            }
                        } else if ((resource!!.data as InfoVPN).info_VPN.name != "" && (resource!!.data as InfoVPN).info_VPN.result != "" && (resource!!.data as InfoVPN).info_VPN.TX != "") {
                            preferences.edit()
                                .putString("vpn", (resource!!.data as InfoVPN).info_VPN.name).apply()
                            vpnName.text = preferences.getString("vpn", "")
                            connectedUi()
                        }
                    }
                    swipeRefreshLayout.isRefreshing = false
                }

                Status.ERROR -> {
                    // A failed VPN query still means the router answered the device list, so the
                    // router-on state is shown rather than fully off.
                    connectedRouter()
                    swipeRefreshLayout.isRefreshing = false
                    if (resource!!.message == "net") {
                        Toast.makeText(
                            requireContext(),
                            R.string.error_net,
                            Toast.LENGTH_SHORT
                        ).show()
                    } else if (resource!!.message.equals("404")) {
                        Toast.makeText(
                            requireContext(),
                            this.getText(R.string.error_net),
                            Toast.LENGTH_SHORT
                        ).show()
                    } else {
                        Toast.makeText(
                            requireContext(),
                            resource!!.message,
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                    Log.e("net", resource!!.message.toString())
                }

                // Turns off the spinner before logging in again, since the login observer starts
                // its own.
                Status.Login -> {
                    swipeRefreshLayout.isRefreshing = false
                    loginViewModel.login(requireContext())
                    setupLoginObserver()
                }

                else -> {}
            }
        }
    }

    /**
     * Same mapping as the VPN query but for the tunnel, saved under "tunnel". A null tunnel name
     * means no tunnel, so only the router is shown as reachable. "No Internet Connection" shows
     * connectedVpn, and a name, result and TX that are all non-empty show connectedUi.
     */
    fun ConnectedTunnelObserver() {
        swipeRefreshLayout.isRefreshing = true
        val preferences = requireContext().getSharedPreferences("modemprf", Context.MODE_PRIVATE)
        val cookies = preferences.getString("cookies", "")
        viewModel.getTunnelInfo(
            cookies!!
        ).observe(viewLifecycleOwner
        ) { resource: Resource<Any?> ->
            when (Status.valueOf(resource!!.status.toString())) {
                Status.OK -> {
                    if (resource!!.data != null) {
                        if ((resource!!.data as InfoTunnel).info_Tunnel.result != null) {
                            // Checked only when result is non-null; a null name with a null result
                            // falls to the outer else-if, where it fails the name test, so the
                            // icons stay unchanged.
                            if ((resource!!.data as InfoTunnel).info_Tunnel.name == null) {
                                vpnName.text = preferences.getString("modemName", "")
                                connectedRouter()
                            } else if ((resource!!.data as InfoTunnel).info_Tunnel.result == "No Internet Connection") {
                                // Unlike the VPN branch, an empty name here starts no further
                                // query; the label just keeps the previously saved tunnel name.
                                if ((resource!!.data as InfoTunnel).info_Tunnel.name != "") preferences.edit()
                                    .putString(
                                        "tunnel",
                                        (resource!!.data as InfoTunnel).info_Tunnel.name
                                    ).apply()
                                vpnName.text = preferences.getString("tunnel", "")
                                connectedVpn()
                            } else if ((resource!!.data as InfoTunnel).info_Tunnel.name != "" && (resource!!.data as InfoTunnel).info_Tunnel.result != "" && (resource!!.data as InfoTunnel).info_Tunnel.TX != "") {
                                connectedUi()
                                preferences.edit().putString(
                                    "tunnel",
                                    (resource!!.data as InfoTunnel).info_Tunnel.name
                                ).apply()
                                vpnName.text = preferences.getString("tunnel", "")
                            }
                        } else if ((resource!!.data as InfoTunnel).info_Tunnel.name != "" && (resource!!.data as InfoTunnel).info_Tunnel.result != "" && (resource!!.data as InfoTunnel).info_Tunnel.TX != "") {
                            preferences.edit().putString(
                                "tunnel",
                                (resource!!.data as InfoTunnel).info_Tunnel.name
                            ).apply()
                            vpnName.text = preferences.getString("tunnel", "")
                            connectedUi()
                        }
                    }
                    swipeRefreshLayout.isRefreshing = false
                }

                Status.ERROR -> {
                    // As with the VPN query, an error keeps the router-on state because the modem
                    // itself answered earlier.
                    connectedRouter()
                    swipeRefreshLayout.isRefreshing = false
                    if (resource!!.message == "net") {
                        Toast.makeText(
                            requireContext(),
                            R.string.error_net,
                            Toast.LENGTH_SHORT
                        ).show()
                    } else if (resource!!.message.equals("404")) {
                        Toast.makeText(
                            requireContext(),
                            this.getText(R.string.error_net),
                            Toast.LENGTH_SHORT
                        ).show()
                    } else {
                        Toast.makeText(
                            requireContext(),
                            resource!!.message,
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                    Log.e("net", resource!!.message.toString())
                }

                Status.Login -> {
                    swipeRefreshLayout.isRefreshing = false
                    loginViewModel.login(requireContext())
                    setupLoginObserver()
                }

                else -> {}
            }
        }
    }

    /**
     * True when the "signal info" member of the SIM status object is itself a JSON object;
     * setupSimObserver uses it to decide whether the reply is worth parsing into QmiDto.
     */
    fun hasSignalInfo(simStat: JsonObject): Boolean {
        return simStat["signal info"].isJsonObject
    }

    /**
     * Fetches SIM status with the given cookie. When the reply carries a signal info object, it is
     * parsed into QmiDto, the operator label is set from the network code, and a "connected" SIM
     * leads on to the internal connection check. Replies without signal info only stop the
     * spinner.
     */
    fun setupSimObserver(cookies: String) {
        swipeRefreshLayout.isRefreshing = true
        viewModel.getSimData(
            cookies
        ).observe(viewLifecycleOwner
        ) { resource: Resource<Any?> ->
            when (Status.valueOf(resource!!.status.toString())) {
                Status.OK -> {
                    swipeRefreshLayout.isRefreshing = false

                    // sim info
                    if (resource!!.data != null && hasSignalInfo(resource!!.data as JsonObject)) {
                        // The JsonObject is turned back into text and parsed again so that Gson
                        // can map it onto QmiDto's fields.
                        val gsonResponse = Gson().fromJson(
                            (resource!!.data as JsonObject).toString(),
                            QmiDto::class.java
                        )
                        if (gsonResponse != null) {
                            simName.text =
                                SimHelper().SimName(gsonResponse.operator.plmn_mnc.toString())
                            // Only an exact "connected" value starts the reachability check; other
                            // states leave the icons to the VPN and tunnel queries.
                            if (gsonResponse.connectionStatus == "connected") {
                                setupInternalConnectionObserver(cookies)
                            }
                        }
                    }
                }

                Status.ERROR -> {
                    swipeRefreshLayout.isRefreshing = false
                    // A SIM query error shows the router-on state, since the device list already
                    // succeeded for this chain.
                    connectedRouter()
                    if (resource!!.message == "net") {
                        Toast.makeText(
                            requireContext(),
                            R.string.error_net,
                            Toast.LENGTH_SHORT
                        ).show()
                    } else if (resource!!.message.equals("404")) {
                        Toast.makeText(
                            requireContext(),
                            this.getText(R.string.error_net),
                            Toast.LENGTH_SHORT
                        ).show()
                    } else {
                        Toast.makeText(
                            requireContext(),
                            resource!!.message,
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                    Log.e("net", resource!!.message.toString())
                }

                Status.Login -> {
                    swipeRefreshLayout.isRefreshing = false
                    loginViewModel.login(requireContext())
                    setupLoginObserver()
                }

                else -> {}
            }
        }
    }

    fun initData() {
        val preferences = requireContext().getSharedPreferences("modemprf", Context.MODE_PRIVATE)
        val wifiManager =
            requireContext().getSystemService(Context.WIFI_SERVICE) as WifiManager
        var ip: String? = null
        if (wifiManager.isWifiEnabled) {
            ip = Formatter.formatIpAddress(wifiManager.dhcpInfo.gateway)
            // The SSID is reported wrapped in quotes, so they are stripped before it is compared
            // with the saved value.
            val currentSSID = wifiManager.connectionInfo.ssid.replace("\"", "")
            // "<unknown ssid>" is accepted as a match as well, so login is still tried when the
            // device reports no SSID name.
            if (currentSSID == preferences.getString("ssid", "")!! || currentSSID == "<unknown ssid>") {
                // A gateway beginning with "0" (no DHCP gateway) skips login silently, with no
                // toast and no spinner change.
                if (ip != null && ip.substring(0, 1) != "0") {
                    val url = "http://$ip/api/"
                    if (url != preferences.getString("ip", "")) {
                        preferences.edit().putString("ip", url).apply()
                        Log.i("ip", url)
                        // The database insert runs on the IO dispatcher in its own scope, not tied
                        // to the fragment lifecycle, so it can finish after the screen is gone.
                        CoroutineScope(Dispatchers.IO).launch {
                            homeViewModel.dbInsertWifiInfo(
                                WifiInfoEntity(
                                    preferences.getInt("count", 1),
                                    preferences.getInt("mId", 0),
                                    preferences.getString("ssid", "")!!,
                                    url
                                )
                            )
                        }
                    }
                    // Login runs whether or not the URL changed, and its observer then starts
                    // setupObserver.
                    loginViewModel.login(requireContext())
                    setupLoginObserver()
                }
            } else
                Toast.makeText(
                    requireContext(),
                    R.string.connect_to_farassoo,
                    Toast.LENGTH_SHORT
                ).show()
        } else {
            swipeRefreshLayout.isRefreshing = false
            Toast.makeText(
                requireContext(),
                R.string.error_net,
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * Handles the result of a normal login. A successful reply stores the cookie and restarts
     * setupObserver. A reply of "401", in the data or as an error message, opens LoginActivity
     * after showing the router-on state. A Login status opens LoginActivity as well, and other
     * errors show the off state with a toast.
     */
    fun setupLoginObserver() {
        swipeRefreshLayout.isRefreshing = true
        loginViewModel.result.observe(viewLifecycleOwner
        ) { resource: Resource<Any?> ->
            when (Status.valueOf(resource!!.status.toString())) {
                Status.OK -> {
                    swipeRefreshLayout.isRefreshing = false
                    if (resource!!.data != null) {
                        // Success is any reply containing "Done" or the letter 'a'; a short reply
                        // such as "401" contains neither, so it skips the cookie slicing below.
                        if ((resource!!.data as String).contains("Done") || (resource!!.data as String).contains(
                                'a'
                            )
                        ) {
                            //cookie
                            val preferences = requireContext().getSharedPreferences(
                                "modemprf",
                                Context.MODE_PRIVATE
                            )
                            // The cookie is everything after the first four characters, e.g.
                            // "DoneSID=42" stores "SID=42"; a reply of exactly four characters
                            // leaves the old cookie in place.
                            if ((resource!!.data as String).substring(4) != "") preferences.edit()
                                .putString(
                                    "cookies",
                                    (resource!!.data as String).substring(4)
                                )
                                .apply()
                            modemIc.setImageDrawable(
                                requireContext().getDrawable(R.drawable.ic_router_icon_on)
                            )
                            // A good login restarts the whole status chain, which is how a Login
                            // status from any query recovers.
                            setupObserver() //call connection api observers
                        } else {
                            disconnectedUi()
                        }
                        // Checked after the success test, so "401" first shows the off state and
                        // then connectedRouter, leaving the router icon on before LoginActivity
                        // opens.
                        if ((resource!!.data as String) == "401") {
                            connectedRouter()
                            requireActivity().startActivity(
                                Intent(
                                    requireActivity(),
                                    LoginActivity::class.java
                                )
                            )
                        }
                    } else {
                        disconnectedUi()
                        Toast.makeText(
                            requireContext(),
                            resource!!.message,
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }

                Status.ERROR -> {
                    disconnectedUi()
                    swipeRefreshLayout.isRefreshing = false
                    // A "setting" message shows the no-password text first and then, because it
                    // matches neither branch below, also a toast with the raw message.
                    if (resource!!.message.equals("setting")) Toast.makeText(
                        requireContext(),
                        R.string.error_no_pass,
                        Toast.LENGTH_SHORT
                    ).show()
                    if (resource!!.message == "net") {
                        Toast.makeText(
                            requireContext(),
                            R.string.error_net,
                            Toast.LENGTH_SHORT
                        ).show()
                    } else if (resource!!.message.equals("401")) {
                        connectedRouter()
                        requireActivity().startActivity(
                            Intent(
                                requireActivity(),
                                LoginActivity::class.java
                            )
                        )
                    } else {
                        Toast.makeText(
                            requireContext(),
                            resource!!.message,
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                    Log.e("net", resource!!.message.toString())
                }

                // A Login status here means automatic login cannot succeed, so the user is sent to
                // the manual login screen.
                Status.Login -> {
                    connectedRouter()
                    swipeRefreshLayout.isRefreshing = false
                    requireActivity().startActivity(
                        Intent(
                            requireActivity(),
                            LoginActivity::class.java
                        )
                    )
                }

                else -> {}
            }
        }
    }

    /**
     * Asks the modem to check outward reachability using the cookie and a fixed address. A reply
     * that contains "REFUSED", or both "received" and "transmitted", counts as reaching the
     * internet and shows connectedUi; any other non-empty reply leaves the icons as the VPN and
     * tunnel queries set them.
     */
    fun setupInternalConnectionObserver(cookies: String) {
        swipeRefreshLayout.isRefreshing = true
        viewModel.connectionCheck(
            cookies, null, "203.0.113.35"
        ).observe(viewLifecycleOwner
        ) { resource: Resource<Any?> ->
            when (Status.valueOf(resource!!.status.toString())) {
                Status.OK -> {
                    swipeRefreshLayout.isRefreshing = false
                    if (resource!!.data != null) {
                        // Either a refused connection or a report with both counters means traffic
                        // left the modem, so both cases are treated as online.
                        if (resource!!.data != "" && ((resource!!.data as String).contains("REFUSED") || ((resource!!.data as String).contains(
                                "received"
                            ) && (resource!!.data as String).contains("transmitted")))
                        ) {
                            connectedUi()
                        }
                    } else Toast.makeText(
                        requireContext(),
                        R.string.error_net,
                        Toast.LENGTH_SHORT
                    ).show()
                }

                // Unlike the other queries, an error here leaves the icons untouched, since the
                // modem already answered the SIM query.
                Status.ERROR -> {
                    swipeRefreshLayout.isRefreshing = false
                    if (resource!!.message == "net") {
                        Toast.makeText(
                            requireContext(),
                            R.string.error_net,
                            Toast.LENGTH_SHORT
                        ).show()
                    } else if (resource!!.message.equals("404")) {
                        Toast.makeText(
                            requireContext(),
                            this.getText(R.string.error_net),
                            Toast.LENGTH_SHORT
                        ).show()
                    } else {
                        Toast.makeText(
                            requireContext(),
                            resource!!.message,
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                    Log.e("net", resource!!.message.toString())
                }

                Status.Login -> {
                    swipeRefreshLayout.isRefreshing = false
                    loginViewModel.login(requireContext())
                    setupLoginObserver()
                }

                else -> {}
            }
        }
    }

    /**
     * Entry point of the sheet's select button. It switches to the selected modem by logging out
     * of the current one first, and setupLogut then logs into the new one with the default
     * credentials.
     */
    fun modemSetup() {
        if (selectedModem == null) {
            Toast.makeText(requireContext(), "لطفا یک مودم را انتخاب کنید", Toast.LENGTH_SHORT).show()
        } else {
            setupLogut()
        }
    }

    /**
     * Handles login during a modem switch. The first credential pair is tried first; on an ERROR
     * or Login status it retries once with the second pair and sets numericPasswordTried, and a
     * second failure opens LoginActivity. On success it records which password kind worked, stores
     * the cookie, and marks the modem as logged in but not yet set up.
     */
    fun setupFirstLoginObserver() {
        loginViewModel.result.observe(viewLifecycleOwner
        ) { resource: Resource<Any?> ->
            when (Status.valueOf(resource!!.status.toString())) {
                Status.OK -> {
                    swipeRefreshLayout.isRefreshing = false
                    if (resource!!.data != null) {
                        if ((resource!!.data as String).contains("Done") || (resource!!.data as String).contains(
                                'a'
                            )
                        ) {
                            val preferences = requireContext().getSharedPreferences(
                                "modemprf",
                                Context.MODE_PRIVATE
                            )
                            // passType records which credential pair worked: "txt" for the first
                            // attempt, "number" after the retry.
                            if (!numericPasswordTried) {
                                preferences.edit().putString("passType", "txt").apply()
                            } else {
                                preferences.edit().putString("passType", "number").apply()
                            }
                            if ((resource!!.data as String).substring(4) != "") {
                                preferences.edit().putString(
                                    "cookies",
                                    (resource!!.data as String).substring(4)
                                ).apply()
                            }
                            // modemLogin true and modemSetup false mark that the modem accepted
                            // the login but has not been through setup yet.
                            preferences.edit().putBoolean("modemLogin", true).apply()
                            preferences.edit().putBoolean("modemSetup", false).apply()
                            setupModem()
                        }
                    } else {
                        Toast.makeText(
                            requireContext(),
                            resource!!.message,
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }

                Status.ERROR -> {
                    if (!numericPasswordTried) {
                        // The retry after an ERROR is observed with setupLoginObserver, so success
                        // restarts setupObserver instead of storing passType.
                        loginViewModel.setupLoginWithoutPatterObserver(
                            "admin",
                            "123456789123456",
                            requireContext()
                        )
                        setupLoginObserver()
                        // Set after the retry is started; a synchronous reply would still see the
                        // old false value and retry once more.
                        numericPasswordTried = true
                    } else {
                        swipeRefreshLayout.isRefreshing = false
                        requireActivity().startActivity(
                            Intent(
                                requireActivity(),
                                LoginActivity::class.java
                            )
                        )
                    }
                    Log.e("net", resource!!.message.toString())
                }

                Status.Login -> {
                    if (!numericPasswordTried) {
                        loginViewModel.setupLoginWithoutPatterObserver(
                            "admin",
                            "123456789123456",
                            requireContext()
                        )
                        // The retry after a Login status re-enters this same observer, so a second
                        // failure reaches the LoginActivity branch.
                        setupFirstLoginObserver()
                        numericPasswordTried = true
                    } else {
                        swipeRefreshLayout.isRefreshing = false
                        requireActivity().startActivity(
                            Intent(
                                requireActivity(),
                                LoginActivity::class.java
                            )
                        )
                    }
                    // A Login message containing "..." carries a cookie before that marker, e.g.
                    // "SID=42...login" stores "SID=42"; a null message would throw on the !! here.
                    if (resource!!.message!!.contains("...")) {
                        requireContext().getSharedPreferences(
                            "modemprf",
                            Context.MODE_PRIVATE
                        ).edit()
                            .putString("cookies", resource!!.message!!.substringBefore("..."))
                            .apply()
                    }
                }

                else -> {}
            }
        }
    }

    /**
     * Logs out of the current modem with the saved cookie, then on "Done" logs into the selected
     * modem with the default pair and saves that modem's IP, serial, name, model and SSID. It sets
     * "newIp" so the new address can be picked up elsewhere. A Login status skips the logout and
     * goes straight to the default login.
     */
    fun setupLogut() {
        val preferences = requireContext().getSharedPreferences(
            "modemprf",
            Context.MODE_PRIVATE
        )
        loginViewModel.setupLogout(
            preferences.getString(
                "cookies",
                ""
            )!!
        ).observe(viewLifecycleOwner
        ) { resource: Resource<Any?> ->
            when (Status.valueOf(resource!!.status.toString())) {
                Status.OK -> {
                    swipeRefreshLayout.isRefreshing = false
                    if (resource!!.data != null) {
                        if ((resource!!.data as String).contains("Done")) {
                            // Login is started before the selected modem's details are written, so
                            // the login request is built before "ip" changes in preferences.
                            loginViewModel.setupLoginWithoutPatterObserver(
                                "admin",
                                "admin",
                                requireContext()
                            )
                            setupFirstLoginObserver()
                            val preferences = requireContext().getSharedPreferences(
                                "modemprf",
                                Context.MODE_PRIVATE
                            )
                            preferences.edit().putString("ip", selectedModem!!.modemIP).apply()
                            preferences.edit()
                                .putString("serial", selectedModem!!.serialNumber).apply()
                            preferences.edit()
                                .putString("modemName", selectedModem!!.modemName).apply()
                            preferences.edit()
                                .putString("model", selectedModem!!.modemModel).apply()
                            preferences.edit().putString("ssid", selectedModem!!.SSID).apply()
                            preferences.edit().putBoolean("newIp", true).apply()
                        }
                    } else {
                        Toast.makeText(
                            requireContext(),
                            resource!!.message,
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }

                Status.ERROR -> {
                    swipeRefreshLayout.isRefreshing = false
                    if (resource!!.message == "net") {
                        Toast.makeText(
                            requireContext(),
                            R.string.error_net,
                            Toast.LENGTH_SHORT
                        ).show()
                    } else if (resource!!.message.equals("404")) {
                        Toast.makeText(
                            requireContext(),
                            this.getText(R.string.error_net),
                            Toast.LENGTH_SHORT
                        ).show()
                    } else {
                        Toast.makeText(
                            requireContext(),
                            resource!!.message,
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                    Log.e("net", resource!!.message.toString())
                }

                // A Login status on logout means the old session already ended, so it goes
                // straight to logging into the selected modem.
                Status.Login -> {
                    loginViewModel.setupLoginWithoutPatterObserver(
                        "admin",
                        "admin",
                        requireContext()
                    )
                    setupFirstLoginObserver()
                }

                else -> {}
            }
        }
    }

    /**
     * Wires the modem sheet each time it opens: select switches to the chosen modem, add opens the
     * Wi-Fi list through a deep link, and delete removes the chosen modem or asks for a selection.
     * The list is fetched only if no list has been cached yet.
     */
    private fun BSheetSetter(view: View) {
        view.findViewById<LinearLayout>(R.id.select).setOnClickListener {
            mbottomSheet.dismiss()
            // The sheet closes before the switch starts, so the spinner and toasts from the logout
            // and login appear on the dashboard.
            modemSetup()
        }
        view.findViewById<ImageView>(R.id.add).setOnClickListener {
            mbottomSheet.dismiss()
            // Navigates by deep link URI, so the navigation graph must declare this URI for the
            // Wi-Fi list screen.
            val uri = Uri.parse("ModemApp://com.zalrara.modemapp.ui.setup.WifiListFragment")
            findNavController().navigate(uri)
        }
        view.findViewById<ImageView>(R.id.deletebtn).setOnClickListener {
            if (selectedModem != null) {
                DeleteObserver(selectedModem!!)
            } else
                Toast.makeText(
                    requireContext(),
                    R.string.not_selected,
                    Toast.LENGTH_SHORT
                ).show()
        }
        //RecyclerView setup
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        val preferences = requireContext().getSharedPreferences("modemprf", Context.MODE_PRIVATE)
        // A cached list skips the request; the adapter already holds it from the earlier load.
        if (modemList == null) {
            preferences.getString("cID", "")?.let { ModemListObservers(it) }
        }
        recyclerView.adapter = adapter
    }

    /**
     * Fully online state: router, link, globe and both dash lines are on, and the status reads
     * "Online" in green.
     */
    fun connectedUi() {
        connectivityLayout.visibility = View.VISIBLE
        modemIc.setImageDrawable(
            AppCompatResources.getDrawable(requireContext(), R.drawable.ic_router_icon_on)
        )
        var drawable: Drawable? =
            AppCompatResources.getDrawable(requireContext(), R.drawable.ic_vpn_on)
        // The initial drawable is always replaced; only "LTE" changes the result, and every other
        // type gives the VPN icon.
        drawable = if (type == "WAN") {
            AppCompatResources.getDrawable(requireContext(), R.drawable.ic_vpn_on)
        } else if (type == "LTE") {
            AppCompatResources.getDrawable(requireContext(), R.drawable.ic_lte_on)
        } else {
            AppCompatResources.getDrawable(requireContext(), R.drawable.ic_vpn_on)
        }
        vpnIc.setImageDrawable(drawable)
        netIc.setImageDrawable(
            AppCompatResources.getDrawable(
                requireContext(),
                R.drawable.ic_globe_on
            )
        )
        line1.setImageDrawable(
            AppCompatResources.getDrawable(requireContext(), R.drawable.dashline_on)
        )
        line2.setImageDrawable(
            AppCompatResources.getDrawable(requireContext(), R.drawable.dashline_on)
        )
        status.text = "Online"
        status.setTextColor(
            AppCompatResources.getColorStateList(requireContext(), R.color.sharpGreen)
        )
    }

    /**
     * Fully offline state: every icon and both lines are off and the status reads "Offline"; it is
     * used when the device list or login fails.
     */
    fun disconnectedUi() {
        connectivityLayout.visibility = View.VISIBLE
        var drawable: Drawable? =
            AppCompatResources.getDrawable(requireContext(), R.drawable.ic_vpn_off)
        // Starts from the VPN-off icon, so only "LTE" switches to the LTE-off icon.
        if (type == "WAN") {
            drawable = AppCompatResources.getDrawable(requireContext(), R.drawable.ic_vpn_off)
        } else if (type == "LTE") {
            drawable = AppCompatResources.getDrawable(requireContext(), R.drawable.ic_lte_off)
        }
        modemIc.setImageDrawable(
            AppCompatResources.getDrawable(requireContext(), R.drawable.ic_router_icon_off)
        )
        vpnIc.setImageDrawable(drawable)
        netIc.setImageDrawable(
            AppCompatResources.getDrawable(
                requireContext(),
                R.drawable.ic_globe_off
            )
        )
        line1.setImageDrawable(
            AppCompatResources.getDrawable(requireContext(), R.drawable.dashline_off)
        )
        line2.setImageDrawable(
            AppCompatResources.getDrawable(requireContext(), R.drawable.dashline_off)
        )
        status.text = "Offline"
        status.setTextColor(AppCompatResources.getColorStateList(requireContext(), R.color.white))
    }

    /**
     * Router and link are reachable but the internet is not: router and link icons and the first
     * line are on, while the globe and the second line stay off and the status reads "Offline".
     */
    fun connectedVpn() {
        connectivityLayout.visibility = View.VISIBLE
        var drawable: Drawable? =
            AppCompatResources.getDrawable(requireContext(), R.drawable.ic_vpn_on)
        drawable = if (type == "WAN") {
            AppCompatResources.getDrawable(requireContext(), R.drawable.ic_vpn_on)
        } else if (type == "LTE") {
            AppCompatResources.getDrawable(requireContext(), R.drawable.ic_lte_on)
        } else {
            AppCompatResources.getDrawable(requireContext(), R.drawable.ic_vpn_on)
        }
        modemIc.setImageDrawable(
            AppCompatResources.getDrawable(requireContext(), R.drawable.ic_router_icon_on)
        )
        vpnIc.setImageDrawable(drawable)
        netIc.setImageDrawable(
            AppCompatResources.getDrawable(
                requireContext(),
                R.drawable.ic_globe_off
            )
        )
        line1.setImageDrawable(
            AppCompatResources.getDrawable(requireContext(), R.drawable.dashline_on)
        )
        line2.setImageDrawable(
            AppCompatResources.getDrawable(requireContext(), R.drawable.dashline_off)
        )
        status.text = "Offline"
        status.setTextColor(AppCompatResources.getColorStateList(requireContext(), R.color.white))
    }

    /**
     * Only the router is reachable: the router icon is on while the link, globe and both lines are
     * off and the status reads "Offline". It is the fallback after a failed query once the modem
     * has answered.
     */
    fun connectedRouter() {
        connectivityLayout.visibility = View.VISIBLE
        var drawable: Drawable? =
            AppCompatResources.getDrawable(requireContext(), R.drawable.ic_vpn_off)
        if (type == "WAN") {
            drawable = AppCompatResources.getDrawable(requireContext(), R.drawable.ic_vpn_off)
        } else if (type == "LTE") {
            drawable = AppCompatResources.getDrawable(requireContext(), R.drawable.ic_lte_off)
        }
        modemIc.setImageDrawable(
            AppCompatResources.getDrawable(requireContext(), R.drawable.ic_router_icon_on)
        )
        vpnIc.setImageDrawable(drawable)
        netIc.setImageDrawable(
            AppCompatResources.getDrawable(
                requireContext(),
                R.drawable.ic_globe_off
            )
        )
        line1.setImageDrawable(
            AppCompatResources.getDrawable(requireContext(), R.drawable.dashline_off)
        )
        line2.setImageDrawable(
            AppCompatResources.getDrawable(requireContext(), R.drawable.dashline_off)
        )
        status.text = "Offline"
        status.setTextColor(AppCompatResources.getColorStateList(requireContext(), R.color.white))
    }

    /**
     * Loads the modems owned by the given ID. A status of 0 with a list clears every selection
     * flag, hands the list to the adapter, caches it, and updates the model pref and header labels
     * from the entry whose serial matches the saved "serial". A null reply shows the network
     * error.
     */
    private fun ModemListObservers(id: String) {
        swipeRefreshLayout.isRefreshing = true
        viewModel.getModemList(
            id
        ).observe(viewLifecycleOwner
        ) { resource: Resource<Any?> ->
            when (Status.valueOf(resource!!.status.toString())) {
                Status.OK -> {
                    if (resource!!.data != null) {
                        val preferences = requireContext().getSharedPreferences(
                            "modemprf",
                            Context.MODE_PRIVATE
                        )
                        // A non-zero status or a missing list leaves the adapter and cache
                        // unchanged and shows no message.
                        if ((resource!!.data as ModemList).status == 0 && (resource!!.data as ModemList).ownershipList != null) {
                            for (it in (resource!!.data as ModemList).ownershipList!!) {
                                // Clearing the flags makes the sheet open with nothing
                                // highlighted, while selectedModem keeps whatever was tapped
                                // before.
                                it.selected = false
                            }
                            adapter.setresultList((resource!!.data as ModemList).ownershipList!!)
                            modemList = (resource!!.data as ModemList).ownershipList!!
                            for (item in (resource!!.data as ModemList).ownershipList!!) {
                                // If no entry matches the saved serial, the header labels keep
                                // their old text; if several match, the last one wins.
                                if (item.serialNumber == preferences.getString(
                                        "serial",
                                        ""
                                    )
                                ) {
                                    preferences.edit().putString("model", item.modemModel).apply()
                                    modemModelTV.text = item.modemModel
                                    modemNameTV.text = item.modemName
                                }
                            }
                            recyclerView.adapter = adapter
                        }
                    } else {
                        Toast.makeText(
                            requireContext(),
                            R.string.error_net,
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                    swipeRefreshLayout.isRefreshing = false
                }

                Status.ERROR -> {
                    swipeRefreshLayout.isRefreshing = false
                    // Both branches show the same error_net toast, so the message only reaches the
                    // log.
                    if (resource!!.message == "net") {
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
                    Log.e("net", resource!!.message.toString())
                }

                // This observer also reacts to a LOADING status, which the status-chain observers
                // ignore.
                Status.LOADING -> swipeRefreshLayout.isRefreshing = true
                else -> {}
            }
        }
    }

    /**
     * Deletes a modem through the view model. On status 0 it runs a background step for the
     * deleted modem, confirms with a toast and reloads the list. If the deleted modem's MAC
     * matches the saved "mac", the local modem setup is deleted as well and the user is sent to
     * the Wi-Fi list.
     */
    private fun DeleteObserver(info: ModemDto) {
        swipeRefreshLayout.isRefreshing = true
        viewModel.deleteModem(
            info
        ).observe(viewLifecycleOwner
        ) { resource: Resource<Any?> ->
            when (Status.valueOf(resource!!.status.toString())) {
                Status.OK -> {
                    if (resource!!.data != null) {
                        val preferences = requireContext().getSharedPreferences(
                            "modemprf",
                            Context.MODE_PRIVATE
                        )
                        if ((resource!!.data as ResultDto).status == 0) {
                            // The block runs on the IO dispatcher in a scope not tied to the
                            // fragment, with this fragment and the deleted modem passed in.
                            CoroutineScope(Dispatchers.IO).launch(
                                block = DashboardFragmentDeleteObserverClosure(
                                    this@DashboardFragment,
                                    info
                                )
                            )
                            Toast.makeText(
                                requireContext(),
                                "حذف با موفقیت انجام شد",
                                Toast.LENGTH_SHORT
                            )
                                .show()
                            // Reloading replaces the cached modemList and the adapter contents;
                            // "cID" is read with !!, so a missing ID would throw here.
                            ModemListObservers(
                                preferences.getString(
                                    "cID",
                                    ""
                                )!!
                            )
                            // Only deleting the modem currently in use resets local setup;
                            // deleting any other modem just refreshes the list.
                            if (info.MACAddress == preferences.getString("mac", "")) {
                                SetupModem(requireContext()).deleteModem()
                                val uri =
                                    Uri.parse("ModemApp://com.zalrara.modemapp.ui.setup.WifiListFragment")
                                findNavController().navigate(uri)
                            }
                        }
                    } else {
                        Toast.makeText(
                            requireContext(),
                            R.string.error_net,
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                    swipeRefreshLayout.isRefreshing = false
                }

                Status.ERROR -> {
                    swipeRefreshLayout.isRefreshing = false
                    if (resource!!.message == "net") {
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
                    Log.e("net", resource!!.message.toString())
                }

                Status.LOADING -> swipeRefreshLayout.isRefreshing = true
                else -> {}
            }
        }
    }

    fun setupModem() {}
}
