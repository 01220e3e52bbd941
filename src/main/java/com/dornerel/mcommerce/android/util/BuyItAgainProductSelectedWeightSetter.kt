/*
 * Writes the given Float into the product's selectedWeight with no conversion, so a fractional
 * weight such as 1.25f is kept.
 */
package com.dornerel.mcommerce.android.util

import com.dornerel.mcommerce.android.model.ProductModel

internal object BuyItAgainProductSelectedWeightSetter : (ProductModel, Float) -> Unit {
    override fun invoke(product: ProductModel, weight: Float) {
        product.selectedWeight = weight
    }
}
