package com.gg.uma.feature.personalization.buyitagain.landing.ui

/** Delegates adapter refresh to the fragment scope. */
internal class RefreshAdapterAction(
    private val fragment: DynamicBuyItAgainFragment,
) : () -> Unit {
    /**
     * Keeps a fragment reference, so it must not outlive that fragment.
     */
    override fun invoke() {
        fragment.refreshAdapter()
    }
}
