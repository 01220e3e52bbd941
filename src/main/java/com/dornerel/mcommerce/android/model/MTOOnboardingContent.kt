package com.dornerel.mcommerce.android.model

/**
 * Content of the made-to-order onboarding screens of the app configuration.
 * The app configuration carries it (or a bundled asset file supplies it) and the app stores it in
 * the AEM support preferences; no screen reads a field of it yet.
 */
class MTOOnboardingContent
