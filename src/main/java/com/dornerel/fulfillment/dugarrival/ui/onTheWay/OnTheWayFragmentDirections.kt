/*
 * Builds the navigation directions for leaving the on-the-way screen. Two actions carry no
 * arguments, while the notify-store action packs a DugArrivalResponse and a flag into a Bundle.
 * Callers get instances only through the companion factories, because the constructor and the
 * argument-carrying class are private.
 */
package com.dornerel.fulfillment.dugarrival.ui.onTheWay

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.dornerel.fulfillment.R
import com.dornerel.fulfillment.dugarrival.model.DugArrivalResponse
import java.io.Serializable

class OnTheWayFragmentDirections private constructor() {
    private data class ActionOnTheWayFragmentToNotifyStoreFragment(val dugArrivalObject: DugArrivalResponse, val preSelectedVehicleAddNew: Boolean = false): NavDirections {
        override val actionId = R.id.action_onTheWayFragment_to_notifyStoreFragment

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle get() {
            val result = Bundle()
            // Parcelable is checked before Serializable. If the type is neither, the error is
            // thrown only when the arguments are read during navigation, not when this object is
            // built.
            if (Parcelable::class.java.isAssignableFrom(DugArrivalResponse::class.java)) {
                result.putParcelable("dug_arrival_object", this.dugArrivalObject as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(DugArrivalResponse::class.java)) {
                result.putSerializable("dug_arrival_object", this.dugArrivalObject as Serializable)
            } else {
                throw UnsupportedOperationException(DugArrivalResponse::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            // The flag is always written, so the destination sees false unless the caller passed
            // true.
            result.putBoolean("pre_selected_vehicle_add_new", this.preSelectedVehicleAddNew)
            return result
        }
    }

    companion object {
        fun actionPickUpError(): NavDirections = ActionOnlyNavDirections(R.id.actionPickUpError)

        fun actionOnTheWayFragmentToNotifyStoreFragment(dugArrivalObject: DugArrivalResponse, preSelectedVehicleAddNew: Boolean = false): NavDirections = ActionOnTheWayFragmentToNotifyStoreFragment(dugArrivalObject, preSelectedVehicleAddNew)

        fun actionOnTheWayFragmentToDugPickupFinishedFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_onTheWayFragment_to_dugPickupFinishedFragment)
    }
}
