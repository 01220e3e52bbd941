package com.gg.uma.feature.mylist.usecase

import com.gg.uma.feature.mylist.model.MyListSwapProductResponse
import com.gg.uma.feature.mylist.repository.MyListSwapProductRepository
import com.dornerel.mcommerce.android.repository.DataWrapper

/** Swapping a free-form list item for a store product. */
interface MyListSwapProductUseCase {
    suspend fun fetchSwapProducts(storeId: String, query: String): DataWrapper<MyListSwapProductResponse>
}

class MyListSwapProductUseCaseImpl(
    private val myListSwapProductRepository: MyListSwapProductRepository
) : MyListSwapProductUseCase {

    /** A blank item text has nothing to swap for: answered as a failure without a call. */
    override suspend fun fetchSwapProducts(storeId: String, query: String): DataWrapper<MyListSwapProductResponse> =
        if (query.isBlank()) {
            DataWrapper(null, DataWrapper.STATUS.FAILED, "Nothing to swap")
        } else {
            myListSwapProductRepository.fetchSwapProducts(storeId, query.trim())
        }
}
