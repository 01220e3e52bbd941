package com.gg.uma.feature.dashboard.aembottomsheet.viewmodel

import com.gg.uma.base.viewmodel.BaseViewModel
import com.gg.uma.feature.dashboard.home.uimodel.BottomSheetUiModel

/**
 * State of an AEM zone's "see all" sheet (fragment_see_all_aem_layout): the sheet model shown.
 */
class SeeAllAemViewModel : BaseViewModel() {

    /** The sheet's title, subtitle and rows; null until the zone is opened. */
    var bottomSheetUiModel: BottomSheetUiModel? = null
        set(value) { field = value; notifyChange() }
}
