package com.gg.uma.feature.personalization.quickadd

import com.dornerel.mcommerce.android.model.ProductModel

/**
 * What the quick basket keeps while the shopper leaves it (e.g. to a product's details) and comes
 * back: the items they changed (selection, quantity), by product id, and the product opened from
 * the basket. Held in memory for the app's process; cleared once the basket was added to the cart.
 */
object QuickBasketLocalStore {

    private val savedItems = LinkedHashMap<String, ProductModel>()

    /** The product whose details were opened from the quick basket (to update it on return). */
    @get:JvmName("productModelFromPDPValue")
    @set:JvmName("productModelFromPDPValue")
    var productModelFromPDP: ProductModel? = null

    fun getProductModelFromPDP(): ProductModel? = productModelFromPDP

    fun setProductModelFromPDP(productModel: ProductModel?) {
        productModelFromPDP = productModel
    }

    /** Keeps the current state of the item [productId]; an item without id is not kept. */
    fun updateQuickBasketList(productId: String?, productModel: ProductModel) {
        if (productId.isNullOrEmpty()) return
        savedItems[productId] = productModel
    }

    fun isQuickBasketListSaved(): Boolean = savedItems.isNotEmpty()

    /** The kept item of [productId], or null. */
    fun getSavedItem(productId: String?): ProductModel? = productId?.let { savedItems[it] }

    /** The kept items in the order they were first changed. */
    fun getSavedList(): List<ProductModel> = savedItems.values.toList()

    fun clearSavedList() {
        savedItems.clear()
    }

    /**
     * The cart now holds [productModel] (added or changed on a screen such as its details page):
     * when it is the product opened from the basket, the basket keeps its new state.
     */
    @JvmStatic
    fun markItemAddedToCartFromPDP(productModel: ProductModel?) {
        val id = productModel?.id ?: return
        if (productModelFromPDP?.id != id) return
        productModelFromPDP = productModel
        updateQuickBasketList(id, productModel)
    }
}
