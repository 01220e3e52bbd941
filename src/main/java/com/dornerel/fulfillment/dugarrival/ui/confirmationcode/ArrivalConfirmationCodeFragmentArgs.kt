/*
 * Holds the single required navigation argument, a DugArrivalResponse stored under the key
 * "dug_arrival_object", and converts it to and from a Bundle. toBundle checks at runtime which
 * interface the class implements and stores it as Parcelable or Serializable. fromBundle reads it
 * back and throws if the key is missing, the value is null, or the class implements neither
 * interface.
 */
package com.dornerel.fulfillment.dugarrival.ui.confirmationcode

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.dornerel.fulfillment.dugarrival.model.DugArrivalResponse
import java.io.Serializable

data class ArrivalConfirmationCodeFragmentArgs(
  val dugArrivalObject: DugArrivalResponse
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is tested first, so a class implementing both interfaces is stored as Parcelable.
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
    fun fromBundle(bundle: Bundle): ArrivalConfirmationCodeFragmentArgs {
      // The fragment's class loader lets the Bundle rebuild the custom response class.
      bundle.setClassLoader(ArrivalConfirmationCodeFragmentArgs::class.java.classLoader)
      val __dugArrivalObject : DugArrivalResponse?
      if (bundle.containsKey("dug_arrival_object")) {
        if (Parcelable::class.java.isAssignableFrom(DugArrivalResponse::class.java) ||
            Serializable::class.java.isAssignableFrom(DugArrivalResponse::class.java)) {
          // The value is cast as nullable so that the null check below can throw a clear message.
          __dugArrivalObject = bundle.get("dug_arrival_object") as DugArrivalResponse?
        } else {
          throw UnsupportedOperationException(DugArrivalResponse::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__dugArrivalObject == null) {
          throw IllegalArgumentException("Argument \"dug_arrival_object\" is marked as non-null but was passed a null value.")
        }
      } else {
        // The argument has no default value, so a missing key is an error.
        throw IllegalArgumentException("Required argument \"dug_arrival_object\" is missing and does not have an android:defaultValue")
      }
      return ArrivalConfirmationCodeFragmentArgs(__dugArrivalObject)
    }
  }
}
