package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName

/**
 * Content of the message shown when the delivery-subscription bonus path is completed; the mapper
 * fills the banner name into [subTitle] and prefixes [imageUrl] with the content host.
 */
data class FpBonusPathCompleted(
    @SerializedName("subTitle") var subTitle: String? = null,
    @SerializedName("imageUrl") var imageUrl: String? = null
)
