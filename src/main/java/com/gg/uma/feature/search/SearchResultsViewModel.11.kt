package com.gg.uma.feature.search

import android.text.TextUtils
import androidx.lifecycle.LiveData
import com.gg.uma.feature.deals.viewmodel.DealsViewModel
import com.gg.uma.util.FulfillmentType
import com.dornerel.mcommerce.android.model.FilterObject
import com.dornerel.mcommerce.android.model.FilterType
import com.dornerel.mcommerce.android.preferences.DeliveryTypePreferences
import com.dornerel.mcommerce.android.util.Constants
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.analytics.DataKeys

class SearchResultsViewModel : DealsViewModel() {

    private var searchStartIndex = 0
    private var searchLimit = 0
    private var searchTotal = 0
    private var sellerCount = 0
    private var mFilteredList: ArrayList<FilterObject> = arrayListOf()
    private var isLastPage = false
    private var isSoldByChecked = false
    private var productsWithDealsFilterChecked = false
    private var isIncludeOutOfStockFilterChecked = false
    private var isInStockOnlyChecked = false
    var filterCounter = 0
    private val params: HashMap<String, String> = hashMapOf()
    var isFromByDiet: Boolean = false
    var isProductListSearch: Boolean = false
    internal var tabToggleToBeShown = false
    var defaultSort = -1

    private var analyticsSearchResultFilterType = ""
    private var analyticsSearchResultFilterSelection = ""
    private var analyticsSearchResultSortSelection = ""
    var argMap: HashMap<DataKeys, Any> = hashMapOf()
    var selectedPersistentFilterType: PersistentFilterType? = null


    fun onFilterSelection(filterObjectArrayList: ArrayList<FilterObject>) {
        mFilteredList = filterObjectArrayList
        // Every fq slot is cleared first so a facet deselected since the last call does not keep
        // filtering. Only fq_0 to fq_9 are removed.
        params.remove("fq_0")
        params.remove("fq_1")
        params.remove("fq_2")
        params.remove("fq_3")
        params.remove("fq_4")
        params.remove("fq_5")
        params.remove("fq_6")
        params.remove("fq_7")
        params.remove("fq_8")
        params.remove("fq_9")
        // A new filter set changes the result list, so paging restarts from the first page with no
        // known total.
        searchStartIndex = 0
        isLastPage = false
        searchTotal = 0
        filterCounter = 0
        // Persistent tiles are seeded from the shared flags. The loop below may overwrite both the
        // flags and these copies.
        isInStockOnlyChecked = Constants.isPersistentInStockSelected
        isSoldByChecked = Constants.isPersistentSoldByBannerSelected
        val brandNameFilters = arrayListOf<String>()
        val aisleNameFilters = arrayListOf<String>()
        val nutritionFilters = arrayListOf<String>()
        val priceInRanges = arrayListOf<String>()
        val sellerNameFilters = arrayListOf<String>()
        val nutritionContentFilters = arrayListOf<String>()
        val dietFilters = arrayListOf<String>()
        val dietRestrictionFilters = arrayListOf<String>()
        val typeBuilder = StringBuilder()
        val selectionBuilder = StringBuilder()

        // Store dynamic filter tiles
        val dynamicFilters = ArrayList<FilterObject>()

        filterObjectArrayList.forEach {
            if (it.type == FilterType.FILTER_AISLE_NAME && it.isSelected) {
                aisleNameFilters.add(it.name)
                filterCounter++
            } else if (it.type == FilterType.FILTER_BRAND_NAME && it.isSelected) {
                brandNameFilters.add(it.name)
                filterCounter++
            } else if (it.type == FilterType.FILTER_NUTRITION_NAME && it.isSelected) {
                nutritionFilters.add(it.name)
                filterCounter++
            } else if (it.type == FilterType.FILTER_PRICE_NAME && it.isSelected) {
                // A range of 5 to 10 becomes "[5 TO 10]", and two ranges give price:"[5 TO 10]" OR
                // "[10 TO 20]".
                priceInRanges.add("[" + it.rangeStart + " TO " + it.rangeEnd + "]")
                filterCounter++
            } else if (it.type == FilterType.FILTER_SELLER_NAME && it.isSelected) {
                sellerNameFilters.add(it.name)
                filterCounter++
            } else if (isNutritionFacetEnabled() &&
                    it.type == FilterType.FILTER_NUTRITION_CONTENT_NAME && it.isSelected
            ) {
                nutritionContentFilters.add(it.name)
                filterCounter++
            } else if (isNutritionFacetEnabled() &&
                    it.type == FilterType.FILTER_DIET_NAME && it.isSelected
            ) {
                dietFilters.add(it.name)
                filterCounter++
            } else if (isNutritionFacetEnabled() &&
                    it.type == FilterType.FILTER_DIET_RESTRICTION_NAME && it.isSelected
            ) {
                dietRestrictionFilters.add(it.name)
                filterCounter++
            }

            // Dynamic facets sit outside the else-if chain above and are counted only while the
            // tab toggle is hidden.
            if (!tabToggleToBeShown && isDynamicFacetsEnabled() &&
                it.type == FilterType.FILTER_DYNAMIC_NAME && it.isSelected
            ) {
                dynamicFilters.add(it)
                filterCounter++
            }

            // Availability and savings are read whether selected or not, so deselecting them
            // clears the flag. They add to the counter only while the toggle is hidden.
            if (it.type == FilterType.FILTER_AVAILABLE_NAME) {
                isIncludeOutOfStockFilterChecked = it.isSelected
                if (!tabToggleToBeShown && it.isSelected) filterCounter++
            }
            if (it.type == FilterType.FILTER_SAVINGS_NAME) {
                productsWithDealsFilterChecked = it.isSelected
                if (!tabToggleToBeShown && it.isSelected) filterCounter++
            }

            if (!tabToggleToBeShown) {
                if (it.type == FilterType.FILTER_SELLER_NAME ||
                    it.type == FilterType.FILTER_DYNAMIC_NAME
                ) {
                    // Only the sold-by-banner entry drives the persistent SOLD_BY tile. Other
                    // seller or dynamic entries leave it alone.
                    if (isSelectedSoldByBanner(it.name)) {
                        Constants.isPersistentSoldByBannerSelected = it.isSelected
                        updateFilterListAndCount(
                            PersistentFilterType.SOLD_BY, it.isSelected,
                            false
                        )
                    }
                }
                if (it.type == FilterType.FILTER_AVAILABLE_NAME) {
                    Constants.isPersistentInStockSelected = it.isSelected
                    updateFilterListAndCount(PersistentFilterType.IN_STOCK, it.isSelected, false)
                }
            }

            // Update Analytics data
            if (it.isSelected) {
                val filterTypeKey = getPersistentFilterGroupName(it, false)
                // Each filter group goes into the analytics type string at most once.
                if (!typeBuilder.contains(filterTypeKey)) {
                    typeBuilder.append(convertToFilterValue(filterTypeKey))
                }

                val filterSelectionKey = getPersistentFilterGroupName(it, true)
                // The first value of a group is written as "group:name", and later values of the
                // same group as the bare name.
                if (selectionBuilder.contains(filterSelectionKey)) {
                    selectionBuilder.append(convertToFilterValue(it.name))
                } else {
                    val filterValue = "$filterSelectionKey:${it.name}"
                    selectionBuilder.append(convertToFilterValue(filterValue))
                }
            }
        }

        if (brandNameFilters.size > 0) {
            // Brands A and B give brand:"A" OR "B".
            params["fq_0"] = "brand:\"" + TextUtils.join("\" OR \"", brandNameFilters) + "\""
        }
        if (aisleNameFilters.size > 0) {
            params["fq_1"] =
                "departmentName:\"" + TextUtils.join("\" OR \"", aisleNameFilters) + "\""
        }
        if (nutritionFilters.size > 0) {
            params["fq_2"] = "nutrition:\"" + TextUtils.join("\" OR \"", nutritionFilters) + "\""
        }
        if (priceInRanges.size > 0) {
            params["fq_3"] = "price:\"" + TextUtils.join("\" OR \"", priceInRanges) + "\""
        }
        // This is set only when a savings entry in the list was selected. The flag keeps its
        // previous value if no such entry is present.
        if (productsWithDealsFilterChecked) {
            params["fq_4"] = "offerType:\"Y\""
        }
        // && binds tighter than ||, so this is (toggle hidden and persistent in-stock set) or
        // (toggle shown and include-out-of-stock not selected). Either way results are limited to
        // items whose inventory field for the current delivery type is "1".
        if (!tabToggleToBeShown && isInStockOnlyChecked ||
            tabToggleToBeShown && !isIncludeOutOfStockFilterChecked
        ) {
            val inventoryType =
                FulfillmentType.getInventoryType(DeliveryTypePreferences(Settings.GetSingltone().appContext))
            params["fq_5"] = "$inventoryType:\"1\""
        }
        if (nutritionContentFilters.size > 0) {
            params["fq_6"] =
                "nutritionContent:\"" + TextUtils.join("\" OR \"", nutritionContentFilters) + "\""
        }
        if (dietFilters.size > 0) {
            params["fq_7"] = "diet:\"" + TextUtils.join("\" OR \"", dietFilters) + "\""
        }
        if (dietRestrictionFilters.size > 0) {
            params["fq_8"] =
                "dietaryRestriction:\"" + TextUtils.join("\" OR \"", dietRestrictionFilters) + "\""
        }
        if (sellerNameFilters.size > 0) {
            params["fq_9"] = "sellerName:\"" + TextUtils.join("\" OR \"", sellerNameFilters) + "\""
        }

        if (!tabToggleToBeShown && isDynamicFacetsEnabled()) {
            if (dynamicFilters.size > 0) {
                // Group dynamic filters by their facet id
                val tempMap = LinkedHashMap<String?, ArrayList<String?>>()
                dynamicFilters.forEach {
                    var filterValues = tempMap[it.facetId]
                    if (filterValues == null) {
                        filterValues = ArrayList()
                        tempMap[it.facetId] = filterValues
                    }
                    filterValues.add(it.name)
                }

                var fqCount = 0
                tempMap.forEach {
                    params["fq_" + fqCount] = "${it.key}:\"" +
                            TextUtils.join("\" OR \"", it.value) + "\""
                    fqCount++
                }
            }
        }

        // removeSuffix drops a trailing ", " separator if there is one. An empty builder gives "".
        analyticsSearchResultFilterSelection = if (selectionBuilder.isNotEmpty()) {
            val tempStr = selectionBuilder.toString()
            tempStr.removeSuffix(", ")
        } else ""

        analyticsSearchResultFilterType = if (typeBuilder.isNotEmpty()) {
            val tempStr = typeBuilder.toString()
            tempStr.removeSuffix(", ")
        } else ""

        postPersistentFilterCount()
    }

    /**
     * The "-p" suffix is added only for the selection key, and only when the selection came from
     * the persistent tile of that same type.
     */
    fun getPersistentFilterGroupName(
        item: FilterObject,
        forFilterSelection: Boolean
    ): String {
        return when (item.type) {
            FilterType.FILTER_SELLER_NAME -> {
                if (forFilterSelection && selectedPersistentFilterType == PersistentFilterType.SOLD_BY) {
                    "sold-by-p"
                } else {
                    "sold-by"
                }
            }

            FilterType.FILTER_AVAILABLE_NAME -> {
                if (forFilterSelection && selectedPersistentFilterType == PersistentFilterType.IN_STOCK) {
                    "available-p"
                } else {
                    "available"
                }
            }

            else -> item.groupName.lowercase()
        }
    }

    /**
     * Any sort change restarts paging. An index outside 0..3 leaves the current "sort" param
     * unchanged.
     */
    fun onSortSelection(selectedSort: Int) {
        searchStartIndex = 0
        isLastPage = false
        searchTotal = 0
        when (selectedSort) {
            0 -> params.remove("sort")
            1 -> params["sort"] = "clubCardPromo desc,price asc"
            2 -> params["sort"] = "salesRank asc"
            3 -> params["sort"] = "price asc"
        }
        setAnalyticsValueOnSortSelection(selectedSort)
    }

    fun setAnalyticsValueOnSortSelection(selectedSort: Int) {
        // "Sort By: Price" becomes "sort-by-price". An index outside the option list gives "".
        analyticsSearchResultSortSelection =
            getOptions().getOrNull(selectedSort)?.lowercase()?.replace(" ", "-")?.replace(":","") ?: ""
    }

    fun getSortOptions(): Array<String> {
        return Settings.GetSingltone().appContext.resources
            .getStringArray(com.dornerel.mcommerce.android.R.array.sort_values_for_search_bloomique)
    }

    fun initSortOptions() {
        val allOptions = getSortOptions()
        for (index in allOptions.indices) {
            // The last option containing "Search" wins. defaultSort stays -1 if none matches.
            if (allOptions[index].contains("Search")) defaultSort = index
        }
    }

    fun initSearchLimit() {
        searchLimit = com.dornerel.mcommerce.android.util.Utils.getMaxCountLimit(searchLimit, false)
    }

    fun updateTabsToggleVisibility(enhanceListSearchToBeShown: LiveData<Boolean?>?) {
        // A null LiveData or a null value counts as the toggle being shown.
        tabToggleToBeShown = enhanceListSearchToBeShown?.value ?: true
    }

    fun analyticsForShopTabHelper(
        map: HashMap<DataKeys, Any?>,
        dietShopFlag: Boolean = false,
        isFromDrawer: Boolean = false,
        isFromSale: Boolean = false
    ): HashMap<DataKeys, Any?> {
        map[DataKeys.ACTION] = "screenLoad"
        // A sale entry overrides every other page mapping below.
        if (isFromSale) {
            map[DataKeys.SUB_PAGE1] = "search-results"
            map[DataKeys.SUB_PAGE2] = "products"
        } else {
            // Search-results mapping is checked before zero-results, list-search and browse, in
            // that order.
            if ((map[DataKeys.SUB_PAGE2] == "products"
                        || map[DataKeys.SUB_PAGE2] == "deals")
                        && argMap[DataKeys.SRCH_ACTION] == "search_results_page"
            ) {
                map[DataKeys.SUB_PAGE1] = "search-results"
            } else {
                if (map[DataKeys.SUB_PAGE2] == "products" &&
                    argMap[DataKeys.SRCH_ACTION] == "zero_search_results") {
                    map[DataKeys.SUB_PAGE1] = "zero-search-results"
                } else {
                    if (isProductListSearch) {
                        map[DataKeys.SUB_PAGE1] = "search-results"
                        map[DataKeys.SUB_PAGE2] = "list-search"
                    } else {
                        if (isFromByDiet) {
                            map[DataKeys.SUBSECTION2] = "search-landing"
                        }
                        map[DataKeys.SUB_PAGE1] = "browse"
                        map[DataKeys.SUB_PAGE2] = if (dietShopFlag && isFromDrawer) {
                            "home"
                        } else if (dietShopFlag) {
                            "search-landing"
                        } else {
                            "sale"
                        }
                        map[DataKeys.SUB_PAGE3] = if (dietShopFlag && isFromDrawer.not()) {
                            map.remove(DataKeys.SUB_PAGE3)
                        } else {
                            "search-landing"
                        }
                    }
                }
            }
        }
        map[DataKeys.NAV] = if (dietShopFlag) "cta:browse:home|" else
            "cta:browse:sale|search-bar|search-landing"
        // searchTotal is reset to 0 by filter and sort changes, so this reflects the last loaded
        // total.
        map[DataKeys.TYPED_SEARCH_COUNT] = searchTotal
        map[DataKeys.SELLER_COUNT] = sellerCount
        map[DataKeys.SHOP_BY_DIET] = dietShopFlag
        return map
    }
    /**
     * These are the tile kinds tracked by selectedPersistentFilterType. It is compared against
     * IN_STOCK and SOLD_BY when naming analytics groups.
     */
    enum class PersistentFilterType {
        FILTER,
        IN_STOCK,
        SOLD_BY,
        DYNAMIC_FILTER_TILE
    }

}
