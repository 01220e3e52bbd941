package com.gg.uma.feature.episodicgames.model

/**
 * Error body of an opt-in call, holding an optional ServiceErrors list.
 */
data class OptInFailureModel(val serviceErrors: List<ServiceErrors>? = null)
