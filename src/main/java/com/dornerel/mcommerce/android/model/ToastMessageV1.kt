package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName

/** Text and action label of a rewards toast message. */
data class ToastMessageV1(
    @SerializedName("title") val title: String? = null,
    @SerializedName("ctaLink") val ctaLink: String? = null
)
