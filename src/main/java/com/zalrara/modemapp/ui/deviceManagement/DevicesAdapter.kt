/*
 * Shows DHCP entries as rows of host name and MAC, and reports the tapped entry to the listener
 * given at construction. Rows are bound from results, which setresultList replaces wholesale, and
 * getItemCount reads that same list. So results, not the ListAdapter's own list, decides what
 * appears and in what order. DiffCallback treats two entries with the same MAC as the same item
 * and compares their contents with equality.
 */
package com.zalrara.modemapp.ui.deviceManagement

import android.content.BroadcastReceiver
import android.content.Context
import android.content.IntentFilter
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.zalrara.modemapp.data.remote.Dhcp
import com.zalrara.modemapp.databinding.DeviceAdapterBinding

class DevicesAdapter(
    private val onClickListener: OnClickListenerr
) : ListAdapter<Dhcp, DevicesAdapter.WifiViewHolder>(DiffCallback()) {
    private var lastCheckedRB: CompoundButton? = null

    inner class WifiViewHolder(private val binding: DeviceAdapterBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(position: Int, result: Dhcp) {
            binding.apply {
                name.text = result.host
                mac.text = result.MAC
                // The listener is on the whole row, and it receives the Dhcp captured at bind
                // time, not the one currently at that position.
                item.setOnClickListener {
                    onClickListener.onItemClicked(result)
                }
            }
        }
    }

    lateinit var filter: IntentFilter
    lateinit var broadcastReceiver: BroadcastReceiver
    lateinit var context: Context
    var results = mutableListOf<Dhcp>()
    /**
     * The list is emptied and refilled with a copy of devices. For example, going from three
     * devices to two leaves exactly two rows after the refresh.
     */
    fun setresultList(devices: List<Dhcp>) {
        this.results.clear()
        this.results.addAll(devices.toMutableList())
        // Every row is rebound and nothing is animated, since no item-level change is reported.
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: WifiViewHolder, position: Int) {
        holder.bind(position, results[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WifiViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // context is assigned only here, so it stays uninitialised until the first row has been
        // created.
        context = parent.context
        val binding = DeviceAdapterBinding.inflate(inflater, parent, false)
        return WifiViewHolder(binding)

    }

    override fun getItemCount(): Int {
        return results.size
    }

    class DiffCallback : DiffUtil.ItemCallback<Dhcp>() {
        override fun areItemsTheSame(oldItem: Dhcp, newItem: Dhcp): Boolean {
            // The MAC is the identity key, so a host that changes its name is still the same item.
            return oldItem.MAC == newItem.MAC
        }


        override fun areContentsTheSame(oldItem: Dhcp, newItem: Dhcp): Boolean {
            return oldItem == newItem
        }
    }

    interface OnClickListenerr {
        fun onItemClicked(item: Dhcp)
    }
}
