package com.gg.uma.feature.marketplace.usecase

import com.gg.uma.feature.marketplace.model.SellerListDataResponse
import com.gg.uma.feature.marketplace.repository.SellerRepository
import com.gg.uma.room.marketplace.CartCountEntity
import com.dornerel.core.component.data.DataWrapper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** Marketplace sellers and how many of each seller's items the cart holds. */
class SellerUseCaseImpl(
    private val sellerRepository: SellerRepository
) {

    suspend fun fetchSellerListData(): DataWrapper<SellerListDataResponse> =
        sellerRepository.fetchSellerListData()

    /** The seller's cart count; a seller not in the cart counts 0 items. */
    fun fetchCartCount(sellerId: String): Flow<CartCountEntity> =
        sellerRepository.fetchCartCount(sellerId).map { it ?: CartCountEntity(sellerId, 0) }

    suspend fun updateCartCountEntity(cartCountEntity: CartCountEntity) {
        sellerRepository.updateCartCountEntity(cartCountEntity)
    }
}
