package com.dornerel.mcommerce.android.nwhandler

import com.dornerel.mcommerce.android.model.CatalogProductResponseObject

/**
 * Fetches the details of product [id] at store [storeId]; a marketplace product is asked of its
 * seller [sellerId], a wine or made-to-order product as such.
 */
class HandleCatalogProductDetails(
    id: String,
    storeId: String,
    sellerId: String,
    isFromMarketplace: Boolean,
    isWineWalledGarden: Boolean,
    isMadeToOrderProduct: Boolean = false,
    delegate: ExternalNWDelegate?
) : HandleRepositoryCall<CatalogProductResponseObject>(
    delegate, 0, "/catalog/products/$id", CatalogProductResponseObject::class.java,
    queryParameters = listOfNotNull(
        "storeId" to storeId,
        if (isFromMarketplace) "sellerId" to sellerId else null,
        "isWine" to isWineWalledGarden.toString(),
        "isMadeToOrder" to isMadeToOrderProduct.toString()
    )
)
