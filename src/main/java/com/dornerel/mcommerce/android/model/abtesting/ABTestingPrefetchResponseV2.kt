package com.dornerel.mcommerce.android.model.abtesting

/**
 * The result of prefetching one A/B test ("target") campaign: each variant the app acts on is a
 * case; any other answer is [DefaultPrefetch].
 */
sealed class ABTestingPrefetchResponseV2 {

    /** The campaign answered with no variant the app acts on. */
    data class DefaultPrefetch(
        var campaignId: String = "",
        var abTestValue: String? = ""
    ) : ABTestingPrefetchResponseV2()

    /** The user is to see the new sign-in/sign-up landing screen. */
    data class ForceLaunchNewSignInSignUpFlow(
        var campaignId: String,
        var abTestValue: String?
    ) : ABTestingPrefetchResponseV2()
}
