package com.gg.uma.feature.mto.model

import androidx.annotation.DrawableRes

/**
 * One page of the made-to-order onboarding carousel (item_mto_onboarding_carousel): its picture,
 * the picture's description, and whether screen readers announce the picture.
 */
data class MtoOnBoardingCarouselDataV2(
    @DrawableRes val imageResId: Int = 0,
    val imageDesc: String? = null,
    val isImportantForAccessibility: Boolean = true
)
