package com.dornerel.coreui.pantry.components.stepper.v2

/**
 * What a stepper shows: both icons around the label (STEPPER), the label only (LABEL_ONLY, e.g.
 * "Select weight"), the leading icon and the label (LEADING_ICON, e.g. "+ Add"), or the value
 * alone without any icon (NUMERIC_ONLY).
 */
enum class PDSStepperConfiguration(val showLeadingIcon: Boolean, val showTrailingIcon: Boolean) {
    STEPPER(true, true),
    LABEL_ONLY(false, false),
    LEADING_ICON(true, false),
    NUMERIC_ONLY(false, false)
}
