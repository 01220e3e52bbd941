package com.gg.uma.feature.personalization.buyitagain.usecase

import com.gg.uma.feature.cartv2.model.ProductSubstitutionRequest
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.repository.DataWrapper

/** The products similar to a bought product, from the recommendation service. */
interface BIASimilarProductsUseCase {
    suspend fun getSubSubstitutionForItem(request: ProductSubstitutionRequest): DataWrapper<List<ProductModel>>
}
