package com.gg.uma.feature.mylist.adapter

import com.dornerel.coreui.customviews.BaseStepperView
import com.gg.uma.feature.mylist.model.RecentViewedItemUiModel

/** Told when the list stepper of a recently viewed product changes its quantity. */
interface RecentlyViewedItemStepperListener {
    fun onAmountUpdateForAddToList(stepperView: BaseStepperView, recentViewedItemUiModel: RecentViewedItemUiModel)
}
