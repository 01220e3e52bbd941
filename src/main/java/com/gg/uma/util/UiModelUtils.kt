package com.gg.uma.util

import com.gg.uma.feature.deals.uimodel.DealUiModel

/** Picks the model a screen hands on from a tapped list item. */
object UiModelUtils {

    /** The deal behind a tapped deal card, for the offer details screen; null for another item. */
    fun getDealsDataModel(dataModel: Any?): DealUiModel? = dataModel as? DealUiModel
}
