package com.gg.uma.feature.mylist.model

import androidx.annotation.DrawableRes

/**
 * One card of the "inspire me to build a list" banner: a picture and the call to action under it.
 * @property image drawable resource of the card's picture (null: none)
 * @property title text of the card's call to action
 */
data class InspireBuildListUiModel(
    @DrawableRes val image: Int? = null,
    val title: String? = null,
)
