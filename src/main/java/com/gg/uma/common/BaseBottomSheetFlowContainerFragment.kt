package com.gg.uma.common

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * A bottom sheet that runs a multi-step flow for the page that opened it. The page registers
 * itself with [setParentPage], so a step can close the whole flow through [pageAction].
 */
abstract class BaseBottomSheetFlowContainerFragment : BottomSheetDialogFragment() {

    /** The page that opened this sheet, or null before it was shown by one. */
    protected var pageAction: BottomSheetPageAction? = null
        private set

    fun setParentPage(page: BottomSheetPageAction) {
        pageAction = page
    }
}
