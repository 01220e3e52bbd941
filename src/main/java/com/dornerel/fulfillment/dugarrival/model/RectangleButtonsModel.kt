/*
 * Describes a button's state and text. By default it is visible but disabled, with empty label and
 * description.
 */
package com.dornerel.fulfillment.dugarrival.model

data class RectangleButtonsModel(
    var isVisible: Boolean = true,
    var isEnabled: Boolean = false,
    var buttonLabelName: String = "",
    var buttonContentDescription: String = "",
)
