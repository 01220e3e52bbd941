package com.dornerel.mcommerce.android.model

/**
 * Version 1 of the in-store-mode onboarding content (StoreModeOnboarding.v1). The app stores it
 * whole and reads none of its fields, so none are kept.
 */
class V1
