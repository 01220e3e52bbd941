package com.dornerel.mcommerce.android.repository

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import androidx.lifecycle.MutableLiveData
import com.dornerel.mcommerce.android.model.PromoCode
import com.dornerel.mcommerce.android.nwhandler.HandleRepositoryCall
import com.dornerel.mcommerce.android.preferences.AEMSupportPreferences
import com.dornerel.mcommerce.android.preferences.DeliveryTypePreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.util.Settings
import com.gg.uma.cache.SelectedStoreInfo
import com.gg.uma.common.Resource
import com.gg.uma.feature.deals.uimodel.DealHubSearchResponse
import com.gg.uma.room.RoomDataBaseProvider
import com.gg.uma.room.companion_offer.CompanionOffer
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * The deals of the user's store: the store's offer gallery ("companion offers", fetched from the
 * offer service and kept in the "companion_offer" table of the app's database), the weekly-ad
 * offers among them, the deals hub search, and the promo codes and banner deals.
 */
class DealsRepository {

    private val context get() = Settings.GetSingltone().appContext

    /** Whether a gallery fetch is running now. */
    @Volatile
    var isDealsDataApiRunning: Boolean = false
        private set

    /** The store whose offers were fetched last. */
    @Volatile
    var lastSyncStoreId: String? = null
        private set

    /**
     * The offers of [storeId]: LOADING, then the stored offers when they are of this store and
     * no [forceRefresh] is asked, else the offers fetched (and stored) anew.
     */
    fun fetchCompanionOfferData(storeId: String?, forceRefresh: Boolean): Flow<Resource<List<CompanionOffer>?>> = flow {
        emit(Resource.loading(null))
        if (storeId.isNullOrBlank()) {
            emit(Resource.error("No store selected", null, null, null))
            return@flow
        }
        if (!forceRefresh && storeId == lastSyncStoreId) {
            val cached = readOffers()
            if (cached != null) {
                emit(Resource.success(cached))
                return@flow
            }
        }
        isDealsDataApiRunning = true
        try {
            val result = HandleRepositoryCall.await(
                0, COMPANION_OFFERS_END_POINT, Array<CompanionOffer>::class.java,
                queryParameters = listOf("storeId" to storeId)
            )
            val offers = result.data?.toList()
            if (result.status == DataWrapper.STATUS.SUCCESS && offers != null) {
                saveOffers(offers)
                lastSyncStoreId = storeId
                emit(Resource.success(offers))
            } else {
                emit(Resource.error(result.message, result.errorCode, if (storeId == lastSyncStoreId) readOffers() else null, null))
            }
        } finally {
            isDealsDataApiRunning = false
        }
    }.flowOn(Dispatchers.IO)

    /** The stored offers, without fetching. */
    fun fetchCompanionOffersCached(): Flow<List<CompanionOffer>?> = flow { emit(readOffers()) }.flowOn(Dispatchers.IO)

    /** The stored offers listed under weekly-ad [event] and, when given, [category]. */
    fun fetchWeeklyAdsCached(event: String?, category: String?): Flow<List<CompanionOffer>?> = flow {
        emit(readOffers()?.filter { offer ->
            (event == null || offer.events?.contains(event) == true) &&
                (category == null || offer.categories?.contains(category) == true)
        })
    }.flowOn(Dispatchers.IO)

    /** The stored offers whose brand or description contains [searchQuery] (any case). */
    fun getLocalDealsSearchResults(searchQuery: String?): List<CompanionOffer>? {
        val query = searchQuery?.trim().orEmpty()
        val offers = readOffers() ?: return null
        if (query.isEmpty()) return offers
        return offers.filter { offer ->
            listOfNotNull(offer.brand, offer.description, offer.offerDescription, offer.ecomDescription)
                .any { it.contains(query, ignoreCase = true) }
        }
    }

    /** One page of the deals hub search for [searchTerm]. */
    suspend fun fetchDealsHubSearch(
        searchTerm: String?,
        rows: Int?,
        nextPageToken: String?,
        abTestVariant: String?
    ): Resource<DealHubSearchResponse> {
        val query = listOfNotNull(
            searchTerm?.let { "q" to it },
            rows?.let { "rows" to it.toString() },
            nextPageToken?.let { "pageToken" to it },
            abTestVariant?.let { "variant" to it },
            UserPreferences(context).storeId?.let { "storeId" to it }
        )
        val result = HandleRepositoryCall.await(0, DEALS_HUB_SEARCH_END_POINT, DealHubSearchResponse::class.java, queryParameters = query)
        return if (result.status == DataWrapper.STATUS.SUCCESS) Resource.success(result.data)
        else Resource.error(result.message, result.errorCode, null, null)
    }

    /** The store saved as the one the user shops at. */
    fun fetchSelectedStoreInfo(): SelectedStoreInfo? = DeliveryTypePreferences(context).oldSelectedStoreInfo

    /** Posts the promo codes of the user's store. */
    fun fetchDeals(liveData: MutableLiveData<DataWrapper<List<PromoCode>>>) {
        HandleRepositoryCall.start(0, PROMOS_END_POINT, Array<PromoCode>::class.java) { result ->
            liveData.postValue(DataWrapper(result.data?.toList(), result.status, result.message, result.errorCode))
        }
    }

    /** The banner deals of the content system (the promo banners of the app configuration). */
    fun fetchBannerDealAds(): ArrayList<PromoCode> {
        val banners = AEMSupportPreferences.getInstance(context).promoOfferData?.v1.orEmpty()
        return ArrayList(banners.map { banner ->
            PromoCode(imageLink = banner.imageUrl, buttonTitle = banner.ctaText, title = banner.title, subTitle = banner.subtitle)
        })
    }

    private fun readOffers(): List<CompanionOffer>? = try {
        RoomDataBaseProvider.getInstance(context).getAlbertsonDataBase().openHelper.readableDatabase
            .query("SELECT * FROM $COMPANION_OFFER_TABLE").use { cursor ->
                val offers = mutableListOf<CompanionOffer>()
                while (cursor.moveToNext()) offers.add(cursor.toOffer())
                offers
            }
    } catch (e: Exception) {
        null
    }

    private fun saveOffers(offers: List<CompanionOffer>) {
        val db = RoomDataBaseProvider.getInstance(context).getAlbertsonDataBase().openHelper.writableDatabase
        db.beginTransaction()
        try {
            db.delete(COMPANION_OFFER_TABLE, null, null)
            offers.forEach { db.insert(COMPANION_OFFER_TABLE, SQLiteDatabase.CONFLICT_REPLACE, it.toValues()) }
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }

    /** The offer as a row: each field in its column; lists as JSON (the table's converter form). */
    private fun CompanionOffer.toValues(): ContentValues {
        val row = GSON.toJsonTree(this).asJsonObject
        return ContentValues().apply {
            row.entrySet().forEach { (key, value) ->
                when {
                    value.isJsonNull -> putNull(key)
                    value.isJsonPrimitive && value.asJsonPrimitive.isBoolean -> put(key, if (value.asBoolean) 1 else 0)
                    value.isJsonPrimitive && value.asJsonPrimitive.isNumber -> put(key, value.asDouble)
                    value.isJsonPrimitive -> put(key, value.asString)
                    else -> put(key, value.toString())
                }
            }
        }
    }

    private fun Cursor.toOffer(): CompanionOffer {
        val row = com.google.gson.JsonObject()
        for (i in 0 until columnCount) {
            val name = getColumnName(i)
            when (getType(i)) {
                Cursor.FIELD_TYPE_INTEGER -> row.addProperty(name, getLong(i))
                Cursor.FIELD_TYPE_FLOAT -> row.addProperty(name, getDouble(i))
                Cursor.FIELD_TYPE_STRING -> {
                    val text = getString(i)
                    if (name == "categories" || name == "events") row.add(name, GSON.fromJson(text, com.google.gson.JsonArray::class.java))
                    else row.addProperty(name, text)
                }
                else -> Unit
            }
        }
        listOf("isClippable", "challengeAchieved").forEach { flag ->
            row.get(flag)?.takeIf { it.isJsonPrimitive && it.asJsonPrimitive.isNumber }?.let { row.addProperty(flag, it.asInt != 0) }
        }
        return GSON.fromJson(row, CompanionOffer::class.java)
    }

    companion object {
        const val COMPANION_OFFER_TABLE = "companion_offer"
        const val COMPANION_OFFERS_END_POINT = "/offers/companion"
        const val DEALS_HUB_SEARCH_END_POINT = "/deals/hub/search"
        const val PROMOS_END_POINT = "/promos"
        private val GSON = Gson()
    }
}
