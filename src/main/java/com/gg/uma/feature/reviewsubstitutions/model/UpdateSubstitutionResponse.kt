package com.gg.uma.feature.reviewsubstitutions.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/** The order service's answer to substitution decisions: "success" and how many were approved. */
@Parcelize
data class UpdateSubstitutionResponse(
    @SerializedName("status") val status: String? = null,
    @SerializedName("noOfApprovedSubs") val noOfApprovedSubs: Int? = null,
    @SerializedName("noOfRejectedSubs") val noOfRejectedSubs: Int? = null
) : Parcelable
