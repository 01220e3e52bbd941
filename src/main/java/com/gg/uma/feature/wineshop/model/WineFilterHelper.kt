package com.gg.uma.feature.wineshop.model

import com.dornerel.mcommerce.android.model.FilterObject
import com.dornerel.mcommerce.android.model.FilterType
import com.dornerel.mcommerce.android.model.searchentities.PriceRange

/**
 * Builds the rows of the wine shop's filter sheet from a search answer's facets: a section's title
 * row, then its value rows, the first [VISIBLE_ROWS] shown and the rest behind a "see more" row.
 */
class WineFilterHelper {

    /** The "Savings" section with its one "Products with Deals" row. */
    fun addProductsWithDealsFilterOption(): List<FilterObject> {
        val title = FilterObject.FilterObjectBuilder(SAVINGS_TITLE, FilterType.FILTER_TITLE_SAVINGS, false).build()
        title.isVisible = true
        title.isExpanded = true
        val deals = FilterObject.FilterObjectBuilder(PRODUCTS_WITH_DEALS, FilterType.FILTER_SAVINGS_NAME, false).build()
        deals.isVisible = true
        return listOf(title, deals)
    }

    /** The "Available" section with its one "Include Out of Stock" row (unticked). */
    fun addOutOfStockFilterOption(): List<FilterObject> {
        val title = FilterObject.FilterObjectBuilder(AVAILABLE_TITLE, FilterType.FILTER_TITLE_AVAILABLE, false).build()
        title.isVisible = true
        title.isExpanded = true
        val outOfStock = FilterObject.FilterObjectBuilder(INCLUDE_OUT_OF_STOCK, FilterType.FILTER_AVAILABLE_NAME, false).build()
        outOfStock.isVisible = true
        return listOf(title, outOfStock)
    }

    /**
     * The "Price" section from the price [ranges] that hold results; an open-ended range (start
     * "*") is left out. Empty when no range holds a result.
     */
    fun getPriceFilterList(ranges: List<PriceRange>?): List<FilterObject> {
        val found = ranges.orEmpty().filter { it.start?.trim() != "*" && (it.count ?: 0) > 0 }
        if (found.isEmpty()) return emptyList()
        val priceList = ArrayList<FilterObject>()
        val title = FilterObject.FilterObjectBuilder(PRICE_TITLE, FilterType.FILTER_TITLE_PRICE, false).build()
        title.isVisible = true
        title.isExpanded = true
        priceList.add(title)
        found.forEachIndexed { i, range ->
            if (i == VISIBLE_ROWS) priceList.add(seeMoreRow(FilterType.FILTER_SEE_MORE_PRICE))
            val row = FilterObject.FilterObjectBuilder(range.label, FilterType.FILTER_PRICE_NAME, false)
                .count(range.count)
                .range(range.start, range.end)
                .build()
            row.isVisible = i < VISIBLE_ROWS
            priceList.add(row)
        }
        return priceList
    }

    /** The filter field whose answer key is [key]; null when the wine shop has no filter for it. */
    fun getFilterType(key: String?): WineFilterDataType? = WineFilterDataType.fromTypeValue(key)

    /** The title row of the section of [type]; null for no type. */
    fun getFilterBuilder(type: WineFilterDataType?): FilterObject? {
        if (type == null) return null
        return FilterObject.FilterObjectBuilder(type.title, type.titleType, false).build().also {
            it.isVisible = true
            it.isExpanded = true
        }
    }

    /**
     * The rows of the [i]th value ([name], [count]) of a section: its value row (of the label type
     * of the field named [typeName]), preceded by the [seeMore] row when it is the first value
     * hidden behind it.
     */
    fun addFilterObject(i: Int, name: String?, count: Int?, seeMore: FilterType?, typeName: String?): List<FilterObject> {
        val labelType = WineFilterDataType.entries.firstOrNull { it.name == typeName }?.labelType ?: return emptyList()
        val rows = ArrayList<FilterObject>()
        if (i == VISIBLE_ROWS && seeMore != null) rows.add(seeMoreRow(seeMore))
        val row = FilterObject.FilterObjectBuilder(name, labelType, false).count(count).build()
        row.isVisible = i < VISIBLE_ROWS
        rows.add(row)
        return rows
    }

    private fun seeMoreRow(type: FilterType): FilterObject =
        FilterObject.FilterObjectBuilder(null, type, false).build().also { it.isVisible = true }

    companion object {
        /** Value rows shown before a section's "see more" row. */
        const val VISIBLE_ROWS = 5
        private const val SAVINGS_TITLE = "Savings"
        private const val PRODUCTS_WITH_DEALS = "Products with Deals"
        private const val AVAILABLE_TITLE = "Available"
        private const val INCLUDE_OUT_OF_STOCK = "Include Out of Stock"
        private const val PRICE_TITLE = "Price"
    }
}
