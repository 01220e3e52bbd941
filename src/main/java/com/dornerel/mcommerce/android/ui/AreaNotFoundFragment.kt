package com.dornerel.mcommerce.android.ui

/**
 * Shown when the zip code the user entered is outside every delivery and pickup area. Trying
 * again (or Back) returns to the screen that asked for the zip code: the back-stack entry named
 * [tryAgainFragmentTag] (the screen below when none is named).
 */
class AreaNotFoundFragment : BaseFragment() {

    /** Back-stack name of the screen the user goes back to for another zip code. */
    @JvmField
    var tryAgainFragmentTag: String? = null

    /** Back to the zip code entry. */
    fun tryAgain() {
        val tag = tryAgainFragmentTag
        if (tag.isNullOrEmpty() || !parentFragmentManager.popBackStackImmediate(tag, 0)) {
            parentFragmentManager.popBackStack()
        }
    }

    override fun onBackPressed() {
        tryAgain()
    }
}
