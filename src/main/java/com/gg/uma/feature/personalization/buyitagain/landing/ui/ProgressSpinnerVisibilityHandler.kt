package com.gg.uma.feature.personalization.buyitagain.landing.ui

/** Delegates progress-spinner visibility to the fragment scope. */
internal class ProgressSpinnerVisibilityHandler(
    private val fragment: DynamicBuyItAgainFragment,
) : (Boolean) -> Unit {
    /**
     * Passes the flag unchanged. The fragment decides what it means.
     */
    override fun invoke(loadData: Boolean) {
        fragment.handleProgressSpinnerVisibility(loadData)
    }
}
