/*
 * Binds one browse-by-aisle carousel row. It casts the model to BrowseByAisleUiData and, when the
 * flag is on, draws a Compose section header. It shows or hides the see-all link based on how many
 * aisles have names. It then gives an AisleAdapter the first half of the aisles and also the full
 * list. The layout manager state is saved before the new adapter is set and restored after, so the
 * scroll position survives a rebind.
 */
package com.gg.uma.feature.browse.viewholder

import android.view.View
import androidx.compose.material.MaterialTheme
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.browse.model.BrowseByAisleUiData
import com.gg.uma.ui.compose.shop.ByCategorySectionHeaders
import com.dornerel.mcommerce.android.adapters.AisleAdapter
import com.dornerel.mcommerce.android.databinding.ViewholderBrowseAisleCarouselBinding
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import kotlin.math.roundToInt

class BrowseByAisleViewHolder(
    private val binding: ViewholderBrowseAisleCarouselBinding,
    private val onClick: OnClick<BaseUiModel>
) : BaseViewHolder<BaseUiModel>(binding.root){

    /**
     * Binds the aisle carousel data,
     * initiates all the field values
     */
    override fun onBindData(data: BaseUiModel) {
        binding.run {
            // This is a hard cast, so any other model type throws a ClassCastException. After this
            // line, data is treated as BrowseByAisleUiData.
            model = data as BrowseByAisleUiData?
            listener = onClick
            val aisleDataUIMini: MutableList<Any> = mutableListOf()
            val aisleDataUI: MutableList<Any> = mutableListOf()
            aisleDataUI.addAll(data.aisleDataList)
            if (UtilFeatureFlagRetriever.isDsSectionHeadersPart1Enabled()) {
                categorySectionHeaderComposeView.setContent {
                    MaterialTheme {
                        ByCategorySectionHeaders(data, onClick)
                    }
                }
            }
            // Only aisles with a non-empty name are counted. A count of 1 or 2 hides see-all and
            // leaves rvAisle's visibility as it was. A count of 0 or 3 or more takes the else
            // branch. With the flag on, see-all stays hidden because the Compose header is drawn
            // instead.
            when (data.aisleDataList.filter { it.aisleName.isNotEmpty() }.size) {
                1, 2 -> tvSeeAll.visibility = View.GONE
                else -> {
                    tvSeeAll.visibility =  if(UtilFeatureFlagRetriever.isDsSectionHeadersPart1Enabled()) View.GONE else View.VISIBLE
                    rvAisle.visibility = View.VISIBLE
                }
            }
            // This counts every aisle, named or not, and rounds half up: 5 aisles gives 2.5, which
            // becomes 3. An empty list gives 0, so the loop adds nothing.
            val halfValue = (data.aisleDataList.size.toFloat() / 2).roundToInt()
            for (i in 0 until halfValue) {
                aisleDataUIMini.add(data.aisleDataList[i])
            }

            val adapter = AisleAdapter(true)

            adapter.setData(aisleDataUIMini)
            adapter.setDataForCategories(aisleDataUI)
            adapter.setOnClickListener(onClick)

            // The state must be read before setAdapter replaces the adapter, or the restore below
            // would have nothing to apply.
            val previousState = rvAisle.layoutManager?.onSaveInstanceState()

            rvAisle.setAdapter(adapter)
            rvAisle.layoutManager?.onRestoreInstanceState(previousState)

            binding.executePendingBindings()
        }
    }
}
