package com.gg.uma.feature.personalization.buyitagain.landing.ui

/** Delegates list refresh to the fragment scope. */
internal class RefreshListAction(private val fragment: DynamicBuyItAgainFragment) : () -> Unit {
    /**
     * Takes no arguments. What gets refreshed is up to the fragment.
     */
    override fun invoke() {
        fragment.refreshList()
    }
}
