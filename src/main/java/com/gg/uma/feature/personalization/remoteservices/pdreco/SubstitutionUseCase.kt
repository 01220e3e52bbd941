/*
 * Fetches substitute products from the repository, for the whole cart or for a single item, and
 * maps them into substitution UI models. The data mapper runs only when the repository reports
 * SUCCESS. Any other status returns a FAILED wrapper with null data, and the repository's own
 * error detail is dropped.
 */
package com.gg.uma.feature.personalization.remoteservices.pdreco

import com.gg.uma.feature.cartv2.datamapper.CartSubstitutionDataMapper
import com.gg.uma.feature.cartv2.model.ProductSubstitutionRequest
import com.gg.uma.feature.cartv2.uimodel.CartSubstitutionPreferenceUiModel
import com.dornerel.core.component.data.DataWrapper
import com.dornerel.mcommerce.android.model.ProductModel

/**
 * The substitutes the recommendation service proposes for cart items: the repository's answer
 * mapped to the substitution cards; any failure comes back FAILED with no data.
 */
class SubstitutionUseCase(
    private val dataMapper: CartSubstitutionDataMapper,
    private val substitutionRepository: SubstitutionRepository
) : ISubstitutionUseCase {

    /**
     * productModel is the list of cart products that the mapper pairs with the returned
     * substitutions. isInModifyOrderMode is passed straight to the mapper.
     */
    override suspend fun getSubstitutionForAllCartItem(
        request: ProductSubstitutionRequest,
        productModel: List<ProductModel>,
        isInModifyOrderMode: Boolean
    ): DataWrapper<List<CartSubstitutionPreferenceUiModel>?> {
        val response = substitutionRepository.getSubSubstitutionForAllCartItem(request)
        // Only SUCCESS counts as a result; every other status becomes FAILED with no data.
        return if (response.status == DataWrapper.STATUS.SUCCESS) {
            DataWrapper(dataMapper.convertSubstitutionAllDataToUiModel(productModel, response.data, isInModifyOrderMode), DataWrapper.STATUS.SUCCESS)
        } else {
            DataWrapper(null, DataWrapper.STATUS.FAILED)
        }
    }

    /**
     * The single-item variant. showSubsForAll and isInModifyOrderMode reach only the mapper and do
     * not change the request.
     */
    override suspend fun getSubstitutionForItem(
        productModel: ProductModel,
        request: ProductSubstitutionRequest,
        showSubsForAll: Boolean,
        isInModifyOrderMode: Boolean
    ): DataWrapper<CartSubstitutionPreferenceUiModel?> {
        val response = substitutionRepository.getSubSubstitutionForItem(request)
        // response.data goes to the mapper unchecked, so how null data is handled is up to
        // convertSubstitutionDataToUiModel.
        return if (response.status == DataWrapper.STATUS.SUCCESS) {
            DataWrapper(
                dataMapper.convertSubstitutionDataToUiModel(productModel, response.data, showSubsForAll, isInModifyOrderMode),
                DataWrapper.STATUS.SUCCESS
            )
        } else {
            DataWrapper(null, DataWrapper.STATUS.FAILED)
        }
    }
}
