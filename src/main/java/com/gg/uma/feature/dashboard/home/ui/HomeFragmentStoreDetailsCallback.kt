/*
 * Adapts HomeFragment to a plain (String, StoreDetailsResponse) function type and forwards each
 * call unchanged to onStoreDetailsResponseChanged.
 */
package com.gg.uma.feature.dashboard.home.ui

import com.gg.uma.feature.storedetails.model.StoreDetailsResponse

/**
 * Forwards store details responses to [HomeFragment.onStoreDetailsResponseChanged].
 */
class HomeFragmentStoreDetailsCallback(
    private val fragment: HomeFragment
) : (String, StoreDetailsResponse) -> Unit {

    override fun invoke(idToken: String, storeDetailsResponse: StoreDetailsResponse) {
        fragment.onStoreDetailsResponseChanged(idToken, storeDetailsResponse)
    }
}
