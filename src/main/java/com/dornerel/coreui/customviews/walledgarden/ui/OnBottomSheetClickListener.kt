package com.dornerel.coreui.customviews.walledgarden.ui

/** Told which button of a walled-garden add-to-cart sheet was tapped. */
interface OnBottomSheetClickListener {
    /** "Continue shopping": the sheet should close. */
    fun continueBtnClick()

    /** The second button (e.g. "Go to cart"): leave for the next screen. */
    fun navigateToNextScreen()
}
