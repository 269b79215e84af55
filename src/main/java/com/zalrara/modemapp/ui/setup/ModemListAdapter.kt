/*
 * Shows ModemDto rows and lets the user pick one at a time. The fragment fills results through
 * setresultList, and each row shows its name, SSID and MAC. A tap un-highlights the previously
 * tapped row, clears every item's selected flag, marks and highlights the tapped one, then reports
 * it through OnClickListener. Selection is tracked twice: in the ModemDto.selected flags, which
 * drive highlighting on rebind, and in lastSelectedItem, the row view whose highlight must be
 * reset on the next tap.
 */
package com.zalrara.modemapp.ui.setup

import android.content.BroadcastReceiver
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.LinearLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.zalrara.modemapp.R
import com.zalrara.modemapp.data.remote.ModemDto
import com.zalrara.modemapp.databinding.ModemAdapterBinding

class ModemListAdapter(
    private val onClickListener: OnClickListener
) : ListAdapter<ModemDto, ModemListAdapter.WifiViewHolder>(DiffCallback()) {


    private var lastCheckedRB: CompoundButton? = null

    var lastSelectedItem: LinearLayout? = null
    lateinit var broadcastReceiver: BroadcastReceiver
    lateinit var context: Context

    /**
     * Rows count as the same modem when their MACAddress matches; contents compare by ModemDto
     * equality.
     */
    class DiffCallback : DiffUtil.ItemCallback<ModemDto>() {

        override fun areItemsTheSame(oldItem: ModemDto, newItem: ModemDto): Boolean {
            return oldItem.MACAddress == newItem.MACAddress
        }

        override fun areContentsTheSame(oldItem: ModemDto, newItem: ModemDto): Boolean {
            return oldItem == newItem
        }
    }


    var results: MutableList<ModemDto> = mutableListOf()

    /**
     * Empties and refills results in place, then redraws every row. Later changes to the caller's
     * list itself don't reach the adapter, but the ModemDto objects are shared, so selection flags
     * set here are visible to the caller.
     */
    fun setresultList(modems: List<ModemDto>) {
        results.clear()
        results.addAll(modems.toMutableList())
        notifyDataSetChanged()

    }


    override fun onBindViewHolder(holder: WifiViewHolder, position: Int) {

        holder.bind(position, results[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WifiViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        context = parent.context

        val binding = ModemAdapterBinding.inflate(inflater, parent, false)
        return WifiViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return results.size
    }

    inner class WifiViewHolder(private val binding: ModemAdapterBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(position: Int, result: ModemDto) {

            binding.modemName.text = result.modemName
            binding.ssid.text = result.SSID
            binding.mac.text = result.MACAddress
            // Reset first because a recycled view keeps the drawable of the row it last showed.
            binding.item.setBackgroundResource(R.drawable.item_back_original)

            if (result.selected != null && result.selected != false) {
                binding.item.setBackgroundResource(R.drawable.item_back_selected)
            }


            binding.item.setOnClickListener {
                // Un-highlights the row view tapped before, even if it now shows a different item
                // after recycling.
                if (lastSelectedItem != null) {
                    lastSelectedItem?.setBackgroundResource(R.drawable.item_back_original)
                }
                lastSelectedItem = binding.item
                // Only an item whose flag is exactly false changes state here. A null flag is
                // never set or highlighted, yet the item is still reported to the listener below.
                if (result.selected != null && result.selected == false) {
                    binding.item.setBackgroundResource(R.drawable.item_back_selected)

                    results.forEach { it.selected = false }

                    // After the reset above, this always turns false into true, so exactly one
                    // item ends up flagged.
                    result.selected = !result.selected!!



                }

                // Called on every tap, whether or not the selection changed.
                onClickListener.onClick(result)
            }

        }
    }

    class OnClickListener(val clickListener: (result: ModemDto) -> Unit) {
        fun onClick(modem: ModemDto) = clickListener(modem)
    }
}
