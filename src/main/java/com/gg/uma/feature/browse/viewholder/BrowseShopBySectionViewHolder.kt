/*
 * Binds the shop-by-section grid, but only for AEMZoneUiModel data. It sets the binding variables
 * and, when the flag is on, draws the Compose section header. It builds an AisleAdapter over a
 * copy of the category list. It sets the GridLayoutManager span count from displayRows and the
 * number of categories. It then swaps in the adapter while keeping the saved layout state.
 */
package com.gg.uma.feature.browse.viewholder

import androidx.recyclerview.widget.GridLayoutManager
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel
import com.dornerel.mcommerce.android.adapters.AisleAdapter
import com.dornerel.mcommerce.android.databinding.ViewholderBrowseShopBySectionBinding
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever

/**
 * Shop by section view holder
 */
class BrowseShopBySectionViewHolder(private val binding: ViewholderBrowseShopBySectionBinding, private val onClick: OnClick<BaseUiModel>): BaseViewHolder<BaseUiModel>(binding.root) {
    override fun onBindData(data: BaseUiModel) {
        // Any other model type is skipped, so the view keeps whatever it showed before.
        if (data is AEMZoneUiModel) {
            binding.run {
                model = data
                listener = onClick
                if(UtilFeatureFlagRetriever.isDsSectionHeadersPart1Enabled()){
                    sectionHeaderComposeView.setContent {
                        BrowseShopBySectionSectionHeader(onClick, data)
                    }
                }

                val adapter = AisleAdapter()
                // When the list is null, the adapter gets no data and the grid shows nothing.
                if (data.categoryModelList != null) {
                    adapter.setData(ArrayList(data.categoryModelList))
                }
                adapter.setOnClickListener(onClick)
                // A hard cast, so it throws if rvRecipes or its layout manager is missing, or if
                // the layout manager is not a GridLayoutManager.
                val layoutManager: GridLayoutManager = rvRecipes?.layoutManager as GridLayoutManager
                // A missing displayRows means one row.
                val isMoreThanRowsCount: Int? = if (data.displayRows != null) {
                    data.displayRows?.toInt()
                } else {
                    1
                }
                // Span count is the smaller of the row count and the category count: 3 rows with 2
                // categories gives 2. With the flag off, a row count of 0 or no categories, it is 1. A null list
                // leaves the span unchanged.
                if (UtilFeatureFlagRetriever.isAuthorShopByCategory() && isMoreThanRowsCount != null && isMoreThanRowsCount != 0) {
                    if (data.categoryModelList != null) {
                        // When the counts are equal, the else branch runs: 3 categories with 3
                        // rows gives a span count of 3.
                        if (data.categoryModelList!!.size > isMoreThanRowsCount) {
                            layoutManager.spanCount = isMoreThanRowsCount
                        } else {
                            // GridLayoutManager does not accept a span count below 1.
                            layoutManager.spanCount = data.categoryModelList!!.size.coerceAtLeast(1)
                        }
                    }
                } else {
                    layoutManager.spanCount = 1
                }

                // Saves recycler view scroll state
                val previousState = binding.rvRecipes.layoutManager?.onSaveInstanceState()
                // A new adapter is created and set on every bind.
                binding.rvRecipes.adapter = adapter
                binding.rvRecipes.layoutManager?.onRestoreInstanceState(previousState)

                binding.executePendingBindings()
            }
        }
    }
}
