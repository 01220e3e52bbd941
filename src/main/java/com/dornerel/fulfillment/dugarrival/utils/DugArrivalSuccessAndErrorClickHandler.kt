package com.dornerel.fulfillment.dugarrival.utils

/** The back-to-home button of the pickup finished and pickup error screens. */
interface DugArrivalSuccessAndErrorClickHandler {
    fun onClickBackToHome()
}
