package com.gg.uma.feature.member.uimodel

/** One card of the membership's benefit cards: title, subtitle and kind. */
data class FPCardItemModel(
    val title: String? = null,
    val subtitle: String? = null,
    val type: String? = null
)
