@file:JvmName("ProductModelKt")
@file:JvmMultifileClass

package com.dornerel.mcommerce.android.model

import android.util.TypedValue
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.formatCurrency

/*
 * What the product cards (product_item_v2, product_eligible_item_list) bind from a ProductModel:
 * the card's minimum height, whether it opens the product, the colour of its availability text
 * and its content description. Heights are in dp, turned to pixels with the screen's density.
 */

/** Minimum height of a product card. */
private const val CARD_MIN_HEIGHT_DP = 280f

/** Minimum height of an expanded card (its extra rows show). */
private const val EXPANDED_CARD_MIN_HEIGHT_DP = 330f

/** Height of the age-restriction label of an age-restricted product. */
private const val AGE_RESTRICTED_ROW_DP = 20f

/** Height of the buy-it-again row of a card in the buy-it-again carousel. */
private const val BUY_IT_AGAIN_ROW_DP = 30f

/** Description text sizes (sp): beside an authored (Adobe) card image, and the usual one. */
private const val DESCRIPTION_TEXT_SIZE_WITH_CARD_IMAGE_SP = 12f
private const val DESCRIPTION_TEXT_SIZE_SP = 14f

/**
 * Minimum height (pixels) of the product's card, so the cards of a row line up: taller when
 * [expandCard], plus a row for an age-restricted product ([isArProductInProductList]) and for a
 * card of the buy-it-again carousel. A [compact] card, or no product, has none (0).
 */
@JvmOverloads
fun getProductCardMinHeight(
    product: ProductModel?,
    expandCard: Boolean,
    isArProductInProductList: Boolean,
    fromBuyItAgainCarousel: Boolean,
    compact: Boolean = false,
): Float {
    if (product == null || compact) return 0f
    var heightDp = if (expandCard) EXPANDED_CARD_MIN_HEIGHT_DP else CARD_MIN_HEIGHT_DP
    if (isArProductInProductList) heightDp += AGE_RESTRICTED_ROW_DP
    if (fromBuyItAgainCarousel) heightDp += BUY_IT_AGAIN_ROW_DP
    val density = Settings.GetSingltone().appContext.resources.displayMetrics.density
    return heightDp * density
}

/** Whether the product is eligible to be shopped in the store ("Y"/"true"). */
private fun ProductModel.isInStoreShoppingEligible(): Boolean =
    inStoreShoppingElig.equals("Y", ignoreCase = true) || inStoreShoppingElig.equals("true", ignoreCase = true)

/**
 * Colour of the card's availability text: the link colour when the product can be shopped in the
 * store (the text leads there), the out-of-stock colour otherwise.
 */
fun getTextColorForInStoreCTA(product: ProductModel?): Int {
    val context = Settings.GetSingltone().appContext
    val colorRes = if (product?.isInStoreShoppingEligible() == true && !product.isItemOutOfStock) {
        R.color.link_blue
    } else {
        R.color.out_of_stock_text_color
    }
    return ContextCompat.getColor(context, colorRes)
}

/** A card opens its product unless it is a placeholder (loading shimmer) or no product is bound. */
fun shouldProductCardBeClickable(product: ProductModel?): Boolean =
    product != null && !product.showShimmer && !product.id.isNullOrEmpty()

/** The description's text size: smaller beside an authored card image. */
@BindingAdapter("productCardDescriptionTextSize")
fun setProductCardDescriptionTextSize(view: TextView, adobeProductCardImage: Boolean) {
    view.setTextSize(
        TypedValue.COMPLEX_UNIT_SP,
        if (adobeProductCardImage) DESCRIPTION_TEXT_SIZE_WITH_CARD_IMAGE_SP else DESCRIPTION_TEXT_SIZE_SP
    )
}

/**
 * The row's content description: name, price and quantity; while the order is edited for an
 * unattended delivery, a restricted product says that it can't be delivered unattended.
 */
fun productContentDesc(product: ProductModel?, inEditModeWithUnattendedDelivery: Boolean): String {
    if (product == null) return ""
    val parts = mutableListOf<String>()
    product.name?.takeIf { it.isNotBlank() }?.let { parts += it }
    parts += formatCurrency(product.price)
    if (product.qty > 0) parts += "Quantity ${product.qty}"
    if (inEditModeWithUnattendedDelivery && product.restricted) {
        parts += "not available for unattended delivery"
    }
    return parts.joinToString(", ")
}
