/*
 * Contract for marketplace seller data: a suspend fetch of the seller list, and each seller's
 * stored cart count, read as a Flow and written back.
 */
package com.gg.uma.feature.marketplace.repository

import com.gg.uma.feature.marketplace.model.SellerListDataResponse
import com.gg.uma.room.marketplace.CartCountEntity
import com.dornerel.core.component.data.DataWrapper
import kotlinx.coroutines.flow.Flow

interface SellerRepository {
    suspend fun fetchSellerListData(): DataWrapper<SellerListDataResponse>

    fun fetchCartCount(sellerId: String): Flow<CartCountEntity?>

    suspend fun updateCartCountEntity(cartCountEntity: CartCountEntity)
}
