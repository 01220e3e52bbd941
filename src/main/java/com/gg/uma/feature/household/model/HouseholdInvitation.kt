package com.gg.uma.feature.household.model

import com.google.gson.annotations.SerializedName

/** An invitation to join another household, until it is accepted, declined or expired. */
data class HouseholdInvitation(
    @SerializedName("invitationId") val invitationId: String? = null,
    @SerializedName("householdId") val householdId: String? = null,
    @SerializedName("inviterName") val inviterName: String? = null,
    @SerializedName("status") val status: String? = null
)
