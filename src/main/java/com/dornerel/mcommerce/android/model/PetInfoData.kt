package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName

/** One pet-card entry of the app configuration, shown on the wallet's pet card. */
data class PetInfoData(
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("discountCopy")
    val discountCopy: String? = null,
    @SerializedName("discountCopyAdded")
    val discountCopyAdded: String? = null,
    @SerializedName("disclaimerCopy")
    val disclaimerCopy: String? = null
)
