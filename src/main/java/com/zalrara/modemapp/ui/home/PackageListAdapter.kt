/*
 * Shows the user's packages as rows with an on/off switch, and opens a details screen when a row
 * is tapped. Rows come from the results list, which setresultList replaces wholesale before
 * redrawing every row. A switch click first unchecks the previously clicked switch. It then flips
 * its own activated flag and hands the package and that flag to OnClickListenerr, so the most
 * recently clicked switch is the only one left checked by clicks.
 */
package com.zalrara.modemapp.ui.home

import android.content.BroadcastReceiver
import android.content.Context
import android.content.IntentFilter
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CompoundButton

import androidx.navigation.findNavController
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.zalrara.modemapp.R
import com.zalrara.modemapp.data.local.PackageModel
import com.zalrara.modemapp.databinding.PackageAdapterBinding
import com.google.android.material.switchmaterial.SwitchMaterial

class PackageListAdapter(
    private val onClickListener: OnClickListenerr

) :
    ListAdapter<PackageModel, PackageListAdapter.WifiViewHolder>(DiffCallback()) {
    private var lastCheckedRB: CompoundButton? = null
    private var lastSwitch:SwitchMaterial ?=null

    /**
     * This is the backing list for getItemCount and onBindViewHolder, and the adapter position
     * indexes straight into it.
     */
    var results = mutableListOf<PackageModel>()

    lateinit var broadcastReceiver: BroadcastReceiver

    lateinit var context: Context
    lateinit var filter: IntentFilter


    /**
     * The given list is copied, so later changes to the caller's list do not reach the adapter.
     * All rows are then redrawn without per-item diffing.
     */
    fun setresultList(packages: List<PackageModel>) {
        results.clear()
        results.addAll(packages.toMutableList())
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: PackageListAdapter.WifiViewHolder, position: Int) {
        holder.bind(position, results[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WifiViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // Keeps the context of whichever parent last created a holder.
        context = parent.context
        val binding = PackageAdapterBinding.inflate(layoutInflater, parent, false)
        return WifiViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return results.size
    }

    inner class WifiViewHolder(private val binding : PackageAdapterBinding):
        RecyclerView.ViewHolder(binding.root) {
            fun bind(
                position: Int,
                result: PackageModel
            ) {

                with(binding) {
                    /* ---------------------------------vpn status------------------------*/
                    if (result.isActivated) {
                        item.setBackgroundResource(R.drawable.vpn_background_on)
                        simpleSwitch.isChecked = true
                    } else {
                        item.setBackgroundResource(R.drawable.vpn_background_off)
                        simpleSwitch.isChecked = false
                    }


                    simpleSwitch.tag = position
                    simpleSwitch.setOnClickListener {
                        // only one switch stays on at a time
                        if(lastSwitch!=null && lastSwitch!=simpleSwitch){
                            lastSwitch!!.isActivated = false
                            lastSwitch!!.isChecked = false
                        }
                        // This field belongs to the adapter, not the holder, so the previous
                        // switch is remembered across all rows.
                        lastSwitch = simpleSwitch

                        // The new state comes from the view's activated flag, not isChecked. For
                        // example, a row bound inactive has activated false, and the click turns
                        // it true, so the listener gets on=true.
                        it.isActivated = !it.isActivated
                        onClickListener.onItemClicked(result,it.isActivated)

                    }
                    item.setOnClickListener {
                        // Rows with a null or empty proto open tunnel details, and all others open
                        // package details. Either way the model is passed as the argument.
                        it.findNavController().navigate(if (result.proto.isNullOrEmpty()) HomeFragmentDirections.actionNavigationHomeToTunnelDetailsFragment(result) else HomeFragmentDirections.actionNavigationHomeToPackageDetailsFragment(result))
                    }
                    packageName.text = result.name
                    // Seeds the flag that the click handler flips, so the first toggle reports the
                    // opposite of the bound isActivated.
                    simpleSwitch.isActivated = result.isActivated


                }

            }
           
    }


    private val singleCheckListener = CompoundButton.OnCheckedChangeListener { buttonView, isChecked ->
        val pos = buttonView.tag as Int
        if (lastCheckedRB == null) {
            lastCheckedRB = buttonView
        } else {
            if (pos != lastCheckedRB!!.tag as Int) {
                lastCheckedRB!!.isChecked = false
                lastCheckedRB = buttonView
            }
        }
    }

    /**
     * Two items count as the same row when their names match; contents are compared with
     * PackageModel's equals.
     */
    class DiffCallback : DiffUtil.ItemCallback<PackageModel>() {
        override fun areItemsTheSame(oldItem: PackageModel, newItem: PackageModel): Boolean {
            return oldItem.name == newItem.name
        }

        override fun areContentsTheSame(oldItem: PackageModel, newItem: PackageModel): Boolean {
            return oldItem == newItem
        }
    }

    /**
     * Receives the package and the state its switch was flipped to.
     * HomeFragmentPopulateAdapterClosure implements it.
     */
    interface OnClickListenerr {
        fun onItemClicked(packageModel: PackageModel,on:Boolean)
    }

}
