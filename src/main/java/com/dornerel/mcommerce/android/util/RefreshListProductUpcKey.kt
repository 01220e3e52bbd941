/*
 * Returns the product's upc as a non-null String; orEmpty turns null into an empty string.
 */
package com.dornerel.mcommerce.android.util

import com.dornerel.mcommerce.android.model.ProductModel

internal object RefreshListProductUpcKey : (ProductModel) -> String {
    override fun invoke(it: ProductModel): String = it.upc.orEmpty()
}
