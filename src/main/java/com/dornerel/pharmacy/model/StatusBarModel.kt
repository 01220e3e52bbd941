package com.dornerel.pharmacy.model

/**
 * The status bar's colour and its appearance flags (light or dark icons) as the pharmacy pages
 * set them.
 */
data class StatusBarModel(
    val statusBarColor: Int,
    val statusBarColorMode: Int
)
