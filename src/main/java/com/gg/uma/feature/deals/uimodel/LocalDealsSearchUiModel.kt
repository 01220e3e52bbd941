package com.gg.uma.feature.deals.uimodel

/**
 * The search field above a deals list (it searches the store's deals on the device): whether
 * typing into it is allowed ([enableSearch]).
 */
data class LocalDealsSearchUiModel(
    val enableSearch: Boolean = false
)
