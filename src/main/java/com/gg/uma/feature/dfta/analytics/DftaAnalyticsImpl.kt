/*
 * Counts, per carousel, the products added and their summed price. Each product is matched to a
 * carousel through its aemZoneAnalytics text. generateProductCarouselTag joins the non-empty
 * tallies into one string and then resets all tallies. Each report therefore covers only the
 * changes since the previous call.
 */
package com.gg.uma.feature.dfta.analytics

import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import com.dornerel.mcommerce.android.util.formatPrice

import java.util.HashMap

class DftaAnalyticsImpl: DftaAnalytics {

    private var listOfProductCarouselTag: List<DftaProductCarouselAnalytics> = getInitialTagListData()

    override fun addProduct(product: ProductModel) {
        getDftaProductCarouselByTitle(product)?.addProduct(product)
    }

    override fun removeProduct(product: ProductModel) {
        getDftaProductCarouselByTitle(product)?.removeProduct(product)
    }

    /**
     * Matching is a case-insensitive substring test, and the first match wins. A null zone becomes
     * an empty string, so that product matches no carousel and is ignored.
     */
    private fun getDftaProductCarouselByTitle(product: ProductModel): DftaProductCarouselAnalytics? =
        listOfProductCarouselTag.firstOrNull { (product.aemZoneUiModel?.aemZoneAnalytics ?: "").contains(it.carouselOriginalTitle, ignoreCase = true) }

    private fun getInitialTagListData() = listOf(
        DftaProductCarouselAnalytics(
            BUY_IT_AGAIN_CAROUSEL_TAG,
            BUY_IT_AGAIN_CAROUSEL_TAG
        ),
        DftaProductCarouselAnalytics(
            RECOMMENDED_FOR_YOU,
            RECOMMEND_FOR_YOU_CAROUSEL_TAG
        )
    )

    /**
     * Example: two products added to buy-it-again give "buy-it-again|2|" followed by the formatted
     * total. Several entries are joined with ", ".
     */
    override fun generateProductCarouselTag(): HashMap<DataKeys, Any> = listOfProductCarouselTag.filter {  it.containsProduct() }.joinToString().run {
        // The reset runs before the map is returned and also runs when nothing was counted.
        listOfProductCarouselTag = getInitialTagListData()
        if(this.isNotEmpty()) hashMapOf(DataKeys.DFTA_PRODUCT_CAROUSEL to this) else hashMapOf()
    }

    inner class DftaProductCarouselAnalytics(val carouselOriginalTitle:String = BUY_IT_AGAIN_CAROUSEL_TAG, val carouselTitle: String = BUY_IT_AGAIN_CAROUSEL_TAG) {

        private var carouselProductCount: Int = 0
        private var carouselTotalAmount: Double = 0.0

        override fun toString(): String {
            return "$carouselTitle|$carouselProductCount|${carouselTotalAmount.formatPrice()}"
        }

        /**
         * Only a positive count is reported, so a count brought down to zero or below by removals
         * is left out.
         */
        fun containsProduct(): Boolean = carouselProductCount>0

        fun addProduct(product: ProductModel){
            carouselProductCount++
            carouselTotalAmount += product.price
        }

        fun removeProduct(product: ProductModel){
            carouselProductCount--
            carouselTotalAmount -= product.price
        }
    }

}
