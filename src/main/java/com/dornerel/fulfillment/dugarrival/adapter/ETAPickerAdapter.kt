/*
 * Shows the hours of the arrival time picker. A row's selected state comes from its item's
 * isSelected flag. A tap marks only the tapped item in the shared items list, redraws all rows and
 * then passes that item to the listener.
 */
package com.dornerel.fulfillment.dugarrival.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dornerel.fulfillment.databinding.EtaHourItemBinding
import com.dornerel.fulfillment.dugarrival.model.ETADataObject

/**
 * The hours of the arrival time picker. Tapping an hour selects it (and only it) and tells
 * [listener], which then shows that hour's minutes.
 */
class ETAPickerAdapter(
    private val listener: ItemSelected,
    private val items: List<ETADataObject>
) : RecyclerView.Adapter<ETAPickerAdapter.HourViewHolder>() {

    interface ItemSelected {
        fun onItemHourClick(etaDataObject: ETADataObject)
    }

    class HourViewHolder(val binding: EtaHourItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HourViewHolder =
        HourViewHolder(EtaHourItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: HourViewHolder, position: Int) {
        val item = items[position]
        holder.binding.item = item
        holder.binding.executePendingBindings()
        // Set after the pending bindings run, and again on every bind, because recycled rows keep
        // the state of the item they showed before.
        holder.itemView.isSelected = item.isSelected
        holder.itemView.setOnClickListener {
            val index = holder.bindingAdapterPosition
            // Ignores taps on a row that is being removed or is not yet laid out.
            if (index == RecyclerView.NO_POSITION) return@setOnClickListener
            val clicked = items[index]
            // Keeps exactly one hour selected, comparing by identity rather than by equal data.
            items.forEach { it.isSelected = it === clicked }
            // The full refresh clears the highlight of the previous hour's row.
            notifyDataSetChanged()
            listener.onItemHourClick(clicked)
        }
    }
}
