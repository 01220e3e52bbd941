package com.dornerel.mcommerce.android.model.account

import com.google.gson.annotations.SerializedName

/** Personal data of a profile update: the name, the birthday, or both (absent parts are not sent). */
data class PersonalInfoRequest(
    @SerializedName("name") val name: Name? = null,
    @SerializedName("age") val age: Age? = null
)
