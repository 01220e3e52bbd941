/*
 * For one aisle, looks up the configured categories for the current store, loads cached companion
 * offers for each category in parallel, reads each offer's UPCs from the offers database, and
 * picks a capped set of UPCs in turn across deals. It then fetches catalog products for those UPCs
 * in one request and attaches each product to its deals when it sits in this aisle with valid
 * coordinates. A fresh DataMaps is built per call and filled concurrently by the per-category
 * coroutines, then read by the UPC picker and the product mapper. Tracker events and debug-only
 * file logs record each stage.
 */
package com.gg.uma.feature.wayfinder.locationbaseddeals.usecase

import androidx.annotation.RestrictTo
import androidx.annotation.VisibleForTesting
import com.gg.uma.feature.deals.datamapper.DealsDataMapper
import com.gg.uma.feature.deals.repository.DealsRepository
import com.gg.uma.feature.deals.uimodel.BrowseCategoryDealsUiModel
import com.gg.uma.feature.wayfinder.locationbaseddeals.LBDEventTracker
import com.gg.uma.feature.wayfinder.locationbaseddeals.data.LBDProduct
import com.gg.uma.feature.wayfinder.locationbaseddeals.data.LocationBasedDeal
import com.gg.uma.feature.wayfinder.utils.LBDFileUtils
import com.gg.uma.util.OfferUtils
import com.gg.uma.util.Util
import com.google.gson.Gson
import com.dornerel.core.component.data.DataWrapper
import com.dornerel.mcommerce.android.db.OffersDBManager
import com.dornerel.mcommerce.android.model.CatalogProductResponseObject
import com.dornerel.mcommerce.android.model.catalog.AisleInfo
import com.dornerel.mcommerce.android.model.catalog.CatalogProduct
import com.dornerel.mcommerce.android.model.catalog.isValidCoordinates
import com.dornerel.mcommerce.android.preferences.AEMSupportPreferences
import com.dornerel.mcommerce.android.repository.ProductListRepository
import com.dornerel.mcommerce.android.util.isNull
import java.util.Collections
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Keeps no per-call state in fields; the only shared state it writes is the global
 * LBDFileUtils.aisleId.
 */
class LocationBasedDealsUseCaseImpl(
    private val offersDBManager: OffersDBManager,
    private val productListRepository: ProductListRepository,
    private val dealsDataMapper: DealsDataMapper,
    private val dealsRepository: DealsRepository,
    private val aemSupportPreferences: AEMSupportPreferences
) : LocationBasedDealsUseCase {

    /**
     * Gets all the deals and associated products for the given aisle
     */
    override suspend fun getPlottableDealsData(aisleId: String): List<LocationBasedDeal> =
        withContext(Dispatchers.IO) {
            // Set before any fetch because getOffersAndUpcsForCategory logs under
            // LBDFileUtils.aisleId rather than taking the aisle id as a parameter.
            LBDFileUtils.aisleId = aisleId
            val categoryList = getCategoriesForAisle(aisleId)
            // With no categories mapped, the call returns an empty list without touching the
            // offers, database or product API.
            if (categoryList.isEmpty()) {
                getLbdTracker(aisleId)?.logCategoriesFetchForRegionResult(
                    logEventStatus = false,
                    errorMessage = "No categories found"
                )
                return@withContext emptyList()
            }
            // On success the category list travels in errorMessage; for example ["Dairy",
            // "Bakery"] is logged as "[Dairy, Bakery]".
            getLbdTracker(aisleId)?.logCategoriesFetchForRegionResult(
                logEventStatus = true,
                errorMessage = "[${categoryList.joinToString()}]"
            )

            // Order matters: deals and UPCs must be gathered before UPCs can be picked and
            // products fetched, and logging reads the final deals.
            val dataMaps = fetchPlottableDealsAndUpcs(categories = categoryList, aisleId)
            val deals = getEligibleProducts(dataMaps, aisleId)
            logEligibleProducts(aisleId, deals)
            deals
        }

    @VisibleForTesting(otherwise = VisibleForTesting.PACKAGE_PRIVATE)
    internal suspend fun fetchPlottableDealsAndUpcs(
        categories: List<String>,
        aisleId: String
    ): DataMaps {
        // coroutineScope returns only after every per-category child finishes; children report
        // failures by writing error messages into dataMaps, not by throwing.
        return coroutineScope {
            val dataMaps = DataMaps()

            // Get offer details and upc details for each category
            categories
                .map { async { getOffersAndUpcsForCategory(it, dataMaps) } }
                .awaitAll()

            // In case if there was some error fetching deals or upcs
            if (dataMaps.dealToUpcsMap.isEmpty()) {
                // An empty map with no recorded errors means no category produced any deal, since
                // any deal whose UPC lookup succeeds gets an entry even with an empty set.
                if (isNull(dataMaps.fetchDealsErrorMessage) && isNull(dataMaps.fetchUpcsErrorMessage)) {
                    getLbdTracker(aisleId)?.logGetOffersForCategoryResultEvent(
                        logEventStatus = false,
                        errorMessage = "No offers founds for category"
                    )
                } else if (isNull(dataMaps.fetchDealsErrorMessage).not()) {
                    // A deals error takes precedence over a UPC error when both were recorded.
                    getLbdTracker(aisleId)?.logGetOffersForCategoryResultEvent(
                        logEventStatus = false,
                        errorMessage = dataMaps.fetchDealsErrorMessage.orEmpty()
                    )
                } else {
                    // Reached when deals loaded but every UPC lookup failed, so the offers step is
                    // reported as successful with a count of "0" and the UPC step as failed.
                    getLbdTracker(aisleId)?.logGetOffersForCategoryResultEvent(
                        logEventStatus = true,
                        errorMessage = dataMaps.dealToUpcsMap.size.toString()
                    )
                    getLbdTracker(aisleId)?.logGetUpcsForDealsResultEvent(
                        logEventStatus = false,
                        errorMessage = dataMaps.fetchUpcsErrorMessage.orEmpty()
                    )
                }
            } else {
                // Partial failures in some categories or offers are not reported once at least one
                // deal has UPCs.
                getLbdTracker(aisleId)?.logGetOffersForCategoryResultEvent(
                    logEventStatus = true,
                    errorMessage = dataMaps.dealToUpcsMap.size.toString()
                )
                getLbdTracker(aisleId)?.logGetUpcsForDealsResultEvent(logEventStatus = true)
            }

            dataMaps
        }
    }

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    internal fun getUpcsForOffer(offerId: String): Result<List<String>> {
        // Kept as its own method so tests can replace the database lookup.
        return offersDBManager.getUPCsForOfferWithResult(offerId)
    }

    @VisibleForTesting(otherwise = VisibleForTesting.PACKAGE_PRIVATE)
    internal suspend fun getEligibleProducts(
        dataMaps: DataMaps,
        aisleId: String
    ): List<LocationBasedDeal> =
        withContext(Dispatchers.IO) {
            // Get upcs that are used for products api
            val upcToDealIdsMap = getUpcsAcrossAllDeals(dataMaps)
            // The lambda is evaluated only in debug mode, inside a coroutine launched by
            // logLbdData.
            logLbdData(aisleId) {
                val upcs = upcToDealIdsMap.keys.sorted()
                val upcsJson = Gson().toJson(upcs)
                "${LBDFileUtils.getCurrentTime()}\n" +
                        "UPCs picked for deals: (total upcs picked:${upcs.size})\n" +
                        upcsJson
            }

            // Fetch products for upcs
            val startTime = System.currentTimeMillis()
            // All picked UPCs go in one request, so at most MAX_PRODUCTS UPCs are sent.
            val catalogProductResponse =
                productListRepository.fetchProductsByUPCs(upcToDealIdsMap.keys.toList())
            val (logEventStatus, errorMessage) = getEligibleProductsBreadCrumb(
                requestedUpcsCount = upcToDealIdsMap.size,
                catalogProductResponse = catalogProductResponse
            )

            // The startTime argument receives the elapsed milliseconds of the product request, not
            // a timestamp.
            getLbdTracker(aisleId)?.logGetEligibleItemsApiResultEvent(
                logEventStatus = logEventStatus,
                errorMessage = errorMessage,
                startTime = System.currentTimeMillis() - startTime
            )

            // Get deal id to valid products map
            getDealIdToValidProductsMap(
                catalogProductResponse = catalogProductResponse,
                aisleId = aisleId,
                upcToDealIdsMap = upcToDealIdsMap,
                dataMaps = dataMaps
            )
        }

    /**
     * Map deal Ids (from ProductsApi request upc) to valid LBDProduct list
     */
    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    internal fun getDealIdToValidProductsMap(
        catalogProductResponse: DataWrapper<CatalogProductResponseObject>,
        aisleId: String,
        upcToDealIdsMap: Map<String, List<String>>,
        dataMaps: DataMaps
    ): List<LocationBasedDeal> {
        logLbdData(aisleId) {
            val productsCount = catalogProductResponse.data?.response?.docs?.size
            "${LBDFileUtils.getCurrentTime()}\n" +
                    "UPCs-Products count: (total products received:$productsCount"
        }

        // Counts the products added to deals
        var removedDuplicateProductsCount = 0

        // Null docs and docs without an id or UPC are dropped by mapToLBDProduct before
        // validation.
        catalogProductResponse.data?.response?.docs
            ?.mapNotNull { mapToLBDProduct(it) }
            ?.forEach { product ->
                if (!isProductValid(product, aisleId)) return@forEach

                // A returned product whose UPC was not among the picked keys is skipped.
                val dealIds = upcToDealIdsMap[product.upc] ?: return@forEach
                // Deal ids with no entry in dealIdToDealsMap are silently dropped.
                val deals = dealIds.mapNotNull { dataMaps.dealIdToDealsMap[it] }
                // removedDuplicateProductsCount grows once per product-deal pairing, so a UPC
                // shared by two deals counts twice.
                deals.forEach { deal ->
                    removedDuplicateProductsCount++
                    val productToUse = if (product.dealId.isEmpty()) product else product.copy()
                    deal.addProduct(productToUse, deal.dealId)
                }
            }

        getLbdTracker(aisleId)?.logEligibleItemsFilteredForRegionBreadCrumb(
            "Products Count: $removedDuplicateProductsCount"
        )

        // Deals without any eligible product are removed; within a category deals were inserted in
        // dealId order, but the order across categories depends on which coroutine stored them
        // first.
        return dataMaps.dealIdToDealsMap.values.filter { it.eligibleProducts.isNotEmpty() }
    }

    private fun isProductValid(lbdProduct: LBDProduct, aisleId: String): Boolean {
        return with(lbdProduct.aisleInfo) {
            // Both checks must pass: the product's aisle location must match the requested aisle
            // ignoring case, and its coordinates must pass isValidCoordinates.
            aisleId.equals(aisleLocation, ignoreCase = true) && isValidCoordinates()
        }
    }

    /**
     * Gets upcs (across all deals), one by one, in a roundabout way.
     * Stops once MAX_PRODUCTS upcs have been collected.
     */
    @RestrictTo(value = [RestrictTo.Scope.TESTS])
    internal fun getUpcsAcrossAllDeals(dataMaps: DataMaps): Map<String, List<String>> {
        // Maps each picked UPC to every deal that contributed it, so a UPC shared by deals is one
        // key holding several deal ids.
        val upcToDealIds = mutableMapOf<String, MutableList<String>>()
        // Each queue entry pairs a deal's remaining UPCs with its deal id; dealToUpcsMap iterates
        // in dealId order, which fixes the starting order.
        val dealQueue = ArrayDeque<Pair<ArrayDeque<String>, String>>()

        // Push upcs of each deal onto the deal queue
        dataMaps.dealToUpcsMap.forEach { (deal, upcs) ->
            dealQueue.add(ArrayDeque(upcs) to deal.dealId)
        }

        // Add each deal's upcs, one by one, into a map of upc:dealIds
        while (dealQueue.isNotEmpty()) {
            // Round robin example: deal A has UPCs [1, 2, 3] and B has [4]; picks run 1 (A), 4
            // (B), 2 (A), 3 (A).
            val (upcQueue, dealId) = dealQueue.removeFirst()
            // Deals whose UPC set is empty are queued but dropped here without contributing.
            if (upcQueue.isEmpty()) continue

            // Remove the first upc of the deal
            val currentUpc = upcQueue.removeFirst()
            upcToDealIds.getOrPut(currentUpc) { mutableListOf() }.add(dealId)
            // The cap counts distinct UPCs and is checked after every insert, so a repeated UPC
            // does not advance it and with MAX_PRODUCTS of 200 the map stops at 200 keys.
            if (upcToDealIds.size >= MAX_PRODUCTS) break

            // Push the upcs of the deal back onto the queue if there are more upcs
            if (upcQueue.isNotEmpty()) {
                // Re-queuing at the back is what spreads picks evenly, so a deal with many UPCs
                // cannot take the whole cap before others get a turn.
                dealQueue.add(upcQueue to dealId)
            }
        }

        return upcToDealIds
    }

    @VisibleForTesting(otherwise = VisibleForTesting.PACKAGE_PRIVATE)
    internal fun getCategoriesForAisle(aisleId: String): List<String> {
        // Any missing level (no mapping, no entry for the current store id, no aisle match) yields
        // an empty list; aisle ids match ignoring case and the first matching aisle entry wins.
        val categoryList = aemSupportPreferences.getLbdStoreMapping()
            ?.find { it.storeId == Util.userPreferences.storeId }
            ?.lbdAisleCategoryMapping
            ?.firstOrNull { aisleId.equals(it.aisleId, true) }
            ?.categories
            ?: emptyList()

        if (LBDFileUtils.isDebugMode) {
            val jsonCategories = Gson().toJson(categoryList)
            // This is the first debug write of a call and runs synchronously through
            // createCurrentDayLogFile, while later entries go through appendCurrentDayLogs.
            LBDFileUtils.createCurrentDayLogFile(
                aisleId = aisleId,
                data = "${LBDFileUtils.getCurrentTime()}\n" +
                        "Categories in $aisleId:\n" +
                        jsonCategories,
                storeId = LBDFileUtils.storeId
            )
        }

        return categoryList
    }

    /**
     * Returns null for a null product or one missing id or UPC; a missing name becomes an empty
     * title.
     */
    private fun mapToLBDProduct(catalogProduct: CatalogProduct?): LBDProduct? {
        if (catalogProduct == null) return null

        val productId = catalogProduct.id ?: return null
        val upc = catalogProduct.upc ?: return null

        return LBDProduct(
            productId = productId,
            title = catalogProduct.name.orEmpty(),
            upc = upc,
            aisleInfo = createAisleInfo(catalogProduct)
        )
    }

    /**
     * Copies the catalog location fields that isProductValid later checks: aisleLocation against
     * the aisle id, plus the coordinate fields.
     */
    private fun createAisleInfo(catalogProduct: CatalogProduct): AisleInfo = AisleInfo().apply {
        aisleLocation = catalogProduct.aisleLocation
        aislePositionText = catalogProduct.aislePositionTxt
        shelfXCoordinate = catalogProduct.shelfXcoordinateNbr
        shelfYCoordinate = catalogProduct.shelfYcoordinateNbr
        slotXCoordinate = catalogProduct.slotXcoordinateNbr
        slotYCoordinate = catalogProduct.slotYcoordinateNbr
        fixtureXCoordinate = catalogProduct.fixtureXcoordinateNbr
        fixtureYCoordinate = catalogProduct.fixtureYcoordinateNbr
        shelfDepth = catalogProduct.shelfDimensionDpth
    }

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    internal suspend fun getDealsForCategory(
        categoryType: String
    ): Result<BrowseCategoryDealsUiModel> =
        withContext(Dispatchers.IO) {
            // Uses the first emission of the cached offers flow, treating none as an empty list,
            // and keeps only offers whose categories contain categoryType exactly.
            try {
                val dealsList =
                    dealsRepository.fetchCompanionOffersCached().firstOrNull().orEmpty()
                        .filter { it.categories?.contains(categoryType) == true }

                Result.success(
                    dealsDataMapper.getCategoryAllDealsData(
                        dealsList,
                        categoryType
                    )
                )
            } catch (e: Exception) {
                // Any exception from the repository or the mapper becomes a failed Result, so
                // callers branch on isFailure instead of catching.
                Result.failure(e)
            }
        }

    private suspend fun getOffersAndUpcsForCategory(category: String, dataMaps: DataMaps) {
        val getDealsResult = getDealsForCategory(category)
        // A failed category records only the first deals error across all categories and adds
        // nothing to dataMaps.
        if (getDealsResult.isFailure) {
            val cause = getDealsResult.exceptionOrNull()
            updateFetchDealsErrorMessage(
                dataMaps = dataMaps,
                message = cause?.message ?: "No offers founds for category: $category"
            )
            logLbdData(LBDFileUtils.aisleId) {
                "${LBDFileUtils.getCurrentTime()}\n" +
                        "Error fetching deals for category: $category"
            }
            return
        }

        // A null data list leaves deals null, so the category adds no deals; otherwise deals are
        // ordered by dealId.
        val deals = getDealsResult.getOrNull()?.data?.map {
            LocationBasedDeal(
                dealId = it.id,
                offerObject = OfferUtils.getOfferObjectForLbd(it)
            )
        }
            ?.sortedBy { it.dealId }

        logLbdData(LBDFileUtils.aisleId) {
            val dealIdsAndDescs = deals?.map { it.dealId to it.offerObject.ecomDescription.orEmpty() }
            "${LBDFileUtils.getCurrentTime()}\n" +
                    "Deals For $category category: " +
                    "(total deals:${deals?.size})\n" +
                    "$dealIdsAndDescs"
        }

        deals?.forEach { deal ->
            val getUpcsResult = getUpcsForOffer(deal.dealId)
            // Stored before the UPC check, so a deal whose UPC lookup fails is still present here
            // but never receives products, as none of its UPCs are picked.
            dataMaps.dealIdToDealsMap[deal.dealId] = deal  // broad deals maps (including products)
            if (getUpcsResult.isFailure) {
                val cause = getUpcsResult.exceptionOrNull()
                updateFetchUpcsErrorMessage(
                    dataMaps = dataMaps,
                    message = cause?.message ?: "No upcs found for deal"
                )
                // Only this deal is skipped; the loop continues with the category's remaining
                // deals.
                return@forEach
            }

            // deals maps (deal-upcs map only)
            synchronized(dataMaps.dealToUpcsMap) {
                dataMaps.dealToUpcsMap.getOrPut(deal) { linkedSetOf() }.apply {
                    // UPCs are sorted before insertion into a linked set, so the set keeps sorted
                    // order and drops duplicates.
                    addAll(getUpcsResult.getOrNull().orEmpty().sorted())
                }
            }
        }
    }

    private fun getLbdTracker(aisleId: String): LBDEventTracker? {
        // The tracker may be null, and every tracking call uses a safe call, so a missing tracker
        // just skips events.
        return LBDEventTracker.getInstance(aisleId)
    }

    private fun updateFetchDealsErrorMessage(dataMaps: DataMaps, message: String) {
        // First message wins; later errors of the same kind are ignored.
        if (isNull(dataMaps.fetchDealsErrorMessage)) {
            dataMaps.fetchDealsErrorMessage = message
        }
    }

    private fun updateFetchUpcsErrorMessage(dataMaps: DataMaps, message: String) {
        if (isNull(dataMaps.fetchUpcsErrorMessage)) {
            dataMaps.fetchUpcsErrorMessage = message
        }
    }

    private fun logLbdData(aisleId: String, dataCallback: () -> String) {
        // Outside debug mode nothing is logged and the lambda is never run.
        if (!LBDFileUtils.isDebugMode) return
        // The lambda runs inside a new IO coroutine not bound to the caller, so it reads state
        // when it executes and entries are not guaranteed to be written in call order.
        CoroutineScope(Dispatchers.IO).launch {
            LBDFileUtils.appendCurrentDayLogs(
                aisleId = aisleId,
                data = dataCallback(),
                storeId = LBDFileUtils.storeId,
            )
        }
    }

    private fun logEligibleProducts(aisleId: String, locationBasedDeals: List<LocationBasedDeal>) {
        logLbdData(aisleId) {
            // Keys read as "dealId - desc" with product lines sorted, and toSortedMap orders the
            // keys so output is stable between runs.
            val data = locationBasedDeals.associate {
                "${it.dealId} - ${it.offerObject.desc}" to it.eligibleProducts.map { p ->
                    "${p.productId} - ${p.title}"
                }.sorted()
            }
            val eligibleProductsCount = locationBasedDeals.sumOf { it.eligibleProducts.size }
            "${LBDFileUtils.getCurrentTime()}\n" +
                    "Number of eligible products:$eligibleProductsCount\n" +
                    "Number of deals:${locationBasedDeals.size}\n" +
                    Gson().toJson(data.toSortedMap())
        }
    }

    private fun getEligibleProductsBreadCrumb(
        requestedUpcsCount: Int,
        catalogProductResponse: DataWrapper<CatalogProductResponseObject>
    ): Pair<Boolean, String> {
        // Status is false when the request FAILED or returned no docs, and true otherwise.
        var logEventStatus = true
        val errorMessage: String = if (catalogProductResponse.status == DataWrapper.STATUS.FAILED) {
            logEventStatus = false
            // A FAILED response uses its own message when present, else the default text.
            catalogProductResponse.message
                ?: "Error in fetching products associated with requested upcs"
        } else {
            val productsCount = catalogProductResponse.data?.response?.docs?.size
            // A successful response with zero or missing docs is still treated as a failure; for
            // example 150 requested UPCs with 40 docs gives true and "Requested: 150 upcs".
            if (productsCount == null || productsCount == 0) {
                logEventStatus = false
                "Error in fetching products associated with requested upcs"
            } else {
                "Requested: $requestedUpcsCount upcs"
            }
        }

        return logEventStatus to errorMessage
    }

    /**
     * Shared result holder for one call: deals keyed by dealId in sorted, synchronized maps, and
     * first-recorded error messages for the deal and UPC stages.
     */
    data class DataMaps(
        val dealToUpcsMap: MutableMap<LocationBasedDeal, MutableSet<String>> =
            Collections.synchronizedSortedMap(
                sortedMapOf(Comparator<LocationBasedDeal> { a, b -> a.dealId.compareTo(b.dealId) })
            ),
        val dealIdToDealsMap: MutableMap<String, LocationBasedDeal> =
            Collections.synchronizedMap(mutableMapOf()),
        var fetchDealsErrorMessage: String? = null,
        var fetchUpcsErrorMessage: String? = null
    )

    companion object {
        // Caps distinct UPCs sent to the product API; it is a var so tests can lower it.
        @RestrictTo(value = [RestrictTo.Scope.TESTS])
        internal var MAX_PRODUCTS: Int = 200
    }
}
