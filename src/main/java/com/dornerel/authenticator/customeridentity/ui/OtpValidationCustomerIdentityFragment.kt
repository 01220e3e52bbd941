package com.dornerel.authenticator.customeridentity.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dornerel.authenticator.databinding.AndAuthPharmacyOtpValidationFragmentBinding
import com.dornerel.authenticator.util.AndAuthBaseFragment

/**
 * The pharmacy identity check's screen where the one-time code is entered (layout
 * and_auth_pharmacy_otp_validation_fragment), opened from the identity check itself or from the
 * secondary user's sign-in screen ([isFromSecondaryLoginScreen]). The pharmacy screen hides its
 * order status bar while it shows, except after the secondary sign-in. Nothing in this program
 * opens it yet.
 */
class OtpValidationCustomerIdentityFragment : AndAuthBaseFragment() {

    /** True when the secondary user's sign-in screen opened this one. */
    val isFromSecondaryLoginScreen: Boolean
        get() = arguments?.getBoolean(ARG_FROM_SECONDARY_LOGIN_SCREEN) ?: false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        AndAuthPharmacyOtpValidationFragmentBinding.inflate(inflater, container, false).root

    companion object {
        /** Argument (Boolean) telling whether the secondary user's sign-in screen opened this one. */
        const val ARG_FROM_SECONDARY_LOGIN_SCREEN = "from_secondary_login_screen"
    }
}
