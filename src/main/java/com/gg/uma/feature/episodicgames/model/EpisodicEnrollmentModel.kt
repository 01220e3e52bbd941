package com.gg.uma.feature.episodicgames.model

import com.google.gson.annotations.SerializedName

/**
 * The player details sent when enrolling in a game: the values typed on the verification screen
 * next to the ones stored in the profile ("" when none), and the programs to enroll in.
 */
data class EpisodicEnrollmentModel(
    @SerializedName("email")
    val email: String = "",
    @SerializedName("profileEmail")
    val profileEmail: String = "",
    @SerializedName("enrollments")
    val enrollments: List<ListEnrollments> = emptyList(),
    @SerializedName("firstName")
    val firstName: String = "",
    @SerializedName("profileFirstName")
    val profileFirstName: String = "",
    @SerializedName("lastName")
    val lastName: String = "",
    @SerializedName("profileLastName")
    val profileLastName: String = "",
)
