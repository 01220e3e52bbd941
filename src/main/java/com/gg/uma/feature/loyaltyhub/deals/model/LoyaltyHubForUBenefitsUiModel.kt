package com.gg.uma.feature.loyaltyhub.deals.model

import com.gg.uma.base.BaseUiModel
import com.dornerel.mcommerce.android.R

/**
 * One benefit of the loyalty program; the first of a group carries the group's [headerTitle].
 * A benefit with a [pushSection] opens that section when tapped.
 */
data class LoyaltyHubForUBenefitsUiModel(
    val headerTitle: String? = "",
    val title: String = "",
    val subTitle: String? = "",
    val imageUrl: String = "",
    val pushSection: String = "",
    val isBday: Boolean = false,
    override val uiType: Int = R.layout.viewholder_for_u_about_benefits
) : BaseUiModel {
    val header: String? get() = headerTitle
    val img: String get() = imageUrl
    val showRightArrow: Boolean get() = pushSection.isNotBlank()
}
