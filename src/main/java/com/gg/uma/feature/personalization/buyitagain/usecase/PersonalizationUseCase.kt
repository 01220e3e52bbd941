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
     * The product grid's form: the products of [modelConfigurationId] for the store [locationId],
     * at most [maxProductCount] of them. The grid asks for no placement and sends no column,
     * fulfillment type or reload mark the service reads.
     */
    suspend fun fetchPersonalizationProducts(
        col: Int?,
        fulfillmentType: String?,
        isReload: Boolean,
        locationId: String?,
        maxProductCount: Int,
        modelConfigurationId: String?
    ): DataWrapper<ProductsUiModel> = fetchPersonalizationProducts(
        placement = null,
        excludeCartItems = false,
        storeId = locationId,
        uiPageSize = maxProductCount,
        modelConfigurationId = modelConfigurationId
    )

    /**
     * A null token asks for the first page; later pages pass the token from the previous result.
     */
    suspend fun fetchPurchaseHistoryProductGrid(
        nextPageToken: String?,
    ): DataWrapper<ProductsUiModel>
}
