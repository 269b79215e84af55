/*
 * Shows a list of devices from BlackListViewModel in a swipe-to-refresh RecyclerView, with a count
 * label, a back button and an add button. onCreateView wires the views and calls setupObserver,
 * which observes the list request and then fills the adapter, shows an error toast, or starts a
 * login through LoginViewModel. setupLoginObserver saves the returned cookie to the "modemprf"
 * preferences and retries setupObserver, or opens LoginActivity. Tapping a row opens the device
 * details screen with a Dhcp built from that row's name and mac.
 */
package com.zalrara.modemapp.ui.deviceManagement

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.zalrara.modemapp.R
import com.zalrara.modemapp.data.remote.Dhcp
import com.zalrara.modemapp.data.remote.WifiMac
import com.zalrara.modemapp.data.remote.WifiMacX
import com.zalrara.modemapp.databinding.FragmentBlackListBinding
import com.zalrara.modemapp.ui.LoginActivity
import com.zalrara.modemapp.ui.LoginViewModel
import com.zalrara.modemapp.utility.Resource
import dagger.hilt.android.AndroidEntryPoint

// Argument keys for the fragment's initialization parameters
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

/**
 * A simple [Fragment] subclass.
 * Use the [BlackListFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
@AndroidEntryPoint
class BlackListFragment : Hilt_BlackListFragment() {
    /**
     * These view and view-model references are assigned only in onCreateView, so reading them
     * before that throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: BlackListViewModel
    lateinit var loginViewModel: LoginViewModel
    lateinit var recyclerView: RecyclerView
    lateinit var swipeRefreshLayout: SwipeRefreshLayout
    lateinit var adapter: BlackListAdapter
    lateinit var countTV : TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        var binding = FragmentBlackListBinding.inflate(inflater)
        // ViewModelProvider(this) scopes both view models to this fragment, so they survive
        // configuration changes but not leaving the screen.
        viewModel = ViewModelProvider(this).get(BlackListViewModel::class.java)
        loginViewModel =  ViewModelProvider(this)[LoginViewModel::class.java]
        recyclerView = binding.recyclerview
        swipeRefreshLayout = binding.swipe
        // This runs before countTV is assigned, but LiveData holds delivery until the view
        // lifecycle is started, so countTV is set before the callback reads it.
        setupObserver()
        countTV = binding.count
        binding.backBtn.setOnClickListener{findNavController().popBackStack()}
        binding.add.setOnClickListener{findNavController().navigate(R.id.action_blackListFragment_to_addBlackListFragment)}
        swipeRefreshLayout.isRefreshing = false
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        // A swipe calls setupObserver again, which requests the list anew and shows the spinner
        // until a result arrives.
        swipeRefreshLayout.setOnRefreshListener { setupObserver() }
        return binding.root
    }

    fun setupObserver(){
        swipeRefreshLayout.isRefreshing = true
        viewModel.getDeviceList().observe(viewLifecycleOwner){result->
            when(Resource.Status.valueOf(result.status.toString())){
                Resource.Status.OK->{
                    if(result.data!=null){
                        // When the list is empty the adapter is not rebuilt, so rows already on
                        // screen stay, while the count still updates.
                        if(result.data.wifi_mac.isNotEmpty()) {
                            populateAdapter(result.data)
                        }
                        // For example, three entries in wifi_mac show "(3)".
                        countTV.text = "("+ result.data.wifi_mac.size +")"
                        swipeRefreshLayout.isRefreshing = false
                    }
                }
                Resource.Status.ERROR->{
                    swipeRefreshLayout.isRefreshing = false
                    // Both "net" and "404" show the error_net string, and any other message is
                    // shown as raw text.
                    if(result.message=="net")
                        Toast.makeText(requireContext(),R.string.error_net,Toast.LENGTH_SHORT).show()
                    else if(result.message.equals("404"))
                        Toast.makeText(requireContext(),getText(R.string.error_net),Toast.LENGTH_SHORT).show()
                    else
                        Toast.makeText(requireContext(),result.message,Toast.LENGTH_SHORT).show()
                    Log.e("net", result.message.toString())
                }
                Resource.Status.Login->{
                    swipeRefreshLayout.isRefreshing = false
                    // On a Login status, login is started, and the list is requested again only
                    // once the login result reports success.
                    loginViewModel.login(requireContext())
                    setupLoginObserver()
                }
                else->{}
            }

        }
    }
    fun setupLoginObserver() {
        swipeRefreshLayout.isRefreshing = true
        loginViewModel.result.observe(viewLifecycleOwner) { result ->
            when (Resource.Status.valueOf(result.status.toString())) {
                Resource.Status.OK -> {
                    swipeRefreshLayout.isRefreshing = false
                    if (result.data != null) {
                        // Any result containing "Done" or a lowercase 'a' counts as a successful
                        // login; "401" contains neither, so only the later check acts on it.
                        if (result.data.contains("Done") || result.data.contains('a')) {
                            val sharedPreferencess =
                                requireContext().getSharedPreferences("modemprf", Context.MODE_PRIVATE)
                            // The first four characters are dropped and the rest is stored as the
                            // cookie, so "Doneabc" stores "abc", while exactly "Done" leaves ""
                            // and writes nothing.
                            if (result.data.substring(4) != "")
                                sharedPreferencess.edit().putString("cookies",
                                    result.data.substring(4)
                                ).apply()
                            sharedPreferencess.edit().putBoolean("launched", true).apply()
                            // The retry starts only after the new cookie and the launched flag
                            // have been queued for saving.
                            setupObserver()
                        }
                        if (result.data == "401")
                            requireActivity().startActivity(Intent(requireActivity(), LoginActivity::class.java))
                    } else {
                        Toast.makeText(requireContext(), result.message, Toast.LENGTH_SHORT).show()

                    }
                }
                Resource.Status.ERROR -> {
                    swipeRefreshLayout.isRefreshing = false
                    // A "setting" message matches neither later test, so after error_no_pass its
                    // raw text is also shown by the final else.
                    if(result.message.equals("setting"))
                        Toast.makeText(requireContext(), R.string.error_no_pass, Toast.LENGTH_SHORT).show()
                    if(result.message=="net")
                        Toast.makeText(requireContext(), R.string.error_net, Toast.LENGTH_SHORT).show()
                    else if(result.message.equals("401"))
                       requireActivity().startActivity(Intent(requireActivity(), LoginActivity::class.java))
                    else
                        Toast.makeText(requireContext(), result.message, Toast.LENGTH_SHORT).show()
                    Log.e("net", result.message.toString())
                }
                Resource.Status.Login -> {
                    swipeRefreshLayout.isRefreshing = false
                    // When the login result itself asks for login again, the app goes straight to
                    // LoginActivity without retrying.
                    requireActivity().startActivity(Intent(requireActivity(), LoginActivity::class.java))
                }
                else -> {}
            }

        }
    }

    fun populateAdapter(wifis: WifiMac) {
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        var sp = requireContext().getSharedPreferences("modemprf",Context.MODE_PRIVATE)

            // A new adapter is built each time the list is filled, and its click handler builds a
            // Dhcp from the row's name and mac, passing "N/A" and empty strings for the other
            // arguments.
            adapter = BlackListAdapter(object : BlackListAdapter.OnClickListenerr {
                override fun onItemClicked(item: WifiMacX) {
                    val action = BlackListFragmentDirections.actionBlackListFragmentToDeviceDetailsFragment(Dhcp(item.name,"N/A",item.mac,"",""))
                    findNavController().navigate(action)
                }
            })
        // The adapter is handed the wifi_mac list before it is attached, so the first layout pass
        // already has its rows.
        adapter.setresultList(wifis.wifi_mac)
        recyclerView.adapter = adapter
    }

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param param1 Parameter 1.
         * @param param2 Parameter 2.
         * @return A new instance of fragment BlackListFragment.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            BlackListFragment().apply {
                // The two strings are stored in the arguments bundle under ARG_PARAM1 and
                // ARG_PARAM2, which the platform keeps across fragment re-creation.
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
    }
}
