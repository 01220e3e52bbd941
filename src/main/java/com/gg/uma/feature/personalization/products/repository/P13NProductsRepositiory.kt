/*
 * Contract for suspending personalization fetches, each wrapped in a Resource: a carousel query
 * shaped by order, placement, store, page size and model configuration, and a purchase-history
 * product grid selected by a page token.
 */
package com.gg.uma.feature.personalization.products.repository

import com.gg.uma.common.Resource
import com.gg.uma.feature.personalization.commons.entities.P13NRecommendationsResponse
import com.gg.uma.feature.personalization.commons.entities.PersonalizationResponse

interface P13NProductsRepositiory {
    /**
     * Every parameter except excludeCartItems is nullable, so callers may leave order, placement,
     * store, page size and model configuration unset.
     */
    suspend fun fetchPersonalizationCarousel(orderId: String?,
                                             placement: String?,
                                             excludeCartItems: Boolean,
                                             storeId: String?,
                                             uiPageSize: Int?,
                                             modelConfigurationId: String?): Resource<PersonalizationResponse>
    suspend fun fetchPurchaseHistoryProductGrid(nextPageToken: String?): Resource<P13NRecommendationsResponse>
}
