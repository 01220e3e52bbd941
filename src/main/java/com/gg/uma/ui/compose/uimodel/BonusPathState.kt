package com.gg.uma.ui.compose.uimodel

/** Where the user stands on a bonus path challenge. */
enum class BonusPathState {
    IN_PROGRESS,
    COMPLETED
}
