package com.dornerel.mcommerce.android.model.deliveryPreferences

import com.google.gson.annotations.SerializedName

/** A store the customer picked at a banner and how it is used ("DriveUp" or "Preferred"). */
data class StoreDUG(
    @SerializedName("banner") val banner: String?,
    @SerializedName("storeId") val storeId: String?,
    @SerializedName("preference") val preference: String?
)
