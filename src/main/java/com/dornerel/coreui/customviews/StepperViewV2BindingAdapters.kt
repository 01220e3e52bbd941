@file:JvmName("StepperViewV2Kt")

package com.dornerel.coreui.customviews

import androidx.databinding.BindingAdapter

/**
 * Binding adapter: the stepper's collapsed width in pixels; a collapsed stepper takes it at once,
 * an expanded one when it collapses.
 */
@BindingAdapter("initCollapsedWidth")
fun setInitCollapsedWidth(stepper: StepperViewV2, width: Float) {
    stepper.collapsedWidth = width.toInt()
    if (!stepper.isStepperExpanded()) {
        stepper.binding.clStepper.layoutParams.width = stepper.collapsedWidth
        stepper.binding.clStepper.requestLayout()
    }
}
