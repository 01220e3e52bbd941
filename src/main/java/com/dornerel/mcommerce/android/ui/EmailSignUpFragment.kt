package com.dornerel.mcommerce.android.ui

import android.os.Bundle
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * The sheet that invites the user to sign up for e-mails, opened by an action ([ACTIONS]: the
 * first add to cart, the delivery club...). The opener's [Listener] runs once the user signed up;
 * closing the sheet otherwise leaves the opener where it was.
 */
class EmailSignUpFragment : BottomSheetDialogFragment() {

    /** The action that opened the sheet; its trigger goes to the sign-up request and analytics. */
    enum class ACTIONS(val actionTrigger: String) {
        ADD_TO_CART("add-to-cart"),
        UNLIMITED_DELIVERY_CLUB("unlimited-delivery-club")
    }

    fun interface Listener {
        fun onSignedUp()
    }

    private var listener: Listener? = null

    fun setListener(listener: Listener?) {
        this.listener = listener
    }

    companion object {
        private const val ARG_ACTION_TRIGGER = "action_trigger"

        @JvmStatic
        fun newInstance(actionTrigger: String): EmailSignUpFragment = EmailSignUpFragment().apply {
            arguments = Bundle().apply { putString(ARG_ACTION_TRIGGER, actionTrigger) }
        }
    }
}
