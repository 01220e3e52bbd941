package com.gg.uma.feature.member.viewmodel

import android.view.View
import kotlinx.coroutines.Job

/** Handles the clip button and the details tap of a deal card. */
interface ClipDealsDefaultInteractionListener {

    /** The deal [dataModel]'s clip button [view] was tapped. */
    fun onClipDealButtonClicked(dataModel: Any, view: View?, manageAccessibilityEventNotNetworkAvailable: () -> Unit)

    /** Clips the offer [offerId]; on failure [manageAccessibilityEventNotNetworkAvailable] runs. */
    fun clipDealsOffer(
        offerId: String,
        offerTitle: String,
        view: View?,
        manageAccessibilityEventNotNetworkAvailable: () -> Unit
    ): Job

    /** Opens the details of the deal [dataModel]. */
    fun onClipOfferDetails(dataModel: Any)

    /** Shows the clip button [view] unclipped again after a failed clip. */
    fun restoringClipButtonV2State(view: View?)
}
