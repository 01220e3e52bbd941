/*
 * Contract for counting products added to or removed from each carousel and reporting those counts
 * as an analytics map.
 */
package com.gg.uma.feature.dfta.analytics

import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.util.analytics.DataKeys

import java.util.HashMap

interface DftaAnalytics {
    fun addProduct(product: ProductModel)
    fun removeProduct(product: ProductModel)
    fun generateProductCarouselTag(): HashMap<DataKeys, Any>
}
