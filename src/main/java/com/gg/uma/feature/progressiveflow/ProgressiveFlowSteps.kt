package com.gg.uma.feature.progressiveflow

import com.dornerel.mcommerce.android.R
import com.gg.uma.feature.checkout.CheckoutCDPFragment

/**
 * The steps of the checkout's progressive flow, in the order they are taken. Each step is one bit,
 * so the completed steps fit in one number; NONE (0) means no step is left (review the order).
 * [fragmentTag] is the tag (navigation label) of the step's screen.
 */
enum class ProgressiveFlowSteps(val progressiveFlowOrder: Int, val fragmentTag: String) {
    NONE(0, ""),
    ADDRESS(1, "CheckoutAddressFragment"),
    SLOT(1 shl 1, "SlotSelectorFragment"),
    PAYMENT_CREDITCARD(1 shl 2, "PaymentFragment"),
    PAYMENT_CVV(1 shl 3, "ProgressivePaymentCVVFragment"),
    CONTACT(1 shl 4, "ContactInfoFragment"),
    CDP(1 shl 5, CheckoutCDPFragment.TAG);

    companion object {
        /** The step whose screen has the tag (navigation label) [fragmentTag]; NONE for any other. */
        @JvmStatic
        fun from(fragmentTag: String?): ProgressiveFlowSteps =
            entries.firstOrNull { it != NONE && it.fragmentTag == fragmentTag } ?: NONE

        /** The steps walked through by the flow, in order. */
        val FLOW_ORDER = listOf(ADDRESS, SLOT, PAYMENT_CREDITCARD, PAYMENT_CVV, CONTACT)

        /**
         * The steps taken in this checkout session, the latest on top: a step is pushed when the
         * flow moves on from it and popped when the user goes back to it.
         */
        private val sessionProgressiveStack = java.util.Stack<ProgressiveFlowSteps>()

        @JvmStatic
        fun getSessionProgressiveStack(): java.util.Stack<ProgressiveFlowSteps> = sessionProgressiveStack

        /** Takes the latest step off the session's steps; null when none is left. */
        @JvmStatic
        fun popSessionProgressiveStack(): ProgressiveFlowSteps? =
            if (sessionProgressiveStack.isEmpty()) null else sessionProgressiveStack.pop()

        /** The latest step of the session, left in place; null when none was taken. */
        @JvmStatic
        fun peekSessionProgressiveStack(): ProgressiveFlowSteps? =
            if (sessionProgressiveStack.isEmpty()) null else sessionProgressiveStack.peek()

        /** Forgets the session's steps (the checkout flow ended). */
        @JvmStatic
        fun clearSessionProgressiveStack() {
            sessionProgressiveStack.clear()
        }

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
