package com.gg.uma.feature.productdetail.handler

import com.dornerel.mcommerce.android.model.CatalogProductResponseObject
import com.dornerel.mcommerce.android.nwhandler.ExternalNWDelegate
import com.dornerel.mcommerce.android.nwhandler.HandleRepositoryCall

/**
 * Fetches the details of product [id] at store [storeId] (the newer details call): marketplace,
 * wine and made-to-order products are asked as such.
 */
class HandleCatalogProductDetailsV2(
    id: String,
    storeId: String,
    isFromMarketplace: Boolean,
    isWineWalledGarden: Boolean,
    isMadeToOrder: Boolean,
    delegate: ExternalNWDelegate?
) : HandleRepositoryCall<CatalogProductResponseObject>(
    delegate, 0, "/catalog/v2/products/$id", CatalogProductResponseObject::class.java,
    queryParameters = listOf(
        "storeId" to storeId,
        "isMarketplace" to isFromMarketplace.toString(),
        "isWine" to isWineWalledGarden.toString(),
        "isMadeToOrder" to isMadeToOrder.toString()
    )
)
