package com.dornerel.authenticator.oktamfa.ui

import android.os.Parcelable
import androidx.core.os.bundleOf
import com.dornerel.authenticator.util.OktaMfaBaseFragment
import com.dornerel.core.component.configuration.ModuleConfig

/**
 * The multi-factor sign-up / sign-in screen (phone number or e-mail), the first step of the flow;
 * [newInstanceWithFlag] marks it opened by the app's start ([ARG_WITH_FLAG]).
 */
class OktaMfaSignUpFragment : OktaMfaBaseFragment() {

    companion object {
        const val ARG_WITH_FLAG = "with_flag"

        @JvmStatic
        fun newInstanceWithFlag(moduleConfig: ModuleConfig<Parcelable, Parcelable, Any>): OktaMfaSignUpFragment =
            OktaMfaSignUpFragment().apply {
                arguments = bundleOf(ARG_MODULE_CONFIG to moduleConfig, ARG_WITH_FLAG to true)
            }
    }
}
