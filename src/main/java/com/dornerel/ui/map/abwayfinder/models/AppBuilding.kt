package com.dornerel.ui.map.abwayfinder.models

/** A store building of the indoor map service, known by the store's id. */
data class AppBuilding(
    val id: String,
    val name: String? = null
)
