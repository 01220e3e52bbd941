package com.gg.uma.feature.mylist.model

/**
 * One answer of the aisle feedback list (e.g. a wrong-aisle reason) that a shopper can send about
 * a list item's aisle.
 * @property title the answer's text as shown
 */
data class AisleFeedbackUiModel(
    val title: String? = null,
)
