package com.dornerel.mcommerce.android.viewmodel

/**
 * Base of the product lists served by the catalogue search (BloomReach): fetched page by page,
 * sorted by the option chosen on the screen ([getSortOption] turns its text into the search's
 * sort parameter) and, with the deals switch, limited to products on sale.
 */
abstract class BaseCatalogProductListViewModel : BaseProductListViewModel() {

    override fun paginationAvailable(): Boolean = true

    /**
     * The search's sort parameter for the sort option text [option]: by price, by popularity
     * (sales rank), deals first, or "" (the search's own relevance order) for anything else.
     */
    fun getSortOption(option: String?): String {
        val text = option?.lowercase().orEmpty()
        return when {
            text.contains("price") && isHighToLow(text) -> SORT_PRICE_DESC
            text.contains("price") -> SORT_PRICE_ASC
            text.contains("popular") || text.contains("best") || text.contains("sell") -> SORT_SALES_RANK
            text.contains("deal") || text.contains("saving") || text.contains("sale") -> SORT_DEALS_FIRST
            else -> ""
        }
    }

    companion object {
        const val SORT_PRICE_ASC = "price asc"
        const val SORT_PRICE_DESC = "price desc"
        const val SORT_SALES_RANK = "salesRank asc"
        const val SORT_DEALS_FIRST = "clubCardPromo desc,price asc"
    }
}
