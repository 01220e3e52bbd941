/*
 * Stores a Float quantity into the Int qty through toInt, which truncates toward zero, so 2.7f
 * becomes 2.
 */
package com.dornerel.mcommerce.android.util

import com.dornerel.mcommerce.android.model.ProductModel

internal object RefreshListProductQtySetter : (ProductModel, Float) -> Unit {
    override fun invoke(product: ProductModel, qty: Float) {
        product.qty = qty.toInt()
    }
}
