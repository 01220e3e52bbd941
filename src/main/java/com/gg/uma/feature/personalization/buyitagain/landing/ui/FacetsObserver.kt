package com.gg.uma.feature.personalization.buyitagain.landing.ui

import com.gg.uma.feature.mylist.model.Dept

/** Delegates facets observation to the fragment scope. */
internal class FacetsObserver(private val fragment: DynamicBuyItAgainFragment) : (List<Dept>) -> Unit {
    /**
     * Every emitted facet list is forwarded unchanged, including empty ones.
     */
    override fun invoke(facets: List<Dept>) {
        fragment.facetsLiveDataObserver(facets)
    }
}
