package com.gg.uma.feature.orderdetail.uimodel

import android.text.SpannableString
import android.text.Spanned
import android.text.style.StrikethroughSpan
import com.gg.uma.base.BaseUiModel
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.ProductModel

/**
 * One product row of an in-store purchase (item_instore_purchase_products): the name, image,
 * quantity and paid price of a receipt line, with the regular price struck through when the
 * item was bought for less. A tap opens the product's details.
 */
data class InStorePurchaseDetailsUiModel(
    val itemId: String? = null,
    val productName: String? = null,
    val itemName: String? = null,
    val imageURL: String? = null,
    val quantity: Int = 0,
    val price: Double? = null,
    val regularPrice: Double? = null,
    override val uiType: Int = R.layout.item_instore_purchase_products,
) : BaseUiModel {

    /** The paid price as shown, e.g. "$3.49". */
    val itemPrice: String?
        get() = price?.let { formatPrice(it) }

    /** "Qty 2". */
    val itemQuantity: String
        get() = "Qty $quantity"

    /** Spoken form of the quantity. */
    val contentDesc: String
        get() = "Quantity $quantity"

    val itemPriceContentDesc: String?
        get() = itemPrice?.let { "Price $it" }

    /** The regular price, struck through; shown only when it is above the paid price. */
    val itemStrikeOffPrice: SpannableString?
        get() = if (showReducedPrice()) {
            SpannableString(formatPrice(regularPrice ?: 0.0)).apply {
                setSpan(StrikethroughSpan(), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        } else null

    val itemStrikeOffPriceContentDesc: String?
        get() = if (showReducedPrice()) "Regular price ${formatPrice(regularPrice ?: 0.0)}" else null

    /** True when the item was bought below its regular price. */
    fun showReducedPrice(): Boolean {
        val paid = price ?: return false
        val regular = regularPrice ?: return false
        return regular > paid
    }

    /** The receipt line as a product, for its product details. */
    fun convertItemToProductModel(): ProductModel =
        ProductModel(id = itemId, name = productName ?: itemName, price = price ?: 0.0, imageUrl = imageURL, qty = quantity)

    private fun formatPrice(value: Double): String = "$" + String.format("%.2f", value)
}
