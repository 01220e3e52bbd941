package com.dornerel.fulfillment.dugarrival.ui.confirmationcode

/** The confirmation code screen's call-store button. */
interface OnCallStoreClickHandler {
    fun callStoreClicked()
}
