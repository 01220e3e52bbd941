package com.gg.uma.feature.member.uimodel

/** One "save on" item shown to members: title, subtitle and its image. */
data class FPSavingOffUiModel(
    val title: String? = null,
    val subtitle: String? = null,
    val imageUrl: String? = null
)
