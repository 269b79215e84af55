/*
 * Shows a tunnel passed in through navigation arguments and sends edit or delete requests for it.
 * onCreateView fills the form from the packageInfo argument and wires two buttons: edit checks the
 * fields as a Tunnel, packs them into a PackageModel and calls setupEditObserver, while delete
 * calls setupDeleteObserver. Both requests carry the cookie stored under "cookies" in the
 * "modemprf" preferences. When a request answers with the Login status, loginViewModel.login runs
 * and setupLoginObserver writes the cookie from its reply back into the same preferences, so later
 * taps send it.
 */
package com.zalrara.modemapp.ui.packages

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.zalrara.modemapp.R
import com.zalrara.modemapp.data.local.PackageModel
import com.zalrara.modemapp.data.remote.Tunnel
import com.zalrara.modemapp.databinding.FragmentTunnelDetailsBinding
import com.zalrara.modemapp.ui.LoginActivity
import com.zalrara.modemapp.ui.LoginViewModel
import com.zalrara.modemapp.utility.Resource
import dagger.hilt.android.AndroidEntryPoint

/**
 * Bundle keys written by newInstance below.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

/**
 * A [Fragment] that shows a tunnel's details and lets the user edit or delete it.
 */
@AndroidEntryPoint
class TunnelDetailsFragment : Hilt_TunnelDetailsFragment() {
    /**
     * Set in onCreateView; the observer methods read it, so they can only run after the view has
     * been created.
     */
    lateinit var loginViewModel: LoginViewModel

    /**
     * Also assigned in onCreateView; setupDeleteObserver and setupEditObserver call it to get the
     * LiveData they observe.
     */
    lateinit var viewModel : TunnelDetailViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }



    @SuppressLint("SetTextI18n", "RestrictedApi")
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        val binding = FragmentTunnelDetailsBinding.inflate(inflater)
        // packageInfo supplies both the values shown in the form and the name used by the delete
        // request.
        val navargs: PackageDetailsFragmentArgs by navArgs()
        val packageInfo = navargs.packageInfo

        // ViewModelProvider(this) scopes both view models to this fragment, so repeated calls
        // while it lives return the same instances.
        loginViewModel = ViewModelProvider(this).get(LoginViewModel::class.java)
        viewModel = ViewModelProvider(this).get(TunnelDetailViewModel::class.java)
        val tunnelName = binding.tunnelName
        val tunnelLocalIPv4 = binding.tunnelLocalIPv4
        val tunnelRemoteIPv4 = binding.TunnelRemoteIPv4
        val tunnelLocalIPv6 = binding.TunnelLocalIPv6
        val autoDisconnect = binding.autoDisconnect

        val GRERemoteIPv6 = binding.GRERemoteIPv
        val GRELocalIPv6 = binding.GRELocalIPv6
        val GREStaticIPv4 = binding.GREStaticIPv4
        val tunnelInterface = binding.TunnelInterface
        val tunnelProtocol = binding.TunnelProtocol



        tunnelName.setText(packageInfo.name)

        // The flag is stored as an int: 1 checks the box, and any other value leaves it unchecked.
        autoDisconnect.isChecked = packageInfo.autoDisconnect == 1

        packageInfo.autoDisconnect

        tunnelLocalIPv4.setText(packageInfo.tunnelLocalIpv4)
        tunnelRemoteIPv4.setText(packageInfo.tunnelRemoteIpv4)
        tunnelLocalIPv6.setText(packageInfo.tunnelLocalIpv6)

        GRERemoteIPv6.setText(packageInfo.greRemoteIpv6)
        GRELocalIPv6.setText(packageInfo.greLocalIpv6)
        GREStaticIPv4.setText(packageInfo.greStaticIpv4)
        tunnelInterface.setText(packageInfo.tunnelInterface)
        tunnelProtocol.setText(packageInfo.tunnelProtocol)

        // Captured before any edit, so the edit request names the tunnel as it is stored even if
        // the user renames it in the form.
        val name = packageInfo.name
        // Same preferences file and "cookies" key that setupLoginObserver writes after a fresh
        // login.
        val modemData = requireContext().getSharedPreferences("modemprf", Context.MODE_PRIVATE)

        binding.edit.setOnClickListener {
            // The fields are enabled and then read within the same click, so the values sent are
            // whatever the form holds at that moment.
            tunnelLocalIPv6.isEnabled = true
            tunnelName.isEnabled = true
            tunnelRemoteIPv4.isEnabled = true
            tunnelLocalIPv4.isEnabled = true
            GRERemoteIPv6.isEnabled = true
            GRELocalIPv6.isEnabled = true
            GREStaticIPv4.isEnabled = true
            // Turns the checkbox back into the 1/0 form used by packageInfo.autoDisconnect.
            val disconnect =
                if (autoDisconnect.isChecked) { 1 } else 0


            val localIpv6 = tunnelLocalIPv6.text.toString()
            val localIpv4 = tunnelLocalIPv4.text.toString()
            val remoteIpv4 = tunnelRemoteIPv4.text.toString()



            // This Tunnel is built only so validateTunnel can check the input; the request itself
            // carries the PackageModel below.
            val tunnelModel = Tunnel(
                name = tunnelName.text.toString(),
                autoDisconnect = disconnect,
                tunnelInterface = tunnelInterface.text.toString(),
                tunnelProtocol = tunnelProtocol.text.toString(),
                tunnelLocalIpv4 =localIpv4,
                tunnelRemoteIpv4 = remoteIpv4,
                tunnelLocalIpv6 = localIpv6,
                greRemoteIpv6 = GRERemoteIPv6.text.toString(),
                greLocalIpv6 = GRELocalIPv6.text.toString(),
                greStaticIpv4 = GREStaticIPv4.text.toString()
            )

            // Nothing is sent when validation fails.
            if(tunnelModel.validateTunnel(requireContext())){
                // Only the tunnel fields are sent; the other package fields stay empty
                val tunnelInfo = PackageModel(
                    tunnelName.text.toString(),
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    false,
                    disconnect,
                    tunnelInterface.text.toString(),
                    tunnelProtocol.text.toString(),
                    localIpv4,
                    remoteIpv4,
                    localIpv6,
                    GRERemoteIPv6.text.toString(),
                    GRELocalIPv6.text.toString(),
                    GREStaticIPv4.text.toString()
                )

                // getString falls back to its default when no cookie has been saved, so the
                // request still goes out without a stored cookie.
                val mCookie =modemData.getString("cookies", "")!!

                // Each tap registers a new observer on the LiveData returned by editTunnel.
                setupEditObserver(name, tunnelInfo, mCookie)
            }
        }


        binding.deletebtn.setOnClickListener {
            val mCookie =modemData.getString("cookies", "")

            // Here the cookie stays nullable, and the delete request is sent only when getString
            // returns a non-null value.
            mCookie?.let { cookie -> setupDeleteObserver(packageInfo.name, cookie) }

            }

        return binding.root
    }

    /**
     * Observes the shared login result and turns it into toasts, a saved cookie, or a jump to
     * LoginActivity.
     */
    fun setupLoginObserver(name : String){
        loginViewModel.result.observe(
            viewLifecycleOwner
        ) { result ->
            val login = result.data
            // The status is matched by its name against Resource.Status, so each branch keys on an
            // enum constant.
            when (Resource.Status.valueOf(result.status.toString())) {
                Resource.Status.ERROR -> {
                    // This check stands apart from the chain below, so a "setting" message also
                    // reaches the final else and shows the raw message as a second toast.
                    if (result.message == "setting") {

                        Toast.makeText(requireContext(), R.string.error_no_pass,Toast.LENGTH_SHORT).show()

                    }
                    if (result.message == "net") {

                        Toast.makeText(requireContext(), R.string.error_net, Toast.LENGTH_SHORT)
                            .show()

                    } else if (result.message == "401") {
                        Toast.makeText(
                            requireContext(),
                            getText(R.string.wrong_userpass),
                            Toast.LENGTH_SHORT
                        ).show()


                    }
                    else if (result.message == "400"){
                        Toast.makeText(requireContext(), "\u062f\u0627\u062f\u0647 \u0648\u0627\u0631\u062f \u0634\u062f\u0647 \u0635\u062d\u06cc\u062d \u0646\u0645\u06cc\u0628\u0627\u0634\u062f ! \u0644\u0637\u0641\u0627 tunnel \u062c\u062f\u06cc\u062f \u0631\u0627 \u062f\u0648\u0628\u0627\u0631\u0647 \u0627\u0636\u0627\u0641\u0647 \u06a9\u0646\u06cc\u062f",Toast.LENGTH_SHORT).show()
                        // After a 400 reply the fragment leaves this screen by popping the back
                        // stack.
                        findNavController().popBackStack()
                    }
                    else Toast.makeText(requireContext(), result.message, Toast.LENGTH_SHORT).show()

                    // Every error is logged under the "net" tag, whatever toast was shown.
                    Log.e("net", result.message.toString())


                }
                Resource.Status.OK -> {
                    // An OK status with no payload shows the message instead.
                    if (login != null) {
                        if (login.contains("Done") || login.contains('a')) {
                            val modemData: SharedPreferences = requireContext().getSharedPreferences(
                                "modemprf",
                                Context.MODE_PRIVATE
                            )

                            // Drops the first four characters of the reply and keeps the rest as
                            // the cookie; a 10-character reply yields 6. A reply shorter than four
                            // characters makes substring throw.
                            val mCookie: String = login.substring(4)
                            // An empty remainder leaves any earlier cookie in place.
                            if (mCookie!= "") modemData.edit().putString("cookies", login.substring(4)).apply()
                            // Marks the app as launched whenever the reply passes the check above,
                            // even when no cookie was stored.
                            modemData.edit().putBoolean("launched", true).apply()

                        }
                    }else {
                        Toast.makeText(requireContext(), result.message, Toast.LENGTH_SHORT).show()

                    }
                }
                Resource.Status.Login -> {
                    // The Login status hands control to LoginActivity.
                    requireActivity().startActivity(Intent(requireActivity(), LoginActivity::class.java))

                }
                else -> {}
            }
        }
    }

    /**
     * Sends the delete for name with the cookie and reacts to each emitted Resource; observation
     * is tied to viewLifecycleOwner, so it stops when the view is destroyed.
     */
    fun setupDeleteObserver(name: String, cookies: String){
        viewModel.deleteTunnel(name, cookies)
            .observe(viewLifecycleOwner) { result ->
                val reply = result.data
                when (Resource.Status.valueOf(result.status.toString())) {
                    Resource.Status.ERROR -> {
                        if (result.message == "net") {

                            Toast.makeText(requireContext(), R.string.error_net, Toast.LENGTH_SHORT)
                                .show()

                        } else if (result.message != "401")
                            Toast.makeText(requireContext(), result.message, Toast.LENGTH_SHORT)
                                .show()

                        Log.e("net", result.message.toString())


                    }
                    Resource.Status.OK -> {
                        if (reply != null) {
                            // Only a reply containing "Done" confirms the delete, shows a toast
                            // and moves to the home destination; any other non-null reply shows
                            // nothing.
                            if (reply.contains("Done")) {

                                Toast.makeText(requireContext(), getString(R.string.delete_done), Toast.LENGTH_SHORT).show()
                                findNavController().navigate(R.id.action_packageDetailsFragment_to_navigation_home)
                            }

                        }
                        else Toast.makeText(context, result.message, Toast.LENGTH_SHORT).show()
                    }
                    // An expired session starts a new login; setupLoginObserver saves the returned
                    // cookie, which the next tap reads from modemprf.
                    Resource.Status.Login -> {
                        loginViewModel.login(requireContext())
                        setupLoginObserver(name)

                    }
                    else -> {}
                }

            }
    }

    /**
     * Follows the same flow as setupDeleteObserver, but sends the edited PackageModel under the
     * original name.
     */
    fun setupEditObserver(name: String, packageModel: PackageModel, cookies: String){
        viewModel.editTunnel(name, packageModel, cookies)
            .observe(viewLifecycleOwner) { result ->
                val reply = result.data
                when (Resource.Status.valueOf(result.status.toString())) {
                    Resource.Status.ERROR -> {
                        if (result.message == "net") {

                            Toast.makeText(requireContext(), R.string.error_net, Toast.LENGTH_SHORT)
                                .show()

                        } else if (result.message != "401")
                            Toast.makeText(requireContext(), result.message, Toast.LENGTH_SHORT)
                                .show()

                        Log.e("net", result.message.toString())


                    }
                    Resource.Status.OK -> {
                        if (reply != null) {
                            // Unlike the delete path, a reply without "Done" is shown to the user
                            // as a toast.
                            if (reply.contains("Done")) {

                                Toast.makeText(requireContext(), getString(R.string.edit_done), Toast.LENGTH_SHORT).show()
                                findNavController().navigate(R.id.action_packageDetailsFragment_to_navigation_home)
                            }
                            else Toast.makeText(context, result.message, Toast.LENGTH_SHORT).show()

                        }
                        else Toast.makeText(context, result.message, Toast.LENGTH_SHORT).show()
                    }
                    // The same re-login path as in setupDeleteObserver.
                    Resource.Status.Login -> {
                        loginViewModel.login(requireContext())
                        setupLoginObserver(name)

                    }
                    else -> {}
                }

            }
    }
    companion object {
        /**
         * Use this factory method to create a new instance of
         * PackageDetailsFragment using the provided parameters.
         *
         * @param param1 Parameter 1.
         * @param param2 Parameter 2.
         * @return A new instance of fragment PackageDetailsFragment.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            PackageDetailsFragment().apply {
                // Stores both parameters in the arguments bundle under the ARG_PARAM keys.
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
    }
}
