package com.dornerel.mcommerce.android.ui

/**
 * The grid of all photos and videos of a product's reviews. MainActivity calls [handleBackPress]
 * on back, then pops the screen itself.
 */
class AllReviewsMediaGridFragment : BaseFragment() {

    /** Closes the keyboard before the screen is left. */
    fun handleBackPress() {
        hideKeyboard()
    }
}
