package com.gg.uma.ui.compose.uimodel

/** The tag shown on a deal card: a bonus path, "items you buy", or none. */
enum class DealTagType {
    BONUS_PATH,
    ITEMS_YOU_BUY,
    NONE
}
