package com.gg.uma.widget

import android.os.Parcelable
import android.view.Gravity
import kotlinx.parcelize.Parcelize

/**
 * What an [UmaAlertBottomSheet] shows: an optional header icon (0 for none), title and message,
 * the primary and optional secondary button labels, margins in pixels, the title's gravity, whether a
 * close icon is shown and whether tapping outside closes the sheet.
 */
@Parcelize
data class UmaAlertBottomSheetData(
    val title: String? = null,
    val message: String? = null,
    val headerIconResId: Int = 0,
    val actionButtonTitle: String? = null,
    val secondaryActionButtonTitle: String? = null,
    val bottomMargin: Int = 0,
    val contentTopMargin: Int = 0,
    val isCancelable: Boolean = true,
    val titleGravity: Int = Gravity.START,
    val showCloseIcon: Boolean = true
) : Parcelable
