package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName

/** The refer-a-friend program's texts, by version ("v1"). */
data class ReferralProgram(
    @SerializedName("v1") val v1: ReferralProgramObj? = null
)
