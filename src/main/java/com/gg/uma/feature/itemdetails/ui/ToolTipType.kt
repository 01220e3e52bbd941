package com.gg.uma.feature.itemdetails.ui

/** The row a two-way chat tooltip points at: an out-of-stock item or a substitution. */
enum class ToolTipType {
    OOS,
    SUBSTITUTION,
}
