/*
 * Suspending contract for loading one store's My Kitchen recipes as a Resource.
 */
package com.gg.uma.feature.mykitchen.repository

import com.gg.uma.common.Resource
import com.gg.uma.feature.mykitchen.model.MyKitchenResponse

interface MyKitchenRepository {
    suspend fun fetchMyKitchenData(storeId: String): Resource<MyKitchenResponse>
}
