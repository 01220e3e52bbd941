/*
 * Writes the given Int into the product's maxQty as a two-argument function object that returns
 * Unit.
 */
package com.dornerel.mcommerce.android.util

import com.dornerel.mcommerce.android.model.ProductModel

internal object RefreshListProductMaxQtySetter : (ProductModel, Int) -> Unit {
    override fun invoke(product: ProductModel, maxQty: Int) {
        product.maxQty = maxQty
    }
}
