package com.gg.uma.feature.dashboard.home.altpickuperson

import androidx.lifecycle.MutableLiveData

/**
 * Keeps the order of an alternate-pickup "check in now" deep link in memory. The deep link
 * itself is read by the owner ([checkAltPickupPersonCheckInNowDeeplinkData]), which stores the
 * order here.
 */
class AltPickupPersonDeeplinkStateImpl : AltPickupPersonDeeplinkState {

    private var orderId: String = ""
    private var fulfillmentOrderId: String = ""
    private val dugArrivalResponse = MutableLiveData<Boolean>()

    /** Nothing to read without an owner that knows the deep link source. */
    override fun checkAltPickupPersonCheckInNowDeeplinkData() = Unit

    override fun notifyStartDugArrivalFlowFromCheckInNowDeeplink() {
        if (isOrderDetailsAltPickupDeeplinkDataNotEmpty()) dugArrivalResponse.postValue(true)
    }

    override fun setOrderIdAndFulfillmentOrderIdAltPickupDeeplink(orderId: String, fulfillmentOrderId: String) {
        this.orderId = orderId
        this.fulfillmentOrderId = fulfillmentOrderId
    }

    override fun isOrderDetailsAltPickupDeeplinkDataNotEmpty(): Boolean =
        orderId.isNotEmpty() && fulfillmentOrderId.isNotEmpty()

    override fun getDugArrivalResponseForAltPickupPersonFromDeeplink(): MutableLiveData<Boolean> = dugArrivalResponse
}
