package com.gg.uma.feature.search

import com.gg.uma.common.Resource
import com.dornerel.mcommerce.android.model.searchentities.ProductsByBloomReachResponse
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * The products that go with a product of the search results (cross-sell carousel). Called as a
 * function with the results' view model (for the search being shown), the product and its category.
 */
class CrossSellProductsUseCaseImpl {

    suspend operator fun invoke(
        viewModel: SearchResultsViewModel,
        bpn: String,
        categoryId: String
    ): Resource<ProductsByBloomReachResponse> = suspendCancellableCoroutine { continuation ->
        HandleCrossSellProducts(bpn, categoryId, viewModel.searchQuery,
            object : NWHandlerBaseNetworkModule.Delegate<ProductsByBloomReachResponse> {
                override fun onSuccess(response: ProductsByBloomReachResponse) {
                    if (continuation.isActive) continuation.resume(Resource.success(response))
                }

                override fun onError(error: NetworkError) {
                    if (continuation.isActive) {
                        continuation.resume(Resource.error(error.errorString, error.errorCode, null, null))
                    }
                }
            }).startNwConnection()
    }
}
