package com.dornerel.mcommerce.android.ui

import androidx.core.os.bundleOf
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.CancelSubscriptionData
import com.dornerel.mcommerce.android.model.SubscriptionsDetails
import com.gg.uma.base.ui.BaseFragment

/**
 * The FreshPass subscriber's landing page (tag "deliverySubscriptionLanding"), opened over the main
 * container from the member screen's FreshPass tab with the member's plan, trial, pending
 * cancellation and subscription details.
 */
class FPSubbedLandingFragment : BaseFragment(R.layout.fragment_fp_subbed_landing) {

    companion object {
        @JvmStatic
        fun newInstance(
            planId: String?,
            isUserOnTrial: Boolean,
            isFromMember: Boolean,
            navFlow: String?,
            source: String?,
            cancelSubscriptionData: CancelSubscriptionData?,
            subscriptionsDetails: SubscriptionsDetails?,
            subscriptionStatus: String?
        ): FPSubbedLandingFragment = FPSubbedLandingFragment().apply {
            arguments = bundleOf(
                "planId" to planId,
                "isUserOnTrial" to isUserOnTrial,
                "isFromMember" to isFromMember,
                "navFlow" to navFlow,
                "source" to source,
                "cancelSubscriptionData" to cancelSubscriptionData,
                "subscriptionsDetails" to subscriptionsDetails,
                "subscriptionStatus" to subscriptionStatus
            )
        }
    }
}
