/*
 * Widens the product's Int qty to Float; for example, qty 3 becomes 3.0f.
 */
package com.dornerel.mcommerce.android.util

import com.dornerel.mcommerce.android.model.ProductModel

internal object BuyItAgainProductQtyAsFloat : (ProductModel) -> Float {
    override fun invoke(it: ProductModel): Float = it.qty.toFloat()
}
