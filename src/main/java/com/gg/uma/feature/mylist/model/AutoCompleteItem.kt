package com.gg.uma.feature.mylist.model

/** A typed-ahead suggestion of the shopping list: the text [item] and its department [category]. */
data class AutoCompleteItem(
    val item: String? = null,
    val category: String? = null
)
