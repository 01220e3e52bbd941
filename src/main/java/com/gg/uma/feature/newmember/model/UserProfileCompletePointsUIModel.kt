package com.gg.uma.feature.newmember.model

/** Points the member still earns by completing the profile ("100", "200"); null when none are offered. */
data class UserProfileCompletePointsUIModel(val points: String? = null)
