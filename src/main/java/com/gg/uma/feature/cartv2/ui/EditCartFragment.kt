package com.gg.uma.feature.cartv2.ui

import android.os.Bundle

/**
 * The cart of a placed order being changed (edit order). The host activity asks whether the
 * order-amends sheet was closed before it clears the back stack.
 */
class EditCartFragment : CartFragmentV2() {

    companion object {
        private const val EDIT_ORDER_FLOW = "editordercart"
        private const val ORDER_AMENDS_SHEET_CLOSED = "ORDER_AMENDS_SHEET_CLOSED"

        @JvmStatic
        fun newInstance(): EditCartFragment = EditCartFragment().apply {
            arguments = Bundle().apply { putString(FLOW_ARG, EDIT_ORDER_FLOW) }
        }
    }

    private var orderAmendsBottomSheetClosed = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        orderAmendsBottomSheetClosed = savedInstanceState?.getBoolean(ORDER_AMENDS_SHEET_CLOSED) ?: false
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(ORDER_AMENDS_SHEET_CLOSED, orderAmendsBottomSheetClosed)
    }

    fun isOrderAmendsBottomSheetClose(): Boolean = orderAmendsBottomSheetClosed

    /** Called when the user closes the order-amends sheet of this cart. */
    fun onOrderAmendsBottomSheetClosed() {
        orderAmendsBottomSheetClosed = true
    }
}
