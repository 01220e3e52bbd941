package com.gg.uma.util

/**
 * Flags screens leave for the screen they return to.
 */
object ArgumentConstants {
    /** Set when an order changed (for example, was cancelled), so the order screens reload on return. */
    @JvmField
    var ARG_NEED_REFRESH = false
}
