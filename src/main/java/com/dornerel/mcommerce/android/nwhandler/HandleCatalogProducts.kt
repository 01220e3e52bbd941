package com.dornerel.mcommerce.android.nwhandler

import com.dornerel.mcommerce.android.model.CatalogProductResponseObject

/**
 * Fetches a page of the products of department [departmentId] at store [storeId]: [totalProducts]
 * products from [startId] on, of offer type [offerType] (empty: all).
 */
class HandleCatalogProducts(
    startId: Int,
    totalProducts: Int,
    storeId: String,
    departmentId: String,
    offerType: String,
    delegate: ExternalNWDelegate?
) : HandleRepositoryCall<CatalogProductResponseObject>(
    delegate, 0, "/catalog/departments/$departmentId/products", CatalogProductResponseObject::class.java,
    queryParameters = listOf(
        "storeId" to storeId, "start" to startId.toString(), "rows" to totalProducts.toString(), "offerType" to offerType
    )
)
