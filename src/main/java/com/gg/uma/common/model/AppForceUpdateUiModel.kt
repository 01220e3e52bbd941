package com.gg.uma.common.model

/**
 * The "update the app" card shown in place of a feature the installed version can no longer
 * show: its texts, image and the label of its call to action.
 */
data class AppForceUpdateUiModel(
    val title: String? = null,
    val subTitle: String? = null,
    val imageUrl: String? = null,
    val ctaText: String? = null
)
