package com.gg.uma.feature.search.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.gg.uma.feature.search.SearchResultsViewModel
import com.gg.uma.feature.search.uimodel.FilterUiModel
import com.google.android.material.chip.Chip

/**
 * The persistent filter chips above the search results (filter, in stock, sold by...): a chip per
 * entry of [filterList] showing its text and selection. A tap on an entry that can be selected
 * toggles it; every tap goes to [listener] with the entry.
 */
class DynamicFilterTileAdapter(
    filterList: List<FilterUiModel>,
    private val searchResultsViewModel: SearchResultsViewModel,
    private val listener: FilterClickListener
) : RecyclerView.Adapter<DynamicFilterTileAdapter.ChipViewHolder>() {

    interface FilterClickListener {
        fun onFilterClicked(filterUiModel: FilterUiModel)
    }

    /** The chips shown. */
    var filterList: List<FilterUiModel> = filterList
        private set

    fun setData(filters: List<FilterUiModel>) {
        filterList = filters
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = filterList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChipViewHolder =
        ChipViewHolder(Chip(parent.context).apply { isCheckable = true })

    override fun onBindViewHolder(holder: ChipViewHolder, position: Int) {
        val filter = filterList[position]
        holder.chip.text = filter.displayText
        holder.chip.isChecked = filter.isSelected
        holder.chip.setOnClickListener {
            // The plain "filter" chip opens the refine sheet and keeps no selection of its own.
            if (filter.persistentFilterType != SearchResultsViewModel.PersistentFilterType.FILTER) {
                filter.isSelected = !filter.isSelected
            }
            holder.chip.isChecked = filter.isSelected
            listener.onFilterClicked(filter)
        }
    }

    class ChipViewHolder(val chip: Chip) : RecyclerView.ViewHolder(chip)
}
