/*
 * Binds a FilterUiModel to a chip in the persistent filter row. On bind it sets the model, builds
 * the content description from the view model's search total and tile experience (EXP_B when
 * unset), and applies the icon and checked state. On tap it settles the chip's checked state first
 * and only then calls the adapter's FilterClickListener.
 */
package com.gg.uma.feature.search.viewholder

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.gg.uma.feature.search.SearchResultsViewModel
import com.gg.uma.feature.search.adapter.DynamicFilterTileAdapter
import com.gg.uma.feature.search.uimodel.FilterUiModel
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.ItemPersistentFilterBinding
import com.dornerel.mcommerce.android.util.Constants
import com.dornerel.mcommerce.android.util.Settings

class PersistentFilterViewHolder(private val binding: ItemPersistentFilterBinding,
                                 val clickListener: DynamicFilterTileAdapter.FilterClickListener, private val searchResultsViewModel: SearchResultsViewModel) :
    RecyclerView.ViewHolder(binding.root) {
    val mContext = Settings.GetSingltone().appContext
    fun onBindData(dataList: List<FilterUiModel>, position: Int) {
        val uiModel = dataList[position]
        binding.filterUiModel = uiModel
        binding.chipFilterPersistent.contentDescription = uiModel.announceTitleWithPosition(searchResultsViewModel.searchTotal, searchResultsViewModel.dynamicFilterTileExp ?: Constants.DynamicFilterTilesExperience.EXP_B)
        updateIcon(uiModel)
        binding.chipFilterPersistent.setOnClickListener {
            when (uiModel.persistentFilterType) {
                SearchResultsViewModel.PersistentFilterType.FILTER -> {
                    // The FILTER chip is not a free toggle: a tap leaves it checked only while
                    // filterCounter is above zero, so with no applied filters it stays unchecked.
                    binding.chipFilterPersistent.isChecked = searchResultsViewModel.filterCounter > 0
                }
                else -> {
                    // Other chips copy the toggled checked state into the model before the
                    // listener runs, so the listener reads the new value.
                    uiModel.isSelected = binding.chipFilterPersistent.isChecked
                }
            }
            clickListener.onFilterClicked(uiModel)
        }
        // Applies the pending data-binding values now instead of on a later frame.
        binding.executePendingBindings()
    }

    private fun updateIcon(uiModel: FilterUiModel) {
        binding.chipFilterPersistent.apply {
            if (uiModel.iconVisible) {
                chipIcon = ContextCompat.getDrawable(mContext, R.drawable.icon_persistent_filter_chip)
                chipIconSize = mContext.resources.getDimension(com.dornerel.pharmacy.R.dimen.dimen_16_dp)
                chipStartPadding = mContext.resources.getDimension(com.dornerel.andztp.R.dimen.dimen_12_dp)
                isChipIconVisible = true
            } else {
                isChipIconVisible = false
            }
            // The checked state comes from the model on every bind, whether or not the icon shows,
            // so a reused holder keeps no earlier chip state.
            isChecked = uiModel.isSelected
        }
    }
}
