package com.gg.uma.feature.zones.viewholder

import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.ViewholderAemZoneMediumBannerBinding

/**
 * A medium AEM banner (image, header, sub header and a call to action); a tap reports the zone to
 * [onClick]. In a carousel the adapter also gives it its place among the banners.
 */
class AEMZoneMediumBannerViewHolder(
    private val binding: ViewholderAemZoneMediumBannerBinding,
    private val onClick: OnClick<BaseUiModel>,
    private val isCarouselMode: Boolean = false
) : BaseViewHolder<BaseUiModel>(binding.root) {

    override fun onBindData(data: BaseUiModel) {
        binding.listener = onClick
        binding.model = data as? AEMZoneUiModel
        binding.isCarouselMode = isCarouselMode
        binding.executePendingBindings()
    }

    /** Reads the banner as "<its description>, [position] of [count]" (position is one-based). */
    fun setContentDescription(data: BaseUiModel, position: Int, count: Int) {
        val model = data as? AEMZoneUiModel ?: return
        binding.cvMediumBanner.contentDescription = binding.root.context.getString(
            R.string.banner_position_content_description,
            model.mediumBannerContentDescription(),
            position,
            count
        )
    }
}
