package com.gg.uma.extension

import android.view.View

object ViewExtension {
    /** Sets [padding] (px) on both sides of [view], keeping its top and bottom padding. */
    fun setHorizontalPadding(view: View, padding: Int) =
        view.setPadding(padding, view.paddingTop, padding, view.paddingBottom)
}
