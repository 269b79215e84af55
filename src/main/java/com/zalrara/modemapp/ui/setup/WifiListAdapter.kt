/*
 * Shows Wi-Fi scan results as a selectable list and joins the chosen network. The fragment fills
 * the list through setresultList, which refills one backing list in place and redraws every row;
 * bind styles each row by its isExpanded flag and by the security found in the capabilities
 * string. A tap marks that row as the only expanded one. An open network then goes straight to the
 * listener, and any other network opens a password dialog that connects, waits on a background
 * thread and reports success to the listener. Context comes from onCreateViewHolder and the
 * receiver from onActivated, so both must be set before a selected row is bound or a dialog is
 * opened.
 */
package com.zalrara.modemapp.ui.setup

import android.content.BroadcastReceiver
import android.content.Context
import android.content.IntentFilter
import android.net.wifi.ScanResult
import android.os.Build
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.zalrara.modemapp.R
import com.zalrara.modemapp.data.local.WifiScanModel
import com.zalrara.modemapp.databinding.AdapterWifiBinding
import com.zalrara.modemapp.databinding.WifiLoginDialogBinding
import com.zalrara.modemapp.utility.Errors
import com.zalrara.modemapp.utility.RecieverInterface
import com.zalrara.modemapp.utility.WifiUtill
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class WifiListAdapter(
    private val onClickListener: OnClickListenerr
) : ListAdapter<WifiScanModel, WifiListAdapter.WifiViewHolder>(WifiListAdapter.DiffCallback()),
    RecieverInterface {

    /**
     * Treats two entries as the same item when their SSIDs match, and as unchanged when their
     * ScanResult objects compare equal with ==.
     */
    class DiffCallback : DiffUtil.ItemCallback<WifiScanModel>() {

        override fun areItemsTheSame(
            oldItem: WifiScanModel,
            newItem: WifiScanModel
        ): Boolean {
            return oldItem.scanResult.SSID == newItem.scanResult.SSID
        }

        override fun areContentsTheSame(
            oldItem: WifiScanModel,
            newItem: WifiScanModel
        ): Boolean {
            return oldItem.scanResult == newItem.scanResult
        }


    }

    /**
     * Backing list for getItemCount and onBindViewHolder. It starts as an ArrayList so
     * setresultList can clear and refill this same object instead of replacing it.
     */
    var results: List<WifiScanModel> = ArrayList()
    /**
     * Set by onActivated. A selected row that is bound or tapped unregisters this receiver, so
     * reaching that code before onActivated runs throws for an uninitialized property.
     */
    lateinit var broadcastReceiver: BroadcastReceiver
    lateinit var filter: IntentFilter

    /**
     * Replaces the contents wholesale: 5 old rows and 3 new networks leave exactly the 3. It then
     * redraws every row without a diff, so selection state lives only on the entries passed in.
     */
    fun setresultList(networks: List<WifiScanModel>) {
        (results as MutableList).clear()

        (results as MutableList).addAll(networks.toMutableList())
        this.notifyDataSetChanged()

    }

    override fun getItemCount(): Int {
        return results.size
    }

    override fun onBindViewHolder(holder: WifiViewHolder, position: Int) {
        holder.bind(results[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WifiViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Kept for the dialog, the toasts and the receiver calls, so nothing that uses context may
        // run before the first view holder is created.
        context = parent.context
        val binding = AdapterWifiBinding.inflate(inflater, parent, false)
        return WifiViewHolder(binding)
    }


    inner class WifiViewHolder(private val binding: AdapterWifiBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(result: WifiScanModel) {

            // Any capability match from getScanResultSecurity counts as secured; only the OPEN
            // fallback leaves a network open.
            val isSecured: Boolean = getScanResultSecurity(result.scanResult) != OPEN
            val nonOpenResult: Boolean
            if (isSecured) {
                nonOpenResult = true
            } else {
                nonOpenResult = false
                results[position].isOpen
            }

            // CONFIGURE VIEWS
            binding.item.setBackgroundResource(R.drawable.item_back_original)
            // Reset first because rows are recycled: without this, a view last used for the
            // selected row would keep its checked state.
            binding.rd.isChecked = false
            if (result.isExpanded) {
                binding.item.setBackgroundResource(R.drawable.item_back_selected)
                binding.rd.isChecked=true

                // Once a row is selected, the scan receiver is dropped so fresh results stop
                // replacing the list. unregisterReceiver throws IllegalArgumentException when the
                // receiver is already gone, so repeated binds of the selected row land in the
                // catch.
                try {
                    context.unregisterReceiver(broadcastReceiver)

                } catch (e: IllegalArgumentException) {
                    e.printStackTrace()
                }

            }
            var first = true


            // On tap, every row loses its isExpanded flag so at most one stays selected, and the
            // row at the holder's current position gains it.
            binding.item.setOnClickListener {

                for (network in results) {
                    if (network.isExpanded) {
                        network.isExpanded = false
                        first = false
                    }

                }

                results[position].isExpanded = true
                // isOpen is set only by bind's open branch, so a secured network goes through the
                // password dialog.
                if (!result.isOpen) {
                    dialog(result)
                }else{
                    onClickListener.onItemClicked(result)
                 }


                if (result.isExpanded) {

                    try {
                        context.unregisterReceiver(broadcastReceiver)

                    } catch (e: IllegalArgumentException) {
                        e.printStackTrace()
                    }

                }
                // Rebinds all rows so the old selection loses its highlight and the new one gets
                // it.
                notifyDataSetChanged()

            }
            binding.wifiName.text = result.scanResult.SSID.toString()



            // Pick the icon by security and signal level
            if (nonOpenResult) {

                // Branches are tried in order, so boundary values go to the earlier branch. For
                // example, -45 gives icon 1, -50 and -60 give icon 2, -65 and -70 give icon 3, and
                // -71 gives icon 4. The open branch below uses the same bands.
                when {
                    result.scanResult.level > -50 -> binding.wifiIcon.setImageResource(R.drawable.ic_wifi1_locked)
                    result.scanResult.level in -60..-50 -> binding.wifiIcon.setImageResource(R.drawable.ic_wifi2_locked)
                    result.scanResult.level in -70..-60 -> binding.wifiIcon.setImageResource(R.drawable.ic_wifi3_locked)
                    result.scanResult.level < -70 -> binding.wifiIcon.setImageResource(R.drawable.ic_wifi4_locked)

                }


            } else {
                // Marks the entry open so a later tap skips the password dialog.
                result.isOpen = true
                when {
                    result.scanResult.level > -50 -> binding.wifiIcon.setImageResource(R.drawable.ic_wifi1)
                    result.scanResult.level in -60..-50 -> binding.wifiIcon.setImageResource(R.drawable.ic_wifi2)
                    result.scanResult.level in -70..-60 -> binding.wifiIcon.setImageResource(R.drawable.ic_wifi3)
                    result.scanResult.level < -70 -> binding.wifiIcon.setImageResource(R.drawable.ic_wifi4)

                }
            }
        }

    }

    /**
     * Substrings looked up in ScanResult.capabilities; OPEN is returned only when none of them
     * match.
     */
    val WPA_EAP = "WPA-EAP"
    val IEEE8021X = "IEEE8021X"
    val WPA2 = "WPA2"
    val WPA = "WPA"
    val WEP = "WEP"
    val OPEN = "Open"
    /**
     * Radio button currently remembered by singleCheckListener.
     */
    private var lastCheckedRB: CompoundButton? = null
    private var lastCheckedL: LinearLayout? = null
    lateinit var context: Context
    lateinit var dialog: AlertDialog

    /**
     * Implemented by the screen that owns the list. dialog also casts the listener to
     * LifecycleOwner, so an implementer that is not one throws ClassCastException once a password
     * is confirmed.
     */
    interface OnClickListenerr {
        fun onItemClicked( item: WifiScanModel)


    }



    /**
     * Builds and shows the password dialog with the SSID filled in. Confirming closes the dialog
     * first. A non-empty password is passed through Errors.ArabicToEnglish, and the connection
     * call is chosen by API level: connect below Android 10 and connect10 from Android 10 on. The
     * scan model is then saved as JSON under modemInfo before the wait for the phone to join.
     */
    fun dialog(
        result: WifiScanModel
    ) {
        //setup alert dialog
        val builder = AlertDialog.Builder(context)
        val dialogView = LayoutInflater.from(context).inflate(R.layout.wifi_login_dialog, null)
        builder.setView(dialogView)
        dialog = builder.create()
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent);
        dialog.window?.setBackgroundDrawableResource(R.drawable.item_back_original);
        dialog.show()
        val binding = WifiLoginDialogBinding.bind(dialogView)
        binding.ssid.setText(result.scanResult.SSID)
        binding.confirmButton.setOnClickListener {


            dialog.dismiss()
            // An empty field shows the wrong password toast and tries nothing.
            if (binding.pass.text!=null && binding.pass.text?.length!!>0 ){
                val pass = Errors.ArabicToEnglish(binding.pass.text.toString())
                if (Build.VERSION.SDK_INT<Build.VERSION_CODES.Q){
                    WifiUtill(context).connect(result.scanResult.SSID,pass)
                }else{
                    WifiUtill(context).connect10(result.scanResult.SSID,pass)
                }
               val shared =context. getSharedPreferences("modemprf", Context.MODE_PRIVATE)
                // Saved before the wait, so the entry stays stored even when joining fails.
                shared.edit().putString("modemInfo", Gson().toJson(result)).apply()
                // waits off the main thread, for as long as the list's screen is there
                (onClickListener as LifecycleOwner).lifecycleScope.launch {
                    // waitForCondition runs on the IO dispatcher. Only a true result moves on to
                    // the listener; anything else shows a fixed toast.
                    val connected = withContext(Dispatchers.IO) {
                        WifiUtill(context).waitForCondition(6000,100,result.scanResult.SSID,context);

                    }
                    if (connected) {
                        onClickListener.onItemClicked(result)

                    }else{
                        Toast.makeText(
                            context,
                            "به وای فای مورد نظر متصل نیستید",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }else{
                Toast.makeText(
                    context,R.string.wrong_password,Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    /**
     * Keeps one radio button checked among those sharing this listener, using each button's tag as
     * an Int id. The first button is only remembered; a later one with a different tag unchecks
     * the remembered one and takes its place. A tag that is missing or is not an Int throws at the
     * cast.
     */
    private val singleCheckListener = CompoundButton.OnCheckedChangeListener { buttonView, isChecked ->
        val currentCheckedRB = buttonView.tag as Int

        // Uncheck the previously checked radio button, if any
        if (lastCheckedRB == null) {
            lastCheckedRB = buttonView
        } else if (currentCheckedRB != lastCheckedRB?.tag as Int ) {
            lastCheckedRB?.isChecked = false
            lastCheckedRB = buttonView
        }

    }

    fun getScanResultSecurity(scanResult: ScanResult): String {
        val cap = scanResult.capabilities
        val securityModes = arrayOf(WEP, WPA, WPA2, WPA_EAP, IEEE8021X)
        // Checks the most specific names first, since WPA is also a substring of WPA2 and WPA-EAP.
        // For "[WPA2-PSK-CCMP][ESS]" the loop passes IEEE8021X and WPA-EAP and returns WPA2 before
        // it reaches WPA. Matching is case sensitive, and an empty capabilities string yields
        // OPEN.
        for (i in securityModes.indices.reversed()) {
            if (cap.contains(securityModes[i])) {
                return securityModes[i]
            }
        }
        return OPEN
    }


    /**
     * Stores the receiver and filter it is handed, so bind and the tap handler can unregister that
     * receiver later.
     */
    override fun onActivated(
        mBroadcastReceiver: BroadcastReceiver,
        mfilter: IntentFilter
    ) {
        broadcastReceiver = mBroadcastReceiver
        filter = mfilter


    }
}
