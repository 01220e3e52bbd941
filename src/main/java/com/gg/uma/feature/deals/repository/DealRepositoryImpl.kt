/*
 * Keeps the selected store's companion offers in the companion_offer table and records which store
 * they were synced for and when. fetchCompanionOfferData chooses between the table and the offers
 * service. The other reads only query the table on the IO dispatcher, and fetchDealsHubSearch
 * calls the hub search directly without storing anything. isDealsDataApiRunning is true only while
 * a service fetch is running, and getInstance hands out one shared repository.
 */
package com.gg.uma.feature.deals.repository

import android.content.Context
import com.dornerel.mcommerce.android.nwhandler.HandleRepositoryCall
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.gg.uma.cache.SelectedStoreInfo
import com.gg.uma.common.Resource
import com.google.gson.Gson
import com.gg.uma.common.UMASystemPreference
import com.gg.uma.constants.PrefConstants
import com.gg.uma.feature.deals.uimodel.DealHubSearchResponse
import com.gg.uma.room.AlbertsonDataBase
import com.gg.uma.room.RoomDataBaseProvider
import com.gg.uma.room.companion_offer.CompanionOffer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext
import com.dornerel.mcommerce.android.repository.DealsRepository as OfferEndPoints

/**
 * The deals (companion offers) of the selected store, kept in the companion_offer table of
 * [database]: fetched from the offers service when the store changed, when no sync is recorded
 * (the sync times are cleared on sign-in changes) or when a refresh is asked, otherwise read from
 * the table. The store and time of the last sync are kept in [sysPrefs].
 */
class DealRepositoryImpl(
    private val application: Context,
    private val sysPrefs: UMASystemPreference,
    private val database: AlbertsonDataBase
) : DealsRepository {

    /**
     * A getter rather than a field, so the DAO is asked of the database on each use.
     */
    private val offerDao get() = database.provideCompanionOfferDao()

    /**
     * Volatile so that threads reading the flag see the value written from the IO flow.
     */
    @Volatile
    override var isDealsDataApiRunning: Boolean = false
        private set

    override val lastSyncStoreId: String?
        get() = sysPrefs.getString(LAST_SYNC_STORE_ID)

    /**
     * Parses the stored selected-store JSON on each call, and a null stored value gives null.
     */
    override fun fetchSelectedStoreInfo(): SelectedStoreInfo? =
        Gson().fromJson(sysPrefs.getSelectedStore(), SelectedStoreInfo::class.java)

    override suspend fun fetchCompanionOfferData(
        storeId: String?,
        forceRefresh: Boolean
    ): Flow<Resource<List<CompanionOffer>?>> = flow {
        // No loading state: the deals use case takes any answer but SUCCESS for a failure.
        if (storeId.isNullOrBlank()) {
            // A missing store emits a single error with no data and sends no request.
            emit(Resource.error(NO_STORE, null, null, null))
            return@flow
        }
        // Counts as synced only when the last sync was for this same store and a sync time is
        // stored. A cleared time (0) forces a fetch even for the same store.
        val synced = storeId == lastSyncStoreId &&
            sysPrefs.getLong(PrefConstants.COMPANION_GALLERY_LAST_SYNC_TIME) != 0L
        if (!forceRefresh && synced) {
            // Emits the table as it stands, with no network call.
            emit(Resource.success(offerDao.getAll()))
            return@flow
        }
        // The flag is cleared in finally, so a failure or cancellation of the fetch also resets
        // it.
        isDealsDataApiRunning = true
        try {
            val result = HandleRepositoryCall.await(
                0,
                OfferEndPoints.COMPANION_OFFERS_END_POINT,
                Array<CompanionOffer>::class.java,
                queryParameters = listOf("storeId" to storeId)
            )
            val offers = result.data?.toList()
            if (result.status == DataWrapper.STATUS.SUCCESS && offers != null) {
                // The delete and insert run in one Room transaction, so the table is replaced as a
                // single step, and a failing insert also undoes the delete.
                database.runInTransaction {
                    offerDao.deleteAll()
                    offerDao.insertAll(offers)
                }
                // The store id and time are written only after the table has been replaced, so a
                // failed fetch leaves the previous sync record in place.
                sysPrefs.writeString(LAST_SYNC_STORE_ID, storeId)
                sysPrefs.writeLong(PrefConstants.COMPANION_GALLERY_LAST_SYNC_TIME, System.currentTimeMillis())
                emit(Resource.success(offerDao.getAll()))
            } else {
                // The stored offers stay usable when they are this store's; the error tells the
                // screen the refresh failed.
                emit(Resource.error(result.message, result.errorCode, if (storeId == lastSyncStoreId) offerDao.getAll() else null, null))
            }
        } finally {
            isDealsDataApiRunning = false
        }
    }.flowOn(Dispatchers.IO)

    override fun fetchCompanionOffersCached(): Flow<List<CompanionOffer>?> =
        flow<List<CompanionOffer>?> { emit(offerDao.getAll()) }.flowOn(Dispatchers.IO)

    /**
     * A null event or category matches every offer. An offer whose events or categories list is
     * null fails a non-null filter: with event "weekly" and category null, only offers whose
     * events contain "weekly" pass.
     */
    override fun fetchWeeklyAdsCached(event: String?, category: String?): Flow<List<CompanionOffer>?> =
        flow<List<CompanionOffer>?> {
            emit(offerDao.getAll().filter { offer ->
                (event == null || offer.events?.contains(event) == true) &&
                    (category == null || offer.categories?.contains(category) == true)
            })
        }.flowOn(Dispatchers.IO)

    override suspend fun getLocalDealsSearchResults(searchQuery: String?): List<CompanionOffer>? =
        withContext(Dispatchers.IO) {
            // A null, empty or whitespace-only query returns every stored offer instead of
            // searching.
            val query = searchQuery?.trim().orEmpty()
            if (query.isEmpty()) offerDao.getAll() else offerDao.search(query)
        }

    override suspend fun fetchDealsHubSearch(
        searchTerm: String?,
        rows: Int?,
        nextPageToken: String?,
        abTestVariant: String?,
    ): Resource<DealHubSearchResponse> {
        // Only non-null values become parameters. For example, searchTerm "milk" and rows 20, with
        // no token or variant, give q=milk and rows=20, plus storeId when the user preferences
        // hold one.
        val query = listOfNotNull(
            searchTerm?.let { "q" to it },
            rows?.let { "rows" to it.toString() },
            nextPageToken?.let { "pageToken" to it },
            abTestVariant?.let { "variant" to it },
            UserPreferences(application).storeId?.let { "storeId" to it }
        )
        val result = HandleRepositoryCall.await(
            0,
            OfferEndPoints.DEALS_HUB_SEARCH_END_POINT,
            DealHubSearchResponse::class.java,
            queryParameters = query
        )
        // On failure any data in the result is dropped, and only the message and code are kept.
        return if (result.status == DataWrapper.STATUS.SUCCESS) Resource.success(result.data)
        else Resource.error(result.message, result.errorCode, null, null)
    }

    /** The stored offer of the prototype and program subtype given (null matches any). */
    suspend fun getOfferByType(offerProtoType: String?, programSubtype: String?): CompanionOffer? =
        withContext(Dispatchers.IO) { offerDao.getOfferByType(offerProtoType, programSubtype) }

    /** The stored offers the user clipped. */
    suspend fun getClippedOffers(): List<CompanionOffer> =
        withContext(Dispatchers.IO) { offerDao.getClippedOffers() }

    companion object {
        private const val NO_STORE = "No store selected"
        private const val LAST_SYNC_STORE_ID = "companion_offer_last_sync_store_id"

        @Volatile
        private var instance: DealRepositoryImpl? = null

        /** The repository over the app's database, one per process. */
        @JvmStatic
        fun getInstance(context: Context): DealRepositoryImpl =
            instance ?: synchronized(this) {
                // Checked a second time inside the lock, so two threads that both saw null still
                // create only one instance. The application context is kept rather than the
                // caller's.
                instance ?: DealRepositoryImpl(
                    context.applicationContext ?: context,
                    UMASystemPreference.getInstance(context),
                    RoomDataBaseProvider.getInstance(context).getAlbertsonDataBase()
                ).also { instance = it }
            }
    }
}
