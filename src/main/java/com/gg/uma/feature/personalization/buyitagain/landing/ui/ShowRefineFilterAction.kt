package com.gg.uma.feature.personalization.buyitagain.landing.ui

/** Delegates refine-filter display to the fragment scope. */
internal class ShowRefineFilterAction(private val fragment: DynamicBuyItAgainFragment) : () -> Unit {
    /**
     * Runs on every call. Repeat calls are not filtered here.
     */
    override fun invoke() {
        fragment.showRefineFilterBottomSheet()
    }
}
