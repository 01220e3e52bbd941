/*
 * Defines the two navigation actions that leave the confirmation code screen, each an
 * ActionOnlyNavDirections holding just an action id and no arguments.
 */
package com.dornerel.fulfillment.dugarrival.ui.confirmationcode

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.dornerel.fulfillment.R

class ArrivalConfirmationCodeFragmentDirections private constructor() {
  companion object {
    fun actionArrivalConfirmationCodeFragmentToDugPickupFinishedFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_arrivalConfirmationCodeFragment_to_dugPickupFinishedFragment)

    fun actionPickUpError(): NavDirections = ActionOnlyNavDirections(R.id.actionPickUpError)
  }
}
