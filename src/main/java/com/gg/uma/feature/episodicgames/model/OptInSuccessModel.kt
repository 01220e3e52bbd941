package com.gg.uma.feature.episodicgames.model

/**
 * Opt-in success body with one private status field, null when absent.
 */
data class OptInSuccessModel(private val status: String? = null)
