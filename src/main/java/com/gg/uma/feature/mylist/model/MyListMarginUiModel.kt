package com.gg.uma.feature.mylist.model

import com.gg.uma.base.BaseUiModel

/** A spacer row of the shopping list, drawn with the layout [uiType]. */
data class MyListMarginUiModel(
    override val uiType: Int
) : BaseUiModel
