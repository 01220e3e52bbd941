package com.gg.uma.feature.newmember.ui

import android.view.View

import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * A bottom sheet callback that ignores every slide and state change.
 */
class BottomSheetSlideCallback : BottomSheetBehavior.BottomSheetCallback() {
    override fun onSlide(bottomSheet: View, slideOffset: Float) {
        // Nothing to do while the bottom sheet slides
    }

    override fun onStateChanged(bottomSheet: View, newState: Int) {
        // Nothing to do on state changes
    }
}
