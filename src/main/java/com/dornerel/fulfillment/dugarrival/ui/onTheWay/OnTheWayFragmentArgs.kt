/*
 * Holds the two required navigation arguments of OnTheWayFragment and converts them to and from a
 * Bundle under the keys "dug_selected_eta" and "dug_arrival_object". toBundle stores the order as
 * a Parcelable or a Serializable, depending on which interface DugArrivalResponse implements, and
 * fromBundle reads it back the same way. fromBundle throws IllegalArgumentException when either
 * key is missing or holds null, so a valid instance always has both values.
 */
package com.dornerel.fulfillment.dugarrival.ui.onTheWay

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavArgs

import com.dornerel.fulfillment.dugarrival.model.DugArrivalResponse

import java.io.Serializable

data class OnTheWayFragmentArgs(
  val dugSelectedEta: String,
  val dugArrivalObject: DugArrivalResponse
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("dug_selected_eta", this.dugSelectedEta)
    // Parcelable is checked first, so a class implementing both interfaces is stored as a
    // Parcelable.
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

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): OnTheWayFragmentArgs {
      // The bundle needs this class's class loader to unmarshal the app's own Parcelable or
      // Serializable types.
      bundle.classLoader = OnTheWayFragmentArgs::class.java.classLoader
      val __dugSelectedEta : String?
      if (bundle.containsKey("dug_selected_eta")) {
        __dugSelectedEta = bundle.getString("dug_selected_eta")
        if (__dugSelectedEta == null) {
          throw IllegalArgumentException("Argument \"dug_selected_eta\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"dug_selected_eta\" is missing and does not have an android:defaultValue")
      }
      val __dugArrivalObject : DugArrivalResponse?
      if (bundle.containsKey("dug_arrival_object")) {
        if (Parcelable::class.java.isAssignableFrom(DugArrivalResponse::class.java) ||
            Serializable::class.java.isAssignableFrom(DugArrivalResponse::class.java)) {
          // bundle.get returns the stored value in whichever form it was written, and the cast
          // restores the type. A non-null value of another type fails here with
          // ClassCastException.
          __dugArrivalObject = bundle.get("dug_arrival_object") as DugArrivalResponse?
        } else {
          throw UnsupportedOperationException(DugArrivalResponse::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null is rejected separately from a missing key.
        if (__dugArrivalObject == null) {
          throw IllegalArgumentException("Argument \"dug_arrival_object\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"dug_arrival_object\" is missing and does not have an android:defaultValue")
      }
      return OnTheWayFragmentArgs(__dugSelectedEta, __dugArrivalObject)
    }
  }
}
