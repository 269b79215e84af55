/*
 * Lists Wi-Fi scan results as selectable rows, each with a radio button and a signal icon picked
 * from the result's strength and security. Rows are bound from the adapter's own results list,
 * filled by setresultList, not from the ListAdapter submitted list. A row click checks its radio
 * button, moves the highlight to it, unregisters broadcastReceiver and passes the model to
 * onClickListener. Helpers derive a security label from a scan result's capability string and poll
 * the current Wi-Fi connection until it reaches a given SSID or a time budget runs out.
 */
package com.zalrara.modemapp.ui.settings.historyLog

import android.content.BroadcastReceiver
import android.content.Context
import android.net.wifi.ScanResult
import android.net.wifi.WifiManager
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.LinearLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.zalrara.modemapp.R
import com.zalrara.modemapp.data.local.WifiScanModel
import com.zalrara.modemapp.databinding.AdapterWifiBinding
import kotlinx.coroutines.delay

class PackageHistoryListAdapter(private val onClickListener: OnClickListenerr):ListAdapter<WifiScanModel, PackageHistoryListAdapter.WifiViewHolder>(DiffCallback()) {
    /**
     * Taken from the parent when holders are created and used by the click handler to unregister
     * the receiver.
     */
    lateinit var context: Context
    /**
     * The row layout highlighted by the last click, so the next click can reset its background.
     */
    private lateinit var lastCheckedL: LinearLayout
    var results = mutableListOf<WifiScanModel>()
    /**
     * Must be assigned before any row is clicked, because the click handler reads it.
     */
    lateinit var broadcastReceiver: BroadcastReceiver

    /**
     * Matched as substrings of ScanResult.capabilities by getScanResultSecurity.
     */
    val WPA_EAP = "WPA-EAP"
    val IEEE8021X = "IEEE8021X"
    val WPA2 = "WPA2"
    val WPA = "WPA"
    val WEP = "WEP"
    val OPEN = "Open"

    private var lastCheckedRB: CompoundButton? = null
    // Keeps a single radio button checked: unchecks the previous one when another row is checked
    private val singleCheckListener = CompoundButton.OnCheckedChangeListener{ buttonView, isChecked ->

        val checkedPos = buttonView.tag as Int

        // The tag holds the row position. Checking row 2 first stores it; checking row 5 unchecks
        // row 2 and stores row 5. Unchecking row 2 calls this listener again with row 2's button,
        // which hits the equal-tag branch and does nothing.
        when {

            lastCheckedRB == null -> lastCheckedRB = buttonView
            checkedPos == lastCheckedRB!!.tag as Int -> {}
            else -> {
                lastCheckedRB!!.isChecked = false

                lastCheckedRB = buttonView
            }

        }

    }






    /**
     * Copies the items into the adapter's list and redraws every row.
     */
    fun setresultList(items: List<WifiScanModel>) {
        this.results.clear()
        this.results.addAll(items.toMutableList())
        notifyDataSetChanged()


    }

    override fun onBindViewHolder(holder: WifiViewHolder, position: Int) {

        holder.bind(results[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WifiViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        context = parent.context
        val binding = AdapterWifiBinding.inflate(inflater, parent, false)
        return WifiViewHolder(binding)
    }

    inner class WifiViewHolder(private val binding: AdapterWifiBinding):RecyclerView.ViewHolder(binding.root) {
        fun bind(result: WifiScanModel){
            binding.item.setBackgroundResource(if (result.isExpanded) R.drawable.item_back_selected else R.drawable.item_back_original)
            binding.rd.setOnCheckedChangeListener(singleCheckListener)

            // Stores the holder's position at bind time so the listener can tell the rows apart.
            binding.rd.tag = position

            var isFirstClick = true
            binding.item.setOnClickListener{

                binding.rd.isChecked = true
                // Clears the expanded flag on every model. If any row was expanded, the row
                // highlighted by the last click gets its original background back.
                for(item in results){
                    if(item.isExpanded){
                        item.isExpanded = false
                        isFirstClick = false
                    }
                }
                if(isFirstClick){
                    lastCheckedL = binding.item

                }else{
                    lastCheckedL.setBackgroundResource(R.drawable.item_back_original)
                }

                lastCheckedL = binding.item

                result.isExpanded = true
                binding.item.setBackgroundResource(R.drawable.item_back_selected)

                if (result.isExpanded) {
                    try {
                        // Unregistering a receiver that is not registered throws
                        // IllegalArgumentException; it is caught so that repeated clicks do not
                        // crash.
                        context.unregisterReceiver(broadcastReceiver)
                    } catch (e: IllegalArgumentException) {
                        e.printStackTrace()
                    }
                }


                // Rebinds all rows so that each background follows its model's isExpanded flag.
                notifyDataSetChanged()
                onClickListener.onItemClicked(result)

            }


            val security = getScanResultSecurity(result.scanResult)

            // The identity check holds because getScanResultSecurity returns this same OPEN
            // reference.
            val isOpenNetwork = security === OPEN

            binding.wifiName.text = result.scanResult.SSID.toString()
            val level = result.scanResult.level

            if(!isOpenNetwork){  //locked
                // Thresholds are in dBm. -45 gives icon 1 and -55 gives icon 2. -60 matches the
                // second branch first, so the third covers -70 to just under -60. -80 gives icon
                // 4.
                if (level > -50) {

                    //full
                    binding.wifiIcon.setImageResource(R.drawable.ic_wifi1_locked)

                } else if (-60 <= level && level <= -50) {

                    binding.wifiIcon.setImageResource(R.drawable.ic_wifi2_locked)
                } else if (-70 <= level && level <= -60) {

                    binding.wifiIcon.setImageResource(R.drawable.ic_wifi3_locked)
                } else if (level < -70) {

                    binding.wifiIcon.setImageResource(R.drawable.ic_wifi4_locked)

                }
            }else {

                if (level > -50) {

                    //full
                    binding.wifiIcon.setImageResource(R.drawable.ic_wifi1)

                } else if (-60 <= level && level <= -50) {

                    binding.wifiIcon.setImageResource(R.drawable.ic_wifi2)
                } else if (-70 <= level && level <= -60) {

                    binding.wifiIcon.setImageResource(R.drawable.ic_wifi3)
                } else if (level < -70) {

                    binding.wifiIcon.setImageResource(R.drawable.ic_wifi4)

                }

            }



        }



    }
    /**
     * Checks once per period until the budget is spent. With maxDelay 1000 and checkPeriod 250, it
     * checks at 1000, 750, 500, 250 and 0 remaining, then returns false.
     */
    suspend fun waitForCondition(maxDelay: Long, checkPeriod: Long, ssid: String, context: Context): Boolean {
        var remainingTime = maxDelay
        while (remainingTime >= 0) {
            if (isConnectedTo(ssid, context)) {
                return true
            }
            delay(checkPeriod)
            remainingTime -= checkPeriod
        }
        return false
    }
    fun isConnectedTo(ssid: String, context: Context): Boolean {
        val wifiManager = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
        val wifiInfo = wifiManager.connectionInfo

        if (wifiInfo != null) {
            // The system reports the SSID in double quotes; they are removed before comparing.
            val currentSSID = wifiInfo.ssid.replace("\"", "")
            return ssid == currentSSID
        }

        return false
    }

    fun getScanResultSecurity(scanResult: ScanResult): String {
        val cap = scanResult.capabilities
        val securityModes = arrayOf(WEP, WPA, WPA2, WPA_EAP, IEEE8021X)
        // Scans from the end so the longer labels win. "[WPA2-PSK-CCMP]" contains both WPA2 and
        // WPA but returns WPA2; "[WPA-EAP-CCMP]" returns WPA-EAP. A string with no label returns
        // OPEN.
        for (i in securityModes.indices.reversed()) {
            if (cap.contains(securityModes[i])) {
                return securityModes[i]
            }
        }
        return OPEN
    }

    class DiffCallback : DiffUtil.ItemCallback<WifiScanModel>() {
        /**
         * Rows with the same SSID count as the same item; their contents are compared with
         * ScanResult equality.
         */
        override fun areItemsTheSame(oldItem: WifiScanModel, newItem: WifiScanModel): Boolean {
            return oldItem.scanResult.SSID == newItem.scanResult.SSID
        }

        override fun areContentsTheSame(oldItem: WifiScanModel, newItem: WifiScanModel): Boolean {
            return oldItem.scanResult == newItem.scanResult
        }
    }
    /**
     * Counts the adapter's own list, the same one onBindViewHolder indexes.
     */
    override fun getItemCount(): Int {
        return results.size
    }

    interface OnClickListenerr{
        fun onItemClicked(item: WifiScanModel)
    }
}
