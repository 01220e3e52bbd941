package com.dornerel.ui.map.abwayfinder.managers

import kotlinx.coroutines.flow.StateFlow

/** Positions the user inside the selected store (the indoor positioning engine). */
interface PositionManager {

    /** Where the engine stands: stopped, starting, positioning the user, or failed. */
    enum class PositioningState {
        STOPPED,
        STARTING,
        POSITIONING,
        FAILED
    }

    val positioningState: StateFlow<PositioningState>

    /** Starts positioning in the store's building [buildingId]. */
    suspend fun startPositioning(buildingId: String)

    fun stopPositioning()
}
