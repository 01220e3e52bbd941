/*
 * Declares suspending lookups of substitution preferences for every cart item or a single product,
 * returning cart UI models in a DataWrapper, with the modify-order flag defaulting to false.
 */
package com.gg.uma.feature.personalization.remoteservices.pdreco

import com.gg.uma.feature.cartv2.model.ProductSubstitutionRequest
import com.gg.uma.feature.cartv2.uimodel.CartSubstitutionPreferenceUiModel
import com.dornerel.core.component.data.DataWrapper
import com.dornerel.mcommerce.android.model.ProductModel

interface ISubstitutionUseCase {

    suspend fun getSubstitutionForAllCartItem(request: ProductSubstitutionRequest, productModel:List<ProductModel>, isInModifyOrderMode: Boolean = false): DataWrapper<List<CartSubstitutionPreferenceUiModel>?>

    suspend fun getSubstitutionForItem(productModel: ProductModel, request: ProductSubstitutionRequest, showSubsForAll: Boolean, isInModifyOrderMode: Boolean = false): DataWrapper<CartSubstitutionPreferenceUiModel?>
}
