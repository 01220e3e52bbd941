/*
 * Drives the outer list, with one row per SnPTimeSlotModel. Each row hosts a nested RecyclerView
 * that a TimeSlotAdapter fills with that model's storeTimes. The whole list is replaced through
 * setData, and the caller must notify the adapter afterwards.
 */
package com.gg.uma.feature.scanPay.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.gg.uma.feature.scanPay.model.SnPTimeSlotModel
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.ItemSnpTimeSlotBinding

class SnPTimeSlotBottomSheetAdapter : RecyclerView.Adapter<SnPTimeSlotBottomSheetAdapter.SnPViewHolder>() {

    /**
     * Holds the caller's list reference instead of a copy.
     */
    private var list: ArrayList<SnPTimeSlotModel> = arrayListOf()

    class SnPViewHolder(private val binding: ItemSnpTimeSlotBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun onBind(
            model: SnPTimeSlotModel,
            list: ArrayList<SnPTimeSlotModel>
        ) {
            binding.uiModel = model

            model.storeTimes?.let {
                // A new nested adapter is built on every bind, and rows whose storeTimes is null
                // skip this step.
                val consentAdapter = TimeSlotAdapter()
                binding.rvSupportItems.adapter = consentAdapter
                consentAdapter.setData(it)
            }
            // Hides the divider on the last row only; with 3 items, the row at position 2 matches
            // list.size - 1.
            if (adapterPosition == (list.size - 1)) {
                binding.itemDivider.visibility = View.GONE
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SnPViewHolder {

        val binding = DataBindingUtil.inflate<ItemSnpTimeSlotBinding>(
            LayoutInflater.from(parent.context),
            R.layout.item_snp_time_slot,
            parent,
            false
        )
        return SnPViewHolder(binding)
    }

    override fun onBindViewHolder(holder: SnPViewHolder, position: Int) {
        holder.onBind(list[position], list)
    }

    override fun getItemCount(): Int {
        return list.size
    }


    /**
     * Replaces the reference without any notify call, so the fragment's observer calls
     * notifyDataSetChanged.
     */
    fun setData(mList: ArrayList<SnPTimeSlotModel>) {
        this.list = mList
    }
}
