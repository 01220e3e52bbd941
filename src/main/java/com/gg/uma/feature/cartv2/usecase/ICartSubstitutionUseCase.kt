/*
 * Contract for loading cart substitution preferences, for one product or for a list of products.
 * Both methods suspend, so callers must run them inside a coroutine.
 */
package com.gg.uma.feature.cartv2.usecase

import com.gg.uma.feature.cartv2.model.ProductSubstitutionRequest
import com.gg.uma.feature.cartv2.uimodel.CartSubstitutionPreferenceUiModel
import com.dornerel.core.component.data.DataWrapper
import com.dornerel.mcommerce.android.model.ProductModel

interface ICartSubstitutionUseCase {

    suspend fun getSubstitutionForItem(
        productModel: ProductModel,
        request: ProductSubstitutionRequest,
        showSubsForAll: Boolean
    ): DataWrapper<CartSubstitutionPreferenceUiModel?>

    /**
     * Returns a nullable list, and each element in it may also be null.
     */
    suspend fun getSubstitutionForAllCartItem(
        request: ProductSubstitutionRequest,
        productModel: List<ProductModel>
    ): DataWrapper<List<CartSubstitutionPreferenceUiModel?>?>
}
