/*
 * Backs a grid landing screen with two data paths, both driven by the query of a zone's CTA link.
 * fetchZoneData reads fragment and zone ids from that query and fetches each zone concurrently on
 * the IO dispatcher. It then appends the usable zone models to dataList through addZoneUiOnList,
 * which posts the accumulated list to a private LiveData. fetchProducts instead routes a "p13n"
 * path to fetchP13nProducts, which uses a feature flag to choose between a model-configuration
 * fetch and a paged purchase-history fetch, and posts the result to productsList. Paging state
 * lives in nextPageToken and isAllDataLoaded, and each page request uses whatever token the last
 * completed page stored.
 */
package com.gg.uma.feature.personalization.gridcomponent

import android.net.Uri
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.core.net.toUri
import androidx.databinding.Bindable
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.gg.uma.api.handler.aem_parity.HandleFetchAEMZone.ScreenName
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.RecyclerDataWrapper
import com.gg.uma.base.viewmodel.BaseViewModel
import com.gg.uma.feature.aemlandingpage.viewmodel.AemLandingPageViewModel
import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel
import com.gg.uma.feature.personalization.buyitagain.usecase.PersonalizationUseCase
import com.gg.uma.feature.personalization.products.ProductsUiModel
import com.gg.uma.feature.zones.uimodel.AEMZone
import com.gg.uma.feature.zones.utils.ZoneLogger
import com.gg.uma.ui.compose.productcard.ProductListState
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class GridViewModel(
    private val personalizationUseCase: PersonalizationUseCase,
    private val userPreferences: UserPreferences
) : BaseViewModel() {
    /**
     * Sent by fetchPurchaseHistoryProductGrid. It is null for the first page and keeps the last
     * token once the final page arrives.
     */
    var nextPageToken: String? = null
    var productsList = MutableLiveData<ProductsUiModel?>()

    /**
     * Each assignment calls notifyPropertyChanged, even when the value is unchanged.
     */
    @get:Bindable
    var showProgress: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(1582)
        }

    val _productsItemsStateList = mutableStateListOf<ProductModel>()
    val purchaseHistoryItemStateList: SnapshotStateList<ProductModel> get() = _productsItemsStateList
    /**
     * Set true once a p13n result arrives without a next-page token. Nothing in this class resets
     * it.
     */
    var isAllDataLoaded = false
    var purchaseItemListState by mutableStateOf(ProductListState.IDLE)

    /**
     * Returns without fetching when the link lacks fragmentid or zones. Results are handled in
     * zone-list order, not completion order, because fetchZones awaits them in that order.
     */
    fun fetchZoneData(aemZoneUiModel: AEMZoneUiModel?){
        val queryParams = aemZoneUiModel?.ctaLink?.query?.let { queryString ->
            parseQueryString(queryString)
        }
        val fragmentId = queryParams?.get("fragmentid")
        val zonesString = queryParams?.get("zones")

        val zones = zonesString?.split(",")?.filterNotNull()?.takeIf {
            it.isNotEmpty()
        }
        if (zones == null || fragmentId.isNullOrEmpty()) return

        viewModelScope.launch {
            val results = fetchZones(
                ScreenName.LANDING_PAGE,
                fragmentId,
                false,
                zoneTag = zones,
            )

            // Null entries are skipped, and failures are only logged. Only successful zones with
            // data reach addZoneUiOnList.
            results.forEach { result ->
                result?.let {
                    if (it.isSuccess)
                        ZoneLogger.log(
                            "Success", ZoneLogger.getTag(
                                it.data?.zoneNumber,
                                AemLandingPageViewModel.Companion::class.java.simpleName,
                                "fetchZonesData",
                                ScreenName.LANDING_PAGE.screenName
                            )
                        )
                    else
                        ZoneLogger.log(
                            "Failed ${it.message}", ZoneLogger.getTag(
                                it.data?.zoneNumber,
                                AemLandingPageViewModel.Companion::class.java.simpleName,
                                "fetchZonesData",
                                ScreenName.LANDING_PAGE.screenName
                            )
                        )
                    if (it.isSuccess) {
                        it.data?.let { zone -> addZoneUiOnList(zone) }
                    }
                }
            }
            // Set even when every zone failed or was skipped.
            screenLoaded = true
        }
    }

    /**
     * Only a query whose path is "p13n" triggers a fetch. The whole query is lowercased first, so
     * the path match ignores case and the modelconfigid value is lowercased too.
     */
    fun fetchProducts(aemZoneUiModel: AEMZoneUiModel?, gridMaxProductCount: Int) {
        aemZoneUiModel?.ctaLink?.query?.let { queryString ->
            // Parse as URI and check the path
            val uri = queryString.lowercase().toUri()
            when (uri.path) {
                "p13n" -> {
                    val modelConfigId = uri.getQueryParameter("modelconfigid")
                    fetchP13nProducts(modelConfigId, gridMaxProductCount)
                }
            }
        }
    }
    var screenLoaded = false
    val dataList = mutableListOf<BaseUiModel>()
    private val _dataList = MutableLiveData<RecyclerDataWrapper?>()

    /**
     * With the phase-2 flag off, it requests up to gridMaxProductCount products for the model
     * configuration. With the flag on, it ignores both arguments and fetches the next
     * purchase-history page.
     */
    private fun fetchP13nProducts(modelConfigurationId: String?, gridMaxProductCount: Int) {
        showProgress = true
        viewModelScope.launch(Dispatchers.IO) {
            val result = if(!UtilFeatureFlagRetriever.isP13nGridLandingPhase2()) {
                fetchProductsForGrid(modelConfigurationId, gridMaxProductCount)
            } else fetchPurchaseHistoryProductGrid()

            // A result with no products counts as a failure, and the list is cleared to
            // null.
            if (result.isSuccess && (result.data?.products?.size ?: 0) > 0) {
                result.data?.let { productsListUiModelData ->
                    val resultProducts = arrayListOf<ProductModel>()
                    // With the flag on, each page is appended to the products already posted. For
                    // example, 10 existing plus 10 new gives 20.
                    if (UtilFeatureFlagRetriever.isP13nGridLandingPhase2()) {
                        productsList.value?.products?.let { resultProducts.addAll(it) }
                    }
                    productsListUiModelData.products?.let {
                        resultProducts.addAll(it)
                    }
                    productsList.postValue(
                        ProductsUiModel(
                            products = resultProducts,
                            title = productsListUiModelData.title,
                            subTitle = productsListUiModelData.subTitle,
                            nextPageToken = productsListUiModelData.nextPageToken
                        )
                    )
                    // A returned token is kept for the next page. A missing one marks the list
                    // complete and leaves the old token in place.
                    productsListUiModelData.nextPageToken?.let { token ->
                        nextPageToken = token
                    } ?: run {
                        isAllDataLoaded = true
                    }
                }
            } else {
                // Also reached when the fetch succeeded with zero products, so products posted by
                // earlier pages are replaced by null.
                productsList.postValue(null)
            }
            showProgress = false
        }
    }

    /**
     * Uses the store id from user preferences as the location, with no fulfillment type or col and
     * no reload.
     */
    private suspend fun fetchProductsForGrid(modelConfigurationId: String?, maxProductCount: Int) = personalizationUseCase.fetchPersonalizationProducts(
        col = null,
        fulfillmentType = null,
        isReload = false,
        locationId = userPreferences.storeId,
        maxProductCount = maxProductCount,
        modelConfigurationId = modelConfigurationId
    )

    private suspend fun fetchPurchaseHistoryProductGrid() = personalizationUseCase.fetchPurchaseHistoryProductGrid(nextPageToken)

    /**
     * A model is kept if its design type is not "simple" or it has at least one in-stock product.
     * An empty product list counts as all out of stock, so a simple model with no products is
     * dropped.
     */
    fun addZoneUiOnList(aemZone: AEMZone) {
        // Drops "simple" zones whose products are all out of stock, and sponsored GAM banners
        val aemZoneUiModelList = aemZone.aemZoneUiModels?.filter { !it.productList.orEmpty().all { it.isItemOutOfStock } || !it.designType.equals("simple") }
            ?.filter { !it.bannerType.equals("sponsored-GAM") }

        // Skipped when every kept model is already in dataList, and also when none are kept. A
        // zone with at least one new model is appended in full, including models already present.
        if (!dataList.containsAll(aemZoneUiModelList ?: listOf())) {
            // Only products of the first kept model are marked as coming from the landing page.
            aemZoneUiModelList?.firstOrNull()?.productList?.forEach { productModel ->
                if (productModel.isMkpItem) {
                    productModel.isFromLandingPage = true
                }
            }

            // capsuleViewLabelOnly models count in the duplicate check above but are never added.
            val filteredList = aemZoneUiModelList?.filter { it.designType != "capsuleViewLabelOnly" }
            filteredList?.let { dataList.addAll(it) }

            // The count is of the zone's models before any filtering.
            ZoneLogger.log("No of models added = ${aemZone.aemZoneUiModels?.size}", ZoneLogger.getTag(aemZone.zoneNumber, AemLandingPageViewModel.Companion::class.java.simpleName, "addZoneUiOnList", ScreenName.HOME.screenName
            ))
            val item = RecyclerDataWrapper(
                dataList = dataList,
            )
            // Posts the whole accumulated list, not just this zone's models.
            _dataList.postValue(item)
        }
    }

    /**
     * Keeps only modelconfigid, fragmentid and zones, each only when present. Keys and values are
     * lowercased, so ?FragmentId=AB&zones=1,2 gives {fragmentid=ab, zones=1,2}.
     */
    private fun parseQueryString(queryString: String): Map<String, String> {
        val params = mutableMapOf<String, String>()

        queryString.lowercase().toUri()?.let {
            it.getQueryParameter("modelconfigid")?.let { modelConfigId ->
                params["modelconfigid"] = modelConfigId
            }

            it.getQueryParameter("fragmentid")?.let { fragmentId ->
                params["fragmentid"] = fragmentId
            }

            it.getQueryParameter("zones")?.let { zones ->
                params["zones"] = zones
            }
        }

        return params
    }

    /**
     * Starts one async request per zone tag and awaits them in list order, so results line up
     * one-to-one with zoneTag.
     */
    private suspend fun fetchZones(
        screenName: ScreenName,
        fragment: String? = null,
        forMkpSeller: Boolean = false,
        aisleId: String? = null,
        aisleName: String? = null,
        zoneTag: List<String>?,
    ): List<DataWrapper<AEMZone>?> = withContext(Dispatchers.IO) {
        if (zoneTag.isNullOrEmpty()) return@withContext emptyList()

        zoneTag
            .map { zone ->
                async {
                    // Each tag gets a prefix, so zone 3 is requested as "zone3". Every request is
                    // a non-refresh landing-page request.
                    fetchZonesData(
                        screenName = screenName,
                        isRefresh = false,
                        fragment = fragment,
                        forMkpSeller = forMkpSeller,
                        aisleId = aisleId,
                        aisleName = aisleName,
                        isLandingPage = true,
                        zoneTag = "zone${zone}"
                    )
                }
            }
            .map { it.await() }
    }
}
