package com.gg.uma.ui.compose.uimodel

/** The kind of deal a card shows: a plain deal, or a bonus path (behavioural or continuity challenge). */
enum class DealType {
    REGULAR,
    BONUS_PATH_BEHAVIOURAL,
    BONUS_PATH_CONTINUITY
}
