/*
 * Holds the Schedule & Save learn-more screen text, which Gson fills from JSON keys named in each
 * @SerializedName.
 */
package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

/**
 * Every parameter has a default, so Kotlin generates a no-argument constructor that Gson can call.
 * Keys missing from the payload therefore keep the default text, while an explicit JSON null still
 * sets the field to null. The imageUrl property is read from the imageUrlV2 key.
 */
data class SnsFrequencyLearnMoreData(
        @SerializedName(value = "imageUrlV2")
        var imageUrl: String? = null,

        @SerializedName(value = "headerTitle")
        var headerTitle: String? = "Schedule & Save 5%",

        @SerializedName(value = "detailDescription")
        var detailDescription: String? = "Save when you subscribe for recurring pickup or delivery on essentials.",

        @SerializedName(value = "details")
        var details: ArrayList<SnsFrequencyLearnMoreDetailsData>? = null,

        @SerializedName(value = "faqTermsDescription")
        var faqTermsDescription: String? = "Want to learn more about Schedule & Save?",

        @SerializedName(value = "faqTermsUrl")
        var faqTermsUrl: String? = "Visit our FAQs and Terms",

        @SerializedName(value = "faqTermsUrlV2")
        var faqTermsUrlV2: String? = "Visit Schedule & Save FAQ and Terms",

        @SerializedName(value = "faqTermsInCartV2")
        var faqTermsInCartV2: String? = "Visit Schedule & Save FAQ and Terms"
)
