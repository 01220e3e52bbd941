package com.gg.uma.ui.compose.productcard

import com.dornerel.mcommerce.android.model.ProductModel

/**
 * Tells the product lists which products to redraw after a list or cart change: the ids of the
 * products that changed, or the product whose change failed so its card can go back.
 */
sealed class UpdateProductListState {

    /** The products with these ids changed. Callers read the ids as a property or via the getter. */
    data class Success(
        @get:JvmName("productIdListValue") val productIdList: List<String>?
    ) : UpdateProductListState() {
        fun getProductIdList(): List<String>? = productIdList
    }

    /** The change of [productModel] failed. */
    data class Failure(val productModel: ProductModel) : UpdateProductListState()
}
