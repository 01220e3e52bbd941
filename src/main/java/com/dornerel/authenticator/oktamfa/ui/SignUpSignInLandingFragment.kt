package com.dornerel.authenticator.oktamfa.ui

import android.os.Parcelable
import androidx.core.os.bundleOf
import com.dornerel.authenticator.util.OktaMfaBaseFragment
import com.dornerel.core.component.configuration.ModuleConfig

/** The landing screen of the new sign-in flow: choose to sign in or to create an account. */
class SignUpSignInLandingFragment : OktaMfaBaseFragment() {

    companion object {
        @JvmStatic
        fun newInstance(moduleConfig: ModuleConfig<Parcelable, Parcelable, Any>): SignUpSignInLandingFragment =
            SignUpSignInLandingFragment().apply { arguments = bundleOf(ARG_MODULE_CONFIG to moduleConfig) }
    }
}
