package com.dornerel.authenticator.oktamfa.model

/**
 * The host app's feature flags the sign-in module follows: whether the non-MFA key is captured,
 * whether network errors are tracked, and whether password hashing uses the increased iterations.
 */
data class FeatureFlgModel(
    val isCaptureNonMfaKeyEnabled: Boolean = false,
    val isNetworkErrorTrackingAIEnabled: Boolean = false,
    val isVeracodeHashingIncreasedIterationEnabled: Boolean = false
)
