package com.dornerel.mcommerce.android.adapters

import android.graphics.Paint
import android.graphics.Typeface
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dornerel.mcommerce.android.model.checkout.EstimatedItem

/**
 * The lines of an estimated total (items, savings, promo codes, taxes and fees, total): each row shows
 * the line's name and value. Tapping a line that carries info tells [listener] its title and text;
 * promo-code and COA lines can be removed through [listener] as well.
 */
class EstimatedTotalAdapter(
    private var items: List<EstimatedItem> = emptyList(),
    private val listener: Listener? = null
) : RecyclerView.Adapter<EstimatedTotalAdapter.ViewHolder>(), BindableAdapter<List<EstimatedItem>> {

    /** Hears the taps of the estimated total's lines. */
    interface Listener {
        /** A line's info was asked for: [isInfoIconClicked] when through its info icon. */
        fun infoOnClick(title: String, description: String, isInfoIconClicked: Boolean)

        /** The COA (credit on account) line was removed. */
        fun onCOADeleted()

        /** The promo code [promoCode] was removed. */
        fun onPromoDeleted(promoCode: String)
    }

    class ViewHolder(row: LinearLayout, val name: TextView, val value: TextView) : RecyclerView.ViewHolder(row)

    fun setItems(newItems: List<EstimatedItem>) {
        items = newItems
        notifyDataSetChanged()
    }

    /** The lines a binding hands over (BaseObservableViewModel.setRecyclerViewProperties). */
    override fun setData(data: List<EstimatedItem>) = setItems(data)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val context = parent.context
        val name = TextView(context).apply {
            layoutParams = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f)
        }
        val value = TextView(context).apply { gravity = Gravity.END }
        val row = LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            addView(name)
            addView(value)
        }
        return ViewHolder(row, name, value)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        holder.name.text = item.name
        holder.name.setTypeface(null, if (item.isNameBold) Typeface.BOLD else Typeface.NORMAL)
        holder.value.text = item.value.orEmpty()
        holder.value.setTypeface(null, if (item.isValueBold) Typeface.BOLD else Typeface.NORMAL)
        holder.value.paintFlags = if (item.isValueStrikeThru) {
            holder.value.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        } else {
            holder.value.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
        }
        val info = item.infoData
        holder.itemView.setOnClickListener(
            if (info == null) null else { _ -> listener?.infoOnClick(info.title.orEmpty(), info.content.orEmpty(), true) }
        )
    }

    override fun getItemCount(): Int = items.size
}
