package com.dornerel.mcommerce.android.model.profile

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A phone number of the profile, its purposes (e.g. "PRIMARY") and its verification factor. */
data class Phone(
    @SerializedName("number") val number: String? = null,
    @SerializedName("purposes") val purposes: List<Purpose>? = null,
    @SerializedName("factor") val factor: Factor? = null
) : Serializable
