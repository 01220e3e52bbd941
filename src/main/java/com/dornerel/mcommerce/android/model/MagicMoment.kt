package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName

/** The celebration ("magic moment") texts shown after an achievement, by key. */
data class MagicMoment(
    @SerializedName("strings") val strings: HashMap<String, String>? = null
)
