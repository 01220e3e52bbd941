/*
 * Returns the product's selectedWeight Float unchanged, as a (ProductModel) -> Float function
 * object.
 */
package com.dornerel.mcommerce.android.util

import com.dornerel.mcommerce.android.model.ProductModel

internal object BuyItAgainProductSelectedWeightGetter : (ProductModel) -> Float {
    override fun invoke(it: ProductModel): Float = it.selectedWeight
}
