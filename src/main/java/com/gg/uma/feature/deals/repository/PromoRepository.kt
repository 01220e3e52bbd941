package com.gg.uma.feature.deals.repository

import com.dornerel.android.network.model.ApiNetworkResult
import com.dornerel.mcommerce.android.model.PromoCode
import com.gg.uma.feature.deals.uimodel.PartnerPromoCode

/** The store's promo codes (fetched and kept with their sync time) and the partner promotions. */
interface PromoRepository {

    /** When the promo codes were last fetched (epoch millis, 0 if never). */
    val lastSyncPromoTime: Long

    /** Fetches the promo codes (and stores them with the sync time); null when no call could be made. */
    suspend fun fetchPromoOffersDetails(): ApiNetworkResult<List<PromoCode>>?

    /** The promo codes stored by the last fetch (empty if none). */
    suspend fun fetchPromoOffersCached(): List<PromoCode>

    /** Fetches the partner promotions. */
    suspend fun fetchPartnerPromos(): ApiNetworkResult<List<PartnerPromoCode>?>
}
