package com.gg.uma.feature.dashboard.aembottomsheet.ui

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel

/**
 * The "see all" sheet of a home (AEM) zone: the zone's model comes in the arguments under
 * "data_model". MainActivity refreshes it when cart counts change and reads the zone for analytics.
 */
class SeeAllAemFragment : BottomSheetDialogFragment() {

    /** The zone this sheet shows all items of, or null without one. */
    fun getDataModel(): AEMZoneUiModel? = arguments?.getParcelable(ARG_DATA_MODEL)

    /** Redraws the sheet's items (after the cart or clipped deals changed). */
    fun refreshAdapter() {
        view?.invalidate()
    }

    companion object {
        const val TAG = "SeeAllAemFragment"
        const val ARG_DATA_MODEL = "data_model"
    }
}
