package com.dornerel.mcommerce.android.model.erumsstore

import com.google.gson.annotations.SerializedName

/** One communication preference of the user's profile (e.g. a push or e-mail opt-in). */
data class Preference(
    @SerializedName("type")
    var type: String? = null,
    @SerializedName("value")
    var value: String? = null
)
