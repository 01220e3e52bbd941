package com.gg.uma.feature.personalization.buyitagain.landing.ui

import android.os.Bundle

/** Delegates facet-filtered navigation to the fragment scope. */
internal class NavigateToSpaSeeAllAction(private val fragment: DynamicBuyItAgainFragment) : (Bundle) -> Unit {
    /**
     * Forwards the caller's bundle instance itself. This class makes no copy.
     */
    override fun invoke(bundle: Bundle) {
        fragment.navigateToSpaSeeAllFragment(bundle)
    }
}
