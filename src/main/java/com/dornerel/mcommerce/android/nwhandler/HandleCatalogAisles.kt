package com.dornerel.mcommerce.android.nwhandler

import com.dornerel.mcommerce.android.model.catalog.AislesData
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

/** Fetches the aisles of store [storeId] that hold products of offer type [offerType] (BOGO, club card...). */
class HandleCatalogAisles(storeId: String, offerType: String, delegate: ExternalNWDelegate?) :
    HandleRepositoryCall<List<AislesData>>(
        delegate, 0, "/catalog/aisles", null,
        queryParameters = listOf("storeId" to storeId, "offerType" to offerType)
    ) {

    override fun getTypeToken(): Type = object : TypeToken<List<AislesData>>() {}.type
}
