package com.dornerel.mcommerce.android.util.analytics

/**
 * The cart as analytics last saw it, for the cart actions' context data: the product ids in the
 * cart (newest first), each product's details, the estimated total, the marketplace totals per
 * seller and a counter that grows with every cart change.
 */
object AbandonedCartAnalytics {

    @JvmStatic
    var productList: MutableList<String> = ArrayList()

    /** Details of each product in the cart by product id ([getSingleProductIdDetails]). */
    @JvmStatic
    val productDetailsList: MutableMap<String, String> = LinkedHashMap()

    @JvmStatic
    var sequentialCounter: Int = 0

    @JvmStatic
    var totalCartValue: Double = 0.0

    /** "sellerId:total" of the marketplace sellers in the cart. */
    @JvmStatic
    val mkpCartTotalValue: StringBuilder = StringBuilder()

    /**
     * One product's details as sent: "id|name|base price|price|price per unit|unit", e.g.
     * "123|Milk|3.99|3.49|0.87|GAL".
     */
    @JvmStatic
    fun getSingleProductIdDetails(
        productId: String,
        name: String,
        basePrice: String,
        price: String,
        pricePer: String,
        unitOfMeasure: String
    ): String = listOf(productId, name, basePrice, price, pricePer, unitOfMeasure).joinToString("|")

    /** Starts over with an empty cart (sign-out, cart cleared). */
    @JvmStatic
    fun clear() {
        productList = ArrayList()
        productDetailsList.clear()
        sequentialCounter = 0
        totalCartValue = 0.0
        mkpCartTotalValue.setLength(0)
    }
}
