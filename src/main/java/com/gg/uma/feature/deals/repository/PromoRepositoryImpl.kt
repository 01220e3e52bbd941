/*
 * Fetches the promo codes for the user's store and the partner promotions from the promotions
 * service. A successful promo code fetch writes the codes as JSON and the fetch time into system
 * preferences. fetchPromoOffersCached and lastSyncPromoTime read these back without a network
 * call. Partner promotions are never stored.
 */
package com.gg.uma.feature.deals.repository

import android.content.Context
import com.dornerel.android.network.model.ApiNetworkResult
import com.dornerel.mcommerce.android.model.PromoCode
import com.dornerel.mcommerce.android.nwhandler.HandleRepositoryCall
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.gg.uma.common.UMASystemPreference
import com.gg.uma.constants.PrefConstants
import com.gg.uma.feature.deals.datamapper.DealsDataMapper
import com.gg.uma.feature.deals.uimodel.PartnerPromoCode
import com.gg.uma.room.AlbertsonDataBase
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.dornerel.mcommerce.android.repository.DealsRepository as OfferEndPoints

/**
 * The promo codes of the user's store from the promotions service, kept (as JSON, with the time of
 * the fetch) in [sysPrefs], and the partner promotions. The time is cleared with the other sync
 * times, so the next visit fetches again.
 */
class PromoRepositoryImpl(
    private val context: Context,
    private val sysPrefs: UMASystemPreference,
    private val dealsDataMapper: DealsDataMapper?,
    private val database: AlbertsonDataBase
) : PromoRepository {

    /** For callers that map the promos themselves. */
    constructor(context: Context, sysPrefs: UMASystemPreference, database: AlbertsonDataBase) :
        this(context, sysPrefs, null, database)

    private val gson = Gson()

    /**
     * Stored as a string, so a missing or non-numeric value reads as 0.
     */
    override val lastSyncPromoTime: Long
        get() = sysPrefs.getString(PrefConstants.PROMO_DETAIL_LAST_SYNC_TIME)?.toLongOrNull() ?: 0L

    override suspend fun fetchPromoOffersDetails(): ApiNetworkResult<List<PromoCode>>? {
        // When no store id is stored, the request is sent without a storeId parameter.
        val storeId = UserPreferences(context).storeId
        val result = HandleRepositoryCall.await(
            0, OfferEndPoints.PROMOS_END_POINT, Array<PromoCode>::class.java,
            queryParameters = listOfNotNull(storeId?.let { "storeId" to it })
        )
        val promos = result.data?.toList()
        // A success with null data is treated as an error. The error code is converted to an Int,
        // and a non-numeric code becomes null.
        return if (result.status == DataWrapper.STATUS.SUCCESS && promos != null) {
            // The codes are written before the time, and only on success, so a failed fetch keeps
            // the previous cache and sync time.
            sysPrefs.writeString(KEY_PROMOS, gson.toJson(promos))
            sysPrefs.writeString(PrefConstants.PROMO_DETAIL_LAST_SYNC_TIME, System.currentTimeMillis().toString())
            ApiNetworkResult.Success(promos)
        } else {
            ApiNetworkResult.Error(result.errorCode?.toIntOrNull(), result.message)
        }
    }

    override suspend fun fetchPromoOffersCached(): List<PromoCode> {
        // A missing key or malformed JSON gives an empty list, and a JSON null becomes empty
        // through orEmpty.
        val json = sysPrefs.getString(KEY_PROMOS) ?: return emptyList()
        return try {
            gson.fromJson<List<PromoCode>>(json, object : TypeToken<List<PromoCode>>() {}.type).orEmpty()
        } catch (e: JsonSyntaxException) {
            emptyList()
        }
    }

    override suspend fun fetchPartnerPromos(): ApiNetworkResult<List<PartnerPromoCode>?> {
        val result = HandleRepositoryCall.await(0, PARTNER_PROMOS_END_POINT, Array<PartnerPromoCode>::class.java)
        // Unlike the promo codes, a success with null data stays a Success carrying null, and
        // nothing is cached.
        return if (result.status == DataWrapper.STATUS.SUCCESS) ApiNetworkResult.Success(result.data?.toList())
        else ApiNetworkResult.Error(result.errorCode?.toIntOrNull(), result.message)
    }

    companion object {
        private const val KEY_PROMOS = "promo_offers_cache"
        const val PARTNER_PROMOS_END_POINT = "/promos/partners"
    }
}
