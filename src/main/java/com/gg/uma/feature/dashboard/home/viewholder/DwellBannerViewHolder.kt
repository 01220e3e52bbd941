/*
 * Binds a dwell banner model and its click listener to the layout. When the DS section headers
 * part 1 flag is on, it also draws the section header in Compose from the same model. Pending
 * bindings run last so the banner shows the new model at once.
 */
package com.gg.uma.feature.dashboard.home.viewholder

import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.dashboard.home.uimodel.DwellBannerUiData
import com.gg.uma.feature.dashboard.home.viewholder.compose.DwellBannerSectionHeader
import com.dornerel.mcommerce.android.databinding.ViewholderDwellBannerBinding
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever

class DwellBannerViewHolder(
    private val binding: ViewholderDwellBannerBinding,
    val listener: OnClick<BaseUiModel>
) : BaseViewHolder<DwellBannerUiData>(binding.root) {

    override fun onBindData(data: DwellBannerUiData) {
        binding.listener = listener
        binding.model = data
        // The flag is read again on every bind, so the header follows the flag's current value.
        if (UtilFeatureFlagRetriever.isDsSectionHeadersPart1Enabled()) {
            binding.sectionHeaderComposeView.setContent {
                DwellBannerSectionHeader(data)
            }
        }
        binding.executePendingBindings()
    }
}
