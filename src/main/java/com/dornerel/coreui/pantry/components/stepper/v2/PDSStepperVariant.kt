package com.dornerel.coreui.pantry.components.stepper.v2

/** Stepper styles: a filled primary pill, or an outlined one on the background. */
enum class PDSStepperVariant {
    FILLED,
    OUTLINED
}
