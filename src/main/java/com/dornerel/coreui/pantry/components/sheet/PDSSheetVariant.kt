package com.dornerel.coreui.pantry.components.sheet

/** How a sheet is shown: MODAL sits over a scrim that dismisses it. */
enum class PDSSheetVariant { MODAL }
