@file:JvmName("BaseStepperViewKt")

package com.dornerel.coreui.customviews

import androidx.databinding.BindingAdapter

/*
 * Binding adapters of the stepper's attributes (layouts bind a product's amount to a stepper with
 * them). Each sets its field and redraws the stepper.
 */

/** The count the stepper shows. */
@BindingAdapter("quantity")
fun setQuantity(stepper: BaseStepperView, quantity: Int) {
    stepper.quantity = quantity
    stepper.updateValues()
}

/** The highest count the plus button reaches. */
@BindingAdapter("maxQuantity")
fun setMaxQuantity(stepper: BaseStepperView, maxQuantity: Int) {
    stepper.maxQuantity = maxQuantity
    stepper.updateValues()
}

/** What the stepper is for (the product's name), read out in the buttons' descriptions. */
@BindingAdapter("stepperFor")
fun setStepperFor(stepper: BaseStepperView, stepperFor: String?) {
    stepper.stepperFor = stepperFor.orEmpty()
    stepper.updateValues()
}

/** The weight shown when the stepper counts by weight. */
@BindingAdapter("weight")
fun setWeight(stepper: BaseStepperView, weight: Float) {
    stepper.weight = weight
    stepper.updateValues()
}

/** The highest weight the plus button reaches. */
@BindingAdapter("maxWeight")
fun setMaxWeight(stepper: BaseStepperView, maxWeight: Float) {
    stepper.maxWeight = maxWeight
    stepper.updateValues()
}

/** 3 counts by weight, other values by items. */
@BindingAdapter("displayType")
fun setDisplayType(stepper: BaseStepperView, displayType: Int) {
    stepper.displayType = displayType
    stepper.updateValues()
}

/** The step of one tap when the stepper counts by weight. */
@BindingAdapter("weightIncrement")
fun setWeightIncrement(stepper: BaseStepperView, weightIncrement: Float) {
    stepper.weightIncrement = weightIncrement
    stepper.updateValues()
}

/** The unit of the weight ("lb" when none is given). */
@BindingAdapter("weightType")
fun setWeightType(stepper: BaseStepperView, weightType: String?) {
    stepper.weightType = weightType ?: "lb"
    stepper.updateValues()
}

/** When true, a made-to-order tap past the limit is reported to the listener. */
@BindingAdapter("showToast")
fun setShowToast(stepper: BaseStepperView, showToast: Boolean) {
    stepper.showToastMsg = showToast
}
