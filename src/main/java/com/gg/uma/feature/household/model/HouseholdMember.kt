package com.gg.uma.feature.household.model

import com.google.gson.annotations.SerializedName

/** A member of the user's household (family profile); one of them is its head. */
data class HouseholdMember(
    @SerializedName("customerId") val customerId: String? = null,
    @SerializedName("firstName") val firstName: String? = null,
    @SerializedName("lastName") val lastName: String? = null,
    @SerializedName("status") val status: String? = null,
    @SerializedName("headOfHousehold") val headOfHousehold: Boolean? = null
)
