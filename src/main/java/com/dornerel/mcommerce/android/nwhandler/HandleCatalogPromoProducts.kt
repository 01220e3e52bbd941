/*
 * Fetches store storeId's products for promoCode as a list; the response class passed is null, and
 * getTypeToken supplies the list type.
 */
package com.dornerel.mcommerce.android.nwhandler

import com.dornerel.mcommerce.android.model.catalog.CatalogProduct
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

/** Fetches the products of store [storeId] that promotion [promoCode] applies to. */
class HandleCatalogPromoProducts(storeId: String, promoCode: String, delegate: ExternalNWDelegate?) :
    HandleRepositoryCall<List<CatalogProduct>>(
        delegate, 0, "/catalog/promos/$promoCode/products", null,
        queryParameters = listOf("storeId" to storeId)
    ) {

    /**
     * A Class can't name List<CatalogProduct>, so the anonymous TypeToken subclass keeps the
     * generic type at run time.
     */
    override fun getTypeToken(): Type = object : TypeToken<List<CatalogProduct>>() {}.type
}
