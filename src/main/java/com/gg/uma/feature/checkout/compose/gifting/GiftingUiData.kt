package com.gg.uma.feature.checkout.compose.gifting

import androidx.annotation.DrawableRes

/**
 * What the checkout's gifting card shows: whether the order is a gift ([isGiftingOn]) and for whom ([name]),
 * the header's icon ([iconResource], tapped through [iconClick] and read as [iconAdaText] in edit mode) and
 * [adaText], the card as read by a screen reader outside edit mode.
 */
data class GiftingUiData(
    val adaText: String,
    val isGiftingOn: Boolean,
    val name: String,
    @DrawableRes val iconResource: Int,
    val isEditMode: Boolean = false,
    val iconClick: (() -> Unit)? = null,
    val iconAdaText: String? = null,
)
