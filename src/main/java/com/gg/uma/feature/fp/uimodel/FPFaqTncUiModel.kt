package com.gg.uma.feature.fp.uimodel

import androidx.annotation.ColorRes
import com.gg.uma.base.BaseUiModel
import com.dornerel.mcommerce.android.R

/**
 * The FAQ and terms-and-conditions links under the subscription plans: shown to a user who is
 * not subscribed yet ([isUnSubscribedUser]) or on the plan review, in the plan theme's colour or
 * in [textColor] (a colour resource, black unless given); the terms link only while
 * [isTermsAndConditionsVisible].
 */
data class FPFaqTncUiModel(
    val isUnSubscribedUser: Boolean = true,
    val isReviewPlanScreen: Boolean = false,
    val isThemeColorRequired: Boolean = true,
    @ColorRes val textColor: Int = R.color.uma_black,
    val isTermsAndConditionsVisible: Boolean = true,
    override val uiType: Int = R.layout.viewholder_fp_faq_tnc_card
) : BaseUiModel
