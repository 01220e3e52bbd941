package com.gg.uma.base

/**
 * A row of a recycler list. [uiType] is the layout the row is drawn with, which adapters also use
 * as the view type.
 */
interface BaseUiModel {
    val uiType: Int
}
