/*
 * Waits 400 ms, then asks DeepLinkMap to fetch the deep-linked offer for the fragment.
 */
package com.gg.uma.util

import androidx.fragment.app.Fragment
import kotlinx.coroutines.delay

internal suspend fun fetchOfferDelayed(curFragment: Fragment, offerId: String, offerType: String) {
    delay(400)
    DeepLinkMap.fetchOffer(curFragment, offerId, offerType)
}
