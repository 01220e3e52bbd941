package com.gg.uma.feature.wayfinder.usecase

import com.dornerel.ui.map.abwayfinder.models.AppBuilding
import com.dornerel.ui.map.abwayfinder.utils.AppError
import com.dornerel.ui.map.abwayfinder.utils.AppResult

/** Signs in to the indoor map service and fetches a store's building (its map). */
interface WayFinderLoginUseCase {

    suspend fun login(): AppResult<Unit, AppError>

    /**
     * Fetches the building of [storeId]; with [handleLoginFailure] a failure caused by an expired
     * login signs in again and fetches once more.
     */
    suspend fun fetchBuilding(storeId: String, handleLoginFailure: Boolean = true): AppResult<AppBuilding, AppError>
}
