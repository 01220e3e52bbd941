package com.dornerel.unifiedanalytics.model

/** A product an event is about: its [id], the [quantity] and unit [price], and the [cartId] holding it. */
data class Product(
    val id: String? = null,
    val quantity: Int? = null,
    val price: Double? = null,
    val cartId: String? = null
)
