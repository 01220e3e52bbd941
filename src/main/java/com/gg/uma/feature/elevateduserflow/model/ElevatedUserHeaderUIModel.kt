package com.gg.uma.feature.elevateduserflow.model

/** The header of the elevated-user (upgrade) screens: images, heading and titles, and what shows. */
data class ElevatedUserHeaderUIModel(
    val headerImage: Int? = 0,
    val heading: String = "",
    val headerBottomImage: Int = 0,
    val headingTextImage: Int? = 0,
    val isHeadingTextVisible: Boolean = false,
    val headerTitle: String = "",
    val headerSubTitle: String = "",
    val headerSubTitleVisibility: Boolean = false,
    val headerTitleVisible: Boolean = true,
    val headerSubTitleVisible: Boolean = true,
    val headerBottomImageVisible: Boolean = true
)
