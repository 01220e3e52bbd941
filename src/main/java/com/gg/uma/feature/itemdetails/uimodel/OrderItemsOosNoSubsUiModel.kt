package com.gg.uma.feature.itemdetails.uimodel

import com.gg.uma.base.BaseUiModel
import com.gg.uma.feature.orderdetail.model.OrderDetailsObject
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.ProductModel

/**
 * An out-of-stock item of an order that gets no substitute.
 * @property isActiveSub whether the order still takes substitution answers
 * @property chatEnabled whether the shopper chat can be opened about the item
 * @property shoppingComplete the shopper finished (and the user acknowledged it)
 * @property lastItem the last row of the out-of-stock section
 */
data class OrderItemsOosNoSubsUiModel(
    val itemDescription: String? = null,
    val quantity: Int? = null,
    val imageUrl: String? = null,
    val displayQuantity: String? = null,
    val displayQuantityForContentDescription: String? = null,
    val isActiveSub: Boolean? = null,
    val showDivider: Boolean = false,
    val itemId: String? = null,
    val itemPrice: Double? = null,
    val chatEnabled: Boolean? = false,
    val event: OrderDetailsObject.Event? = null,
    val shoppingComplete: Boolean = false,
    val displayType: String? = null,
    val orderedWeight: String? = null,
    val fulfilledWeight: String? = null,
    val isMinimalPDPEnabled: Boolean = false,
    override var uiType: Int = R.layout.layout_order_details_oos_no_sub_item,
) : BaseUiModel {

    /** The row of an item asked about in the chat (the item details screen's form). */
    constructor(
        itemName: String?, itemQty: Int?, itemImage: String?, itemId: String?, itemPrice: Double?,
        fulfilledWeight: String?, displayType: String?, orderedWeight: String?
    ) : this(
        itemDescription = itemName, quantity = itemQty, imageUrl = itemImage, itemId = itemId, itemPrice = itemPrice,
        displayType = displayType, orderedWeight = orderedWeight, fulfilledWeight = fulfilledWeight
    )

    /** The row of an item asked about in the chat (the live order screen's form). */
    constructor(
        productName: String?, productItemCount: Int?, productImgUrl: String?, productItemTotalPrice: Double?,
        itemId: String?, displayType: String?, orderedWeight: String?, fulfilledWeight: String?
    ) : this(
        itemDescription = productName, quantity = productItemCount, imageUrl = productImgUrl, itemId = itemId,
        itemPrice = productItemTotalPrice, displayType = displayType, orderedWeight = orderedWeight,
        fulfilledWeight = fulfilledWeight
    )

    @get:JvmName("isLastItem")
    var lastItem: Boolean = false

    /** Spoken text of the row when it opens the product details. */
    val contentDescriptionClick: String
        get() = listOfNotNull(itemDescription, displayQuantityForContentDescription).joinToString(", ")

    /** Spoken text of the row when it opens the compact product details. */
    val contentDescriptionForMinimalPDPClick: String
        get() = "$contentDescriptionClick, opens product details"

    /** The row is dimmed once the shopping is complete. */
    fun shouldFadeText(): Boolean = shoppingComplete

    /** The item as a product, for its product details. */
    fun convertOriginalItemToProductModel(): ProductModel =
        ProductModel(id = itemId, name = itemDescription, price = itemPrice ?: 0.0, qty = quantity ?: 0)

    /** The chat icon shows while substitutions can still be discussed. */
    fun showTwoWayChatIcon(): Boolean = chatEnabled == true && isActiveSub == true && !shoppingComplete
}
