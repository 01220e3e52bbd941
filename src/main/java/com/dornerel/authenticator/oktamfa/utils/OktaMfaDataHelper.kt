package com.dornerel.authenticator.oktamfa.utils

import com.dornerel.authenticator.oktamfa.model.FeatureFlgModel

/** What the host app hands the sign-in module for its flows: the feature flags it follows. */
object OktaMfaDataHelper {

    private var flags = FeatureFlgModel()

    /** The flags set by the host app; all off until it sets them. */
    val featureFlagConfig: FeatureFlgModel
        get() = flags

    @JvmStatic
    fun setFeatureFlagConfig(config: FeatureFlgModel) {
        flags = config
    }
}
