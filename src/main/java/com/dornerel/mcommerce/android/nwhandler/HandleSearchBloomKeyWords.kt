package com.dornerel.mcommerce.android.nwhandler

import com.dornerel.android.network.model.BaseNetworkResult
import com.dornerel.mcommerce.android.model.ProductObject
import com.dornerel.mcommerce.android.model.searchentities.BloomreachProduct
import com.dornerel.mcommerce.android.model.searchentities.Brand
import com.dornerel.mcommerce.android.model.searchentities.DepartmentName
import com.dornerel.mcommerce.android.model.searchentities.Nutrition
import com.dornerel.mcommerce.android.model.searchentities.PriceRange
import com.dornerel.mcommerce.android.model.searchentities.ProductsByBloomReachResponse

/**
 * Searches the products by keyword [q] with the search parameters [params] (rows, start, sort,
 * filters). The delegate gets the products found as [ProductObject]s with the brand, department,
 * nutrition and price facets, the total count and the start of this page.
 */
class HandleSearchBloomKeyWords(
    private val searchDelegate: SearchByKeywordsBloomDelegate?,
    private val params: Map<String, String>?,
    private val q: String?
) : HandleBloomReachBase<ProductsByBloomReachResponse>(searchDelegate) {

    /** Gets a keyword search's products and facets, or the error (onError). */
    interface SearchByKeywordsBloomDelegate : ExternalNWDelegate {
        fun onSearchCompleted(
            query: String?,
            didYouMean: Boolean,
            productList: List<ProductObject>?,
            brandList: List<Brand>?,
            departmentList: List<DepartmentName>?,
            nutritionList: List<Nutrition>?,
            priceRangeList: List<PriceRange>?,
            count: Int,
            start: Int
        )
    }

    init {
        isExpectingAck = false
    }

    override fun getEndPoint(): String = END_POINT

    override fun getAdditionalParameters(): ArrayList<Pair<String, String>> {
        val list = ArrayList<Pair<String, String>>()
        list.add("q" to q.orEmpty())
        params?.forEach { (key, value) -> list.add(key to value) }
        return list
    }

    override fun getResponseType(): Class<ProductsByBloomReachResponse> = ProductsByBloomReachResponse::class.java

    /** The searched term comes back as the query; this search makes no "did you mean" correction. */
    override fun returnResult(res: BaseNetworkResult<ProductsByBloomReachResponse>) {
        val result = res.outputContent
        val fields = result?.facetCounts?.facetFields
        searchDelegate?.onSearchCompleted(
            q,
            false,
            result?.response?.bloomreachProducts?.map { it.toProductObject() },
            fields?.brand,
            fields?.departmentName,
            fields?.nutrition,
            result?.facetCounts?.facetRanges?.priceRanges,
            result?.response?.numFound ?: 0,
            result?.response?.start ?: 0
        )
    }

    private fun BloomreachProduct.toProductObject() = ProductObject().also { p ->
        p.productId = id
        p.name = name
        p.productUpc = upc
        p.price = price ?: 0.0
        p.pricePer = pricePer ?: 0.0
        p.unitOfMeasure = unitOfMeasure
        p.sellByWeight = sellByWeight
        p.averageWeight = averageWeight?.firstOrNull()
        p.maxPurchaseQty = maxPurchaseQty ?: 0
        p.aisleId = aisleId
        p.aisleName = aisleName
        p.aisleLocation = aisleLocation
        p.isItemOutOfStock = isItemOutOfStock
        p.promoType = promoType
        p.promoText = promoText.orEmpty()
        p.promoDesc = promoDescription.orEmpty()
        p.promoEndDate = promoEndDate
        p.sellerId = sellerId
    }

    companion object {
        const val END_POINT = "/xapi/search/products"
    }
}
