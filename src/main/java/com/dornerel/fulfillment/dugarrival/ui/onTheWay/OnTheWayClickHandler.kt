package com.dornerel.fulfillment.dugarrival.ui.onTheWay

/** The on-the-way screen's "I've arrived" button. */
interface OnTheWayClickHandler {
    fun ivArrivedClicked()
}
