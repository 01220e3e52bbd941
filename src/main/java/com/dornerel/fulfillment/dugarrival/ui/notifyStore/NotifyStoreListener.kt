/*
 * Declares two click handlers that receive the clicked View and three getters that each return a
 * focus-change listener for an edit text.
 */
package com.dornerel.fulfillment.dugarrival.ui.notifyStore

import android.view.View

interface NotifyStoreListener {

    fun onNotifyStoreClicked(view: View)

    fun onAddNewVehicleClicked(view: View)

    fun getOtherSpotEditTextFocus(): View.OnFocusChangeListener

    fun getDugSpotEditTextFocus(): View.OnFocusChangeListener

    fun getNoParkingSpotEditTextFocus(): View.OnFocusChangeListener

}
