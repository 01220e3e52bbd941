package com.dornerel.authenticator.oktamfa.utils

import com.dornerel.authenticator.oktamfa.model.FeatureFlgModel
import com.dornerel.authenticator.oktamfa.model.OktaMfaModuleData
import com.dornerel.authenticator.oktamfa.model.OktaUserData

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

    /** Whether the business site's address follows the user's banner; off until the host app sets it. */
    var isUMARedirectToB2BWebEnabled: Boolean = false

    /** The signed-in user's data from the host app; null until set. */
    var oktaUserData: OktaUserData? = null

    /** The name of the Environment the host app runs against; null (as any unknown name) means production. */
    var envType: String? = null

    /** The host app's module data (its analytics channel); null until set. */
    var moduleData: OktaMfaModuleData? = null
}
