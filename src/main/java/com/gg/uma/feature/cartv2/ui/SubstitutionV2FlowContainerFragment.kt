package com.gg.uma.feature.cartv2.ui

import com.gg.uma.common.BaseBottomSheetFlowContainerFragment

/**
 * The sheet of the cart's second substitution flow (picking a substitute product for a cart
 * item, step by step). The cart opens it through its page action (showSheet), passing the item's
 * data as arguments; its steps close the whole flow through the page that opened it.
 */
class SubstitutionV2FlowContainerFragment : BaseBottomSheetFlowContainerFragment() {

    companion object {
        /** A new sheet of the flow; the caller sets its arguments. */
        @JvmStatic
        fun getInstance(): SubstitutionV2FlowContainerFragment = SubstitutionV2FlowContainerFragment()
    }
}
