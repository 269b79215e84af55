/*
 * Shows the modem's VPN packages and tunnels with their live connection state, plus a separate
 * list of purchasable packages, and lets the user switch or drop a VPN or tunnel. On resume or
 * swipe, the "launched" flag in the "modemprf" preferences decides the path. If it is set, the
 * stored cookies go straight to setupObserver. If not, initData builds the API URL from the Wi-Fi
 * gateway, logs in, and setupLoginObserver stores the cookies and sets the flag. setupObserver
 * loads packages, then starts the VPN status check (ConnectedVpnObserver) and the tunnel list
 * (setupTunnelObserver), which leads to ConnectedTunnelObserver; these paths end in
 * populateAdapter, which merges the shared fields packageList and tunnelList. Connect and
 * disconnect calls update the "vpn" and "tunnel" preference keys and re-check status 3 s later. A
 * 401 or Login status re-runs the login chain.
 */
package com.zalrara.modemapp.ui.home

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.format.Formatter
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import android.net.wifi.WifiManager

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.zalrara.modemapp.R
import com.zalrara.modemapp.data.local.PackageModel
import com.zalrara.modemapp.data.remote.PackageDto
import com.zalrara.modemapp.data.remote.PackageModemDto
import com.zalrara.modemapp.data.remote.PackagesModems
import com.zalrara.modemapp.data.remote.TunnelDto
import com.zalrara.modemapp.databinding.FragmentHomeBinding
import com.zalrara.modemapp.db.entity.WifiInfoEntity
import com.zalrara.modemapp.ui.LoginActivity
import com.zalrara.modemapp.ui.LoginViewModel
import com.zalrara.modemapp.utility.Resource

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@AndroidEntryPoint
class HomeFragment : Hilt_HomeFragment() {

    /**
     * Both view models are fetched in onCreateView; every observer below reads from one of them.
     */
    lateinit var homeViewModel: HomeViewModel
    lateinit var loginViewModel: LoginViewModel
    /**
     * Holds the merged VPN and tunnel rows and is rebuilt by populateAdapter; packageRecyclerView
     * holds the shop packages.
     */
    lateinit var recyclerView: RecyclerView
    lateinit var adapter: PackageListAdapter
    lateinit var packageRecyclerView: RecyclerView
    lateinit var packageAdapter: PackagesAdapter
    lateinit var swipeRefreshLayout: SwipeRefreshLayout
    private val TAG = "encryption"
    /**
     * dismiss at the login step is guarded by this flag, so the lateinit dialog is only touched
     * once the flag is true.
     */
    var dialogShown=false
    lateinit var dialog : AlertDialog
    /**
     * Last package response that had at least one VPN; the status and disconnect observers flip
     * its entries' connected flags in place before each populateAdapter call.
     */
    var packageList : PackageDto?=null
    /**
     * Last tunnel response with at least one tunnel; an empty response leaves the previous value
     * in place, and its connected flags are mutated the same way.
     */
    var tunnelList : TunnelDto?=null
    // holds the 3 s re-checks after a switch; they go with the view, and onResume checks again
    private val handler = Handler(Looper.getMainLooper())
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding stays local; only the views copied into fields below are reachable later.
        val binding = FragmentHomeBinding.inflate(inflater, container, false)
        swipeRefreshLayout = binding.swipe
        // ViewModelProvider(this) scopes both view models to the fragment, so they outlive a
        // re-created view.
        homeViewModel =
            ViewModelProvider(this).get(HomeViewModel::class.java)
        // Every method here reads the same "modemprf" file, which uses the keys ssid, ip, cookies,
        // launched, vpn, tunnel, count and mId.
        val sharedPref = requireContext().getSharedPreferences(
            "modemprf", Context.MODE_PRIVATE
        )
        binding.addPersonalVpn.setOnClickListener {
            findNavController().navigate(
                R.id.action_navigation_shop_to_VPNFragment
            )
        }
        loginViewModel =
            ViewModelProvider(this).get(LoginViewModel::class.java)
         setupPackageListObserver()
        recyclerView = binding.recyclerview
        // Pull-to-refresh repeats the decision made in onResume, so a swipe reloads through the
        // same path.
        swipeRefreshLayout.setOnRefreshListener {
            if (sharedPref.getBoolean("launched",false))
            {
                sharedPref.getString("cookies","")?.let {setupObserver(it) }

            }else{
                initData()
            }

        }
        packageRecyclerView = binding.packagerecyclerview
        return binding.root
    }

    /**
     * The lists reload each time the fragment resumes, including on return from the package or VPN
     * screens.
     */
    override fun onResume() {

        super.onResume()
        val sharedPref = requireContext().getSharedPreferences(
            "modemprf", Context.MODE_PRIVATE
        )
        if (sharedPref.getBoolean("launched",false))
        {
            sharedPref.getString("cookies","")?.let {setupObserver(it) }

        }else{
            initData()
        }

    }
    /**
     * First-run path. It only proceeds when Wi-Fi is on and the connected SSID matches the saved
     * one; the modem's gateway becomes the API base URL.
     */
    fun initData(){
        swipeRefreshLayout.isRefreshing = true
        val sharedPref = requireContext().getSharedPreferences(
            "modemprf", Context.MODE_PRIVATE
        )
        val wifiManager =
            requireContext().getSystemService(Context.WIFI_SERVICE) as WifiManager
        // With Wi-Fi off, the spinner is cleared and nothing is requested.
        if (!wifiManager.isWifiEnabled) {
            swipeRefreshLayout.isRefreshing = false
            Toast.makeText(requireContext(), R.string.error_net, Toast.LENGTH_SHORT).show()
        }else{
            val gateway: String? = Formatter.formatIpAddress(wifiManager.dhcpInfo.gateway)
            // The platform reports the SSID wrapped in double quotes; stripping them lets
            // "\"Home\"" compare equal to a stored Home.
            val currentSSID = wifiManager.connectionInfo.ssid.replace("\"", "")
            if (currentSSID == sharedPref.getString("ssid", "")!! && gateway!=null) {
                // a gateway starting with 0 means there is no usable address
                if (gateway.substring(0, 1) != "0") {
                    val url = "http://$gateway/api/"
                    // The preference and the database row are written only when the URL changed,
                    // so reconnecting to the same gateway does not insert again.
                    if (url != sharedPref.getString("ip", "")) {
                        sharedPref.edit().putString("ip", url).apply()

                        Log.i("ip", url)
                        // The insert runs on the IO dispatcher, off the main thread; the row takes
                        // count, mId and ssid from the same preferences.
                        CoroutineScope(Dispatchers.IO).launch {
                            homeViewModel.dbInsertWifiInfo(
                                WifiInfoEntity(
                                    sharedPref.getInt("count", 1),
                                    sharedPref.getInt("mId", 0),
                                    sharedPref.getString("ssid", "")!!,
                                    url

                                )
                            )
                        }

                    }
                    // Login starts even when the URL is unchanged, and its result is handled by
                    // the observer registered next.
                    loginViewModel.login(requireContext())
                    setupLoginObserver()


                }
            }
        }
    }


    override fun onDestroy() {
        super.onDestroy()

    }

    /**
     * Handles the login result. On success it saves the session cookie, marks the app as launched
     * and moves on to loading the package list.
     */
    fun setupLoginObserver() {
        swipeRefreshLayout.isRefreshing = true

        loginViewModel.result.observe(viewLifecycleOwner) {

            // The status is matched by name onto Resource.Status, so the branches below compare
            // enum constants.
            when (Resource.Status.valueOf(it.status.toString())) {
                Resource.Status.ERROR -> {
                    swipeRefreshLayout.isRefreshing = false

                    // This check sits outside the chain below, so a "setting" message also reaches
                    // the final else and its raw text is shown as a second toast.
                    if (it.message == "setting") {
                        Toast.makeText(
                            requireContext(),
                            R.string.error_no_pass,
                            Toast.LENGTH_SHORT
                        ).show()
                    }

                    if (it.message == "net") {
                        Toast.makeText(requireContext(), R.string.error_net, Toast.LENGTH_SHORT)
                            .show()
                    } else if (it.message == "111") {
                        // Error code "111" gets a long toast with a fixed Persian-language message
                        // instead of a string resource.
                        Toast.makeText(
                            requireContext(),
                            "لطفا ابتدا قفل با الگو یا اثر انگشت را در گوشی خود فعال کنید و سپس برای ورود به صفحه بعد آن را وارد کنید",
                            Toast.LENGTH_LONG
                        ).show()
                    } else if (it.message == "401") {
                        requireActivity().startActivity(Intent(requireActivity(), LoginActivity::class.java))
                    } else {
                        Toast.makeText(
                            requireContext(),
                            it.message,
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                    Log.e("net", it.message.toString())
                }
                Resource.Status.LOADING -> {
                    swipeRefreshLayout.isRefreshing = true

                }
                Resource.Status.Login -> {
                    swipeRefreshLayout.isRefreshing = false

                    requireActivity().startActivity(Intent(requireActivity(), LoginActivity::class.java))

                }
                Resource.Status.OK -> {

                    if (it.data != null) {

                        // A success body is accepted if it contains "Done" or any letter a.
                        if (it.data.contains("Done") || it.data.contains('a')) {
                            val sharedPref = requireContext().getSharedPreferences(
                                "modemprf", Context.MODE_PRIVATE
                            )
                            // A visible dialog is closed before the package list loads.
                            if(dialogShown)
                                dialog.dismiss()
                            // the cookie is the response without its first four characters
                            if(it.data.substring(4)!=""){
                                // For example, a body of "Donek=v" stores "k=v"; a body of exactly
                                // "Done" stores nothing and keeps the previous cookie.
                                sharedPref.edit().putString("cookies", it.data.substring(4)).apply()


                            }
                            // The cookie is read back, whether new or kept, so the package fetch
                            // uses whatever is now stored.
                            sharedPref.getString("cookies","")?.let { cookies ->
                                setupObserver(cookies)
                            }
                            // Once set, onResume and the swipe skip initData and go straight to
                            // setupObserver.
                            sharedPref.edit().putBoolean("launched",true).apply()
                        }
                    }else{
                        Toast.makeText(requireContext(), it.message, Toast.LENGTH_SHORT).show()
                        swipeRefreshLayout.isRefreshing = false

                    }

                }
                else -> {}
            }

        }
    }

    /**
     * Loads the tunnel list with the given cookie. It is called after each OK package response, so
     * it runs alongside the VPN status check.
     */
    fun setupTunnelObserver(cookies: String) {

        homeViewModel.getTunnelList(cookies).observe(
            viewLifecycleOwner
        ) {

            when (Resource.Status.valueOf(it.status.toString())) {

                Resource.Status.ERROR -> {
                    swipeRefreshLayout.isRefreshing = false

                    if (it.message == "net") {
                        Toast.makeText(requireContext(), R.string.error_net, Toast.LENGTH_SHORT)
                            .show()
                    } else if (it.message == "401") {


                        // Re-login registers the login observer, whose success path calls
                        // setupObserver again with the fresh cookie.
                        loginViewModel.login(requireContext())
                        setupLoginObserver()

                    } else {
                        Toast.makeText(
                            requireContext(),
                            getText(R.string.error_net),
                            Toast.LENGTH_SHORT
                        )
                            .show()
                    }
                    Log.e("net", it.message.toString())
                }


                Resource.Status.OK -> {
                    // A non-empty list replaces tunnelList and asks which tunnel is live;
                    // ConnectedTunnelObserver then rebuilds the list.
                    if (it.data != null && it.data.tunnel.size>0) {
                       tunnelList=it.data
                        ConnectedTunnelObserver(
                        )
                        } else {
                            // With no tunnels, the rows are rebuilt at once from whatever
                            // packageList and tunnelList hold.
                            populateAdapter(packageList,tunnelList)
                            swipeRefreshLayout.isRefreshing = false

                    }

                }
                Resource.Status.Login -> {
                    loginViewModel.login(requireContext())
                    setupLoginObserver()
                }
                else -> {}
            }

        }

    }

    /**
     * Entry point for a logged-in refresh: fetches packages, then starts both the VPN status check
     * and the tunnel list.
     */
    fun setupObserver(cookies: String) {
        swipeRefreshLayout.isRefreshing = true
           homeViewModel.getPackageList(cookies).observe(
                viewLifecycleOwner
            ) {

                when (Resource.Status.valueOf(it.status.toString())) {

                    Resource.Status.ERROR -> {
                        swipeRefreshLayout.isRefreshing = false

                        if (it.message == "net") {
                            Toast.makeText(requireContext(), R.string.error_net, Toast.LENGTH_SHORT)
                                .show()
                        } else if (it.message == "401") {


                            loginViewModel.login(requireContext())
                            setupLoginObserver()

                        } else {
                            Toast.makeText(
                                requireContext(),
                                getText(R.string.error_net),
                                Toast.LENGTH_SHORT
                            )
                                .show()
                        }
                        Log.e("net", it.message.toString())
                    }


                    Resource.Status.OK -> {
                        if (it.data != null ) {
                            // packageList is replaced only when the response has VPNs, and only
                            // then is the live VPN queried.
                            if(it.data.vpn != null && it.data.vpn.size>0) {
                                packageList = it.data

                                ConnectedVpnObserver(

                                )
                            }

                        } else {
                            swipeRefreshLayout.isRefreshing = false

                        }
                        // This runs for every OK response, null data included, so the tunnel list
                        // loads even when no VPN is listed. The VPN and tunnel callbacks can then
                        // each rebuild the list, and whichever finishes last sets what is shown.
                        setupTunnelObserver(cookies)

                    }
                    Resource.Status.Login -> {
                        loginViewModel.login(requireContext())
                        setupLoginObserver()
                    }
                    else -> {}
                }

            }

    }
    /**
     * Asks the modem to switch to the VPN called name. The list is only refreshed for a "Done"
     * body or null data; other bodies leave the spinner running.
     */
    fun connectObserver(cookies: String,name:String) {
        val sharedPref = requireContext().getSharedPreferences("modemprf", Context.MODE_PRIVATE)
        swipeRefreshLayout.isRefreshing = true
        homeViewModel.packageConnection(cookies,name).observe(viewLifecycleOwner) {
            when (Resource.Status.valueOf(it.status.toString())) {
                Resource.Status.ERROR -> {
                    swipeRefreshLayout.isRefreshing = false

                    if (it.message == "net") {
                        Toast.makeText(requireContext(), R.string.error_net, Toast.LENGTH_SHORT)
                            .show()
                    } else if (it.message == "401") {


                            loginViewModel.login(requireContext())
                        setupLoginObserver()


                    } else if (it.message == "404") {
                        Toast.makeText(
                            requireContext(),
                            getText(R.string.error_net),
                            Toast.LENGTH_SHORT
                        ).show()
                    }else {
                        Toast.makeText(requireContext(), it.message, Toast.LENGTH_SHORT).show()
                    }
                    Log.e("net", it.message.toString())
                }
                Resource.Status.OK -> {

                    if (it.data != null) {

                        if(it.data=="Done") {
                            // The chosen name is saved before the modem is asked again, and the
                            // re-check 3 s later sets the connected flag from the modem's answer.
                            sharedPref.edit().putString("vpn",name).apply()
                            handler.postDelayed(
                                {
                                    ConnectedVpnObserver(

                                )

                            }, 3000)

                        }
                    } else {
                        swipeRefreshLayout.isRefreshing = false
                        // With null data, the live state is re-read anyway so the list reflects
                        // what the modem reports, and then the network error is shown.
                        ConnectedVpnObserver(
                        )
                        Toast.makeText(requireContext(), R.string.error_net, Toast.LENGTH_SHORT)
                            .show()
                    }

                }
                Resource.Status.Login -> {
                    loginViewModel.login(requireContext())
                    setupLoginObserver()
                }
                else -> {}
            }

        }

    }
    /**
     * Drops the active tunnel. A null name just re-checks after 3 s, while a non-null name chains
     * straight into connectTunnelObserver, so switching tunnels is disconnect-then-connect.
     */
    fun disconnetTunnelObserver(cookies: String,name:String?) {
        val sharedPref = requireContext().getSharedPreferences("modemprf", Context.MODE_PRIVATE)
        swipeRefreshLayout.isRefreshing = true
        homeViewModel.disconnectTunnel(cookies).observe(viewLifecycleOwner) {
            when (Resource.Status.valueOf(it.status.toString())) {
                Resource.Status.OK -> {

                    if (it.data != null) {

                        if(it.data=="Done") {
                            // Local flags are cleared before any re-check, because
                            // ConnectedTunnelObserver only ever sets flags to true.
                            sharedPref.edit().putString("tunnel","").apply()
                            tunnelList?.tunnel?.forEach { x->x.connected=false }

                            if(name==null) {
                                handler.postDelayed(
                                    {
                                        ConnectedTunnelObserver()

                                    }, 3000
                                )
                            }else
                            {
                                connectTunnelObserver(cookies,name=name)
                            }

                        }
                    }

                }
                Resource.Status.ERROR -> {
                    // On failure the whole list is reloaded from the modem first, so the rows do
                    // not keep flags that were just cleared, and then the error is reported.
                    setupObserver(cookies)
                    if (it.message == "net") {
                        Toast.makeText(requireContext(), R.string.error_net, Toast.LENGTH_SHORT)
                            .show()
                    } else if (it.message == "401") {


                        loginViewModel.login(requireContext())
                        setupLoginObserver()


                    } else if (it.message == "404") {
                        Toast.makeText(
                            requireContext(),
                            getText(R.string.error_net),
                            Toast.LENGTH_SHORT
                        ).show()
                    }else {
                        Toast.makeText(requireContext(), it.message, Toast.LENGTH_SHORT).show()
                    }
                    Log.e("net", it.message.toString())
                }
                Resource.Status.Login -> {
                    loginViewModel.login(requireContext())
                    setupLoginObserver()
                }
                else -> {}
            }

        }


    }
    /**
     * Connects the tunnel called name. A "Done" body saves it to "tunnel" and re-reads the live
     * tunnel 3 s later; null data only stops the spinner and shows the network error.
     */
    fun connectTunnelObserver(cookies: String, name: String) {
        val sharedPref = requireContext().getSharedPreferences("modemprf", Context.MODE_PRIVATE)
        swipeRefreshLayout.isRefreshing = true
        homeViewModel.TunnelConnection(cookies,name).observe(viewLifecycleOwner) {
            when (Resource.Status.valueOf(it.status.toString())) {
                Resource.Status.ERROR -> {
                    swipeRefreshLayout.isRefreshing = false

                    if (it.message == "net") {
                        Toast.makeText(requireContext(), R.string.error_net, Toast.LENGTH_SHORT)
                            .show()
                    } else if (it.message == "401") {


                        loginViewModel.login(requireContext())
                        setupLoginObserver()


                    } else if (it.message == "404") {
                        Toast.makeText(
                            requireContext(),
                            getText(R.string.error_net),
                            Toast.LENGTH_SHORT
                        ).show()
                    }else {
                        Toast.makeText(requireContext(), it.message, Toast.LENGTH_SHORT).show()
                    }
                    Log.e("net", it.message.toString())
                }
                Resource.Status.OK -> {

                    if (it.data != null) {

                        if(it.data=="Done") {
                            sharedPref.edit().putString("tunnel",name).apply()
                            handler.postDelayed(
                                {
                                    ConnectedTunnelObserver(

                                    )

                                }, 3000)

                        }
                    } else {
                        swipeRefreshLayout.isRefreshing = false
                        Toast.makeText(requireContext(), R.string.error_net, Toast.LENGTH_SHORT)
                            .show()
                    }

                }
                Resource.Status.Login -> {
                    loginViewModel.login(requireContext())
                    setupLoginObserver()
                }
                else -> {}
            }

        }

    }
    /**
     * VPN counterpart of disconnetTunnelObserver. It clears "vpn" and the local flags, then either
     * re-checks after 3 s or connects name when one is given.
     */
    fun disconnetObserver(cookies: String,name:String?) {
        val sharedPref = requireContext().getSharedPreferences("modemprf", Context.MODE_PRIVATE)
        swipeRefreshLayout.isRefreshing = true
        homeViewModel.disconnectPackage(cookies).observe(viewLifecycleOwner) {
            when (Resource.Status.valueOf(it.status.toString())) {
                Resource.Status.OK -> {

                    if (it.data != null) {

                        if(it.data=="Done") {
                            sharedPref.edit().putString("vpn","").apply()
                            packageList?.vpn?.forEach { x->x.connected=false }

                            if(name==null) {
                                handler.postDelayed(
                                    {
                                        ConnectedVpnObserver()

                                    }, 3000
                                )
                            }else
                            {
                                connectObserver(cookies,name=name)
                            }

                        }
                    }

                }
                Resource.Status.ERROR -> {
                    setupObserver(cookies)
                    if (it.message == "net") {
                        Toast.makeText(requireContext(), R.string.error_net, Toast.LENGTH_SHORT)
                            .show()
                    } else if (it.message == "401") {


                        loginViewModel.login(requireContext())
                        setupLoginObserver()


                    } else if (it.message == "404") {
                        Toast.makeText(
                            requireContext(),
                            getText(R.string.error_net),
                            Toast.LENGTH_SHORT
                        ).show()
                    }else {
                        Toast.makeText(requireContext(), it.message, Toast.LENGTH_SHORT).show()
                    }
                    Log.e("net", it.message.toString())
                }
                Resource.Status.Login -> {
                    loginViewModel.login(requireContext())
                    setupLoginObserver()
                }
                else -> {}
            }

        }


    }
    /**
     * Reads which VPN the modem reports as live, marks the matching packageList entry and records
     * its name, then rebuilds the list. The cookie comes from preferences with a "" default, so
     * the !! cannot fail.
     */
    fun ConnectedVpnObserver() {
            swipeRefreshLayout.isRefreshing = true
        val sharedPref = requireContext().getSharedPreferences("modemprf", Context.MODE_PRIVATE)
        homeViewModel.getVpnInfo(sharedPref.getString("cookies","")!!).observe(viewLifecycleOwner) {
            when (Resource.Status.valueOf(it.status.toString())) {
                Resource.Status.ERROR -> {
                    // The list is still rebuilt on error, so the rows appear without live flags.
                    populateAdapter(
                        packageList,
                        tunnelList
                    )
                    swipeRefreshLayout.isRefreshing = false

                    if (it.message == "net") {
                        Toast.makeText(requireContext(), R.string.error_net, Toast.LENGTH_SHORT)
                            .show()
                    } else if (it.message == "404") {
                        Toast.makeText(
                            requireContext(),
                            getText(R.string.error_net),
                            Toast.LENGTH_SHORT
                        ).show()
                    } else {
                        Toast.makeText(requireContext(), it.message, Toast.LENGTH_SHORT).show()
                    }

                    Log.e("net", it.message.toString())

                }
                Resource.Status.Login -> {

                    loginViewModel.login(requireContext())
                    setupLoginObserver()

                }
                Resource.Status.OK -> {

                    if (it.data != null) {

                        // A null result means the call reported no status text; the VPN counts as
                        // live when both name and TX are non-empty. The result != "" test is true
                        // here, since result is null.
                        if (it.data.info_VPN.result == null) {
                            if (it.data.info_VPN.name != "" && it.data.info_VPN.result != "" && it.data.info_VPN.TX != "") {
                                packageList?.vpn?.forEach { x->if (x.name==it.data.info_VPN.name) x.connected=true }
                                sharedPref.edit().putString("vpn", it.data.info_VPN.name).apply()

                            }
                        } else {
                            // This exact text clears the stored VPN and marks nothing.
                            if (it.data.info_VPN.result == "There's No VPN Config") {
                                sharedPref.edit().putString("vpn", "").apply()


                            } else if (it.data.info_VPN.result == "No Internet Connection" || it.data.info_VPN.result != "" && it.data.info_VPN.TX != "") {
                                if (it.data.info_VPN.name != "") {


                                    packageList?.vpn?.forEach { x->if (x.name==it.data.info_VPN.name) x.connected=true }
                                    sharedPref.edit().putString("vpn", it.data.info_VPN.name).apply()

                                }


                            }
                        }
                    }
                    // Runs after every OK response, whether or not a flag changed.
                    populateAdapter(
                        packageList,
                        tunnelList
                    )


                }
                else -> {}
            }

        }

    }

    /**
     * Tunnel twin of ConnectedVpnObserver: it reads info_Tunnel, marks the matching tunnel entry
     * and stores its name under "tunnel", then rebuilds the list.
     */
    fun ConnectedTunnelObserver() {
        swipeRefreshLayout.isRefreshing = true
        val sharedPref = requireContext().getSharedPreferences("modemprf", Context.MODE_PRIVATE)
        homeViewModel.getTunnelInfo(sharedPref.getString("cookies","")!!).observe(viewLifecycleOwner) {
            when (Resource.Status.valueOf(it.status.toString())) {
                Resource.Status.ERROR -> {
                    populateAdapter(
                        packageList,
                        tunnelList
                    )
                    swipeRefreshLayout.isRefreshing = false

                    if (it.message == "net") {
                        Toast.makeText(requireContext(), R.string.error_net, Toast.LENGTH_SHORT)
                            .show()
                    } else if (it.message == "404") {
                        Toast.makeText(
                            requireContext(),
                            getText(R.string.error_net),
                            Toast.LENGTH_SHORT
                        ).show()
                    } else {
                        Toast.makeText(requireContext(), it.message, Toast.LENGTH_SHORT).show()
                    }

                    Log.e("net", it.message.toString())

                }
                Resource.Status.Login -> {
                    loginViewModel.login(requireContext())
                    setupLoginObserver()

                }
                Resource.Status.OK -> {
                    // Unlike the VPN check, this clears the spinner on any OK response. Being the
                    // later step of the tunnel path, it ends the refresh.
                    swipeRefreshLayout.isRefreshing = false
                    if (it.data != null) {

                        if (it.data.info_Tunnel.result == null) {
                            if (it.data.info_Tunnel.name != "" && it.data.info_Tunnel.result != "" && it.data.info_Tunnel.TX != "") {
                                tunnelList?.tunnel?.forEach { x->if (x.name==it.data.info_Tunnel.name) x.connected=true }
                                sharedPref.edit().putString("tunnel", it.data.info_Tunnel.name).apply()

                            }
                        } else {
                            // This exact result clears the stored tunnel and marks nothing; the
                            // next branch uses the same precedence as the VPN check.
                            if (it.data.info_Tunnel.result == "LTE and WAN Connected") {
                                sharedPref.edit().putString("tunnel", "").apply()


                            } else if (it.data.info_Tunnel.result == "No Internet Connection" || it.data.info_Tunnel.result != "" && it.data.info_Tunnel.TX != "") {
                                if (it.data.info_Tunnel.name != "") {


                                    tunnelList?.tunnel?.forEach { x->if (x.name==it.data.info_Tunnel.name) x.connected=true }

                                    sharedPref.edit().putString("tunnel", it.data.info_Tunnel.name).apply()

                                }


                            }
                        }
                    }
                    populateAdapter(
                        packageList,
                        tunnelList
                    )
                }
                else -> {}
            }


        }

    }
    /**
     * Builds a fresh layout manager and adapter on each call, so the rows show the current
     * connected flags of both shared lists.
     */
    fun populateAdapter(packageDto: PackageDto?,tunnelDto: TunnelDto?) {
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        val sharedPref =
            requireContext().getSharedPreferences("modemprf", Context.MODE_PRIVATE)
        adapter =
            PackageListAdapter(
                HomeFragmentPopulateAdapterClosure(sharedPref,this)
            )
        // Null VPN names become "" before mapping. An empty vpn list gives the range 0..-1, so the
        // loop does not run.
        if (packageDto!=null){
            for (i in 0..packageDto.vpn.size-1){
                if (packageDto.vpn[i].name==null)
                    packageDto.vpn[i].name =""

            }
        }
        val resultList = ArrayList<PackageModel>()
        if (packageDto != null)
            // VPN rows come first and tunnel rows follow, each converted by the PackageDto mapping
            // helpers.
            resultList.addAll(PackageDto.map(packageDto))
        if (tunnelDto != null)
            resultList.addAll(PackageDto.mapTunnel(tunnelDto))
        adapter.setresultList(resultList)

        recyclerView.adapter = adapter
    }



    /**
     * Fills the shop list. Tapping an item navigates to the package screen and passes that
     * PackagesModems item as the navigation argument.
     */
    fun populatePackageAdapter(packageDto: PackageModemDto) {
        packageRecyclerView.layoutManager = LinearLayoutManager(requireContext())

        packageAdapter =
            PackagesAdapter(object : PackagesAdapter.OnClickListenerr {
                override fun onItemClicked(vpn: PackagesModems) {
                    val action =
                        HomeFragmentDirections.actionNavigationShopToPackageFragment(vpn)
                    findNavController().navigate(action)

                }

            })
        packageAdapter.setresultList(packageDto.packagesModemsList)

        packageRecyclerView.adapter = packageAdapter
    }

    /**
     * Loads the shop packages once per view. Only a response whose own status field is 0 fills the
     * list; other values are silently ignored.
     */
    private fun setupPackageListObserver() {

        swipeRefreshLayout.isRefreshing = true

        homeViewModel.getAllPackages().observe(viewLifecycleOwner) {

            when (Resource.Status.valueOf(it.status.toString())) {

                Resource.Status.ERROR -> {
                    swipeRefreshLayout.isRefreshing = false

                    // Both branches show the same network-error toast; only the log line keeps the
                    // original message.
                    if (it.message == "net") {
                        Toast.makeText(requireContext(), R.string.error_net, Toast.LENGTH_SHORT)
                            .show()
                    } else {
                        Toast.makeText(
                            requireContext(),
                            R.string.error_net,

                            Toast.LENGTH_SHORT
                        ).show()
                    }
                    Log.e("net", it.message.toString())
                }

                Resource.Status.OK -> {
                    if (it.data != null) {
                        if (it.data.status == 0)
                            populatePackageAdapter(packageDto = it.data)


                    } else {
                        Toast.makeText(requireContext(), R.string.error_net, Toast.LENGTH_SHORT)
                            .show()
                    }
                    swipeRefreshLayout.isRefreshing = false
                }
                else -> {}
            }
        }
    }
    override fun onDestroyView() {
        super.onDestroyView()
        // Passing null removes every pending callback and message on this handler, which takes the
        // delayed status re-checks with it.
        handler.removeCallbacksAndMessages(null)

    }
}
