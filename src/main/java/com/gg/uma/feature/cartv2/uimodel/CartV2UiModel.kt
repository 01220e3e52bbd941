package com.gg.uma.feature.cartv2.uimodel

import android.content.Context
import android.text.Spanned
import androidx.core.text.HtmlCompat
import com.gg.uma.base.BaseUiModel
import com.dornerel.mcommerce.android.R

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
    val minimumOrderText: String? = null,
    /** WYSIWYG pricing (phase 1B): the cart shows its estimated subtotal and the struck-through price. */
    val enableWYSIWYG1B: Boolean = false
) {
    /** The screen's title: "Cart (3 items)" ("Edit cart" while a placed order is changed). */
    fun getTitle(context: Context): String {
        val title = context.getString(if (isEditMode) R.string.edit_cart_label else R.string.bb_menu_cart_title)
        return if (cartCount > 0) "$title ($cartCount ${if (cartCount == 1) "item" else "items"})" else title
    }

    /** The title as read aloud. */
    fun getTitleContentDesc(context: Context): String = "${getTitle(context)}, heading"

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
