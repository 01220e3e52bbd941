package com.gg.uma.feature.personalization.buyitagain.usecase

import com.gg.uma.feature.mylist.model.SpaCarouselUiModel
import com.gg.uma.feature.personalization.products.ProductsUiModel
import com.dornerel.mcommerce.android.repository.DataWrapper

interface PersonalizationUseCase {
    suspend fun fetchPersonalizationCarousel(
        orderId: String? = null,
        placement: String?,
        excludeCartItems: Boolean,
        storeId: String?,
        uiPageSize: Int?
    ): DataWrapper<SpaCarouselUiModel>

    /**
     * Takes the same inputs as the carousel call plus an optional model configuration id, and
     * returns a product grid model.
     */
    suspend fun fetchPersonalizationProducts(
        orderId: String? = null,
        placement: String?,
        excludeCartItems: Boolean,
        storeId: String?,
        uiPageSize: Int?,
        modelConfigurationId: String? = null
    ): DataWrapper<ProductsUiModel>

    /**
     * A null token asks for the first page; later pages pass the token from the previous result.
     */
    suspend fun fetchPurchaseHistoryProductGrid(
        nextPageToken: String?,
    ): DataWrapper<ProductsUiModel>
}
