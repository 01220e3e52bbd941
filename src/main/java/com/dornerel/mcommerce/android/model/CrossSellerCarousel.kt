package com.dornerel.mcommerce.android.model

/**
 * Content of the marketplace cross-seller carousel of the app configuration.
 * The app configuration carries it (or a bundled asset file supplies it) and the app stores it in
 * the AEM support preferences; no screen reads a field of it yet.
 */
class CrossSellerCarousel
