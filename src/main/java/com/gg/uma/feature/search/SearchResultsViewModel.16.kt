package com.gg.uma.feature.search

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.gg.uma.extension.beaconIdWithoutKey
import com.gg.uma.extension.beaconIdWithoutPrefixOfBeaconKey
import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel
import com.gg.uma.feature.deals.viewmodel.DealsViewModel
import com.gg.uma.feature.search.uimodel.FilterUiModel
import com.gg.uma.feature.spotlight.ui.PlacementBeacons
import com.gg.uma.util.Util
import com.dornerel.mcommerce.android.R.string
import com.dornerel.mcommerce.android.model.FilterObject
import com.dornerel.mcommerce.android.model.FilterType
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.model.searchentities.Filter
import com.dornerel.mcommerce.android.util.Constants.DynamicFilterTilesExperience
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class SearchResultsViewModel @Inject constructor(
    private val searchRepository: SearchRepository,
    private val appUtils: AppUtils,
    private val itemsRepository: ItemsRepository,
    private val appConfigManager: AppConfigManager,
    private val payItDataStoreRepository: PayItDataStoreRepository,
    private val toastManager: ToastManager,
    private val bopisRepository: BopisRepository,
    private val unClassifiedRepository: UnClassifiedRepository,
    private val bopisStoreInfoHandler: BopisStoreInfoHandler,
    private val addServicesRepository: AddServicesRepository,
    private val buyItAgainRepository: BuyItAgainRepository,
    private val authRepository: AuthRepository,
    applicationContext: Context
) : DealsViewModel(
    searchRepository,
    appUtils,
    itemsRepository,
    appConfigManager,
    payItDataStoreRepository,
    toastManager,
    authRepository,
    bopisRepository,
    unClassifiedRepository,
    bopisStoreInfoHandler,
    addServicesRepository,
    applicationContext,
    buyItAgainRepository
) {

    private val _dynamicFilterTileLiveData = MutableLiveData<List<Filter>>()
    private var filterCounter = 0
    private var mFilteredList: ArrayList<FilterObject>? = null
    private lateinit var carouselData: String
    private lateinit var argMap: HashMap<DataKeys, Any>
    private var isInStockOnlyChecked = false
    private var isSoldByChecked = false

    enum class PersistentFilterType {
        FILTER, IN_STOCK, SOLD_BY, DYNAMIC_FILTER_TILE
    }


    enum class AnalyticsSearchType {
        DefaultDeals, DefaultProducts, TabsToggle
    }

    private lateinit var dynamicFilterTileExp: DynamicFilterTilesExperience

    fun getPersistentFilterList(canAddSoldByBeforeInStock: Boolean): List<FilterUiModel> {
        val context = Settings.GetSingltone().appContext
        val tmpList: ArrayList<FilterUiModel> = arrayListOf()

        val soldByFilter =
            context.getString(string.txt_sold_by) + (context.getString(string.emptySpaceString)) + soldByBannerName

        val soldByObject = FilterUiModel(
            displayText = soldByFilter,
            checked = isSoldByChecked,
            persistentFilterType = PersistentFilterType.SOLD_BY
        )

        val inStockFilterItem = FilterUiModel(
            context.getString(string.txt_in_stock_only),
            checked = isInStockOnlyChecked,
            persistentFilterType = PersistentFilterType.IN_STOCK
        )

        // Once any filter is applied, the tile shows the count, such as "(3)", instead of the
        // label.
        val filterTitle = if (filterCounter > 0)
            "($filterCounter)"
        else
            context.getString(string.txt_filter)

        val isFilterItem = FilterUiModel(
            filterTitle,
            showImage = true,
            checked = filterCounter > 0,
            persistentFilterType = PersistentFilterType.FILTER
        )
        tmpList.add(isFilterItem)

        // Only the order of sold-by and in-stock changes, and the filter tile always comes first.
        if (canAddSoldByBeforeInStock) {
            tmpList.add(soldByObject)
            tmpList.add(inStockFilterItem)
        } else {
            tmpList.add(inStockFilterItem)
            tmpList.add(soldByObject)
        }
        return tmpList
    }

    private fun getDynamicFilterTileDataUiModel(): List<FilterUiModel> {
        val dataList = arrayListOf<FilterUiModel>()
        // A tile is offered only if its filter is present in mFilteredList. When that list is
        // null, no tiles are produced.
        _dynamicFilterTileLiveData.value?.forEach { dataForTile ->
            val filteredObject = mFilteredList?.firstOrNull {
                // The type key is compared case-insensitively, but the display name must match
                // exactly. Filter types without a key map to "", so they only match an empty
                // queryText.
                getSerializedName(it.type).equals(dataForTile.queryText, true) &&
                        it.name == dataForTile.displayText
            }
            if (filteredObject != null) {
                dataList.add(
                    FilterUiModel(
                        dataForTile.displayText,
                        persistentFilterType = PersistentFilterType.DYNAMIC_FILTER_TILE,
                        uiType = 2,
                        location = dataForTile.queryText
                    )
                )
            }
        }
        return dataList
    }

    fun getDynamicFilterTiles(): List<FilterUiModel> {
        val list: ArrayList<FilterUiModel> = arrayListOf()
        val spaceItem = FilterUiModel(uiType = 1)
        val context = Settings.GetSingltone().appContext
        // At most 20 dynamic tiles are shown, in the order they arrive in the live data.
        val filterTileData = getDynamicFilterTileDataUiModel().take(20)

        // This branch never reads dynamicFilterTileExp. Every other path does, and throws if it
        // was never set. With no tiles and in-stock already checked, EXP_B and EXP_C add nothing,
        // so only the filter tile remains.
        if (filterTileData.isEmpty() && !isInStockOnlyChecked) {
            list.add(
                FilterUiModel(
                    context.getString(string.txt_in_stock_only),
                    persistentFilterType = PersistentFilterType.IN_STOCK
                )
            )
        } else if (dynamicFilterTileExp == DynamicFilterTilesExperience.EXP_B) {
            list.addAll(filterTileData)
            if (!isInStockOnlyChecked) {
                list.add(spaceItem)
                list.add(
                    FilterUiModel(
                        context.getString(string.txt_in_stock_only),
                        persistentFilterType = PersistentFilterType.IN_STOCK
                    )
                )
            }
        } else if (dynamicFilterTileExp == DynamicFilterTilesExperience.EXP_C) {
            if (!isInStockOnlyChecked) {
                list.add(
                    FilterUiModel(
                        context.getString(string.txt_in_stock_only),
                        persistentFilterType = PersistentFilterType.IN_STOCK
                    )
                )
                list.add(spaceItem)
            }
            list.addAll(filterTileData)
        }

        val filterTitle = if (filterCounter > 0)
            "($filterCounter)"
        else
            context.getString(string.txt_filter)

        val isFilterItem = FilterUiModel(
            filterTitle,
            showImage = true,
            persistentFilterType = PersistentFilterType.FILTER
        )
        list.add(0, isFilterItem)

        // Spacer tiles are left out of the position numbering
        val selectedOrNormalItem = list.filter { it.uiType != 1 }
        selectedOrNormalItem.forEachIndexed { index, filterUiModel ->
            filterUiModel.position = index + 1
            filterUiModel.count = selectedOrNormalItem.size
        }

        return list
    }

    private fun getSerializedName(type: FilterType?): String {
        return when (type) {
            FilterType.BRAND -> {
                "brand"
            }

            FilterType.NUTRITION_LABEL -> {
                "nutritionContent"
            }

            FilterType.DEPARTMENT -> {
                "departmentName"
            }

            FilterType.NUTRITION_LABEL_V2 -> {
                "nutrition"
            }

            FilterType.DIET -> {
                "diet"
            }

            FilterType.DIETARY_RESTRICTION -> {
                "dietaryRestriction"
            }

            FilterType.SELLER -> {
                "sellerName"
            }

            else -> {
                ""
            }
        }
    }

    /**
     * An unmatched tile changes nothing and does not search. A match is marked selected before the
     * selection is applied and a new search runs.
     */
    fun updateDynamicFilterList(displayText: String, queryText: String) {
        val filteredObject = mFilteredList?.firstOrNull {
            getSerializedName(it.type).equals(queryText, true) &&
                    it.name == displayText
        }
        if (filteredObject != null) {
            filteredObject.setSelected(true)
            onFilterSelection(mFilteredList ?: arrayListOf())
            setCallDefaultAnalytics(AnalyticsSearchType.DefaultProducts)
            searchProductsApiCallV2()
        }
    }

    fun setDynamicFilterTileAnalyticsData(selectedFilterUiModel: FilterUiModel) {
        // The experience is reported as a single letter, and anything other than EXP_B or EXP_C
        // counts as "a".
        argMap[DataKeys.IMPRESSIONS] = when (dynamicFilterTileExp) {
            DynamicFilterTilesExperience.EXP_B -> "b"
            DynamicFilterTilesExperience.EXP_C -> "c"
            else -> "a"
        }
        val term: String? =
            selectedFilterUiModel.displayText?.let { convertToFilterValue(it, false) }
        val position: String = Util.formatToDoubleDigit(selectedFilterUiModel.position)
        argMap[DataKeys.NAV] = "|filter|$term:$position"

        val dynamicFilter: StringBuilder = StringBuilder()
        // The persistent in-stock and sold-by tiles are prefixed "p:" so they can be told apart
        // from dynamic tiles.
        if (listOf(PersistentFilterType.IN_STOCK, PersistentFilterType.SOLD_BY)
                .contains(selectedFilterUiModel.persistentFilterType)
        ) {
            dynamicFilter.append("p:")
        }
        dynamicFilter.append("$term:$position")
        argMap[DataKeys.DYNAMIC_FILTERS] = dynamicFilter.toString()
    }

    fun resetDynamicFilterTileAnalyticsData() {
        argMap.remove(DataKeys.IMPRESSIONS)
        argMap.remove(DataKeys.DYNAMIC_FILTERS)

        // NAV is dropped only when a tile click wrote it. A missing NAV turns into the text "null"
        // and is left alone.
        if (argMap[DataKeys.NAV].toString().contains("|filter|")) {
            argMap.remove(DataKeys.NAV)
        }
    }

    /**
     * The carousel is looked up when the callback runs, not when it is created. A position outside
     * the product list throws. If the carousel is not in the result list (index -1), nothing is
     * updated.
     */
    fun notifySpotlightItemChanged(): (Int, ProductModel) -> Unit {
        return { position, clickedItem ->
            val updatedItems =
                getSpotlightCarousel()?.spotlightUiModel?.productList?.toMutableList()
                    ?.apply {
                        this[position] = clickedItem
                    }
            val uiModel1 = getSpotlightCarousel()?.spotlightUiModel?.copy(
                productList = updatedItems
            )
            val index = searchProductItems.value?.indexOf(getSpotlightCarousel()) ?: -1
            if (index != -1 && uiModel1 != null) {
                _searchProductStateList[index].spotlightUiModel = uiModel1
            }
        }
    }

    fun notifyCrossSellItemChanged(): (Int, ProductModel) -> Unit {
        return { position, clickedItem ->
            val updatedItems = getCrossSellCarousel()?.aemZoneUiModel?.productList?.toMutableList()
                ?.apply {
                    this[position] = clickedItem
                }
            // The carousel is located by equality with the current result list, so the update only
            // applies while that entry is present.
            val index = searchProductItems.value?.indexOf(getCrossSellCarousel()) ?: -1
            if (index != -1 && updatedItems != null) {
                _searchProductStateList[index].aemZoneUiModel = AEMZoneUiModel(productList = updatedItems)
            }
        }
    }

    fun trackSponsoredImpressionsFromResponse(
        productList: List<ProductModel>?,
        placementBeacons: PlacementBeacons?
    ) {
//        Product load beacon
        if (UtilFeatureFlagRetriever.isMultiAdResponse() && productList.isNullOrEmpty().not()) {
            if (isGlobalBeaconTrackerEnabled()) {
                trackSponsoredProductsLoadEvent(productList ?: return)
            } else {
                setSponsoredAdsTracker(productList ?: return)
                trackOnLoadBeacons(productList)
            }
        }
//        Placement load beacon
        placementBeacons?.placementOnLoadBeacon?.takeIf { it.isNotEmpty() }?.let {
            if (isGlobalBeaconTrackerEnabled()) {
                trackPlacementBeaconLoadEvent(
                    it.beaconIdWithoutKey("rm?rm_e=")
                )
            } else {
                trackOnLoadPlacementBeacon(
                    it.beaconIdWithoutKey("rm?rm_e=")
                )
            }
        }
//        Placement view beacon
        placementBeacons?.placementOnViewBeacon?.takeIf { it.isNotEmpty() }?.let {
            if (isGlobalBeaconTrackerEnabled()) {
                trackPlacementBeaconViewImpressions(
                    it.beaconIdWithoutPrefixOfBeaconKey("rm?rm_e=")
                )
            } else {
                trackOnViewPlacementBeacon(
                    it.beaconIdWithoutPrefixOfBeaconKey("rm?rm_e=")
                )
            }
        }
    }

    fun emptyFilterUIModel(): FilterUiModel {
        return FilterUiModel(displayText = "", uiType = 3, location = "")
    }

    fun getNavValueForByDietTileClick(searchTerm: String): String {
        val nav = argMap[DataKeys.NAV]?.toString() ?: ""
        val term: String = convertToFilterValue(searchTerm, false)
        // The two characters after the last "sp" in carouselData become the slot number. For
        // example, "deal-sp07x" gives "07", so the result ends in "-sp07". Without any "sp",
        // lastIndexOf gives -1 and the slice starts at index 1. Reading carouselData before it is
        // set throws.
        val sp = carouselData.substring(carouselData.lastIndexOf("sp") + 2).take(2)
        return "$nav$term-sp$sp"
    }
}
