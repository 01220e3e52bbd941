package com.dornerel.mcommerce.android.util.analytics

import com.dornerel.coreui.util.Banners
import com.dornerel.mcommerce.android.util.FeaturesFlagRetriever
import com.dornerel.mcommerce.android.util.Settings

/**
 * When the partner-offer (Rokt) placements run: the banner's placement tag, whether the SDK is
 * started at all, and whether an order's confirmation shows offers.
 */
object RoktHelper {

    private val retriever get() = FeaturesFlagRetriever(Settings.GetSingltone().appContext)

    /** The banner's placement tag id. */
    @JvmStatic
    val roktTagId: String
        get() = Settings.GetSingltone().appContext.getString(Banners.currentBanner.roktTagId)

    /** Started only when a placement (order confirmation or pickup arrival) is switched on. */
    @JvmStatic
    fun shouldInitRoktAds(): Boolean =
        retriever.enableOrderConfirmRoktOffers() || retriever.isDugArrivalROKTAds()

    /**
     * Offers on the order confirmation: the placement is on and the order is not a restricted one
     * (marketplace or wine orders pass true).
     */
    @JvmStatic
    fun shouldShowRoktAds(isRestrictedOrder: Boolean): Boolean =
        !isRestrictedOrder && retriever.enableOrderConfirmRoktOffers()
}
