package com.dornerel.authenticator.util

import android.os.Parcelable
import com.dornerel.authenticator.signin.ui.MfaAuthCallbacks
import com.dornerel.core.component.configuration.ModuleConfig
import com.dornerel.core.component.configuration.NetworkConfig

/**
 * Base of the multi-factor sign-in / sign-up screens: each gets the flow's [ModuleConfig] (whose
 * callback listener receives the result) in its arguments under [ARG_MODULE_CONFIG].
 */
open class OktaMfaBaseFragment : AndAuthBaseFragment() {

    protected val moduleConfig: ModuleConfig<Parcelable, Parcelable, Any>?
        get() = arguments?.getParcelable(ARG_MODULE_CONFIG)

    /** The multi-factor sign-in service of the config. */
    protected val mfaService: NetworkConfig<*>?
        get() = mfaServiceOf(moduleConfig)

    protected val mfaCallbacks: MfaAuthCallbacks?
        get() = moduleConfig?.callbackListener as? MfaAuthCallbacks

    companion object {
        const val ARG_MODULE_CONFIG = "module_config"
        private const val MFA_SERVICE = "mfa_config"

        /** The multi-factor sign-in service ([MFA_SERVICE]) of [config]. */
        fun mfaServiceOf(config: ModuleConfig<*, *, *>?): NetworkConfig<*>? =
            config?.networkConfigs?.firstOrNull { it.first == MFA_SERVICE }?.second
    }
}
