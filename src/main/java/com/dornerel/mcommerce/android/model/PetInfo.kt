package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName

/** The pet-card section of the app configuration. */
data class PetInfo(
    @SerializedName("petInfoData") val petInfoData: ArrayList<PetInfoData>? = null
)
