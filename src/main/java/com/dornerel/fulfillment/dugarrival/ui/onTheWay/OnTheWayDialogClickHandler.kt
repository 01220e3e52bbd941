package com.dornerel.fulfillment.dugarrival.ui.onTheWay

/** The geofence sheet's "I've arrived" and close buttons. */
interface OnTheWayDialogClickHandler : OnTheWayClickHandler {
    fun close()
}
