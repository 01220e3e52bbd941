package com.gg.uma.feature.search

import androidx.lifecycle.MutableLiveData
import com.gg.uma.common.Resource
import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneGlobalSearchUiModel
import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel
import com.gg.uma.feature.deals.viewmodel.DealsViewModel
import com.gg.uma.feature.marketplace.model.SellerCarouselResponse
import com.gg.uma.feature.search.datamapper.SearchCarouselDataMapper
import com.gg.uma.feature.search.uimodel.PgmMerchBanner
import com.gg.uma.feature.search.uimodel.ProgramSearchResponse
import com.gg.uma.feature.spotlight.ui.SearchResultSponsoredAnalyticsTags
import com.gg.uma.feature.spotlight.ui.SpotlightResponse
import com.gg.uma.feature.spotlight.ui.SpotlightUiModel
import com.gg.uma.feature.wineshop.uimodel.WineCarouselResponse
import com.gg.uma.feature.zones.datamapper.AEMZoneDataMapper
import com.gg.uma.util.Util
import com.google.android.gms.ads.nativead.NativeCustomFormatAd
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.FilterObject
import com.dornerel.mcommerce.android.model.FilterType
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.model.ProductObject
import com.dornerel.mcommerce.android.model.searchentities.Brand
import com.dornerel.mcommerce.android.model.searchentities.DepartmentName
import com.dornerel.mcommerce.android.model.searchentities.DynamicFacets
import com.dornerel.mcommerce.android.model.searchentities.FacetFields
import com.dornerel.mcommerce.android.model.searchentities.FacetRanges
import com.dornerel.mcommerce.android.model.searchentities.Nutrition
import com.dornerel.mcommerce.android.model.searchentities.PriceRange
import com.dornerel.mcommerce.android.model.searchentities.ProductsByBloomReachResponse
import com.dornerel.mcommerce.android.model.searchentities.SellerName
import com.dornerel.mcommerce.android.preferences.LoginPreferences
import com.dornerel.mcommerce.android.ui.FilterSortDialogFragment
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.pharmacy.util.isNotNullOrEmpty
import java.util.ArrayList
import java.util.Locale

/**
 * Search results state on top of DealsViewModel. Non-product rows (carousels, banners, ads,
 * shimmer) are inserted into the same product list and told apart by itemType.
 */
class SearchResultsViewModel : DealsViewModel() {
    private var searchStartIndex = 0
    private var mFilteredList: ArrayList<FilterObject>? = null
    private var searchTotal = 0
    private var analyticsType: String? = null
    private val params: HashMap<String, String> = HashMap()
    private val spotlightBannerLiveData = MutableLiveData<SpotlightUiModel?>()
    private var isShowSpotlightOnHorizontalProductCard = false
    private var isCrossSellPlaceholderAdded = false
    private var isMerchBannerOnSearchEnabled = false
    private var pgmMerchBanner: PgmMerchBanner? = null
    private var isProductListSearch = false

    enum class ProgramSearchType(val value: String) {
        MKP("mkp"), MKP_CROSS_SELLER("mkp-crossseller"), WINE("wineshop"), UNIFIED_SEARCH_WINE("intg-search,wineshop"), UNIFIED_SEARCH(
            "intg-search"
        ),
        MERCH_BANNER("merch-banner"), PROGRAM_TYPE_EMPTY("")
    }

    /**
     * Wine takes precedence over marketplace, and its value already contains the unified search
     * value. With both flags off the base is empty. For example, wine on plus a merch banner gives
     * "intg-search,wineshop,merch-banner", while both off plus a merch banner gives
     * "merch-banner".
     */
    fun getProgramType(mkpEnabled: Boolean, wineEnabled: Boolean): StringBuilder {
        val programType = StringBuilder()
        programType.append(
            when {
                wineEnabled -> ProgramSearchType.UNIFIED_SEARCH_WINE.value
                mkpEnabled -> ProgramSearchType.UNIFIED_SEARCH.value
                else -> ProgramSearchType.PROGRAM_TYPE_EMPTY.value
            }
        )
        if (isMerchBannerOnSearchEnabled) {
            if (isMerchBannerLookUpOnSearchEnabled()) {
                // The merch banner is requested only when a configured keyword equals the query,
                // ignoring case. Null keywords never match, and with no keywords or no response
                // nothing is appended.
                Util.getAemSupportPreferences().getAemLaunchPadResponse()?.merchBannerKeywords?.firstOrNull {
                    // Locale.ROOT keeps the case folding the same whatever the device locale is.
                    it?.lowercase(Locale.ROOT) == getSearchQuery().lowercase(Locale.ROOT)
                }?.let {
                    // A comma is added only when something precedes it, so the result never starts
                    // with a separator.
                    programType.append(if (programType.isEmpty()) ProgramSearchType.MERCH_BANNER.value else "," + ProgramSearchType.MERCH_BANNER.value)
                }
            } else {
                programType.append(if (programType.isEmpty()) ProgramSearchType.MERCH_BANNER.value else "," + ProgramSearchType.MERCH_BANNER.value)
            }

        }
        return programType
    }

    private var wellnessTagIndex = 0
    lateinit var callDefaultAnalytics: AnalyticsSearchType
    private var isFromByDiet = false

    enum class AnalyticsSearchType {
        DefaultDeals, DefaultProducts, TabsToggle
    }


    private fun handleWellnessTagAnalytics(
        changedMethod: FilterSortDialogFragment.CHANGED_METHOD?,
        persistentFilterClick: Boolean = false,
        sponsoredAnalyticsTag: SearchResultSponsoredAnalyticsTags = SearchResultSponsoredAnalyticsTags(),
        startIndex: Int = searchStartIndex
    ) {
        // The isInitialized check avoids the exception a lateinit read throws before assignment.
        // Default product analytics fire once, and then the switch to TabsToggle sends later calls
        // down the wellness tag path.
        if (this::callDefaultAnalytics.isInitialized && callDefaultAnalytics == AnalyticsSearchType.DefaultProducts && wellnessTagIndex == 0) {
            trackAnalytics(
                when {
                    // A list search outranks the diet entry point when both are set.
                    isProductListSearch -> "list-search"
                    isFromByDiet -> "search-landing"
                    else -> "products"
                },
                startIndex, analyticsType,
                changedMethod, getSearchQuery(),
                searchTotal, persistentFilterClick, sponsoredAnalyticsTag
            )
            callDefaultAnalytics = AnalyticsSearchType.TabsToggle
        } else {
            setAnalyticsCallForWellnessTag()
        }
    }


    private fun handleFilter(response: ProgramSearchResponse?, userTypedSearch: Boolean) {
        response?.let {
            val facetData: FacetFields? =
                it.primaryProducts?.facetCounts?.facetFields
            val departmentList: List<DepartmentName> = facetData?.departmentName ?: emptyList()
            val brandList: List<Brand> = facetData?.brand ?: emptyList()
            val nutritionList: List<Nutrition> = facetData?.nutrition ?: emptyList()
            val sellerList: List<SellerName> = facetData?.sellerName ?: emptyList()
            val priceFacetData: FacetRanges? =
                it.primaryProducts?.facetCounts?.facetRanges
            val priceList: List<PriceRange> = priceFacetData?.priceRanges ?: emptyList()
            // A preset aisle filter is taken from fq_1 only when no filter list exists yet. For
            // example, departmentName:"Dairy" becomes Dairy.
            val filter = if (mFilteredList == null && params.containsKey("fq_1")) {
                FilterObject.FilterObjectBuilder(
                    params["fq_1"]?.replaceFirst(("departmentName:").toRegex(), "")
                        ?.replace("\"".toRegex(), ""),
                    FilterType.FILTER_AISLE_NAME, true
                )
                    .build()
            } else {
                null
            }
            val dynamicFacetList: List<DynamicFacets>? =
                it.primaryProducts?.facetCounts?.dynamicFacets
            setFilterList(
                departmentList,
                brandList,
                nutritionList,
                priceList,
                sellerList,
                filter,
                facetData,
                dynamicFacetList = dynamicFacetList,
                userTypedSearch = userTypedSearch,
            )
        }
    }

    /**
     * This function adds a placeholder item of the given type (cross-sell carousel, shimmer or merch banner)
     * to the search list when the flag is on and no item of that type is present yet
     */
    fun addPlaceholderForItem(
        position: Int,
        searchList: MutableList<ProductModel>,
        itemType: Int,
        featureFlagEnabled: Boolean,
        isLastPage: Boolean = false
    ) {
        if (featureFlagEnabled && searchList.isNotEmpty()) {
            // Products are counted as items with a non-empty id. Otherwise the item is placed so
            // that (products − position) items follow it. For example, 12 items with 10 products
            // at position 4 gives index 12 − 6 = 6. Returning -1 defers insertion until more
            // products load.
            val indexOfItem = when {
                // When there are too few products for the position, the item goes at the end, but
                // only on the last page.
                searchList.filter { it.id.isNotNullOrEmpty() }.size <= position && isLastPage -> {
                    searchList.size
                }

                searchList.filter { it.id.isNotNullOrEmpty() }.size >= position -> {
                    searchList.size - (searchList.filter { it.id.isNotNullOrEmpty() }.size - position)
                }

                // Once every result is loaded, the item is appended even if the position was not
                // reached.
                searchList.filter { it.id.isNotNullOrEmpty() }.size == searchTotal -> {
                    searchList.size
                }

                else -> {
                    -1
                }
            }
            // At most one item of each type is ever inserted, so repeated calls across pages add
            // nothing more.
            val isItemAlreadyAdded = searchList.any { it.itemType == itemType }

            val validIndex = indexOfItem.takeIf { it >= 0 && !isItemAlreadyAdded }

            if (validIndex != null) {
                val product = getProductUiModel(itemType)

                when (itemType) {
                    // cross-sell carousel placeholder
                    17 -> {
                        product.apply {
                            this.aemZoneUiModel = AEMZoneUiModel(columnComponents = emptyList(), isCrossSellCarousel = true)
                        }
                        // This flag records that the cross-sell placeholder is in the list.
                        isCrossSellPlaceholderAdded = true
                    }

                    // shimmer item
                    25 -> {
                        product.showShimmer = true
                    }

                    // merch banner
                    26 -> {
                        // The banner model stays null when there is no banner data, but the row is
                        // still inserted.
                        product.aemZoneUiModel = pgmMerchBanner?.containerItems?.firstOrNull()
                            ?.let { SearchDataMapper().parsePgmMerchBanner(pgmMerchBanner, it) }
                    }
                }
                searchList.add(indexOfItem, product)
            }
        }
    }

    /**
     * This function is used to set merch banner position on search list depending on the number of products
     */
    fun setMerchBannerPosition(searchList: MutableList<ProductModel>) {
        val indexOfMerch = when {
            // Six or fewer products puts the banner at the end. An empty product list skips it.
            searchList.filter { it.id.isNotNullOrEmpty() }.let { it.isNotEmpty() && it.size <= 6 } -> {
                searchList.size
            }

            // With more than six products, the banner leaves (products − 6) items after it. For
            // example, 20 items with 18 products gives index 8.
            searchList.filter { it.id.isNotNullOrEmpty() }.size >= 6 -> {
                searchList.size - (searchList.filter { it.id.isNotNullOrEmpty() }.size - 6)
            }

            else -> {
                -1
            }
        }

        if (indexOfMerch != -1) {
            // merch banner item type
            val merchBannerUiModel = getProductUiModel(26)

            val firstContainerItem = pgmMerchBanner?.containerItems?.firstOrNull()

            merchBannerUiModel.aemZoneUiModel = if (pgmMerchBanner != null && firstContainerItem != null) SearchDataMapper().parsePgmMerchBanner(pgmMerchBanner, firstContainerItem)
            else null

            searchList.add(indexOfMerch, merchBannerUiModel)
        }
    }

    /**
     * This function is used to handle set marketplace carousel position and set data
     */
    private fun handleMKPCarouselPositionAndSetData(
        searchList: MutableList<ProductModel>,
        sellerResponse: Resource<SellerCarouselResponse>?,
        position: Int,
        mkpCrossSellerResponse: Resource<out ProductsByBloomReachResponse>? = null
    ) {
        // The marketplace carousel row is inserted only for logged-in users, yet the product count
        // is set for everyone.
        val loginPreferences = LoginPreferences(Settings.GetSingltone().appContext)

        if (loginPreferences.isLoggedIn()) {
            insertBannerPosition(searchList, position, addMarketplaceProduct())
            setSellerCarouselData(sellerResponse, mkpCrossSellerResponse)
        }

        setSearchProductCount(
            sellerResponse?.data?.response?.sellerCarouselResponse,
            mkpCrossSellerResponse?.data?.response?.numFound ?: 0
        )
    }

    /**
     * This function is used to handle set wine carousel position and set data
     */
    private fun handleWineCarouselPositionAndSetData(
        searchList: MutableList<ProductModel>,
        wineCarouselResponse: Resource<WineCarouselResponse>?,
        position: Int
    ) {
        insertBannerPosition(searchList, position, addWineProduct())
        setWineCarouselData(wineCarouselResponse)
        setWineSearchProductCount(wineCarouselResponse?.data)
    }

    /**
     * This function is used to position the banner:
     * for position 4 it is added at index 9 when the cross-sell carousel is enabled, otherwise at index 6,
     * if the list is long enough; for position 1 it is added at the top; otherwise at the end
     */
    private fun insertBannerPosition(
        searchList: MutableList<ProductModel>,
        position: Int,
        addProduct: ProductModel
    ) {
        // The preferred slot is 9 when the cross-sell carousel is on and the list is non-empty.
        // Otherwise it is 6.
        val positionTobeAdded =
            if (UtilFeatureFlagRetriever.isCrossSellCarouselEnabledOnSearch() && searchList.isNotEmpty()) 9 else 6
        when {
            // Position 4 needs strictly more items than the slot, and position 1 needs a non-empty
            // list. Every other case appends.
            searchList.size > positionTobeAdded && position == 4 -> searchList.add(
                positionTobeAdded, addProduct
            )

            searchList.isNotEmpty() && position == 1 -> searchList.add(0, addProduct)
            else -> searchList.add(addProduct)
        }
    }

    /**
     * This function is used to handle the Google ad response and add it to the search list
     */
    fun handleGAMResponse(
        googleAdResponse: Resource<NativeCustomFormatAd>?, searchList: MutableList<ProductModel>,
        googleAdPosition: Int = 0
    ) {
        googleAdResponse?.data?.let {
            val googleAdsModel: AEMZoneUiModel = AEMZoneDataMapper().copyGoogleAdResponseToUiModel(
                it,
                AEMZoneUiModel(
                    columnComponents = emptyList(),
                    levelTitle = Settings.GetSingltone().appContext.getString(R.string.apptopb1)
                )
            )
            // With an empty list the ad is handed out through LiveData instead of being inserted.
            // googleAdPosition must lie within 0..size.
            if (searchList.isNotEmpty()) {
                AEMZoneGlobalSearchUiModel.setAemZoneUiModel(googleAdsModel)
                searchList.add(googleAdPosition, addGoogleAd())
            } else {
                googleAdResponseReceived.postValue(googleAdsModel)
            }
            // The viewed event is posted whether or not the ad was inserted.
            googleAdViewed.postValue(it)
        }
    }

    /**
     * This function is used to handle spotlight banner which will come in a carousel
     */
    fun handleSpotlightBanner(
        spotlightProductCarouselResponse: SpotlightResponse?, searchList: MutableList<ProductModel>,
        position: Int
    ) {
        val spotlightUiModel: SpotlightUiModel? =
            SearchCarouselDataMapper.transformSpotlightResponseToUiModel(
                spotlightProductCarouselResponse, isShowSpotlightOnHorizontalProductCard
            )
        // spotlight carousel item type
        val productModel = getProductUiModel(18)
        productModel.spotlightUiModel = spotlightUiModel
        // position must lie within 0..size, or add throws.
        searchList.add(position, productModel)
        // On horizontal cards the impressions are tracked here. Otherwise the model is posted for
        // the banner observer to handle.
        if (isShowSpotlightOnHorizontalProductCard) {
            trackSponsoredImpressionsFromResponse(
                spotlightUiModel?.productList,
                spotlightUiModel?.placementBeacons
            )
        } else {
            spotlightBannerLiveData.postValue(spotlightUiModel)
        }
    }

    /**
     * This builds a blank product row whose only role is to carry the non-product itemType.
     */
    private fun getProductUiModel(uiType: Int): ProductModel =
        ProductModel.parse(ProductObject(), viewType = ProductModel.ViewType.PRODUCT).apply {
            itemType = uiType
        }
}
