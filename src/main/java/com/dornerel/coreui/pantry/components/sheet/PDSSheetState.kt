package com.dornerel.coreui.pantry.components.sheet

/** NONE: never opened (the sheet waits off screen), OPEN: shown, CLOSED: dismissed after being shown. */
enum class PDSSheetState { NONE, OPEN, CLOSED }
