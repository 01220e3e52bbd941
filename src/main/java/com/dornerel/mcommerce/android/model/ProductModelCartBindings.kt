@file:JvmName("ProductModelKt")
@file:JvmMultifileClass

package com.dornerel.mcommerce.android.model

import android.content.Context
import android.widget.RadioGroup
import androidx.databinding.BindingAdapter
import com.gg.uma.feature.storedetails.model.StoreDetailsHelper
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.marketplace.CartCategory
import com.dornerel.mcommerce.android.util.Constants
import com.dornerel.mcommerce.android.util.formatCurrency

/*
 * What the cart rows (viewholder_cart_item, viewholder_scp_cart_item) and the substitution sheet
 * bind from a ProductModel. The rows call these even without a product, so each takes a null.
 * In the smart-cart-price row (scp), netPromotionAmount is the line's total after promotions and
 * netPromotionAmountPer one item's price after them.
 */

/** Display type of products counted by weight (the stepper shows pounds). */
private const val DISPLAY_TYPE_WEIGHT = 3

/** The note button's text: "edit" when the line has a note for the shopper, "add" otherwise. */
fun editNoteText(product: ProductModel?): String {
    val context = com.dornerel.mcommerce.android.util.Settings.GetSingltone().appContext
    return context.getString(
        if (product?.comment.isNullOrBlank()) R.string.cart_add_note else R.string.cart_edit_note
    )
}

/** A made-to-order line reports a tap past its limit (the stepper's showToast). */
fun showMTOToastMessage(product: ProductModel?): Boolean = product?.isMTOCartItem() == true

/**
 * Whether a made-to-order item is made to order in this store: the store has the item's service
 * department.
 */
fun isStoreEligibleForMto(isMadeToOrderProduct: Boolean, serviceDeptNum: String?): Boolean =
    isMadeToOrderProduct && StoreDetailsHelper().getDepartmentDetailFromPref(serviceDeptNum) != null

/** Whether the line is a wine shop item (the details page opens the wine product page). */
fun isWineCartItem(product: ProductModel?): Boolean =
    product != null && (product.isForWine || product.cartCategory.equals(CartCategory.WINE.label, ignoreCase = true))

/** The unit of the row's prices as shown after them, e.g. "/ lb"; "" without one. */
fun getPriceUnitWithSymbol(product: ProductModel?): String {
    val unit = product?.priceUnit?.trim().orEmpty()
    return when {
        unit.isEmpty() -> ""
        unit.startsWith("/") -> unit
        else -> "/ $unit"
    }
}

/** The scp row quotes prices per item for items counted by number, not for items sold by weight. */
fun shouldShowPerItemPrice(product: ProductModel?): Boolean =
    product != null && product.displayType != DISPLAY_TYPE_WEIGHT

/** The scp row shows one item's price when the line holds more than one item counted by number. */
fun showPriceEachScp(product: ProductModel?): Boolean =
    product != null && product.qty > 1 && shouldShowPerItemPrice(product)

/** The regular price of one item before promotions: the original price when it is higher. */
fun strikeThroughPriceText(product: ProductModel?): Double {
    if (product == null) return 0.0
    return maxOf(product.originalPrice ?: 0.0, product.price)
}

/** The regular price is struck through when promotions brought one item's price below it. */
fun isStrikeThroughPriceVisible(product: ProductModel?): Boolean =
    product != null && product.netPromotionAmountPer > 0.0 &&
        strikeThroughPriceText(product) > product.netPromotionAmountPer

/**
 * What screen readers say for the row's price: approximate, reduced, the price with its unit and
 * the regular price. The scp row ([isScp]) speaks the price after promotions.
 */
fun getPriceContentDescription(product: ProductModel?, context: Context, isScp: Boolean): String {
    if (product == null) return ""
    val price = if (isScp) product.netPromotionAmountPer.takeIf { it > 0.0 } ?: product.price else product.price
    val original = if (isScp) strikeThroughPriceText(product) else product.originalPrice ?: 0.0
    val isPromo = original > price
    val unit = product.priceUnit?.removePrefix("/")?.trim().orEmpty()
    return context.getString(
        R.string.product_price_content_description,
        "",
        if (product.showApprox) context.getString(R.string.product_price_view_approx_long) else "",
        if (isPromo) context.getString(R.string.product_price_view_promo) else "",
        price.formatCurrency(),
        when {
            unit.isEmpty() -> ""
            unit.contains("ea", ignoreCase = true) ->
                "${context.getString(R.string.text_per)} ${context.getString(R.string.text_each)}"
            else -> "${context.getString(R.string.text_per)} $unit"
        },
        if (isPromo) context.getString(R.string.product_price_view_original, original.formatCurrency()) else "",
        product.weightString.orEmpty()
    )
}

/** Checks the substitution sheet's option of the line's saved [substitutionValue] (none: no substitution). */
@BindingAdapter("preferenceInCart")
fun setPreferenceInCart(group: RadioGroup, substitutionValue: String?) {
    group.check(
        when (substitutionValue) {
            Constants.SAME_BRAND -> R.id.rb_same_brand
            Constants.SAME_SIZE -> R.id.rb_same_size
            else -> R.id.rb_no_sub
        }
    )
}

/** Binding adapter: loads a product's image from [imageUrl]; none without one. */
@BindingAdapter("productImageUrl")
fun setProductImageUrl(imageView: android.widget.ImageView, imageUrl: String?) {
    if (imageUrl.isNullOrBlank()) {
        com.bumptech.glide.Glide.with(imageView).clear(imageView)
        imageView.setImageDrawable(null)
    } else {
        com.bumptech.glide.Glide.with(imageView).load(imageUrl).into(imageView)
    }
}

/** Binding adapter: the view shows when [visible], else it is gone. */
@BindingAdapter("viewIsVisible")
fun setViewIsVisible(view: android.view.View, visible: Boolean) {
    view.visibility = if (visible) android.view.View.VISIBLE else android.view.View.GONE
}

/** The product's price per base unit (e.g. per ounce), for callers that pass the product. */
fun getBasePricePer(product: ProductModel?): Double? = product?.basePricePer

/** The row's "unavailable" message shows when the product has one. */
fun getUnavailabilityMessageVisibility(product: ProductModel?): Int =
    if (product.getUnavailabilityMessage().isNotEmpty()) android.view.View.VISIBLE else android.view.View.GONE
