/*
 * Holds optional call-to-action texts and a legal disclaimer read through Gson, each null when its
 * key is absent.
 */
package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName

/**
 * Each SerializedName repeats its property name, so the JSON keys stay fixed even if the
 * properties are renamed or minified.
 */
data class CtaUpdates(
        @SerializedName("ctaProductCardPDP")
        val ctaProductCardPDP: String? = null,
        @SerializedName("popupCta")
        val popupCta: String? = null,
        @SerializedName("homeScreenPopupCta")
        val homeScreenPopupCta: String? = null,
        @SerializedName("legalDisclaimer")
        val legalDisclaimer: String? = null
)
