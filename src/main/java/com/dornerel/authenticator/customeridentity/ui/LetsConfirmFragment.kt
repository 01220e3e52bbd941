package com.dornerel.authenticator.customeridentity.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dornerel.authenticator.databinding.AndAuthPharmacyLetsConfirmFragmentV2Binding
import com.dornerel.authenticator.util.AndAuthBaseFragment
import com.dornerel.coreui.util.requestAccessibilityFocus

/**
 * The pharmacy identity check's "let's confirm it's you" screen (layout
 * and_auth_pharmacy_lets_confirm_fragment_v2). The pharmacy screen hides its order status bar
 * while it shows. Nothing in this program opens it yet.
 */
class LetsConfirmFragment : AndAuthBaseFragment() {

    /** Whether the screen reader's focus moves to this screen when it shows. */
    var requestAccessibilityFocus: Boolean = true

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        AndAuthPharmacyLetsConfirmFragmentV2Binding.inflate(inflater, container, false).root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (requestAccessibilityFocus) view.requestAccessibilityFocus()
    }
}
