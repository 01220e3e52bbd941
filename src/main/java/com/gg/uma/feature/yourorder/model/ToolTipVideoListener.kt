package com.gg.uma.feature.yourorder.model

/** Told when the user is done with the tooltip video (watched or closed). */
interface ToolTipVideoListener {
    fun onToolTipVideoUserActionCompleted()
}
