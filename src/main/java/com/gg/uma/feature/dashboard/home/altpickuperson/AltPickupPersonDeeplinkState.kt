package com.gg.uma.feature.dashboard.home.altpickuperson

import androidx.lifecycle.MutableLiveData

/**
 * State of the "check in now" deep link sent to an alternate pickup person: the order it is
 * for, and the event that starts the arrival (check-in) flow for it.
 */
interface AltPickupPersonDeeplinkState {

    /** Reads the order of a pending alternate-pickup deep link and keeps it. */
    fun checkAltPickupPersonCheckInNowDeeplinkData()

    /** Starts the arrival flow when a deep link order is kept. */
    fun notifyStartDugArrivalFlowFromCheckInNowDeeplink()

    fun setOrderIdAndFulfillmentOrderIdAltPickupDeeplink(orderId: String, fulfillmentOrderId: String)

    /** True when the order of an alternate-pickup deep link is kept. */
    fun isOrderDetailsAltPickupDeeplinkDataNotEmpty(): Boolean

    /** Set to true when the arrival flow must start for the deep link order. */
    fun getDugArrivalResponseForAltPickupPersonFromDeeplink(): MutableLiveData<Boolean>
}
