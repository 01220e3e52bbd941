/*
 * Defines the way-finder navigation view model contract. Lasting screen state is exposed as
 * StateFlows, such as errors, map focus, route, user, lock progress and the product card.
 * Calibration progress and navigation events come as SharedFlows, which hold no current value. The
 * rest are commands for positioning, routing, map touches and clean-up.
 */
package com.gg.uma.feature.wayfinder.viewmodel

import android.content.Context
import com.gg.uma.feature.wayfinder.helper.WayFinderNavigationTracker
import com.dornerel.core.component.data.Event
import com.dornerel.mcommerce.android.model.DugObject
import com.dornerel.ui.map.abwayfinder.content.ProductContent
import com.dornerel.ui.map.abwayfinder.content.RouteContent
import com.dornerel.ui.map.abwayfinder.content.UserContent
import com.dornerel.ui.map.abwayfinder.managers.PositionManager
import com.dornerel.ui.map.abwayfinder.models.MapFocus
import com.dornerel.ui.map.abwayfinder.utils.AppError
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import me.lanleza.ui.contentview.models.TouchEvent

interface WayFinderNavigationViewModel {

    val errors: StateFlow<Event<AppError>>
    val mapFocus: StateFlow<MapFocus>

    /**
     * The calibration dialog treats any value of 1 or more as finished.
     */
    val calibrationProgress: SharedFlow<Float>

    val currentState: PositionManager.PositioningState
    val selectedStoreDugObjectFlow: StateFlow<DugObject?>
    var productToNavigate: ProductContent?
    val navFlowEvent: SharedFlow<NavFlowBaseEvent>
    val routeContent: StateFlow<RouteContent?>
    val userContent: StateFlow<UserContent>
    val lockProgress: StateFlow<Float>
    val productCardViewState: StateFlow<ProductCardViewState>
    val navigationTracker: WayFinderNavigationTracker

    fun clearRoute()
    fun cancelRunningTasks()
    fun onLocateUserClick(currentEvent: NavFlowEvent, context: Context)
    fun navigateToProduct(productToNavigate: ProductContent)
    /**
     * Called by the calibration dialog when it closes before progress reaches 1.
     */
    fun calibrationDialogDismissed()
    fun startPositioningDebug()
    fun stopPositioning()

    fun onMapInteraction(touchEvent: TouchEvent)
    /**
     * Callers that omit the argument also stop the position engine.
     */
    fun cleanUp(stopPositionEngine: Boolean = true)
    fun positionUserOnMap(context: Context)
    fun reCenterUser()
    fun setProductCardData(isFromPdp: Boolean, isRegionHighlight: Boolean)
    fun updateDistanceToProduct()
}
