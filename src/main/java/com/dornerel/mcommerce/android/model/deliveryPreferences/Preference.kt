package com.dornerel.mcommerce.android.model.deliveryPreferences

import com.google.gson.annotations.SerializedName

/** A fulfillment preference of the customer at a banner (e.g. category "FULFILLMENT", value "DUG"). */
data class Preference(
    @SerializedName("banner") val banner: String?,
    @SerializedName("categoryCode") val categoryCode: String?,
    @SerializedName("subCategoryCode") val subCategoryCode: String?,
    @SerializedName("value") val value: String?
)
