package com.dornerel.coreui.customviews.walledgarden.model

import androidx.annotation.ColorRes

/**
 * What the add-to-cart sheet of a walled-garden shop shows (dialog_add_to_cart): its header colour,
 * the shop's logo and its description, the title, two lines below it (the second one hidden when
 * empty) and the two buttons with their titles and whether each is shown.
 */
data class WalledGardenAddToCartBottomSheetModel(
    @ColorRes val headerColour: Int,
    val logoUrl: String?,
    val logoDescription: String?,
    val title: String,
    val subTitleFirst: String,
    val subTitleSecond: String,
    val continueButtonTitle: String,
    val nextScreenButtonTitle: String,
    val showContinueButton: Boolean,
    val showNextScreenButton: Boolean
)
