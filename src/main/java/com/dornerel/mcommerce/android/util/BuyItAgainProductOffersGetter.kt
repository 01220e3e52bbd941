/*
 * Returns the product's offers, or an empty list when offers is null, so callers can iterate
 * without a null check.
 */
package com.dornerel.mcommerce.android.util

import com.dornerel.mcommerce.android.model.OfferObject
import com.dornerel.mcommerce.android.model.ProductModel

internal object BuyItAgainProductOffersGetter : (ProductModel) -> List<OfferObject> {
    override fun invoke(it: ProductModel): List<OfferObject> = it.offers.orEmpty()
}
