package com.gg.uma.feature.mylist.model

/** The shopping list written out for sharing by e-mail. */
data class MyListEmailModel(
    val subject: String,
    val body: String,
)
