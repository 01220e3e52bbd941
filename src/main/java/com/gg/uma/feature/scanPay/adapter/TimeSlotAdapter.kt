/*
 * Binds each StoreTime into the snp_time_slot layout through data binding. SnPViewHolder.onBind in
 * the outer adapter creates one of these per row and calls setData right after attaching it. The
 * adapter therefore never needs its own change notification.
 */
package com.gg.uma.feature.scanPay.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.gg.uma.feature.scanPay.model.StoreTime
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.SnpTimeSlotBinding

class TimeSlotAdapter : RecyclerView.Adapter<TimeSlotAdapter.SnPViewHolder>() {

    /**
     * Empty until setData runs, so getItemCount reports 0 for a row that has no store times.
     */
    private var list: List<StoreTime> = emptyList()

    class SnPViewHolder(private val binding: SnpTimeSlotBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun onBind(
            model: StoreTime
        ) {
            binding.uiModel = model
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SnPViewHolder {

        val binding = DataBindingUtil.inflate<SnpTimeSlotBinding>(
            LayoutInflater.from(parent.context),
            R.layout.snp_time_slot,
            parent,
            false
        )
        return SnPViewHolder(binding)
    }

    override fun onBindViewHolder(holder: SnPViewHolder, position: Int) {
        holder.onBind(list[position])
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * Keeps the given list reference and does not notify.
     */
    fun setData(mList: List<StoreTime>) {
        this.list = mList
    }
}
