package com.gg.uma.feature.itemdetails.ui

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** The sheet that helps find a substitute for an item of an order (opened from the order details). */
class FindSubstitutionBottomSheetFragment : BottomSheetDialogFragment() {

    companion object {
        val TAG: String = "FindSubstitutionBottomSheetFragment"

        fun getInstance(): FindSubstitutionBottomSheetFragment = FindSubstitutionBottomSheetFragment()
    }
}
