package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName

/** Header of the loyalty ("for you") hub: title, images and the lifetime-savings labels. */
data class AEMAppLoyaltyHubHeader(
    @SerializedName("title") val title: String? = null,
    @SerializedName("subTitle") val subTitle: String? = null,
    @SerializedName("leftTitle") val leftTitle: String? = null,
    @SerializedName("rightTitle") val rightTitle: String? = null,
    @SerializedName("backgroundImageUrl") val backgroundImageUrl: String? = null,
    @SerializedName("logoImageUrl") val logoImageUrl: String? = null,
    @SerializedName("checkMarkImageUrl") val checkMarkImageUrl: String? = null
)
