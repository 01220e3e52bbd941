package com.dornerel.mcommerce.android.model

import com.gg.uma.feature.cartv2.model.ItemId

/**
 * One item of a cart or order update: the product, its new [quantity] (or [selectedWeight] for
 * items sold by weight, displayType 3), the substitution choice and comment, and where it goes
 * (banner, marketplace seller or wine cart). Zero quantity/weight removes the item.
 */
data class ProductRequest @JvmOverloads constructor(
    var productId: String? = null,
    var quantity: Int? = null,
    var selectedWeight: Float? = null,
    var description: String? = null,
    var price: Double? = null,
    var displayType: Int? = null,
    var substitutionValue: String? = null,
    var comment: String? = null,
    var upc: String? = null,
    var sellerId: String? = null,
    var isForMarketPlace: Boolean = false,
    var cartCategory: String? = null,
    var itemIdList: List<ItemId>? = null,
    var substitutionPreference: String? = null,
    var modifierOptionUPCList: List<String?>? = null,
    var entryId: Int? = null,
    var isMadeToOrderProduct: Boolean = false,
    var forWine: Boolean = false,
    var isFirstTimeSnsSub: Boolean? = null,
    var isSnsSub: Boolean? = null,
    var unit: String? = null,
    var count: Int? = null,
    var orderQtyWeight: Float? = null,
    var comments: String? = null,
    var optUpcList: List<String>? = null,
    var marketplaceId: String? = null,
    var cartEntryId: Int? = null
) {
    /** The product's id as the cart service names it. */
    var itemId: String?
        get() = productId
        set(value) {
            productId = value
        }

    /** The substitution choice of an order-item update (HandleUpdateOrderCartV2). */
    var substitutionPreferenceV2: String? = null

    /** The substitutes the shopper accepts for an order item, by item id. */
    var substituteItems: List<ItemId>? = null

    /** The cart action this update stands for: cart_add, add_quantity, remove_quantity or remove_cart. */
    var actionName: String? = null
}
