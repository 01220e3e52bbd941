/*
 * Suspending contract for the home screen's My Kitchen recipe cards, as a Resource.
 */
package com.gg.uma.feature.mykitchen.usecase

import com.gg.uma.common.Resource
import com.gg.uma.feature.dashboard.home.uimodel.MyKitchenCardUIModel

interface MyKitchenUsecase {
    suspend fun fetchMyKitchenData(): Resource<List<MyKitchenCardUIModel>>
}
