package com.gg.uma.feature.progressiveflow

import com.dornerel.mcommerce.android.R

/**
 * The steps of the checkout's progressive flow, in the order they are taken. Each step is one bit,
 * so the completed steps fit in one number; NONE (0) means no step is left (review the order).
 */
enum class ProgressiveFlowSteps(val progressiveFlowOrder: Int) {
    NONE(0),
    ADDRESS(1),
    SLOT(1 shl 1),
    PAYMENT_CREDITCARD(1 shl 2),
    PAYMENT_CVV(1 shl 3),
    CONTACT(1 shl 4),
    CDP(1 shl 5);

    companion object {
        /** The steps walked through by the flow, in order. */
        val FLOW_ORDER = listOf(ADDRESS, SLOT, PAYMENT_CREDITCARD, PAYMENT_CVV, CONTACT)

        /**
         * The label of the button that leads to [nextStep]: the payment step, the order review (or,
         * when [isDeviceStraightTalkEligible], plainly "continue"), or "continue" for other steps.
         */
        @JvmStatic
        fun getBtnResId(isDeviceStraightTalkEligible: Boolean, nextStep: ProgressiveFlowSteps): Int =
            when (nextStep) {
                PAYMENT_CREDITCARD, PAYMENT_CVV -> R.string.continue_to_payment_method
                NONE -> if (isDeviceStraightTalkEligible) R.string.continue_text else R.string.continue_to_review_order
                else -> R.string.continue_text
            }
    }
}
