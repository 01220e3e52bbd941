package com.gg.uma.feature.onboard.aisle.viewholder

import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.dashboard.home.uimodel.HomeBrowseByAisleUiData
import com.gg.uma.feature.dashboard.home.viewholder.compose.HomeBrowseByAisleSectionHeader
import com.gg.uma.feature.dashboard.home.viewholder.compose.HomeImageTile
import com.gg.uma.feature.dashboard.home.viewholder.compose.HomeTileRow
import com.dornerel.mcommerce.android.databinding.ViewholderAisleBinding

/**
 * The "browse by aisle" row (home, deals, weekly ad and onboarding lists): its section header and
 * the aisle tiles (image, name, deals label). A tile tap hands its [com.gg.uma.feature.onboard.aisle.uimodel.AisleUiData]
 * to [onClick]; the header's "view all" hands the whole row.
 */
class AisleViewHolder(
    private val binding: ViewholderAisleBinding,
    private val onClick: OnClick<BaseUiModel>
) : BaseViewHolder<BaseUiModel>(binding.root) {

    override fun onBindData(data: BaseUiModel) {
        val model = data as? HomeBrowseByAisleUiData ?: return
        binding.composeView.setContent {
            androidx.compose.foundation.layout.Column {
                HomeBrowseByAisleSectionHeader(onClick, model)
                HomeTileRow(model.aisleDataList) { aisle ->
                    HomeImageTile(
                        imageUrl = aisle.imageUrl,
                        title = aisle.aisleName,
                        subTitle = aisle.numberOfDeals,
                        width = 96,
                        onClick = { onClick.onClick(aisle) }
                    )
                }
            }
        }
        binding.executePendingBindings()
    }
}
