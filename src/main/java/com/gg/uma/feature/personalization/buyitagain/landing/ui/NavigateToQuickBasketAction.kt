package com.gg.uma.feature.personalization.buyitagain.landing.ui

/** Delegates quick-basket navigation to the fragment scope. */
internal class NavigateToQuickBasketAction(private val fragment: DynamicBuyItAgainFragment) : () -> Unit {
    /**
     * Holds no state besides the fragment, so one instance can be reused.
     */
    override fun invoke() {
        fragment.navigateToQuickBasket()
    }
}
