package com.gg.uma.feature.progressiveflow.ui

import com.gg.uma.base.ui.BaseFragment

/**
 * The card-security-code step of the progressive (checkout) flow, hosted by
 * [ProgressiveFlowContainerFragment] under the destination R.id.cvvFragment. The container opens
 * it with the card's last four digits and type ("ARG_PARAM_LAST_4_DIGIT", "ARG_PARAM_CARD_TYPE"),
 * the cart's item count, the mode, whether it came from the slot step and the button text, and
 * recognises it by [TAG] (the step tag of ProgressiveFlowSteps.PAYMENT_CVV).
 */
class ProgressivePaymentCVVFragment : BaseFragment(0) {

    companion object {
        const val TAG = "ProgressivePaymentCVVFragment"

        /** The flow's step tag of this screen. */
        fun getTAG(): String = TAG
    }
}
