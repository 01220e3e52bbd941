/*
 * Builds the navigation actions that leave the notify-store screen, each pairing an action id with
 * an argument Bundle. The outer class and both argument-carrying action types are private, so
 * callers get instances only through the companion factories. Two actions carry the arrival
 * response, and one of them also carries the add-new-vehicle flag, under the keys that
 * NotifyStoreFragmentArgs.fromBundle reads. The pick-up error and pickup-finished actions carry no
 * arguments.
 */
package com.dornerel.fulfillment.dugarrival.ui.notifyStore

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.dornerel.fulfillment.R
import com.dornerel.fulfillment.dugarrival.model.DugArrivalResponse
import java.io.Serializable

class NotifyStoreFragmentDirections private constructor() {
    private data class ActionNotifyStoreFragmentToArrivalConfirmationCodeFragment(
        val dugArrivalObject: DugArrivalResponse
    ) : NavDirections {
        override val actionId: Int =
                R.id.action_notifyStoreFragment_to_arrivalConfirmationCodeFragment

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle get() {
            val result = Bundle()
            // Uses the same Parcelable-then-Serializable choice on the declared class as
            // NotifyStoreFragmentArgs.toBundle. A response class that implements neither throws
            // when the arguments are read, not when the action is created.
            if (Parcelable::class.java.isAssignableFrom(DugArrivalResponse::class.java)) {
                result.putParcelable("dug_arrival_object", this.dugArrivalObject as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(DugArrivalResponse::class.java)) {
                result.putSerializable("dug_arrival_object", this.dugArrivalObject as Serializable)
            } else {
                throw UnsupportedOperationException(DugArrivalResponse::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
    }

    private data class ActionNotifyStorePreSelectedVehicleToAddNew(
        val dugArrivalObject: DugArrivalResponse,
        val preSelectedVehicleAddNew: Boolean = false
    ) : NavDirections {
        override val actionId: Int = R.id.actionNotifyStorePreSelectedVehicleToAddNew

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle get() {
            val result = Bundle()
            if (Parcelable::class.java.isAssignableFrom(DugArrivalResponse::class.java)) {
                result.putParcelable("dug_arrival_object", this.dugArrivalObject as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(DugArrivalResponse::class.java)) {
                result.putSerializable("dug_arrival_object", this.dugArrivalObject as Serializable)
            } else {
                throw UnsupportedOperationException(DugArrivalResponse::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            // Always written, so even the default false is stored explicitly rather than left for
            // the receiver to assume.
            result.putBoolean("pre_selected_vehicle_add_new", this.preSelectedVehicleAddNew)
            return result
        }
    }

    companion object {
        fun actionNotifyStoreFragmentToArrivalConfirmationCodeFragment(
            dugArrivalObject: DugArrivalResponse
        ): NavDirections =
                ActionNotifyStoreFragmentToArrivalConfirmationCodeFragment(dugArrivalObject)

        /**
         * ActionOnlyNavDirections supplies an empty argument Bundle, so this destination receives
         * no arrival response.
         */
        fun actionPickUpError(): NavDirections = ActionOnlyNavDirections(R.id.actionPickUpError)

        /**
         * Callers may omit the flag and get false; passing true makes the destination read the
         * flag as set through NotifyStoreFragmentArgs.
         */
        fun actionNotifyStorePreSelectedVehicleToAddNew(
            dugArrivalObject: DugArrivalResponse,
            preSelectedVehicleAddNew: Boolean = false
        ): NavDirections = ActionNotifyStorePreSelectedVehicleToAddNew(dugArrivalObject,
                preSelectedVehicleAddNew)

        fun actionNotifyStoreFragmentToDugPickupFinishedFragment(): NavDirections =
                ActionOnlyNavDirections(R.id.action_notifyStoreFragment_to_dugPickupFinishedFragment)
    }
}
