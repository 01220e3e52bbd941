package com.dornerel.fulfillment.dugarrival.utils

import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import com.dornerel.core.component.configuration.ModuleConfig
import com.dornerel.fulfillment.dugarrival.config.DugCallbacks
import com.dornerel.fulfillment.dugarrival.model.ArrivalStatus
import com.dornerel.fulfillment.dugarrival.model.DugArrivalResponse
import com.dornerel.fulfillment.dugarrival.model.DugTimeBasedFlow
import com.dornerel.fulfillment.dugarrival.repository.DugArrivalRepository
import com.dornerel.fulfillment.dugarrival.ui.NavHolderFragment
import com.dornerel.fulfillment.dugarrival.ui.entryPoint.EntryPointDialogFragment
import com.dornerel.fulfillment.dugarrival.ui.onTheWay.GeoFenceBrokenDialogFragment
import com.dornerel.fulfillment.geofence.LocationState
import kotlinx.coroutines.launch

/**
 * The pickup arrival flow as the host app starts it: the flags of how it was started and the
 * module config it runs with.
 */

/** Set while the app was opened from the alternate-pickup check-in email. */
var fromAltPickupCheckInEmailDeeplink: Boolean = false

/** Whether the app was opened from the alternate-pickup check-in email. */
fun isFromAltPickupCheckInEmailDeeplink(): Boolean = fromAltPickupCheckInEmailDeeplink

/** The same flag read as a property. */
val isFromAltPickupCheckInEmailDeeplink: Boolean
    @JvmName("isFromAltPickupCheckInEmailDeeplinkValue") get() = fromAltPickupCheckInEmailDeeplink

/** Sets whether the app was opened from the alternate-pickup check-in email. */
@JvmName("updateFromAltPickupCheckInEmailDeeplink")
fun setFromAltPickupCheckInEmailDeeplink(fromDeeplink: Boolean) {
    fromAltPickupCheckInEmailDeeplink = fromDeeplink
}

/** The alternate pickup person feature is on: its form, check-in and texts are offered. */
var dugAlternatePickupPersonFlag: Boolean = false

/** True when a deep link asks the flow to open the alternate pickup person form. */
val altPickupFormDestinationFromDeepLink = MutableLiveData<Boolean>()

/** The same live data, for callers that ask for it with a function. */
@JvmName("altPickupFormDestinationLiveData")
fun getAltPickupFormDestinationFromDeepLink(): MutableLiveData<Boolean> = altPickupFormDestinationFromDeepLink

/**
 * Posted when a screen asks for the alternate pickup person form to open, with the arguments it
 * opens with (the order's store, order and fulfillment order).
 */
val navigateToAlternatePickupForm = MutableLiveData<Bundle?>()

/** True while the alternate pickup person form is the screen shown. */
val isAltPickupFormFragment = MutableLiveData<Boolean>()

/** The same live data, for callers that ask for it with a function. */
@JvmName("altPickupFormFragmentLiveData")
fun isAltPickupFormFragment(): MutableLiveData<Boolean> = isAltPickupFormFragment

/** Set when the user comes back from the alternate pickup person form, until it is handled. */
private var comingBackFromAltPickUp: Boolean = false

fun isComingBackFromAltPickUp(): Boolean = comingBackFromAltPickUp

fun setComingBackFromAltPickUp(comingBack: Boolean) {
    comingBackFromAltPickUp = comingBack
}

/** Set when the flow runs for an alternate pickup person (the "pickup ready" campaign). */
var isAltPickupFlow: Boolean = false

/** The order's own code (dugAuthenticationCode) is shown and sent at check-in, not its number's last digits. */
var useDugAuthenticationCode: Boolean = true

/** The config of the flow being shown, with the host's callbacks; null when none runs. */
var dugArrivalModuleConfig: ModuleConfig<*, *, *>? = null
    private set

/** Tag of the flow's first screen in the host's fragment manager. */
const val DUG_ARRIVAL_FLOW_TAG = "DugArrivalFlow"

/**
 * Starts the arrival flow over [activity] with [config] (its module data and the host's
 * [DugCallbacks]) when [canShowFlow] allows it at this moment; otherwise nothing happens. A flow
 * already showing is left as it is. The order's arrival details are asked for first: a customer
 * at the store's fence (the module data's location state) gets the geofence sheet, an order not
 * yet on its way the entry sheet, and any other order the flow's screen for its status.
 */
fun startDugArrivalFlow(
    activity: FragmentActivity,
    config: ModuleConfig<*, *, *>,
    canShowFlow: () -> Boolean
) {
    if (activity.isFinishing || !canShowFlow()) return
    val fragmentManager = activity.supportFragmentManager
    if (fragmentManager.isStateSaved || fragmentManager.findFragmentByTag(DUG_ARRIVAL_FLOW_TAG) != null) return
    dugArrivalModuleConfig = config
    DugArrivalRepository.init(config)
    activity.lifecycleScope.launch {
        val order = DugArrivalRepository.getOrderDetails().data ?: DugArrivalResponse()
        if (fragmentManager.isStateSaved || fragmentManager.findFragmentByTag(DUG_ARRIVAL_FLOW_TAG) != null) return@launch
        val locationState = (config.moduleData as? Bundle)?.getParcelable<LocationState>("locationState")
        when {
            locationState is LocationState.DugArrivalPage ->
                GeoFenceBrokenDialogFragment.newInstance(order).show(fragmentManager, DUG_ARRIVAL_FLOW_TAG)
            order.customerArrivalStatus == null || order.customerArrivalStatus == ArrivalStatus.READY ->
                EntryPointDialogFragment.newInstance(order).show(fragmentManager, DUG_ARRIVAL_FLOW_TAG)
            else -> navigateToNavGraph(activity, order, DugTimeBasedFlow.NORMAL_FLOW)
        }
    }
}

/**
 * Closes the arrival flow shown over this activity, if any, and tells the host's callbacks that
 * it was dismissed.
 */
fun FragmentActivity.dismissDugArrivalFlow() {
    val fragmentManager = supportFragmentManager
    val flow = fragmentManager.findFragmentByTag(DUG_ARRIVAL_FLOW_TAG)
    if (flow != null && !fragmentManager.isStateSaved) {
        if (flow is DialogFragment) {
            flow.dismiss()
        } else {
            fragmentManager.popBackStack(NavHolderFragment.BACK_STACK_NAME, androidx.fragment.app.FragmentManager.POP_BACK_STACK_INCLUSIVE)
        }
    }
    val callbacks = dugArrivalModuleConfig?.callbackListener as? DugCallbacks
    dugArrivalModuleConfig = null
    if (flow != null) callbacks?.onDugFlowDismiss()
}

/**
 * Opens the arrival flow's holder screen in the host's container for [flowType] (the normal flow,
 * the alternate pickup form, or the store closed / about to close screens) with [response] as
 * the order. Nothing happens while no flow settings (container) are known.
 */
fun navigateToNavGraph(
    activity: FragmentActivity,
    response: DugArrivalResponse?,
    flowType: DugTimeBasedFlow
) {
    val container = DugArrivalRepository.settings?.fragmentContainer ?: return
    val fragmentManager = activity.supportFragmentManager
    if (fragmentManager.isStateSaved) return
    fragmentManager.beginTransaction()
        .replace(container, NavHolderFragment.newInstance(response, response?.eta, flowType), DUG_ARRIVAL_FLOW_TAG)
        .addToBackStack(NavHolderFragment.BACK_STACK_NAME)
        .commit()
}
