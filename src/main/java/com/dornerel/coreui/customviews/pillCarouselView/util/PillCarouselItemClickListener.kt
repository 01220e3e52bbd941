package com.dornerel.coreui.customviews.pillCarouselView.util

import android.view.View
import com.dornerel.coreui.customviews.pillCarouselView.model.PillCarouselUiModel

/** Told when a pill is tapped, with its text and model. */
interface PillCarouselItemClickListener {
    fun onPillClicked(view: View?, itemName: String?, uiModel: PillCarouselUiModel?)
}
