package com.dornerel.mcommerce.android.model.marketplace

/**
 * Which cart an item or cart belongs to, by the [label] the cart service sends: the banner's own
 * ("first party") cart, its made-to-order part, the marketplace sellers' carts and the wine cart.
 */
enum class CartCategory(val label: String) {
    ONE_P("1P"),
    ONE_P_MTO("1P_MTO"),
    THREE_P("3P"),
    WINE("WINE");

    override fun toString(): String = label

    companion object {
        /** Whether [category] names the banner's own cart (plain or made-to-order). */
        @JvmStatic
        fun isBannerCartCategory(category: String?): Boolean =
            category.equals(ONE_P.label, ignoreCase = true) || category.equals(ONE_P_MTO.label, ignoreCase = true)
    }
}
