package com.dornerel.mcommerce.android.interfaces

/** Opens the made-to-order ("MTO") add sheet for [quantity] items when [isShowBottomSheet]. */
interface MTOBottomSheet {
    fun openMTOBottomSheet(isShowBottomSheet: Boolean, quantity: Int)
}
