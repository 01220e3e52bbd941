package com.gg.uma.feature.cartv2.uimodel

import android.text.Spanned
import androidx.core.text.HtmlCompat
import com.gg.uma.base.BaseUiModel

/**
 * What the cart screen shows: its rows, item count, estimated subtotal (and the higher price it
 * replaces), the minimum-order note and which checkout actions are open.
 */
data class CartV2UiModel(
    val cartListData: List<BaseUiModel> = emptyList(),
    val cartCount: Int = 0,
    val cartEstSubTotal: Double? = null,
    val cartStrikeThroughPrice: Double? = null,
    val feeTextColor: Int = 0,
    val isEditMode: Boolean = false,
    val isOrderAmendsEnabled: Boolean = false,
    val isCheckoutEnabled: Boolean = false,
    val snapEligibleItemCount: Int = 0,
    val minimumOrderText: String? = null
) {
    /** The struck-through price is shown only when it is above the subtotal. */
    val isCartStrikeThroughPriceEnabled: Boolean
        get() = cartStrikeThroughPrice != null && cartEstSubTotal != null && cartStrikeThroughPrice > cartEstSubTotal

    val isMinimumTextViewVisible: Boolean
        get() = !minimumOrderText.isNullOrBlank()

    /** The minimum-order note (it may hold simple HTML), or null without one. */
    fun minimumText(): Spanned? =
        minimumOrderText?.takeIf { it.isNotBlank() }?.let { HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_LEGACY) }

    /** SNAP (EBT) checkout is offered when the cart can be checked out and holds SNAP items. */
    fun enableSnapCheckout(): Boolean = isCheckoutEnabled && snapEligibleItemCount > 0
}
