/*
 * Shows the modem's DHCP device list in a swipe-to-refresh RecyclerView, with the count beside the
 * title. If the previous screen passed a list as a navigation argument, onCreateView shows it
 * directly; if not, setupObserver fetches the list through DeviceManagementViewModel. A Login
 * status from that fetch starts LoginViewModel.login and setupLoginObserver, which saves cookie
 * text in the "modemprf" shared preferences and calls setupObserver again on success, or opens
 * LoginActivity on "401". The view fields are lateinit and set in onCreateView, so every other
 * method must run after it.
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
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener
import com.zalrara.modemapp.R
import com.zalrara.modemapp.data.remote.Dhcp
import com.zalrara.modemapp.data.remote.DhcpDto
import com.zalrara.modemapp.databinding.FragmentDeviceManagementBinding
import com.zalrara.modemapp.ui.LoginActivity
import com.zalrara.modemapp.ui.LoginViewModel
import com.zalrara.modemapp.utility.Resource
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class DeviceManagementFragment : Hilt_DeviceManagementFragment() {


    /**
     * Both view models come from ViewModelProvider(this), so they are scoped to this fragment, not
     * shared with the activity.
     */
    lateinit var viewModel: DeviceManagementViewModel
    lateinit var loginViewModel : LoginViewModel
    lateinit var  adapter: DevicesAdapter
    lateinit var recyclerView : RecyclerView
    lateinit var swipeRefreshLayout: SwipeRefreshLayout


    lateinit var countTV : TextView
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {


        val binding =FragmentDeviceManagementBinding.inflate(inflater)
        viewModel = ViewModelProvider(this)[DeviceManagementViewModel::class.java]
        loginViewModel= ViewModelProvider(this)[LoginViewModel::class.java]
        recyclerView=binding.recyclerview
        swipeRefreshLayout = binding.swipe
        // dhcp is nullable: null means nothing was passed and the list must be fetched.
        val dhcps =navArgs<DeviceManagementFragmentArgs>().value.dhcp
        countTV=binding.count


        binding.backBtn.setOnClickListener {
            findNavController().popBackStack()
        }

        binding.blackListbtn.setOnClickListener {
            findNavController().navigate(R.id.action_deviceManagementFragment_to_blackListFragment)
        }

        swipeRefreshLayout.isRefreshing = false
        recyclerView.layoutManager= LinearLayoutManager(requireContext())


        // Each pull calls setupObserver again, which calls getDeviceList and observes the LiveData
        // it returns.
        swipeRefreshLayout.setOnRefreshListener(OnRefreshListener {
            setupObserver()

        })
        if(dhcps!=null)
        {
            // A list passed in is shown without a request, and the count reads like "(3)" for
            // three entries.
            populateAdapter(dhcps)

            countTV.text="(${dhcps.dhcp.size})"
        }
        else {
            setupObserver()

        }


        return binding.root
    }
    fun setupObserver() {
        swipeRefreshLayout.isRefreshing = true
        // The observer is tied to viewLifecycleOwner, so it stops when the view is destroyed. The
        // status is mapped to Resource.Status by its name, and valueOf throws
        // IllegalArgumentException for a name with no matching constant.
        viewModel.getDeviceList().observe(viewLifecycleOwner) { it ->
            // runs whenever the device list result changes
            when (Resource.Status.valueOf(it.status.toString())) {
                Resource.Status.OK -> {
                    it.let { resource ->

                        resource.data?.let {
                            // This if guards only populateAdapter, so an empty list still sets the
                            // count to "(0)" and stops the spinner, while the adapter already
                            // shown stays in place.
                            if(it.dhcp.size>0)

                    populateAdapter(resource.data!!)
                            countTV.text="(${resource.data!!.dhcp.size})"
                            swipeRefreshLayout.isRefreshing = false
                        }
                    }




                }
                // "net" and "404" both show the error_net string. Any other message is shown as
                // is, and every message is logged under the tag "net".
                Resource.Status.ERROR -> {
                    it.let { resource ->
                        swipeRefreshLayout.isRefreshing = false
                        if (resource.message == "net")

                            Toast.makeText(requireContext(),R.string.error_net, Toast.LENGTH_SHORT).show()
                        else if (resource.message.equals("404")) {

                            Toast.makeText(requireContext(),getText(R.string.error_net) , Toast.LENGTH_SHORT)
                                .show()
                        } else
                            Toast.makeText(requireContext(), resource.message, Toast.LENGTH_SHORT)
                                .show()

                        Log.e("net", resource.message.toString())

                    }



                }
                // A Login status starts a fresh login. setupLoginObserver then calls setupObserver
                // again once the login result is OK.
                Resource.Status.Login -> {
                    swipeRefreshLayout.isRefreshing = false

                    loginViewModel.login(requireContext())
                    setupLoginObserver()

                }
                else -> {
                }
            }


        }
    }

    /**
     * A new adapter is built on each call. Clicking a row navigates to the details screen with
     * that Dhcp as its argument.
     */
    fun populateAdapter(dhcps:DhcpDto)
    {

        recyclerView.layoutManager=LinearLayoutManager(requireContext())
        requireContext().getSharedPreferences("modemprf",Context.MODE_PRIVATE)
        adapter = DevicesAdapter(object : DevicesAdapter.OnClickListenerr {
            override fun onItemClicked(dhcp: Dhcp) {
                val action = DeviceManagementFragmentDirections.actionDeviceManagementFragmentToDeviceDetailsFragment(dhcp)
                findNavController().navigate(action)
            }

        }
        )
        adapter.setresultList(dhcps.dhcp)
        recyclerView.adapter = adapter
    }
    /**
     * The spinner is turned on here and turned off again in each status branch below.
     */
    fun  setupLoginObserver(){
        swipeRefreshLayout.isRefreshing = true
        loginViewModel.result.observe(viewLifecycleOwner) {
            // runs whenever the login result changes
            when (Resource.Status.valueOf(it.status.toString())) {
                Resource.Status.OK -> {

                    swipeRefreshLayout.isRefreshing = false
                    it.data?.let {

                        // Data containing "Done" or the letter 'a' counts as success. substring(4)
                        // drops the first four characters and keeps the rest as the cookie. For
                        // example, "Done" gives "", so no cookie is stored, but "launched" is
                        // still set to true.
                        if(it.contains("Done") || it.contains('a')) {
                            var sharedPref = this.requireContext()
                                .getSharedPreferences("modemprf", Context.MODE_PRIVATE)

                            if (it.substring(4) != "") {

                                sharedPref.edit().putString("cookies", it.substring(4)).apply()

                            }
                            sharedPref.edit().putBoolean("launched", true).apply()
                            setupObserver()
                        }
                        // "401" has neither "Done" nor 'a', so it never takes the success branch
                        // above and only opens LoginActivity.
                        if(it=="401")
                        {
                            //launch the login activity
                            with(requireActivity())
                            {
                                startActivity( Intent(requireActivity(), LoginActivity::class.java))
                            }

                        }

                    } ?: run {

                        // This runs when data is null, and shows the resource's message instead.
                        Toast.makeText(requireContext(),
                            it.message,Toast.LENGTH_SHORT)
                            .show()

                    }





                }
                Resource.Status.ERROR -> {
                    it.let { resource ->
                        swipeRefreshLayout.isRefreshing = false
                        // This check stands alone, not as part of the chain below. A "setting"
                        // message also reaches the final else there, so the raw message is shown
                        // after error_no_pass.
                        if (resource.message == "setting"){

                            Toast.makeText(requireContext(),R.string.error_no_pass, Toast.LENGTH_SHORT).show()

                        }
                        if (resource.message == "net")
                            Toast.makeText(requireContext(),R.string.error_net, Toast.LENGTH_SHORT).show()
                        else if (resource.message.equals("401")) {
                            //launch the login activity
                            with(requireActivity())
                            {
                                startActivity( Intent(requireActivity(), LoginActivity::class.java))
                            }

                        } else
                            Toast.makeText(requireContext(), resource.message, Toast.LENGTH_SHORT)
                                .show()
                        Log.e("net", resource.message.toString())

                    }


                }
                // Here LoginActivity opens directly, without a retry.
                Resource.Status.Login -> {
                    swipeRefreshLayout.isRefreshing = false

                    //launch the login activity
                    with(requireActivity())
                    {
                        startActivity( Intent(requireActivity(), LoginActivity::class.java))
                    }




                }

                else -> {
                }
            }


        }
    }

    /**
     * newInstance passes no arguments, so the dhcp navigation argument is not set this way.
     */
    companion object {
        @JvmStatic
        fun newInstance() =
            DeviceManagementFragment()
    }
}
