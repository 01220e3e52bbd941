package com.dornerel.mcommerce.android.viewmodel

import android.content.Context
import com.dornerel.ui.map.abwayfinder.managers.PositionManager
import com.gg.uma.location.StoreMapPositioningForeGroundService
import kotlinx.coroutines.flow.FlowCollector

/**
 * Follows the in-store positioning engine for the store map: while it positions the user and
 * background positioning is wanted (MainActivityViewModel.shouldStartBackgroundPositioning), the
 * store map's positioning service runs; once positioning stops or fails, the service stops.
 */
class PositioningStateCollector(
    private val viewModel: MainActivityViewModel,
    private val context: Context
) : FlowCollector<PositionManager.PositioningState> {

    override suspend fun emit(value: PositionManager.PositioningState) {
        when (value) {
            PositionManager.PositioningState.POSITIONING ->
                if (viewModel.shouldStartBackgroundPositioning()) {
                    StoreMapPositioningForeGroundService.startService(context.applicationContext)
                }
            PositionManager.PositioningState.STOPPED,
            PositionManager.PositioningState.FAILED ->
                StoreMapPositioningForeGroundService.stopService(context.applicationContext)
            PositionManager.PositioningState.STARTING -> Unit
        }
    }
}
