package com.gg.uma.common.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * What an error dialog shows: its title and message, the texts of its positive and negative
 * buttons, and whether each button is shown.
 */
@Parcelize
data class ErrorDialogInfo(
    val title: String?,
    val message: String?,
    val positiveButtonText: String?,
    val negativeButtonText: String?,
    val showPositiveButton: Boolean,
    val showNegativeButton: Boolean
) : Parcelable
