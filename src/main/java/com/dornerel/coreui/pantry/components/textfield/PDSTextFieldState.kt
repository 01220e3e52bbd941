package com.dornerel.coreui.pantry.components.textfield

/** The state a text field is drawn in: DEFAULT, ERROR (error label and outline) or DISABLED (muted). */
enum class PDSTextFieldState { DEFAULT, ERROR, DISABLED }
