package com.gg.uma.feature.browsebyaisle.viewmodel

import android.view.View
import com.gg.uma.base.viewmodel.BaseViewModel
import com.gg.uma.util.SingleLiveEvent

/**
 * State of a third-level aisle's product list (fragment_product_list_aisle_l3): how many products
 * it holds, the cart badge, the loading state and whether the aisle's products failed to load.
 */
class AisleL3ViewModel : BaseViewModel() {

    /** Number of products of the aisle (the "N results" line). */
    var totalCount: Int = 0
        set(value) { field = value; notifyChange() }

    /** Cart badge text: the count of items in the cart. */
    var totalCartCount: String = "0"
        set(value) { field = value; notifyChange() }

    /** True while the aisle's products are being fetched. */
    var progressDialogShown: Boolean = false
        set(value) { field = value; notifyChange() }

    /** True when fetching the aisle's products failed; the filter/sort and count rows give way. */
    var l3ApiFailed: Boolean = false
        set(value) { field = value; notifyChange() }

    /** The id of the header view tapped (filter/sort), for the screen to act on. */
    val viewClickEvent = SingleLiveEvent<Int>()

    fun onClick(view: View, dataModel: Any?) {
        viewClickEvent.value = view.id
    }
}
