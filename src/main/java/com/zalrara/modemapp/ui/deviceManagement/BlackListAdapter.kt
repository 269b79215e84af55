/*
 * Shows WifiMacX entries as rows of name and MAC and passes a tapped row's entry to the
 * OnClickListenerr given by the caller. Rows come from the results list filled by setresultList,
 * which replaces its contents and redraws every row. getItemCount and onBindViewHolder read that
 * list rather than the list held by ListAdapter.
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
import com.zalrara.modemapp.data.remote.WifiMacX
import com.zalrara.modemapp.databinding.BlackListAdapterBinding

class BlackListAdapter(private val onClickListener: OnClickListenerr) :

    ListAdapter<WifiMacX, BlackListAdapter.BlackListViewHolder>(DiffCallback()) {
    /**
     * setresultList copies the incoming items into this list, so later changes to the caller's
     * list do not show up until the next call.
     */
    var results: MutableList<WifiMacX> = mutableListOf()
    private var lastCheckedRB: CompoundButton? = null
    fun setresultList(devices: List<WifiMacX>) {
        this.results.clear()
        this.results.addAll(devices.toMutableList())
        // Redraws every row, so there are no per-item change animations.
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: BlackListViewHolder, position: Int) {
        holder.bind(results[position])
    }

    lateinit var context: Context
    lateinit var broadcastReceiver: BroadcastReceiver
    lateinit var filter: IntentFilter
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BlackListViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Overwritten each time a row is created; after the first row it holds the RecyclerView's
        // context.
        context = parent.context
        return BlackListViewHolder(BlackListAdapterBinding.inflate(inflater, parent, false))
    }

    override fun getItemCount(): Int = results.size


    inner class BlackListViewHolder(private val binding: BlackListAdapterBinding) :
        RecyclerView.ViewHolder(binding.root) {


        fun bind(result: WifiMacX) {
            binding.apply {
                name.text = result.name
                mac.text = result.mac
                item.setOnClickListener {
                    onClickListener.onItemClicked(result)
                }

            }

        }

    }

    /**
     * Two entries count as the same row when their MAC matches, and as unchanged only when they
     * are equal by equals.
     */
    class DiffCallback : DiffUtil.ItemCallback<WifiMacX>() {

        override fun areItemsTheSame(
            oldItem: WifiMacX,
            newItem: WifiMacX
        ): Boolean {
            return oldItem.mac == newItem.mac
        }

        override fun areContentsTheSame(
            oldItem: WifiMacX,
            newItem: WifiMacX
        ): Boolean {
            return oldItem == newItem
        }

    }

    interface OnClickListenerr {
        fun onItemClicked(item: WifiMacX)
    }

}
