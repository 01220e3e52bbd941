/*
 * Returns the product's maxQty unchanged, as a (ProductModel) -> Int function object.
 */
package com.dornerel.mcommerce.android.util

import com.dornerel.mcommerce.android.model.ProductModel

internal object RefreshListProductMaxQtyGetter : (ProductModel) -> Int {
    override fun invoke(it: ProductModel): Int = it.maxQty
}
