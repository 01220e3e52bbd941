/*
 * Factory methods build catalog handlers: aisles, promo products, products by id list, paged
 * department products, product details and unavailable items. Each casts the delegate held by the
 * factory to a delegate typed for its response, then returns the handler it constructs. The cast
 * does not check the type argument. A caller must set a delegate that expects that response, or a
 * mismatch surfaces only when the result is used.
 */
package com.dornerel.mcommerce.android.nwhandler

import com.gg.uma.feature.productdetail.handler.HandleCatalogProductDetailsV2
import com.dornerel.mcommerce.android.model.CatalogProductResponseObject
import com.dornerel.mcommerce.android.model.catalog.AislesData
import com.dornerel.mcommerce.android.model.catalog.CatalogProduct
import com.dornerel.mcommerce.android.model.fulfilment.UnavailableItemsResponse

/**
 * The delegate every method casts comes from BaseFactory.
 */
class CatalogNetworkFactory : BaseFactory<CatalogNetworkFactory>() {


    /**
     * The handler's response is a list of AislesData.
     */
    fun fetchBogoOrClubCardAislesList(storeId: String, offerType: String) =
        HandleCatalogAisles(
            storeId,
            offerType,
            delegate as NWHandlerBaseNetworkModule.Delegate<List<AislesData>>
        )


    /**
     * The handler's response is a list of CatalogProduct.
     */
    fun fetchPromoProductsList(storeId: String, promoCode: String) = HandleCatalogPromoProducts(
        storeId,
        promoCode,
        delegate as NWHandlerBaseNetworkModule.Delegate<List<CatalogProduct>>
    )

    /**
     * This and fetchSuspendedBPNOrUPCProductsList build the same handler; both answer the
     * products found (CatalogProductResponseObject).
     */
    fun fetchBPNOrUPCProductsList(ids: List<String>, storeId: String, requestType: String) =
        HandleBPNOrUPCProducts(
            ids,
            storeId,
            requestType,
            delegate as NWHandlerBaseNetworkModule.Delegate<CatalogProductResponseObject>
        )


    // Networking code to support Suspended Carts
    fun fetchSuspendedBPNOrUPCProductsList(ids: List<String>, storeId: String, requestType: String) =
        HandleBPNOrUPCProducts(
            ids,
            storeId,
            requestType,
            delegate as NWHandlerBaseNetworkModule.Delegate<CatalogProductResponseObject>
        )


    /**
     * startId and totalProducts go to the handler unchanged, with no range check here.
     */
    fun fetchCatalogProductsList(
        startId: Int,
        totalProducts: Int,
        storeId: String,
        departmentId: String,
        offerType: String
    ) = HandleCatalogProducts(
        startId, totalProducts, storeId, departmentId, offerType,
        delegate as NWHandlerBaseNetworkModule.Delegate<CatalogProductResponseObject>
    )

    /**
     * The delegate is typed as Any, so the response type is not fixed here and callers must check
     * what they receive. isMadeToOrderProduct defaults to false.
     */
    fun fetchCatalogProductDetails(
        id: String,
        storeId: String,
        sellerId: String,
        isFromMarketplace: Boolean,
        isWineWalledGarden: Boolean,
        isMadeToOrderProduct: Boolean = false
    ) =
        HandleCatalogProductDetails(
            id, storeId, sellerId, isFromMarketplace, isWineWalledGarden, isMadeToOrderProduct, delegate = delegate as NWHandlerBaseNetworkModule.Delegate<Any>
        )

    /**
     * The channel, store ids and BPN ids are passed through unchanged. The handler answers an
     * UnavailableItemsResponse.
     */
    fun fetchUnavailableItems(channelType: String, storeIds: List<String>, bpnIds: List<String>) =
        HandleCatalogDeals(
            channelType, storeIds, bpnIds,
            delegate as NWHandlerBaseNetworkModule.Delegate<UnavailableItemsResponse>
        )


    /**
     * Unlike fetchCatalogProductDetails, this takes no sellerId, has no default for isMadeToOrder,
     * and types the delegate to CatalogProductResponseObject.
     */
    fun fetchCatalogProductDetailsV2(
        id: String,
        storeId: String,
        isFromMarketplace: Boolean,
        isWineWalledGarden: Boolean,
        isMadeToOrder: Boolean
    ) =
        HandleCatalogProductDetailsV2(
            id, storeId, isFromMarketplace, isWineWalledGarden, isMadeToOrder, delegate = delegate as NWHandlerBaseNetworkModule.Delegate<CatalogProductResponseObject>
        )


}
