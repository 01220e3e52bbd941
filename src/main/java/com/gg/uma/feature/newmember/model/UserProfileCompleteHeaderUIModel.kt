package com.gg.uma.feature.newmember.model

/** The header of the profile-completion screen: titles, the completion indicator and the points. */
data class UserProfileCompleteHeaderUIModel(
    val mainTitleText: String = "",
    val mainTitleContentDesc: String = "",
    val titleText: String = "",
    val titleTextContentDesc: String = "",
    val subTitleText: String = "",
    val textContentDesc: String = "",
    val titleTextVisibility: Boolean = false,
    val subTitleTextVisibility: Boolean = false,
    val profileCompletionIndicatorVisibility: Boolean = false,
    val profileCompletePointsText: String = "",
    val profileCompletePointsContentDesc: String = "",
    val profileCompletePointsVisibility: Boolean = false
)
