package com.gg.uma.feature.search

import androidx.lifecycle.MutableLiveData
import com.gg.uma.feature.deals.viewmodel.DealsViewModel
import com.gg.uma.feature.marketplace.model.SellerCarouselResponseItem
import com.gg.uma.feature.search.model.DynamicFacetModel
import com.gg.uma.feature.search.uimodel.SearchSuggestionFilterUiModel
import com.gg.uma.feature.wineshop.uimodel.WineCarouselResponse
import com.dornerel.mcommerce.android.db.RecentSearchDBManager
import com.dornerel.mcommerce.android.model.FilterObject
import com.dornerel.mcommerce.android.model.FilterObject.FilterObjectBuilder
import com.dornerel.mcommerce.android.model.FilterType
import com.dornerel.mcommerce.android.model.searchentities.Brand
import com.dornerel.mcommerce.android.model.searchentities.DepartmentName
import com.dornerel.mcommerce.android.model.searchentities.Diet
import com.dornerel.mcommerce.android.model.searchentities.DietaryRestriction
import com.dornerel.mcommerce.android.model.searchentities.DynamicFacets
import com.dornerel.mcommerce.android.model.searchentities.FacetFields
import com.dornerel.mcommerce.android.model.searchentities.Nutrition
import com.dornerel.mcommerce.android.model.searchentities.NutritionContent
import com.dornerel.mcommerce.android.model.searchentities.PriceRange
import com.dornerel.mcommerce.android.model.searchentities.SellerName
import com.dornerel.mcommerce.android.util.doInIo
import com.dornerel.pharmacy.util.isNotNullOrEmpty

class SearchResultsViewModel : DealsViewModel() {

    companion object {
        /**
         * Each facet group shows its first five entries. The entry at index 5 (the sixth) gets a
         * "see more" item placed before it, and it and all later entries start hidden.
         */
        private const val MIN_SIZE_FOR_FILTER_GROUP = 5
        private const val SAVINGS_TITLE = "Savings"
        private const val PRODUCTS_WITH_DEALS = "Products with Deals"

    }

    private var sellerCount = 0

    var sellerCountResult: StringBuilder = StringBuilder()

    private val _searchProductsCountLiveData: MutableLiveData<Int> = MutableLiveData<Int>()

    private var searchTotal = 0


    private var mFilteredList: ArrayList<FilterObject>? = null


    private var tabToggleToBeShown: Boolean = false

    private var selectedSuggestionFilterUiModel: SearchSuggestionFilterUiModel? = null

    private fun setSearchProductCount(
        sellerCarouselResponse: List<SellerCarouselResponseItem?>?,
        mkpCount: Int
    ) {
        sellerCount = 0
        sellerCarouselResponse?.forEach {

            it?.count?.toInt()
            if (sellerCountResult.isNotEmpty())
                sellerCountResult.append(",")
            // Appends a "sellerId:count" pair with a comma before every pair except the first, for
            // example "12:3,45:7".
            sellerCountResult.append("${it?.sellerId}:${it?.count}")
            sellerCount++
        }
        // The posted total is searchTotal plus mkpCount, not the sum of seller counts. For
        // example, 40 + 12 posts 52. postValue lets this run off the main thread.
        _searchProductsCountLiveData.postValue(searchTotal + mkpCount)
    }

    private fun setWineSearchProductCount(wineCarouselResponse: WineCarouselResponse?) {
        // A null response or numFound adds 0, so only searchTotal is posted.
        _searchProductsCountLiveData.postValue(searchTotal + (wineCarouselResponse?.response?.numFound
            ?: 0))
    }

    private fun addSearchTermToDB(searchTerm: String?) {
        if (searchTerm.isNotNullOrEmpty()) {
            // A non-empty term is written on the IO dispatcher, off the calling thread.
            doInIo {
                RecentSearchDBManager().addSearchTerm(searchTerm)
            }
        } else {
            RecentSearchDBManager().addSearchTerm(searchTerm)
        }
    }

    private fun getFilterList(
        aisles: List<DepartmentName>?,
        brands: List<Brand>?,
        nutrition: List<Nutrition>?,
        priceRanges: List<PriceRange>?,
        sellers: List<SellerName>?,
        facetFields: FacetFields?
    ): ArrayList<FilterObject> {
        val filterList = ArrayList<FilterObject>()
        var index = 0
        // Savings and Available are always the first two groups, whatever facets came back.
        addProductsWithDealsFilterOption(filterList)
        addOutOfStockFilterOption(filterList)
        // A group title is added only for a non-empty list. A null or empty list adds nothing, and
        // index is reset for each group.
        aisles?.let {
            if (it.isNotEmpty()) {
                val facetFilterObject =
                    FilterObjectBuilder("Departments", FilterType.FILTER_TITLE_AISLE, false)
                        .build()
                facetFilterObject.setVisible(true)
                facetFilterObject.setExpanded(true)
                filterList.add(facetFilterObject)
            }
            index = 0
            for (name in it) {
                val filterObjects = addFilterObject(index, name.name, name.count, FilterType.FILTER_SEE_MORE_AILSE, FilterType.FILTER_AISLE_NAME)
                filterList.addAll(filterObjects)
                index++
            }
        }

        priceRanges?.let {
            if (it.isNotEmpty()) {
                val facetFilterObject = FilterObjectBuilder("Price", FilterType.FILTER_TITLE_PRICE, false)
                    .build()
                facetFilterObject.setVisible(true)
                facetFilterObject.setExpanded(true)
                filterList.add(facetFilterObject)
            }
            index = 0

            for (priceRange in it) {
                // Ranges whose trimmed start is "*", and ranges with a null or zero count, are
                // skipped without advancing index. The see-more position therefore counts only the
                // ranges that are kept. A null start is not equal to "*", so that range is kept.
                if (priceRange.start?.trim { ch -> ch <= ' ' } != "*") {
                    if (priceRange.count != null && priceRange.count!! > 0)
                    {
                        // This builds the see-more item inline rather than calling
                        // addFilterObject, because price entries also need count and range set on
                        // the builder.
                        if (index == MIN_SIZE_FOR_FILTER_GROUP) {
                            val filterObject = FilterObjectBuilder(null, FilterType.FILTER_SEE_MORE_PRICE, false).build()
                            filterObject.setVisible(true)
                            filterList.add(filterObject)
                        }

                        val facetFilterObject = FilterObjectBuilder(priceRange.label, FilterType.FILTER_PRICE_NAME, false).count(priceRange.count)
                            .range(priceRange.start, priceRange.end)
                            .build()
                        facetFilterObject.setVisible(index < MIN_SIZE_FOR_FILTER_GROUP)
                        filterList.add(facetFilterObject)
                        index++
                    }
                }
            }

        }


        sellers?.let {
            if (it.isNotEmpty()) {
                val facetFilterObject =
                    FilterObjectBuilder("Sold by", FilterType.FILTER_TITLE_SELLERS, false)
                        .build()
                facetFilterObject.setVisible(true)
                facetFilterObject.setExpanded(true)
                filterList.add(facetFilterObject)
            }
            index = 0

            for (name in it) {
                val filterObjects = addFilterObject(index, name.name, name.count, FilterType.FILTER_SEE_MORE_SELLERS, FilterType.FILTER_SELLER_NAME)
                filterList.addAll(filterObjects)
                index++
            }
        }


        brands?.let {
            if (it.isNotEmpty()) {
                val facetFilterObject =
                    FilterObjectBuilder("Brand", FilterType.FILTER_TITLE_BRAND, false)
                        .build()
                facetFilterObject.setVisible(true)
                facetFilterObject.setExpanded(true)
                filterList.add(facetFilterObject)
            }
            index = 0
            for (name in it) {
                val filterObjects = addFilterObject(index, name.name, name.count, FilterType.FILTER_SEE_MORE_BRANDS, FilterType.FILTER_BRAND_NAME)
                filterList.addAll(filterObjects)
                index++
            }
        }

        nutrition?.let {
            if (it.isNotEmpty()) {
                val facetFilterObject = FilterObjectBuilder("Nutrition", FilterType.FILTER_TITLE_NUTRITION, false)
                    .build()
                facetFilterObject.setVisible(true)
                facetFilterObject.setExpanded(true)
                filterList.add(facetFilterObject)
            }
            index = 0
            for (name in it) {
                val filterObjects = addFilterObject(index, name.name, name.count, FilterType.FILTER_SEE_MORE_NUTRITION, FilterType.FILTER_NUTRITION_NAME)
                filterList.addAll(filterObjects)
                index++
            }
        }
        // These three groups are built only when the nutrition facet flag is on. Unlike the groups
        // above, each adds its title even for an empty, non-null list.
        if (isNutritionFacetEnabled()) {
            updateNutritionContentToFilteredList(facetFields?.nutritionContent, filterList)
            updateDietToFilteredList(facetFields?.diet, filterList)
            updateDietRestrictionToFilteredList(facetFields?.dietaryRestriction, filterList)
        }

        return filterList
    }

    private fun updateNutritionContentToFilteredList(
        foundNutritionContent: List<NutritionContent>?,
        filterList: ArrayList<FilterObject>
    ) {
        // A non-null list always adds the title, even with no entries.
        foundNutritionContent?.let {
            var index = 0

            val facetFilterObject =
                FilterObjectBuilder("Nutrition Content", FilterType.FILTER_TITLE_NUTRITION_CONTENT, false)
                    .build()
            facetFilterObject?.setVisible(true)
            facetFilterObject?.setExpanded(true)
            facetFilterObject?.let { filterList.add(it) }

            for (name in it) {
                val filterObjects = addFilterObject(index, name.name, name.count, FilterType.FILTER_SEE_MORE_NUTRITION_CONTENT, FilterType.FILTER_NUTRITION_CONTENT_NAME)
                filterList.addAll(filterObjects)
                index++
            }
        }
    }

    private fun updateDietToFilteredList(foundDiet: List<Diet>?, filterList: ArrayList<FilterObject>) {
        foundDiet?.let {
            var index = 0
            val facetFilterObject = FilterObjectBuilder("Diet", FilterType.FILTER_TITLE_DIET, false)
                .build()

            facetFilterObject?.setVisible(true)
            facetFilterObject?.setExpanded(true)
            facetFilterObject?.let { filterList.add(it) }

            for (name in it) {
                val filterObjects = addFilterObject(index, name.name, name.count, FilterType.FILTER_SEE_MORE_DIET, FilterType.FILTER_DIET_NAME)
                filterList.addAll(filterObjects)
                index++
            }
        }
    }

    private fun updateDietRestrictionToFilteredList(
        foundDietaryRestriction: List<DietaryRestriction>?,
        filterList: ArrayList<FilterObject>
    ) {
        foundDietaryRestriction?.let {
            var index = 0
            val facetFilterObject =
                FilterObjectBuilder("Dietary Restriction", FilterType.FILTER_TITLE_DIET_RESTRICTION, false)
                    .build()

            facetFilterObject?.setVisible(true)
            facetFilterObject?.setExpanded(true)
            facetFilterObject?.let { filterList.add(it) }

            for (name in it) {
                val filterObjects = addFilterObject(index, name.name, name.count, FilterType.FILTER_SEE_MORE_DIET_RESTRICTION, FilterType.FILTER_DIET_RESTRICTION_NAME)
                filterList.addAll(filterObjects)
                index++
            }
        }
    }

    fun resetSelectedCategoryOrBrandFromAutoSuggestion(filterObjects: ArrayList<FilterObject>) {
        selectedSuggestionFilterUiModel?.run {
            // The suggestion is kept when no filter in the list matches it. It is cleared only
            // when a match exists and is not selected.
            val selectedAutoSuggestionFilter = filterObjects.find {
                it.name == this.selectedSuggestionFilter && (this.isCategory() || this.isOwnBrand())
            }
            // Clear the remembered suggestion once its filter has been deselected
            if (selectedAutoSuggestionFilter != null && !selectedAutoSuggestionFilter.isSelected) {
                selectedSuggestionFilterUiModel = null
            }
        }
    }

    // From the fifth entry of a group on, entries are hidden behind a "see more" item
    private fun addFilterObject(i: Int, name: String?, count: Int?,type: FilterType, filterType: FilterType): List<FilterObject> {
        val filterList = ArrayList<FilterObject>()
        // The "see more" item is emitted once, just before index 5. For example, 7 entries give 5
        // visible items, the see-more item, then 2 hidden items, so 8 objects in all.
        if (i == MIN_SIZE_FOR_FILTER_GROUP) {
            val filterObject = FilterObjectBuilder(null, type, false).build()
            filterObject.setVisible(true)
            filterList.add(filterObject)
        }
        val filterObject = FilterObjectBuilder(name, filterType, false).count(count).build()
        filterObject.setVisible(i < MIN_SIZE_FOR_FILTER_GROUP)
        filterList.add(filterObject)
        return filterList
    }


    private fun addOutOfStockFilterOption(filterList: ArrayList<FilterObject>) {
        val facetFilterObject = FilterObjectBuilder("Available", FilterType.FILTER_TITLE_AVAILABLE, false)
            .build()
        facetFilterObject.setVisible(true)
        facetFilterObject.setExpanded(true)
        filterList.add(facetFilterObject)

        val outOfStockFilterObject =
            // not tabToggleToBeShown = In-stock only
            if (!tabToggleToBeShown) {
                FilterObjectBuilder("In-stock only", FilterType.FILTER_AVAILABLE_NAME, false)
                    .build()
            } else {
                // This is the only builder call in this file whose third argument is true.
                FilterObjectBuilder("Include Out of Stock", FilterType.FILTER_AVAILABLE_NAME, true)
                    .build()
            }
        outOfStockFilterObject.setVisible(true)
        filterList.add(outOfStockFilterObject)
    }

    private fun addProductsWithDealsFilterOption(filterList: ArrayList<FilterObject>) {
        val facetFilterObject = FilterObjectBuilder(SAVINGS_TITLE, FilterType.FILTER_TITLE_SAVINGS, false)
            .build()
        facetFilterObject.setVisible(true)
        facetFilterObject.setExpanded(true)
        filterList.add(facetFilterObject)

        // This adds the single "Products with Deals" entry under Savings. It is always visible and
        // is not grouped behind see-more.
        val outOfStockFilterObject = FilterObjectBuilder(PRODUCTS_WITH_DEALS, FilterType.FILTER_SAVINGS_NAME, false).build()
        outOfStockFilterObject.run {
            setVisible(true)
            filterList.add(this)
        }
    }

    fun setFilterList(
        foundAisles: List<DepartmentName>,
        foundBrands: List<Brand>,
        foundNutrition: List<Nutrition>,
        foundPriceRanges: List<PriceRange>,
        foundSellers: List<SellerName>?,
        filterFromAutoSuggest: FilterObject?,
        facetFields: FacetFields?,
        dynamicFacets: List<DynamicFacets>? = null,
        userTypedSearch: Boolean = false
    ) {
        val filterList: ArrayList<FilterObject> = ArrayList<FilterObject>()

        // Dynamic facets are used only when the tab toggle is off, the flag is on and the list is
        // non-empty. Every other case falls back to the static facet groups. Both paths start with
        // the Savings and Available groups.
        if (!tabToggleToBeShown && isDynamicFacetsEnabled() && dynamicFacets != null && dynamicFacets.isNotEmpty()) {
            addProductsWithDealsFilterOption(filterList)
            addOutOfStockFilterOption(filterList)
            filterList.addAll(DynamicFacetModel(MIN_SIZE_FOR_FILTER_GROUP).getDynamicFilterList(dynamicFacets.toMutableList()))
        } else {
            val facetFilterList =
                getFilterList(foundAisles, foundBrands, foundNutrition, foundPriceRanges, foundSellers, facetFields)
            filterList.addAll(facetFilterList)
        }


        // Carry the previous selection over to the rebuilt list
        mFilteredList?.forEach { filter ->
            filterList.forEach {
                // A previous selection carries over only when name, type and facetId all match.
                // The group name is copied along with it.
                if (it.name == filter.name && it.type == filter.type && it.facetId == filter.facetId) {
                    it.isSelected = filter.isSelected
                    it.setGroupName(filter.getGroupName())
                }
            }
        }

        // The auto-suggest filter matches on type and on name ignoring case. It only ever sets a
        // selection, so it cannot clear one carried over above.
        filterFromAutoSuggest?.let { filter ->
            filterList.filter {
                it.type == filterFromAutoSuggest.type &&
                        it.name.equals(filterFromAutoSuggest.name, ignoreCase = true)
            }.forEach {
                it.isSelected = true
            }
        }
        // The rebuilt list replaces the stored one, so the next call carries selections over from
        // this list.
        mFilteredList = filterList
        // A typed search reapplies the remembered category or brand suggestion after the
        // carry-over.
        if (userTypedSearch) updateFilterOnCategoryOrBrandSelection()
    }

    fun updateFilterOnCategoryOrBrandSelection() {
            selectedSuggestionFilterUiModel?.let { selectedSuggestionFilter ->
                mFilteredList?.find {
                    it.name == selectedSuggestionFilter.selectedSuggestionFilter &&
                            (selectedSuggestionFilter.isCategory() || selectedSuggestionFilter.isOwnBrand())
                }?.apply {
                    isSelected = true
                }

            }

    }

}
