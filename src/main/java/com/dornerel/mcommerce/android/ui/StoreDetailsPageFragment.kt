package com.dornerel.mcommerce.android.ui

/**
 * The details of one store (address, hours, services), opened from the store picker with the
 * store in the arguments ("storeid") and how the picker was reached (fulfillment bar, cart,
 * check-in flow...). Back returns to the picker.
 */
class StoreDetailsPageFragment : BaseFragment() {

    override fun onBackPressed() {
        parentFragmentManager.popBackStack()
    }

    companion object {
        /** Set when the store picker's card caret opened the page. */
        var isFromStorePickerCaretIcon = false
    }
}
