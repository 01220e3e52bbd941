/*
 * Factory methods build network handlers for purchase history, zone content, a personalized deals
 * grid and wine shop zones. Each method takes the delegate held by the factory, casts it to a
 * delegate typed for that handler's response, and returns the new handler along with the request
 * values. The cast is unchecked for the type argument, so the delegate set on the factory must
 * expect the matching response type. Otherwise the failure shows up only where the result is used.
 */
package com.dornerel.mcommerce.android.nwhandler

import com.gg.uma.api.model.aem_parity.AEMParityResponse
import com.gg.uma.api.model.aem_parity.AEMParityZoneResponse
import com.gg.uma.feature.flipp.handler.HandleWeeklyAdsNetwork
import com.gg.uma.feature.personalization.commons.entities.P13NRecommendationsResponse
import com.gg.uma.feature.personalization.commons.entities.PurchaseHistoryResponse
import com.gg.uma.feature.dfta.api.handler.HandleDftaNetwork
import com.gg.uma.feature.personalization.remoteservices.grid.HandleUMAPersonalizedGridService
import com.gg.uma.feature.wineshop.handler.HandleWineShopFetchZone
import com.gg.uma.feature.wineshop.handler.HandleWineShopGetActiveZones
import com.dornerel.mcommerce.android.preferences.DeliveryTypePreferences
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.Utils
import java.util.Locale

/**
 * Uses the factory itself as BaseFactory's type argument. The delegate every method casts comes
 * from BaseFactory.
 */
class AEMNetworkFactory: BaseFactory<AEMNetworkFactory>() {



    /**
     * queryParams is optional and is passed through unchanged. Null is the default, and the
     * handler gets it as is.
     */
    fun fetchPurchaseHistoryList(endpointType: EndpointType, queryParams: List<Pair<String, String>>? = null) =

        HandleAEMGetPurchaseHistory(delegate as NWHandlerBaseNetworkModule.Delegate<PurchaseHistoryResponse>, endpointType, queryParams)


    // The handler sends the zone, store and channel; the other values are not part of its request
    fun fetchDftaZone(zone: String?,
                      storeId: String?,
                      channel: String?,
                      tntId: String? = null,


                      marketingCloudVisitorId: String? = null,
                      sessionId: String? = null,
                      edgeHost: String? = null,
                      host: String? = null,
                      pageURL: String? = null) = HandleDftaNetwork(delegate as NWHandlerBaseNetworkModule.Delegate<AEMParityZoneResponse>, zone, storeId, channel)


    /**
     * Unlike fetchDftaZone, every argument here reaches the handler in the order declared: zone,
     * store, channel, then the tracking and page values. The trailing values default to null.
     */
    fun fetchWeeklyAdsZone(zone: String?,
                           storeId: String?,
                           channel: String?,
                           tntId: String? = null,
                           marketingCloudVisitorId: String? = null,
                           sessionId: String? = null,
                           edgeHost: String? = null,
                           host: String? = null,
                           pageURL: String? = null) = HandleWeeklyAdsNetwork(delegate as NWHandlerBaseNetworkModule.Delegate<AEMParityZoneResponse>, zone, storeId, channel,
        tntId, marketingCloudVisitorId, sessionId, edgeHost, host, pageURL)


    /**
     * The channel is worked out on each call. It reads the selected delivery type from preferences
     * opened with the app context of the Settings singleton. Utils.getChannelType maps that to a
     * channel, which is lowercased with Locale.ROOT, so a device locale with different case rules
     * cannot change the value sent. nextPageToken defaults to null.
     */
    internal fun fetchWeeklyAdDealsGrid(nextPageToken: String? = null) =
        HandleUMAPersonalizedGridService(delegate as NWHandlerBaseNetworkModule.Delegate<P13NRecommendationsResponse>,
            next = nextPageToken, typeOfChannel = Utils.getChannelType(DeliveryTypePreferences(Settings.GetSingltone().appContext).getSelectedDeliveryPreferenceType()).lowercase(Locale.ROOT))

    /**
     * The store id comes before the delegate here, the reverse of the other handlers built in this
     * class.
     */
    fun fetchWineShopActiveZones(storeId: String) =
        HandleWineShopGetActiveZones(storeId,delegate as NWHandlerBaseNetworkModule.Delegate<AEMParityResponse>)



    /**
     * Named arguments pass each value to its handler parameter, so changing the parameter order
     * here does not mix them up. priorityZone defaults to false rather than null, and screenName
     * has no default. wineStoreId goes to the parameter spelled wineStorId.
     */
    fun fetchWineShopZoneData(
        channel: String? = null,
        deliveryTimeZone: String? = null,
        priorityZone: Boolean? = false,
        storeId: String? = null,
        zipcode: String? = null,
        zoneNumber: Int? = null,
        wineStoreId: String? = null,
        screenName: String
    ) =
            HandleWineShopFetchZone(
                channel = channel,
                deliveryTimeZone = deliveryTimeZone,
                priorityZone = priorityZone,
                storeId = storeId,
                zipcode = zipcode,
                zoneNumber = zoneNumber,
                wineStorId = wineStoreId,
                screenName = screenName,
                delegate = delegate as NWHandlerBaseNetworkModule.Delegate<AEMParityZoneResponse>
            )


}
