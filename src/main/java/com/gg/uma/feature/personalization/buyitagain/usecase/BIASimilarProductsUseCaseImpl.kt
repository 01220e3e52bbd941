/*
 * Fetches substitutes for one item from the substitution repository and turns the reply into
 * product models inside the app's DataWrapper. A successful reply always gives SUCCESS: with the
 * parsed products, or with an empty list and the repository's message when no product list comes
 * back. Any other status gives FAILED with an empty list. Metrics from the latest successful reply
 * that has data are kept in a public field that callers read afterwards.
 */
package com.gg.uma.feature.personalization.buyitagain.usecase

import com.gg.uma.feature.cartv2.model.ProductSubstitutionRequest
import com.gg.uma.feature.cartv2.model.ProductSubstitutionResponse
import com.gg.uma.feature.personalization.commons.entities.PersonalizationAdobeMetrics
import com.gg.uma.feature.personalization.commons.entities.SmartProductInfo
import com.gg.uma.feature.personalization.remoteservices.pdreco.SubstitutionRepository
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.core.component.data.DataWrapper as CoreDataWrapper

class BIASimilarProductsUseCaseImpl(private val substitutionRepository: SubstitutionRepository) :
    BIASimilarProductsUseCase {
    /**
     * Overwritten on each successful call whose reply has data. A failed call or a null body
     * leaves the earlier value in place, so it can still describe a previous item.
     */
    var p13NPersonalizationAdobeMetrics: PersonalizationAdobeMetrics? = null

    override suspend fun getSubSubstitutionForItem(request: ProductSubstitutionRequest): DataWrapper<List<ProductModel>> {
        val response: CoreDataWrapper<ProductSubstitutionResponse?> =
            substitutionRepository.getSubSubstitutionForItem(request)
        if (response.status == CoreDataWrapper.STATUS.SUCCESS) {
            response.data?.let {
                p13NPersonalizationAdobeMetrics = it.p13NPersonalizationAdobeMetrics
            }
            // A null body also takes the else branch, so a success without a body becomes an empty
            // SUCCESS rather than a failure.
            return if (response.data?.productsinfo != null) {
                val productsInfo: List<SmartProductInfo> =
                    response.data?.productsinfo ?: mutableListOf()
                DataWrapper(
                    ProductModel.parseProducts(
                        productsInfo
                    ), DataWrapper.STATUS.SUCCESS
                )
            } else {
                // Copies the repository's message onto the empty result.
                DataWrapper(emptyList<ProductModel>(), DataWrapper.STATUS.SUCCESS).also {
                    it.message = response.message
                }
            }
        } else {
            // The repository's message and error details are dropped, so the caller gets only the
            // FAILED status.
            return DataWrapper(emptyList(), DataWrapper.STATUS.FAILED)
        }
    }
}
