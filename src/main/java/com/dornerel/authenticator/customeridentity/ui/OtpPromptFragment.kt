package com.dornerel.authenticator.customeridentity.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dornerel.authenticator.databinding.AndAuthPharmacyOtpPromptFragmentBinding
import com.dornerel.authenticator.util.AndAuthBaseFragment

/**
 * The pharmacy identity check's screen that offers to send a one-time code (layout
 * and_auth_pharmacy_otp_prompt_fragment). The pharmacy screen hides its order status bar while it
 * shows. Nothing in this program opens it yet.
 */
class OtpPromptFragment : AndAuthBaseFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        AndAuthPharmacyOtpPromptFragmentBinding.inflate(inflater, container, false).root
}
