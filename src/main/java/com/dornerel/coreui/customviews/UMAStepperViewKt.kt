/*
 * Data binding adapters that let layout XML set two UMAStepperView properties.
 */
@file:JvmName("UMAStepperViewKt")

package com.dornerel.coreui.customviews

import androidx.databinding.BindingAdapter

@BindingAdapter("addButtonLabel")
fun setAddButtonLabel(view: UMAStepperView, value: String?) {
    // A null label is stored as an empty string.
    view.addButtonLabel = value.orEmpty()
}

@BindingAdapter("addToCartFixEnabled")
fun setAddToCartFixEnabled(view: UMAStepperView, value: Boolean) {
    view.addToCartFixEnabled = value
}
