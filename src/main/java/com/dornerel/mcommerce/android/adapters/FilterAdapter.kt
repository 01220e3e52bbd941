/*
 * Shows filter values as checkable rows and keeps their selection in the FilterObject list handed
 * to the constructor. That list is changed in place, so the caller sees every selection change.
 * onCreateViewHolder picks the platform single- or multiple-choice row. onBindViewHolder fills the
 * text and check state and sets a tap handler that updates the selection, redraws all rows and
 * then reports the tap. getFilterLabel needs no adapter instance and maps a filter kind to its
 * analytics label.
 */
package com.dornerel.mcommerce.android.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CheckedTextView
import androidx.recyclerview.widget.RecyclerView
import com.dornerel.mcommerce.android.model.FilterObject
import com.dornerel.mcommerce.android.model.FilterType

/**
 * The rows of a filter list: one checkable row per filter value ("name (count)" with [showCount]).
 * With [multiSelection] each row toggles on its own; otherwise a tap chooses that row alone
 * ([getSelectedPosition]). The [listener], when given, is told each tap.
 */
class FilterAdapter(
    private val context: Context,
    private val filters: ArrayList<FilterObject>,
    private val multiSelection: Boolean,
    private val showCount: Boolean,
    private val listener: OnFilterClickListener?
) : RecyclerView.Adapter<FilterAdapter.FilterViewHolder>() {

    /** Told which filter row was tapped. */
    fun interface OnFilterClickListener {
        fun onFilterClicked(position: Int, filter: FilterObject)
    }

    class FilterViewHolder(val text: CheckedTextView) : RecyclerView.ViewHolder(text)

    /** Position of the (first) chosen filter, -1 when none is chosen. */
    fun getSelectedPosition(): Int = filters.indexOfFirst { it.isSelected }

    override fun getItemCount(): Int = filters.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FilterViewHolder {
        val layout = if (multiSelection) android.R.layout.simple_list_item_multiple_choice
        else android.R.layout.simple_list_item_single_choice
        return FilterViewHolder(LayoutInflater.from(context).inflate(layout, parent, false) as CheckedTextView)
    }

    override fun onBindViewHolder(holder: FilterViewHolder, position: Int) {
        val filter = filters[position]
        // The count is added only when showCount is on and the filter has one; a filter named
        // "Organic" with count 12 reads "Organic (12)".
        holder.text.text = if (showCount && filter.count != null) "${filter.name} (${filter.count})" else filter.name
        holder.text.isChecked = filter.isSelected
        holder.text.setOnClickListener {
            // The position is read when the tap happens rather than captured at bind, because rows
            // can shift after binding; NO_POSITION (a layout still pending) drops the tap.
            val index = holder.bindingAdapterPosition
            if (index == RecyclerView.NO_POSITION) return@setOnClickListener
            val tapped = filters[index]
            if (multiSelection) {
                tapped.isSelected = !tapped.isSelected
            } else {
                // Comparing by identity leaves exactly the tapped object selected even if other
                // entries are equal to it; tapping a row that is already chosen keeps it chosen.
                filters.forEach { it.isSelected = it === tapped }
            }
            // The whole list is redrawn because in single-choice mode the row that was checked
            // before changes as well as the tapped one.
            notifyDataSetChanged()
            // The listener runs after the selection is updated, so it sees the new isSelected
            // values.
            listener?.onFilterClicked(index, tapped)
        }
    }

    companion object {
        /** The analytics label of a filter's kind (e.g. "brand" for brand values and their title). */
        @JvmStatic
        fun getFilterLabel(type: FilterType?): String = when (type) {
            FilterType.FILTER_AISLE_NAME, FilterType.FILTER_TITLE_AISLE, FilterType.FILTER_SEE_MORE_AILSE -> "aisle"
            FilterType.FILTER_BRAND_NAME, FilterType.FILTER_TITLE_BRAND, FilterType.FILTER_SEE_MORE_BRANDS -> "brand"
            FilterType.FILTER_PRICE_NAME, FilterType.FILTER_TITLE_PRICE, FilterType.FILTER_SEE_MORE_PRICE -> "price"
            FilterType.FILTER_NUTRITION_NAME, FilterType.FILTER_TITLE_NUTRITION, FilterType.FILTER_SEE_MORE_NUTRITION -> "nutrition"
            FilterType.FILTER_SELLER_NAME, FilterType.FILTER_TITLE_SELLERS, FilterType.FILTER_SEE_MORE_SELLERS -> "seller"
            FilterType.FILTER_AVAILABLE_NAME, FilterType.FILTER_TITLE_AVAILABLE -> "available"
            FilterType.FILTER_SAVINGS_NAME, FilterType.FILTER_TITLE_SAVINGS -> "savings"
            FilterType.FILTER_VARIETAL_NAME, FilterType.FILTER_TITLE_VARIETAL, FilterType.FILTER_SEE_MORE_VARIETAL -> "varietal"
            FilterType.FILTER_REGION_NAME, FilterType.FILTER_TITLE_REGION, FilterType.FILTER_SEE_MORE_REGION -> "region"
            FilterType.FILTER_NUTRITION_CONTENT_NAME, FilterType.FILTER_TITLE_NUTRITION_CONTENT,
            FilterType.FILTER_SEE_MORE_NUTRITION_CONTENT -> "nutrition content"
            FilterType.FILTER_DIET_NAME, FilterType.FILTER_TITLE_DIET, FilterType.FILTER_SEE_MORE_DIET -> "diet"
            FilterType.FILTER_DIET_RESTRICTION_NAME, FilterType.FILTER_TITLE_DIET_RESTRICTION,
            FilterType.FILTER_SEE_MORE_DIET_RESTRICTION -> "dietary restriction"
            FilterType.FILTER_DYNAMIC_NAME, FilterType.FILTER_TITLE_DYNAMIC, FilterType.FILTER_SEE_MORE_DYNAMIC -> "dynamic"
            // The when has no else branch, so it compiles only while it covers every FilterType
            // value; a new value needs a label here.
            null -> ""
        }
    }
}
