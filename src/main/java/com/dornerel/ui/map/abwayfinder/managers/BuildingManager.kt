package com.dornerel.ui.map.abwayfinder.managers

import com.dornerel.ui.map.abwayfinder.models.AppBuilding
import com.dornerel.ui.map.abwayfinder.utils.AppError
import com.dornerel.ui.map.abwayfinder.utils.AppResult

/** Fetches store buildings (their indoor maps) from the indoor map service. */
interface BuildingManager {
    suspend fun fetchBuildingById(buildingId: String): AppResult<AppBuilding, AppError>
}
