/*
 * Moves the notify-store screen's arguments between a Bundle and a typed object. toBundle writes
 * the arrival response under dug_arrival_object and the flag under pre_selected_vehicle_add_new,
 * and fromBundle reads those same two keys back. The key strings must match in both methods and
 * match the keys written by NotifyStoreFragmentDirections, or the response is reported as missing
 * and the flag silently becomes false.
 */
package com.dornerel.fulfillment.dugarrival.ui.notifyStore

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.dornerel.fulfillment.dugarrival.model.DugArrivalResponse
import java.io.Serializable

data class NotifyStoreFragmentArgs(
    val dugArrivalObject: DugArrivalResponse,
    val preSelectedVehicleAddNew: Boolean = false
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // The check looks at the declared response class, not at the instance. Parcelable wins
        // when the class implements both interfaces, and a class that implements neither makes
        // this method throw.
        if (Parcelable::class.java.isAssignableFrom(DugArrivalResponse::class.java)) {
            result.putParcelable("dug_arrival_object", this.dugArrivalObject as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(DugArrivalResponse::class.java)) {
            result.putSerializable("dug_arrival_object", this.dugArrivalObject as Serializable)
        } else {
            throw UnsupportedOperationException(DugArrivalResponse::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putBoolean("pre_selected_vehicle_add_new", this.preSelectedVehicleAddNew)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): NotifyStoreFragmentArgs {
            // Sets the class loader so a stored Parcelable or Serializable response can be rebuilt
            // with this app's classes when it is read.
            bundle.classLoader = NotifyStoreFragmentArgs::class.java.classLoader
            val __dugArrivalObject : DugArrivalResponse?
            if (bundle.containsKey("dug_arrival_object")) {
                if (Parcelable::class.java.isAssignableFrom(DugArrivalResponse::class.java) ||
                    Serializable::class.java.isAssignableFrom(DugArrivalResponse::class.java)) {
                    __dugArrivalObject = bundle.get("dug_arrival_object") as DugArrivalResponse?
                } else {
                    throw UnsupportedOperationException(DugArrivalResponse::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is rejected, just like a missing key,
                // because the property is non-null.
                if (__dugArrivalObject == null) {
                    throw IllegalArgumentException("Argument \"dug_arrival_object\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"dug_arrival_object\" is missing and does not have an android:defaultValue")
            }
            val __preSelectedVehicleAddNew : Boolean
            // The flag is optional: a missing key gives false, which matches the constructor's
            // default.
            if (bundle.containsKey("pre_selected_vehicle_add_new")) {
                __preSelectedVehicleAddNew = bundle.getBoolean("pre_selected_vehicle_add_new")
            } else {
                __preSelectedVehicleAddNew = false
            }
            return NotifyStoreFragmentArgs(__dugArrivalObject, __preSelectedVehicleAddNew)
        }
    }
}
