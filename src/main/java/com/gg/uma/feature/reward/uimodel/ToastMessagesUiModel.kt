package com.gg.uma.feature.reward.uimodel

/** A rewards toast: its text and the link its action opens. */
data class ToastMessagesUiModel(
    val title: String? = null,
    val ctaLink: String? = null,
)
