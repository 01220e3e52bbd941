package com.dornerel.mcommerce.android.nwhandler

import com.gg.uma.api.handler.store.HandleStoreDetailsResolver
import com.gg.uma.feature.storedetails.model.StoreDetailsResponse

/** Builds the store-locator (SLOC) calls; the handlers report to the callback set with [setCallBack]. */
class SLOCNetworkFactory : BaseFactory<SLOCNetworkFactory>() {

    /** The details (address, hours, departments) of store [storeId]. */
    @Suppress("UNCHECKED_CAST")
    @JvmOverloads
    fun fetchSLOCStoreDetails(storeId: String, saveData: Boolean = true, storeZipCode: String? = null) =
        HandleStoreDetailsResolver(delegate as NWHandlerBaseNetworkModule.Delegate<StoreDetailsResponse>?, storeId, saveData, storeZipCode)
}
