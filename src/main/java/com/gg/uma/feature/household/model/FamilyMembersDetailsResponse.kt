package com.gg.uma.feature.household.model

import com.google.gson.annotations.SerializedName

/** The user's household: its members and the invitations to other households. */
data class FamilyMembersDetailsResponse(
    @SerializedName("householdId") val householdId: String? = null,
    @SerializedName("membersList") val membersList: List<HouseholdMember>? = null,
    @SerializedName("futureHouseholdsList") val futureHouseholdsList: List<HouseholdInvitation>? = null
)
