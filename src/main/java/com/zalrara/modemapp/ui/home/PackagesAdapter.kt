/*
 * Lists packages on offer, showing each one's name, description and price, with a learn-more
 * button that reports that row's item to the listener. Rows come from the results list, which
 * setresultList replaces wholesale before redrawing all rows. The DiffCallback matches items by
 * package name, while binding reads positions directly from results.
 */
package com.zalrara.modemapp.ui.home

import android.content.BroadcastReceiver
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.zalrara.modemapp.data.remote.PackagesModems
import com.zalrara.modemapp.databinding.PackagesAdapterBinding

class PackagesAdapter(
    private val onClickListener: OnClickListenerr

) :
    ListAdapter<PackagesModems, PackagesAdapter.PackagesViewHolder>(DiffCallback()) {

    /**
     * Backs getItemCount and onBindViewHolder, and each position indexes straight into it.
     */
    var results = mutableListOf<PackagesModems>()

    lateinit var broadcastReceiver: BroadcastReceiver

    lateinit var context: Context

    /**
     * Copies the incoming list, so the caller's later edits do not show. It then redraws every
     * row.
     */
    fun setresultList(packages: List<PackagesModems>) {
        results.clear()
        results.addAll(packages.toMutableList())
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: PackagesViewHolder, position: Int) {
        holder.bind(position,results[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PackagesViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // Keeps the context of the last parent that created a holder.
        context = parent.context
        val binding = PackagesAdapterBinding.inflate(layoutInflater, parent, false)
        return PackagesViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return results.size
    }

    inner class PackagesViewHolder(private val binding: PackagesAdapterBinding):
        RecyclerView.ViewHolder(binding.root) {
        fun bind(position: Int, result: PackagesModems) {


            with(binding){
                name.text = result.packageName
                description.text = result.description
                // Converts the price with toString and appends a fixed label, so any numeric type
                // prints as is, with no grouping or formatting.
                vpnPrice.text = result.price.toString() + " تومان "

                // The listener is set anew on each bind, so a recycled row reports its current
                // item, not the one it showed before.
                learnMorebtn.setOnClickListener {
                    onClickListener.onItemClicked(result)
                }


            }


        }
    }



    /**
     * Two items count as the same row when their package names match; contents are compared with
     * PackagesModems's equals.
     */
    class DiffCallback : DiffUtil.ItemCallback<PackagesModems>() {
        override fun areItemsTheSame(oldItem: PackagesModems, newItem: PackagesModems): Boolean {
            return oldItem.packageName == newItem.packageName
        }

        override fun areContentsTheSame(oldItem: PackagesModems, newItem: PackagesModems): Boolean {
            return oldItem == newItem
        }
    }


    interface OnClickListenerr {

        /**
         * Called with the bound item each time its learn-more button is tapped.
         */
        fun onItemClicked(item: PackagesModems)

    }
}
