/*
 * Binds OrderSlotDate items to date cards and tracks one selected position. setData replaces the
 * items, the click callback and the selection together, then redraws every row. Tapping a
 * different card moves the selection, redraws all rows and then reports the tapped item. Selection
 * and slot availability are set as view selected and enabled states, which the color state lists
 * turn into text and card colors.
 */
package com.dornerel.mcommerce.android.customviews.dateselector

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.appdynamics.eumagent.runtime.InstrumentationCallbacks
import com.gg.uma.feature.scheduleorder.model.SNSOrderPreference
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.slot.OrderSlotDate

class DateSelectorViewAdapter(private val context: Context) : RecyclerView.Adapter<DateSelectorViewAdapter.ViewHolder>() {

    private var onItemClick: ((OrderSlotDate) -> Unit)? = null
    private var items: List<OrderSlotDate> = emptyList()
    /**
     * A value of -1 leaves every card unselected. setData assigns it without checking it against
     * the list size.
     */
    private var selectedPosition = -1

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val dayText: TextView = itemView.findViewById(R.id.dayView)
        val dateText: TextView = itemView.findViewById(R.id.dateView)
        val parentView: ConstraintLayout = itemView.findViewById(R.id.parentView)
        val cardView: CardView = itemView.findViewById(R.id.cardView)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v = LayoutInflater.from(context).inflate(R.layout.date_item, parent, false)
        return ViewHolder(v)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        holder.dayText.text = item.day
        // The content description includes this position and the total count, alongside the day
        // and date.
        holder.parentView.contentDescription = item
            .getFullDayTextWithPositionForContentDescription(position, items.size, item.date)
        holder.dateText.text = item.date
        // The date text is hidden while SNSOrderPreference.getSnsIsInProgress() returns true,
        // leaving only the day text.
        if (SNSOrderPreference.getSnsIsInProgress()) {
            holder.dateText.visibility = View.GONE
        } else {
            holder.dateText.visibility = View.VISIBLE
        }
        setBoxStyleColor(holder, position, item)
        // The listener captures this bind's position and item. Tapping the already-selected card
        // does nothing. Otherwise the full refresh restyles both the old and new selection before
        // the callback runs.
        InstrumentationCallbacks.setOnClickListenerCalled(holder.parentView) {
            if (selectedPosition == position) return@setOnClickListenerCalled
            selectedPosition = position
            notifyDataSetChanged()
            onItemClick?.invoke(item)
        }
    }

    fun setData(data: List<OrderSlotDate>, clickListener: (OrderSlotDate) -> Unit, position: Int) {
        items = data
        this.onItemClick = clickListener
        this.selectedPosition = position
        notifyDataSetChanged()
    }

    /**
     * Colors are reapplied from state lists on every bind, so they follow the selected and enabled
     * flags set just above. A card can be selected and disabled at the same time.
     */
    private fun setBoxStyleColor(holder: ViewHolder, position: Int, item: OrderSlotDate) {
        holder.dateText.isSelected = selectedPosition == position
        holder.dayText.isSelected = selectedPosition == position
        holder.cardView.isSelected = selectedPosition == position

        holder.dateText.isEnabled = item.slotAvailable
        holder.dayText.isEnabled = item.slotAvailable
        holder.cardView.isEnabled = item.slotAvailable

        holder.dateText.setTextColor(ContextCompat.getColorStateList(context, R.color.date_text_color))
        holder.dayText.setTextColor(ContextCompat.getColorStateList(context, R.color.date_text_color))
        holder.cardView.setCardBackgroundColor(
            ContextCompat.getColorStateList(
                context,
                R.color.date_cardview_bg_color
            )
        )
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
