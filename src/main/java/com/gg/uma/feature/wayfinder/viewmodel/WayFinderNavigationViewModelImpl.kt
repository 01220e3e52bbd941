/*
 * Exposes the in-store map's state as flows the screens collect: map focus, route, product card,
 * lock progress and a replayed navigation event. Positioning starts in viewModelScope with the
 * store id from userLocationValidator, or emits OutOfStore when no store is selected. cleanUp
 * cancels those coroutines, clears the route and can stop the engine. navigateToProduct stores the
 * product and focuses the map on it. setProductCardData later copies that stored product into the
 * card state, so it must run after navigateToProduct for the card to show the product.
 */
package com.gg.uma.feature.wayfinder.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.gg.uma.feature.wayfinder.helper.UserLocationValidator
import com.gg.uma.feature.wayfinder.helper.WayFinderNavigationTracker
import com.dornerel.core.component.data.Event
import com.dornerel.mcommerce.android.model.DugObject
import com.dornerel.ui.map.abwayfinder.content.ProductContent
import com.dornerel.ui.map.abwayfinder.content.RouteContent
import com.dornerel.ui.map.abwayfinder.content.UserContent
import com.dornerel.ui.map.abwayfinder.managers.BuildingManager
import com.dornerel.ui.map.abwayfinder.managers.MapContentManager
import com.dornerel.ui.map.abwayfinder.managers.MapFocusManager
import com.dornerel.ui.map.abwayfinder.managers.NavigationManager
import com.dornerel.ui.map.abwayfinder.managers.PositionManager
import com.dornerel.ui.map.abwayfinder.models.MapFocus
import com.dornerel.ui.map.abwayfinder.utils.AppError
import com.dornerel.ui.map.abwayfinder.utils.PositionAnimatorImpl
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import me.lanleza.ui.contentview.models.TouchEvent

/**
 * The in-store map's navigation state, shared by the map screen and the calibration dialog: it
 * positions the user in the selected store through [positionManager] and keeps what the map shows
 * (focus, route, product card). Calibration is the position lock: [calibrationProgress] is
 * [lockProgress].
 */
class WayFinderNavigationViewModelImpl(
    private val userLocationValidator: UserLocationValidator,
    private val positionManager: PositionManager,
    private val buildingManager: BuildingManager,
    private val mapContentManager: MapContentManager,
    private val navigationManager: NavigationManager,
    private val positionAnimator: PositionAnimatorImpl,
    private val mapFocusManager: MapFocusManager,
    private val walkToLockThresholdMts: Int,
    override val navigationTracker: WayFinderNavigationTracker
) : ViewModel(), WayFinderNavigationViewModel {

    private val _errors = MutableStateFlow(Event<AppError>())
    override val errors: StateFlow<Event<AppError>> = _errors

    private val _mapFocus = MutableStateFlow(MapFocus.NONE)
    override val mapFocus: StateFlow<MapFocus> = _mapFocus

    private val _lockProgress = MutableStateFlow(0f)
    override val lockProgress: StateFlow<Float> = _lockProgress
    override val calibrationProgress: SharedFlow<Float> = _lockProgress

    /**
     * Read live from the position manager on each access, not cached here.
     */
    override val currentState: PositionManager.PositioningState
        get() = positionManager.positioningState.value

    override val selectedStoreDugObjectFlow: StateFlow<DugObject?> = MutableStateFlow<DugObject?>(null)

    override var productToNavigate: ProductContent? = null

    /**
     * With replay = 1, a collector that subscribes late, such as a screen created after
     * positionUserOnMap, still receives the latest event, for example OutOfStore.
     */
    private val _navFlowEvent = MutableSharedFlow<NavFlowBaseEvent>(replay = 1)
    override val navFlowEvent: SharedFlow<NavFlowBaseEvent> = _navFlowEvent

    private val _routeContent = MutableStateFlow<RouteContent?>(null)
    override val routeContent: StateFlow<RouteContent?> = _routeContent

    override val userContent: StateFlow<UserContent> = MutableStateFlow(UserContent())

    private val _productCardViewState = MutableStateFlow(ProductCardViewState())
    override val productCardViewState: StateFlow<ProductCardViewState> = _productCardViewState

    override fun clearRoute() {
        _routeContent.value = null
    }

    override fun cancelRunningTasks() {
        // Cancels the children of viewModelScope but leaves the scope itself active, so later
        // positioning calls can still launch.
        viewModelScope.coroutineContext.cancelChildren()
    }

    override fun onLocateUserClick(currentEvent: NavFlowEvent, context: Context) {
        // currentEvent is not read; every tap runs positioning again.
        positionUserOnMap(context)
    }

    override fun navigateToProduct(productToNavigate: ProductContent) {
        this.productToNavigate = productToNavigate
        // productToNavigate is set before the focus changes, so a collector reacting to PRODUCT
        // reads the new product.
        _mapFocus.value = MapFocus.PRODUCT
    }

    override fun calibrationDialogDismissed() {
        // With WayFinderNavigationTrackerImpl this reports the manual-calibration action ending in
        // 2.
        navigationTracker.logManualCalibrationEvent(CALIBRATION_DISMISSED)
    }

    override fun startPositioningDebug() {
        // With no selected store this returns silently, without emitting OutOfStore as
        // positionUserOnMap does.
        val storeId = userLocationValidator.selectedStoreId() ?: return
        viewModelScope.launch { positionManager.startPositioning(storeId) }
    }

    override fun stopPositioning() {
        positionManager.stopPositioning()
    }

    override fun onMapInteraction(touchEvent: TouchEvent) {
        // Any touch drops the focus. The map stays unfocused until reCenterUser or
        // navigateToProduct sets a focus again.
        _mapFocus.value = MapFocus.NONE
    }

    override fun cleanUp(stopPositionEngine: Boolean) {
        // Running coroutines, such as a positioning start, are cancelled first. The engine is
        // stopped only when stopPositionEngine is true, so the screen can be left with positioning
        // still running.
        cancelRunningTasks()
        clearRoute()
        if (stopPositionEngine) stopPositioning()
    }

    /** Positions the user in the selected store; with no store selected the user is out of store. */
    override fun positionUserOnMap(context: Context) {
        // The store id is read when the call is made, before the coroutine launches.
        val storeId = userLocationValidator.selectedStoreId()
        viewModelScope.launch {
            if (storeId == null) {
                _navFlowEvent.emit(NavFlowEvent.OutOfStore)
            } else {
                positionManager.startPositioning(storeId)
            }
        }
    }

    override fun reCenterUser() {
        _mapFocus.value = MapFocus.USER
    }

    override fun setProductCardData(isFromPdp: Boolean, isRegionHighlight: Boolean) {
        // Takes productToNavigate as it is at call time, which is null if none was set. A later
        // navigateToProduct does not change the card until this runs again.
        _productCardViewState.value = ProductCardViewState(productToNavigate, isFromPdp, isRegionHighlight)
    }

    /** The distance comes from the user's position on the map, which only the map engine reports. */
    override fun updateDistanceToProduct() = Unit

    companion object {
        /** Follows the dialog's codes (0 initialised, 1 completed). */
        private const val CALIBRATION_DISMISSED: Byte = 2
    }
}
