package com.gg.uma.common.container

import android.view.View
import com.dornerel.coreui.customviews.snackbar.CustomSnackbar

/**
 * The positional form the order screens use: after the margins come the padding around the icon
 * ([iconPadding]) and whether that icon closes the bar ([hasClose]; without it no icon is shown).
 */
fun CustomSnackbar.Companion.make(
    parentView: View,
    spannableString: CharSequence,
    type: CustomSnackbar.Type,
    duration: Int,
    iconResId: Int,
    bottomMargin: Int,
    horizontalMargin: Int,
    iconPadding: Int,
    hasClose: Boolean,
): CustomSnackbar? = CustomSnackbar.make(
    parentView = parentView,
    spannableString = spannableString,
    type = type,
    duration = duration,
    iconResId = if (hasClose) iconResId else 0,
    bottomMargin = bottomMargin,
    horizontalMargin = horizontalMargin,
    iconPadding = iconPadding,
)
