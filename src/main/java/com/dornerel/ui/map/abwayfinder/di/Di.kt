package com.dornerel.ui.map.abwayfinder.di

import com.dornerel.ui.map.abwayfinder.managers.BuildingManager
import com.dornerel.ui.map.abwayfinder.managers.CredentialsManager
import com.dornerel.ui.map.abwayfinder.managers.MapContentManager
import com.dornerel.ui.map.abwayfinder.managers.MapFocusManager
import com.dornerel.ui.map.abwayfinder.managers.NavigationManager
import com.dornerel.ui.map.abwayfinder.managers.PositionManager
import com.dornerel.ui.map.abwayfinder.models.AppBuilding
import com.dornerel.ui.map.abwayfinder.utils.AppError
import com.dornerel.ui.map.abwayfinder.utils.AppResult
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * The in-store map module's managers, built once by [initialize].
 *
 * Stand-in: the indoor map and positioning engine these managers drive is an outside SDK that is
 * not part of this build. Its managers here keep their state but reach no engine: signing in and
 * fetching a building answer "unavailable", and positioning fails at once.
 */
object Di {

    /** Recovery code of an answer given without the map engine. */
    const val ENGINE_UNAVAILABLE = -1

    private const val UNAVAILABLE_MESSAGE = "indoor map engine unavailable"

    @Volatile
    private var initialized = false

    lateinit var credentialsManager: CredentialsManager
        private set
    lateinit var buildingManager: BuildingManager
        private set
    lateinit var positionManager: PositionManager
        private set
    lateinit var mapContentManager: MapContentManager
        private set
    lateinit var navigationManager: NavigationManager
        private set
    lateinit var mapFocusManager: MapFocusManager
        private set

    @JvmStatic
    fun isInitialized(): Boolean = initialized

    @JvmStatic
    @Synchronized
    fun initialize() {
        if (initialized) return
        credentialsManager = EngineCredentialsManager
        buildingManager = EngineBuildingManager
        positionManager = EnginePositionManager
        mapContentManager = object : MapContentManager {}
        navigationManager = object : NavigationManager {}
        mapFocusManager = object : MapFocusManager {}
        initialized = true
    }

    private object EngineCredentialsManager : CredentialsManager {
        override suspend fun login(
            showPolygonMapEnabled: Boolean,
            showAllPolygons: Boolean
        ): AppResult<Unit, AppError> =
            AppResult.Failure(AppError(ENGINE_UNAVAILABLE, UNAVAILABLE_MESSAGE))
    }

    private object EngineBuildingManager : BuildingManager {
        override suspend fun fetchBuildingById(buildingId: String): AppResult<AppBuilding, AppError> =
            AppResult.Failure(AppError(ENGINE_UNAVAILABLE, UNAVAILABLE_MESSAGE))
    }

    private object EnginePositionManager : PositionManager {
        private val state = MutableStateFlow(PositionManager.PositioningState.STOPPED)

        override val positioningState: StateFlow<PositionManager.PositioningState> = state.asStateFlow()

        override suspend fun startPositioning(buildingId: String) {
            state.value = PositionManager.PositioningState.FAILED
        }

        override fun stopPositioning() {
            state.value = PositionManager.PositioningState.STOPPED
        }
    }
}
