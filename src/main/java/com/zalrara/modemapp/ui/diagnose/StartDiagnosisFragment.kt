/*
 * Starts a modem diagnosis. A tap asks WifiDiagnosisViewModel for its Wi-Fi list, and once that
 * list is non-empty the fragment checks that the phone's current SSID matches the entry chosen by
 * the stored "count" preference. On a match it builds the modem API base URL from the DHCP
 * gateway, saves it in the "modemprf" preferences and records it through LoginViewModel when it
 * changed, then calls login and watches the result. That result leads to the diagnosis, login or
 * wrong-modem screen, or to a toast.
 */
package com.zalrara.modemapp.ui.diagnose

import android.content.Context
import android.net.wifi.WifiManager
import android.os.Bundle
import android.text.format.Formatter
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.zalrara.modemapp.R
import com.zalrara.modemapp.databinding.FragmentStartDiagnosisBinding
import com.zalrara.modemapp.ui.LoginViewModel
import com.zalrara.modemapp.utility.Resource
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@AndroidEntryPoint
class StartDiagnosisFragment : Hilt_StartDiagnosisFragment() {
    /**
     * Assigned only inside login(), so setupLoginObserver must run after it.
     */
    lateinit var loginViewModel: LoginViewModel
    lateinit var viewModel: WifiDiagnosisViewModel


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = FragmentStartDiagnosisBinding.inflate(inflater)
        val sharedPreferences = requireContext().getSharedPreferences("modemprf", Context.MODE_PRIVATE)
        binding.backBtn.setOnClickListener{
            findNavController().popBackStack()
        }
        // Scoped to the activity, so wifiInfoList is shared with other screens of the same
        // activity rather than recreated per fragment.
        viewModel = ViewModelProvider(requireActivity())[WifiDiagnosisViewModel::class.java]
        binding.select.setOnClickListener {
            viewModel.getWifiInfo()

            // Only a non-empty list starts login(); the observer login() adds does the real work
            // and removes all list observers for this view's lifecycle.
            viewModel.wifiInfoList.observe(viewLifecycleOwner){
                if (it!=null){
                    if (it.size>0){
                        login()
                    }
                }
            }

        }
        return binding.root

    }

    fun login() {
        // Scoped to this fragment, unlike the Wi-Fi view model.
        loginViewModel = ViewModelProvider(this)[LoginViewModel::class.java]

        val wm = requireContext().getSystemService(Context.WIFI_SERVICE) as WifiManager
        val sharedPreferences = requireContext().getSharedPreferences("modemprf", Context.MODE_PRIVATE)
        viewModel.wifiInfoList.observe(viewLifecycleOwner){
            if (it!=null){
                if (it.size>0){
                    // one login per tap: this screen's list observers end once the list is in
                    viewModel.wifiInfoList.removeObservers(viewLifecycleOwner)
                    if (wm.isWifiEnabled) {

                        val info = wm.connectionInfo
                        val dhcpInfo = wm.dhcpInfo
                        val serverAddress = dhcpInfo.gateway
                        var ip = Formatter.formatIpAddress(serverAddress)

                        val ssidName: String? = info.ssid
                        // Only proceed when connected to the modem selected in preferences
                        if (ssidName!!.replace("\"", "")==it.get(sharedPreferences.getInt("count",1) -1).ssid){
                            if (ip!=null){
                                if (ip.substring(0, 1) != "0"){
                                    ip = "http://$ip/api/"
                                    // The preference write and database insert happen only when
                                    // the URL differs from the stored one; the insert runs on the
                                    // IO dispatcher with the stored ssid and count.
                                    if (ip != sharedPreferences.getString("ip", "")) {
                                        sharedPreferences.edit().putString("ip", ip).apply()
                                        Log.i("ip", ip)
                                        CoroutineScope(Dispatchers.IO).launch {
                                            loginViewModel.dbInsertWifiInfo(
                                                sharedPreferences.getString("ssid","")!!,
                                                ip!!,sharedPreferences.getInt("count", 1)
                                            )
                                        }
                                    }
                                }
                            }
                            (loginViewModel.login(requireContext())) //run api
                            // Called only on the matching-SSID path, after login has been
                            // requested.
                            setupLoginObserver()
                        }
                        else{
                            findNavController().navigate(R.id.action_startDiagnosisFragment_to_wrongModemFragment)
                        }


                    } else {
                        Toast.makeText(requireContext(),"قطع اینترنت",Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }
    }

    fun setupLoginObserver() {
        // The status is converted through its string name, so only names that exist in
        // Resource.Status map to a branch.
        loginViewModel.result.observe(viewLifecycleOwner) { result ->
            when (Resource.Status.valueOf(result.status.toString())) {
                Resource.Status.OK -> {
                    if (result.data != null) {
                        // A reply counts as success if it contains "Done" or any lowercase 'a'.
                        if (result.data.contains("Done") || result.data.contains('a')) {
                            val sharedPreferences = requireContext().getSharedPreferences("modemprf", Context.MODE_PRIVATE)
                            // Everything after the first four characters is kept as the cookie,
                            // e.g. "Donexyz" stores "xyz", while a reply of exactly four
                            // characters stores nothing.
                            if (result.data.substring(4) != "") {
                                sharedPreferences.edit().putString("cookies", result.data.substring(4)).apply()
                            }

                            findNavController().navigate(R.id.action_startDiagnosisFragment_to_diagnosisFragment)
                        }
                    } else if (result.data == null) {
                       
                        Toast.makeText(requireContext(),result.message,Toast.LENGTH_SHORT).show()
                    }
                }

                Resource.Status.ERROR -> {
                    // Error messages act as codes: "setting", "net" and "111" each get their own
                    // toast, and any other message is shown as-is.
                    if (result.message=="setting")
                        Toast.makeText(requireContext(),R.string.error_no_pass,Toast.LENGTH_SHORT).show()
                    else if (result.message=="net")
                        Toast.makeText(requireContext(),R.string.error_net,Toast.LENGTH_SHORT).show()
                    else if (result.message=="111")
                        Toast.makeText(requireContext(),"لطفا ابتدا قفل با الگو یا اثر انگشت را در گوشی خود فعال کنید و سپس برای ورود به صفحه بعد آن را وارد کنید",Toast.LENGTH_LONG).show()
                    else if (result.message=="401"){
                        // A "401" error goes to the same login screen as the Login status.
                        findNavController().navigate(R.id.action_startDiagnosisFragment_to_loginDiagnosisFragment)
                    }
                    else
                        Toast.makeText(requireContext(), result.message, Toast.LENGTH_SHORT).show()

                    
                    // Every error is logged, whichever toast or navigation it caused.
                    Log.e("net", result.message.toString())
                }

                Resource.Status.Login -> {
                   findNavController().navigate(R.id.action_startDiagnosisFragment_to_loginDiagnosisFragment)
                }

                else -> {}

            }
        }
    }
    /**
     * Builds the fragment with no arguments; all its inputs come from preferences and view models.
     */
    companion object {
        @JvmStatic
         fun newInstance() =
            StartDiagnosisFragment()
    }
}
