package com.gg.uma.feature.progressiveflow.ui

import com.gg.uma.base.ui.BaseFragment

/**
 * The payment-card step of the progressive (checkout) flow, hosted by
 * [ProgressiveFlowContainerFragment] under the destination R.id.paymentFragment. The container
 * opens it with the arguments "ARG_PARAM_URL", "ARG_PARAM_MODE", "ARG_IS_FROM_SLOTS", "CART_ID"
 * and "STORE_ID", and recognises it on its back stack by [TAG] (the step tag of
 * ProgressiveFlowSteps.PAYMENT_CREDITCARD).
 */
class PaymentFragment : BaseFragment(0) {

    companion object {
        const val TAG = "PaymentFragment"

        /** The flow's step tag of this screen. */
        fun getTAG(): String = TAG
    }
}
