package com.dornerel.mcommerce.android.repository

import androidx.lifecycle.MutableLiveData
import com.gg.uma.feature.productdetail.model.ProductDetailResponseV2
import com.gg.uma.feature.search.HandleSearchProducts
import com.dornerel.mcommerce.android.db.PopularItemsDBManager
import com.dornerel.mcommerce.android.model.CatalogProductResponseObject
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.model.ProductObject
import com.dornerel.mcommerce.android.model.carousel.AdobeRecsResponse
import com.dornerel.mcommerce.android.model.carousel.Mbox
import com.dornerel.mcommerce.android.model.catalog.CatalogProduct
import com.dornerel.mcommerce.android.model.searchentities.FacetCounts
import com.dornerel.mcommerce.android.model.searchentities.ProductsByBloomReachResponse
import com.dornerel.mcommerce.android.nwhandler.HandleRepositoryCall
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.util.Settings
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume

/**
 * Product lists of the shopping screens: the store's most popular products (kept on the device
 * by the popular-items sync), the sponsored ("featured") products of a page, catalogue search
 * (BloomReach) pages of a department/search, products by UPC or id, and recommendation carousels.
 */
class ProductListRepository {

    private fun storeId(): String? = UserPreferences(Settings.GetSingltone().appContext).storeId

    fun storeIdExists(): Boolean = !storeId().isNullOrBlank()

    /** Posts up to [limit] most popular products, most popular first; FAILED when none are stored. */
    fun fetchMostPopularProducts(liveData: MutableLiveData<DataWrapper<List<ProductObject>>>, limit: Int) {
        val products = readPopularItems(limit)
        liveData.postValue(
            if (products.isNullOrEmpty()) DataWrapper(null, DataWrapper.STATUS.FAILED, NO_POPULAR_ITEMS)
            else DataWrapper(products, DataWrapper.STATUS.SUCCESS)
        )
    }

    /**
     * [fetchMostPopularProducts] read off the main thread: the stored list is posted even when it
     * is older than the last sync, so the home screen has something to show at once.
     */
    suspend fun fetchMostPopularProductsWithStale(liveData: MutableLiveData<DataWrapper<List<ProductObject>>>, limit: Int) {
        withContext(Dispatchers.IO) { fetchMostPopularProducts(liveData, limit) }
    }

    /** Posts the sponsored products [pageType] (e.g. "home") shows for the user's store. */
    @JvmOverloads
    suspend fun getSponsoredProducts(liveData: MutableLiveData<DataWrapper<List<ProductModel>>>, pageType: String = "home") {
        val result = HandleRepositoryCall.await(
            0, SPONSORED_END_POINT, CatalogProductResponseObject::class.java,
            queryParameters = listOf("storeId" to storeId().orEmpty(), "pageType" to pageType)
        )
        val products = result.data?.products?.filterNotNull()
        liveData.postValue(
            if (result.status == DataWrapper.STATUS.SUCCESS && products != null) {
                DataWrapper(ProductModel.parseProducts(products), DataWrapper.STATUS.SUCCESS)
            } else {
                DataWrapper(null, DataWrapper.STATUS.FAILED, result.message, result.errorCode)
            }
        )
    }

    /**
     * Fetches one page ([offset], [limit]) of the catalogue search (BloomReach) for a department
     * listing or a search ([searchTerm]; "*" for all products), narrowed by the department(s) /
     * brand(s) / nutrition value(s) ("a|b" for several), deals only ([isDeals]), BOGO offers only
     * ([isBogo]) and the caller's extra [params] / [filterParam] (a ready filter clause), sorted by
     * [sortOption]. Posts the parsed products to [productListLiveData] (with the total count as
     * its customObject) and copies the answer into [productsByBloomReachResponse] and its facets
     * into [facetCounts] when the caller keeps them.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun <L : List<ProductModel>?> getProductsByAisleByBloomReach(
        productListLiveData: MutableLiveData<DataWrapper<L>>,
        productsByBloomReachResponse: ProductsByBloomReachResponse?,
        departmentId: String,
        facetCounts: FacetCounts?,
        offset: Int,
        limit: Int,
        isDeals: Boolean,
        sortOption: String?,
        isBogo: Boolean = false,
        isFromWineShop: Boolean = false,
        isFromSearch: Boolean = false,
        department: String = "",
        brand: String = "",
        nutrition: String = "",
        params: Map<String, String> = emptyMap(),
        searchTerm: String = "",
        screenName: String = "",
        inventoryAvailableParam: String = "",
        filterParam: String = ""
    ) {
        val query = LinkedHashMap<String, String>()
        query[ROWS] = limit.toString()
        query[START] = offset.toString()
        sortOption?.takeIf { it.isNotBlank() }?.let { query[SORT] = it }
        val filters = ArrayList<String>()
        if (departmentId.isNotBlank()) filters.add("departmentId:\"$departmentId\"")
        orClause("departmentName", department)?.let { filters.add(it) }
        orClause("brand", brand)?.let { filters.add(it) }
        orClause("nutrition", nutrition)?.let { filters.add(it) }
        if (isDeals) filters.add(DEALS_FILTER)
        if (isBogo) filters.add(BOGO_FILTER)
        if (filterParam.isNotBlank()) filters.add(filterParam)
        filters.forEachIndexed { i, clause -> query["fq_${i + 1}"] = clause }
        if (inventoryAvailableParam.isNotBlank()) query[INVENTORY] = inventoryAvailableParam
        if (screenName.isNotBlank()) query[SCREEN] = screenName
        if (isFromWineShop) query[PROGRAM] = PROGRAM_WINE
        query.putAll(params)
        val term = searchTerm.takeIf { isFromSearch && it.isNotBlank() } ?: ALL_PRODUCTS

        val result = searchProducts(term, query)
        val answer = result.data
        if (result.status == DataWrapper.STATUS.SUCCESS && answer != null) {
            productsByBloomReachResponse?.copyFrom(answer)
            facetCounts?.copyFrom(answer.facetCounts)
            val products = ProductModel.parseProducts(
                answer.response?.bloomreachProducts.orEmpty(), isForWine = isFromWineShop
            )
            productListLiveData.postValue(
                DataWrapper(products as L, DataWrapper.STATUS.SUCCESS).apply {
                    customObject = answer.response?.numFound ?: products.size
                }
            )
        } else {
            productListLiveData.postValue(DataWrapper(null, DataWrapper.STATUS.FAILED, result.message, result.errorCode))
        }
    }

    /** The products of [upcs] in the user's store (one call). */
    suspend fun fetchProductsByUPCs(upcs: List<String>): DataWrapper<CatalogProductResponseObject> =
        HandleRepositoryCall.await(
            0, PRODUCTS_END_POINT, CatalogProductResponseObject::class.java,
            queryParameters = listOf("storeId" to storeId().orEmpty(), "upcs" to upcs.joinToString(","))
        )

    /**
     * Posts the catalogue data of product [productId] (in [storeId], or the user's store when
     * blank; a marketplace product with [isMarketplace]) to [liveData]; FAILED when it is unknown.
     */
    fun getProductDetailsById(
        liveData: MutableLiveData<DataWrapper<CatalogProduct>>,
        productId: String,
        storeId: String,
        isMarketplace: Boolean
    ) {
        val query = listOf(
            "storeId" to storeId.ifBlank { storeId().orEmpty() },
            "productIds" to productId,
            "marketplace" to isMarketplace.toString()
        )
        HandleRepositoryCall(object : NWHandlerBaseNetworkModule.Delegate<CatalogProductResponseObject> {
            override fun onSuccess(response: CatalogProductResponseObject) {
                liveData.postValue(firstProduct(response))
            }

            override fun onError(error: NetworkError) {
                liveData.postValue(DataWrapper(null, DataWrapper.STATUS.FAILED, error.errorString, error.errorCode))
            }
        }, 0, PRODUCTS_END_POINT, CatalogProductResponseObject::class.java, queryParameters = query).startNwConnection()
    }

    /** The catalogue data of the product(s) [productIds] for the fulfilment [deliveryType]. */
    suspend fun getSfProductDetails(productIds: String?, deliveryType: String?): DataWrapper<CatalogProduct> {
        val result = HandleRepositoryCall.await(
            0, PRODUCTS_END_POINT, CatalogProductResponseObject::class.java,
            queryParameters = listOf(
                "storeId" to storeId().orEmpty(),
                "productIds" to productIds.orEmpty(),
                "deliveryType" to deliveryType.orEmpty()
            )
        )
        val data = result.data
        return if (result.status == DataWrapper.STATUS.SUCCESS && data != null) firstProduct(data)
        else DataWrapper(null, DataWrapper.STATUS.FAILED, result.message, result.errorCode)
    }

    /**
     * The newer product details of [productIds] in the user's store: the catalogue's documents
     * (the product first) and the product's images and videos.
     */
    suspend fun getSfProductDetailsV2(productIds: String?): DataWrapper<ProductDetailResponseV2> {
        val result = HandleRepositoryCall.await(
            0, PRODUCT_DETAILS_V2_END_POINT, ProductDetailResponseV2::class.java,
            queryParameters = listOf(
                "storeId" to storeId().orEmpty(),
                "productIds" to productIds.orEmpty()
            )
        )
        val data = result.data
        return if (result.status == DataWrapper.STATUS.SUCCESS && data != null) DataWrapper<ProductDetailResponseV2>(data, DataWrapper.STATUS.SUCCESS)
        else DataWrapper<ProductDetailResponseV2>(null, DataWrapper.STATUS.FAILED, result.message, result.errorCode)
    }

    /** Posts the recommendations of the carousel [mBox] (for product [productId], may be blank). */
    fun <L : List<ProductModel>?> fetchAdobeRecsCarousel(liveData: MutableLiveData<DataWrapper<L>>, productId: String, mBox: String) {
        fetchRecommendations(liveData, mBox, productId, null)
    }

    /** Posts up to [limit] recommendations of the home carousel [mBox] (its value names the box). */
    fun <L : List<ProductModel>?> fetchAdobeRecsCarousel(liveData: MutableLiveData<DataWrapper<L>>, mBox: Mbox, limit: Int) {
        fetchRecommendations(liveData, mBox.value ?: mBox.key.orEmpty(), "", limit)
    }

    @Suppress("UNCHECKED_CAST")
    private fun <L : List<ProductModel>?> fetchRecommendations(
        liveData: MutableLiveData<DataWrapper<L>>, mBox: String, productId: String, limit: Int?
    ) {
        val query = ArrayList<Pair<String, String>>()
        query.add("storeId" to storeId().orEmpty())
        query.add("mbox" to mBox)
        if (productId.isNotBlank()) query.add("productId" to productId)
        limit?.let { query.add("limit" to it.toString()) }
        HandleRepositoryCall(object : NWHandlerBaseNetworkModule.Delegate<AdobeRecsResponse> {
            override fun onSuccess(response: AdobeRecsResponse) {
                val products = ProductModel.parseProducts(response.products.orEmpty())
                    .let { list -> limit?.let { list.take(it) } ?: list }
                liveData.postValue(DataWrapper(products as L, DataWrapper.STATUS.SUCCESS))
            }

            override fun onError(error: NetworkError) {
                liveData.postValue(DataWrapper(null, DataWrapper.STATUS.FAILED, error.errorString, error.errorCode))
            }
        }, 0, RECS_END_POINT, AdobeRecsResponse::class.java, queryParameters = query).startNwConnection()
    }

    private suspend fun searchProducts(term: String, query: Map<String, String>): DataWrapper<ProductsByBloomReachResponse> =
        suspendCancellableCoroutine { continuation ->
            HandleSearchProducts(term, query, object : NWHandlerBaseNetworkModule.Delegate<ProductsByBloomReachResponse> {
                override fun onSuccess(response: ProductsByBloomReachResponse) {
                    if (continuation.isActive) continuation.resume(DataWrapper(response, DataWrapper.STATUS.SUCCESS))
                }

                override fun onError(error: NetworkError) {
                    if (continuation.isActive) {
                        continuation.resume(DataWrapper(null, DataWrapper.STATUS.FAILED, error.errorString, error.errorCode))
                    }
                }
            }).startNwConnection()
        }

    /** The first product of an answer, FAILED when there is none. */
    private fun firstProduct(response: CatalogProductResponseObject): DataWrapper<CatalogProduct> {
        val product = response.products?.firstOrNull { it != null } ?: response.response?.docs?.firstOrNull()
        return if (product != null) DataWrapper(product, DataWrapper.STATUS.SUCCESS)
        else DataWrapper(null, DataWrapper.STATUS.FAILED, NO_PRODUCT)
    }

    /** A filter clause "field:("a" OR "b")" for the values of [values] ("a|b"), null when none. */
    private fun orClause(field: String, values: String): String? {
        val list = values.split("|").map { it.trim() }.filter { it.isNotEmpty() }
        if (list.isEmpty()) return null
        return list.joinToString(" OR ", prefix = "$field:(", postfix = ")") { "\"$it\"" }
    }

    private fun readPopularItems(limit: Int): List<ProductObject>? =
        PopularItemsDBManager().getAllPopularItem("1 = 1", emptyArray(), limit)

    companion object {
        const val SPONSORED_END_POINT = "/catalog/sponsored-products"
        const val NO_POPULAR_ITEMS = "No popular items stored"
        const val PRODUCTS_END_POINT = "/catalog/products"
        const val PRODUCT_DETAILS_V2_END_POINT = "/catalog/v2/productdetails"
        const val RECS_END_POINT = "/recommendations/carousel"
        const val NO_PRODUCT = "Product not found"
        private const val ALL_PRODUCTS = "*"
        private const val ROWS = "rows"
        private const val START = "start"
        private const val SORT = "sort"
        private const val INVENTORY = "inventoryAvailable"
        private const val SCREEN = "screenName"
        private const val PROGRAM = "program"
        private const val PROGRAM_WINE = "wine"
        /** Products with a club-card promotion. */
        private const val DEALS_FILTER = "clubCardPromo:true"
        /** Products with a "buy one, get one" promotion (promo types B and M). */
        private const val BOGO_FILTER = "promoType:(\"B\" OR \"M\")"
    }
}
