package com.gg.uma.feature.member.uimodel

import com.gg.uma.base.BaseUiModel
import com.dornerel.mcommerce.android.R

/**
 * A rewards banner: its text and image, the section a tap opens, and the banner it must be hidden
 * for.
 */
data class RewardsBannerUiModelV2(
    val title: String? = null,
    val imageUrl: String? = null,
    val subTitle: String? = null,
    val pushSection: String? = null,
    val hideBanner: String? = null,
    override val uiType: Int = R.layout.viewholder_rewards_banner_v2
) : BaseUiModel {
    val imageId: String? get() = imageUrl
    val subtitle: String? get() = subTitle
}
