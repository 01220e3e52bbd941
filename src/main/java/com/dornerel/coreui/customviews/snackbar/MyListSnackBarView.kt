/*
 * The content view for MyListSnackBar inflates its item layout into itself. Both
 * ContentViewCallback methods do nothing, so only the bar's own show and hide transitions play.
 */
package com.dornerel.coreui.customviews.snackbar

import android.content.Context
import android.util.AttributeSet

import androidx.constraintlayout.widget.ConstraintLayout

import com.google.android.material.snackbar.ContentViewCallback
import com.dornerel.coreui.R

class MyListSnackBarView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defaultStyle: Int = 0,
) : ConstraintLayout(context, attributeSet, defaultStyle), ContentViewCallback {

    init {
        inflate(context, R.layout.uma_item_mylist_snackbar, this)
    }

    override fun animateContentIn(delay: Int, duration: Int) {
    }

    override fun animateContentOut(delay: Int, duration: Int) {
    }
}
