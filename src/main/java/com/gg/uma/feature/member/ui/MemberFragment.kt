package com.gg.uma.feature.member.ui

private const val GUIDE_LINE_PERCENTAGE_50 = 0.5f
private const val GUIDE_LINE_PERCENTAGE_90 = 0.9f
private const val GUIDE_LINE_PERCENTAGE_40 = 0.4f

/**
 * Bundle keys; sender and receiver must use these exact strings.
 */
const val BUNDLE_DATA_FP_FROM_HOME_BANNER = "fpFromHomeBanner"
const val BUNDLE_DATA_LEARN_MORE_CTA_FP = "learn-more-cta-freshpass"
const val BUNDLE_DATA_FRESH_PASS_STATUS = "freshPassStatusForAccountAndSettingsFlow"
const val BUNDLE_DATA_FOR_U_SEE_ALL_REWARDS = "see-all-rewards"
