/*
 * Loads substitution data for cart products from the cart repository and turns it into UI models
 * through the data mapper, either for one product or for a list of products. Each method calls the
 * repository once. On success it casts the raw data to the expected response type and passes it,
 * with the products, to the mapper. Any other status yields a wrapper with null data and FAILED
 * status.
 */
package com.gg.uma.feature.cartv2.usecase

import com.gg.uma.feature.cartv2.datamapper.CartSubstitutionDataMapper
import com.gg.uma.feature.cartv2.model.MultipleSubstitutionResponse
import com.gg.uma.feature.cartv2.model.ProductSubstitutionRequest
import com.gg.uma.feature.cartv2.model.ProductSubstitutionResponse
import com.gg.uma.feature.cartv2.uimodel.CartSubstitutionPreferenceUiModel
import com.dornerel.core.component.data.DataWrapper
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.repository.CartRepository

class CartSubstitutionUseCase(
    private val dataMapperV2: CartSubstitutionDataMapper,
    private val cartRepository: CartRepository
) : ICartSubstitutionUseCase {

    override suspend fun getSubstitutionForItem(
        productModel: ProductModel,
        request: ProductSubstitutionRequest,
        showSubsForAll: Boolean,
    ): DataWrapper<CartSubstitutionPreferenceUiModel?> {
        val response = cartRepository.getSubSubstitutionForItem(request)
        if (response.status == DataWrapper.STATUS.SUCCESS) {
            // The cast is to a nullable type, so null data reaches the mapper without throwing,
            // while data of another type would throw ClassCastException.
            return DataWrapper(dataMapperV2.convertSubstitutionDataToUiModel(productModel, response.data as ProductSubstitutionResponse?, showSubsForAll), DataWrapper.STATUS.SUCCESS)
        } else {
            // Every non-SUCCESS status becomes FAILED here, and only the status is checked, so no
            // other part of the repository response is carried over.
            return DataWrapper(null, DataWrapper.STATUS.FAILED)
        }
    }

    override suspend fun getSubstitutionForAllCartItem(
        request: ProductSubstitutionRequest,
        productModel: List<ProductModel>
    ): DataWrapper<List<CartSubstitutionPreferenceUiModel?>?> {
        val response = cartRepository.getSubSubstitutionForAllCartItem(request)
        if (response.status == DataWrapper.STATUS.SUCCESS) {
            // The whole product list and the multiple-substitution response go to the mapper
            // together, and it returns one entry per result, which may be null.
            return DataWrapper(dataMapperV2.convertSubstitutionAllDataToUiModel(productModel,response.data as MultipleSubstitutionResponse?),DataWrapper.STATUS.SUCCESS)
        } else {
            return DataWrapper(null, DataWrapper.STATUS.FAILED)
        }
    }
}
