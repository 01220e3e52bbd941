package com.dornerel.ui.map.abwayfinder.managers

import com.dornerel.ui.map.abwayfinder.utils.AppError
import com.dornerel.ui.map.abwayfinder.utils.AppResult

/** Signs the app in to the indoor map service, with the map options to use. */
interface CredentialsManager {
    suspend fun login(showPolygonMapEnabled: Boolean, showAllPolygons: Boolean): AppResult<Unit, AppError>
}
