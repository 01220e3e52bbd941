package com.dornerel.mcommerce.android.model.account

import com.google.gson.annotations.SerializedName

/** Body of a profile PATCH that changes personal data. */
data class ProfileRequestForPatchApi(
    @SerializedName("personalInfo") val personalInfo: PersonalInfoRequest
)
