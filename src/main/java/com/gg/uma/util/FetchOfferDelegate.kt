/*
 * Handles the result of an offer-details request by sending the user to the matching screen on the
 * main activity, or by recovering when the request fails. The success path fills in a missing id
 * from the constructor's offerId and then picks the buy-X-get-Y, bonus-path or plain details
 * screen. The error path either re-syncs offers and retries through DeepLinkMap or shows the push
 * error dialog.
 */
package com.gg.uma.util

import androidx.fragment.app.Fragment
import com.gg.uma.feature.deals.DealsUtils
import com.dornerel.mcommerce.android.model.OfferObject
import com.dornerel.mcommerce.android.repository.LegacyOfferRepository
import com.dornerel.mcommerce.android.ui.MainActivity
import com.dornerel.mcommerce.android.util.MainActivityUtils

class FetchOfferDelegate(
    private val mainActivity: MainActivity?,
    private val curFragment: Fragment,
    private val offerId: String,
    private val offerType: String
) :
    LegacyOfferRepository.J4UOffersRepositoryDelegate {
    override fun onOfferDetailsReceived(offerObject: OfferObject?) {
        offerObject?.also { offerObj ->
            val id = offerId
            val tempActivity = mainActivity
            // The missing id is filled in so that the lookups below still use the requested id
            // when the response lacks one.
            if (offerObj.id.isNullOrEmpty()) {
                offerObj.id = id
            }
            // Order matters: buy-X-get-Y offers open details with the received object itself, even
            // when qualificationBehavior is set. The other two branches pass an object fetched
            // from OfferUtils by id and ts.
            if (DealsUtils.isEligibleForBuyXGetYFlow(offerObj)) {
                tempActivity?.launchOfferDetailsScreen(offerObj)
            } else if (offerObj.qualificationBehavior != null) {
                tempActivity?.launchBonusPathDetailsScreen(
                    OfferUtils.getOfferObject(
                        offerObj.id,
                        offerObj.ts
                    )
                )
            } else {
                tempActivity?.launchOfferDetailsScreen(OfferUtils.getOfferObject(offerObj.id, offerObj.ts))
            }
        }
    }

    override fun onError() {
        // The retry needs a live fragment view, because viewLifecycleOwner throws when no view
        // exists. Each emission of the observed data triggers another fetch. With a null activity
        // nothing happens.
        if (mainActivity != null && mainActivity.viewModel?.shouldSyncOffers() == true && curFragment.view != null) {
            mainActivity.viewModel.fetchJ4UOffers().observe(curFragment.viewLifecycleOwner) {
                DeepLinkMap.fetchOffer(curFragment, offerId, offerType)
            }
        } else if (mainActivity != null) {
            MainActivityUtils.showPushErrorDialog()
        }
    }
}
