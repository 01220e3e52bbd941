package com.gg.uma.feature.personalization.buyitagain.landing.ui

/** Delegates adapter refresh checks to the fragment scope. */
internal class ToRefreshAdapterCheck(
    private val fragment: DynamicBuyItAgainFragment,
) : () -> Boolean {
    /**
     * The result comes straight from the fragment. Nothing is cached here.
     */
    override fun invoke(): Boolean = fragment.toRefreshAdapter()
}
