package com.dornerel.coreui.customviews

/** Told when the weight shown by a weight stepper is tapped, to let the user pick another. */
interface SelectWeightListener {
    fun onClicked()
}
