/*
 * Assigns the given ArrayList to the product's offers; because the parameter type is ArrayList, a
 * caller holding a plain List must convert it first.
 */
package com.dornerel.mcommerce.android.util

import com.dornerel.mcommerce.android.model.OfferObject
import com.dornerel.mcommerce.android.model.ProductModel

internal object RefreshListProductOffersSetter : (ProductModel, ArrayList<OfferObject>) -> Unit {
    override fun invoke(product: ProductModel, offers: ArrayList<OfferObject>) {
        product.offers = offers
    }
}
