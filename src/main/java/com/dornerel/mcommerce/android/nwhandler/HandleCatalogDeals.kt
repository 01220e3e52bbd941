package com.dornerel.mcommerce.android.nwhandler

import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.mcommerce.android.model.fulfilment.UnavailableItemsResponse
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule.Companion.SERVICE_CART

/**
 * Asks which of the products [bpnIds] the stores [storeIds] can't supply for [channelType]
 * ("delivery"/"pickup"); the same call as CartRepository.fetchUnavailableItems.
 */
class HandleCatalogDeals(channelType: String, storeIds: List<String>, bpnIds: List<String>, delegate: ExternalNWDelegate?) :
    HandleRepositoryCall<UnavailableItemsResponse>(
        delegate, SERVICE_CART, "/cart/unavailable-items", UnavailableItemsResponse::class.java,
        NetworkModuleHttpMethods.POST, mapOf("serviceType" to channelType, "storeIds" to storeIds, "bpnIds" to bpnIds)
    )
