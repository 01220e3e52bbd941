/*
 * Shows the times of one hour as rows with a radio button each. The adapter keeps the selection in
 * the isSelected flags of the items list it is given. A tap on a row or on its radio button marks
 * that one item selected, redraws the rows and then hands the item to the listener.
 */
package com.dornerel.fulfillment.dugarrival.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dornerel.fulfillment.databinding.EtaMinuteItemBinding
import com.dornerel.fulfillment.dugarrival.model.ETADataObject

/**
 * The times of the chosen hour in the arrival time picker. Tapping a time (or its radio button)
 * selects it, and only it, and tells [listener], which keeps it as the arrival time.
 */
class ETAMinutesAdapter(
    private val listener: MinutesItemSelected,
    private val items: List<ETADataObject>
) : RecyclerView.Adapter<ETAMinutesAdapter.MinuteViewHolder>() {

    interface MinutesItemSelected {
        fun onItemMinuteClick(etaDataObject: ETADataObject)
    }

    class MinuteViewHolder(val binding: EtaMinuteItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MinuteViewHolder =
        MinuteViewHolder(EtaMinuteItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: MinuteViewHolder, position: Int) {
        val item = items[position]
        holder.binding.item = item
        // Set on every bind, because a recycled row would otherwise keep the previous item's
        // checked state.
        holder.binding.btnMinSelect.isChecked = item.isSelected
        // Applies the item's bound values now, instead of on the next frame.
        holder.binding.executePendingBindings()
        // Reads the holder's position when the tap happens, not the position it was bound at. This
        // is needed because that position can change, and it is NO_POSITION while the row is being
        // removed.
        val select = {
            val index = holder.bindingAdapterPosition
            if (index != RecyclerView.NO_POSITION) {
                val clicked = items[index]
                // Compares by identity, so only the tapped object is selected. For example,
                // tapping the third of three times leaves the flags false, false, true.
                items.forEach { it.isSelected = it === clicked }
                // Rebinds every row, so the radio of the previous choice is unchecked.
                notifyDataSetChanged()
                listener.onItemMinuteClick(clicked)
            }
        }
        holder.itemView.setOnClickListener { select() }
        // The radio button takes its own taps, so without this listener the row's listener would
        // not see them.
        holder.binding.btnMinSelect.setOnClickListener { select() }
    }
}
