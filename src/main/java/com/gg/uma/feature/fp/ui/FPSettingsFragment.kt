package com.gg.uma.feature.fp.ui

import android.os.Bundle
import androidx.core.os.bundleOf
import com.gg.uma.base.ui.BaseFragment
import com.dornerel.mcommerce.android.model.SubscriptionsDetails

/**
 * The FreshPass settings screen of a member (destination R.id.fPSettingsFragment): the current
 * plan, its trial state and the subscription's details, with the actions on it. The member screen
 * opens it with the arguments [getFPBundleData] builds.
 */
class FPSettingsFragment : BaseFragment(0) {

    companion object {
        const val ARG_PLAN_ID = "ARG_PLAN_ID"
        const val ARG_IS_ON_TRIAL = "ARG_IS_ON_TRIAL"
        const val ARG_SUBSCRIPTION_DETAILS = "ARG_SUBSCRIPTION_DETAILS"
        const val ARG_SUBSCRIPTION_STATUS = "ARG_SUBSCRIPTION_STATUS"
        const val ARG_FP_TYPE = "fpFlowType"
        const val ARG_IS_FROM_DEEP_LINK = "ARG_IS_FROM_DEEP_LINK"
        const val ARG_IS_FROM_CHECKOUT = "ARG_IS_FROM_CHECKOUT"

        /**
         * The settings screen's arguments: the member's plan ([planID]), whether it is a trial,
         * the subscription's details as loaded ([optStatus]), its status, the flow it came from
         * ([fpType]) and whether a deep link or checkout opened it.
         */
        fun getFPBundleData(
            planID: String?,
            isOnTrial: Boolean,
            optStatus: SubscriptionsDetails?,
            subscriptionStatus: String?,
            fpType: String?,
            isFromDeepLink: Boolean = false,
            isFromCheckout: Boolean = false
        ): Bundle = bundleOf(
            ARG_PLAN_ID to planID,
            ARG_IS_ON_TRIAL to isOnTrial,
            ARG_SUBSCRIPTION_DETAILS to optStatus,
            ARG_SUBSCRIPTION_STATUS to subscriptionStatus,
            ARG_FP_TYPE to fpType,
            ARG_IS_FROM_DEEP_LINK to isFromDeepLink,
            ARG_IS_FROM_CHECKOUT to isFromCheckout
        )
    }
}
