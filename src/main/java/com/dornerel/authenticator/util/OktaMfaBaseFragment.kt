package com.dornerel.authenticator.util

import android.os.Parcelable
import com.dornerel.core.component.configuration.ModuleConfig

/**
 * Base of the multi-factor sign-in / sign-up screens: each gets the flow's [ModuleConfig] (whose
 * callback listener receives the result) in its arguments under [ARG_MODULE_CONFIG].
 */
open class OktaMfaBaseFragment : AndAuthBaseFragment() {

    protected val moduleConfig: ModuleConfig<Parcelable, Parcelable, Any>?
        get() = arguments?.getParcelable(ARG_MODULE_CONFIG)

    companion object {
        const val ARG_MODULE_CONFIG = "module_config"
    }
}
