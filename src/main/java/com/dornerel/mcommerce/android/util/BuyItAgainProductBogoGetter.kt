/*
 * Reads the product's bogoAvailable flag as a (ProductModel) -> Boolean function object.
 */
package com.dornerel.mcommerce.android.util

import com.dornerel.mcommerce.android.model.ProductModel

internal object BuyItAgainProductBogoGetter : (ProductModel) -> Boolean {
    override fun invoke(it: ProductModel): Boolean = it.bogoAvailable
}
