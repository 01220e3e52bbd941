package com.gg.uma.feature.personalization.commons.analytics

/**
 * Banner types the personalization analytics tell apart.
 */
object PersonalizationConstants {
    /** Banner type of the RSA variant of the segmented banners ("p13n-segmented-banners"); its exposure is not reported. */
    const val P13N_SEGMENTED_BANNERS_RSA = "p13n-segmented-banners-rsa"
}
