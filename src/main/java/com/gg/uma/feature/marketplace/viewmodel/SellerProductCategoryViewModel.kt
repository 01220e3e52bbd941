package com.gg.uma.feature.marketplace.viewmodel

import android.view.View
import com.gg.uma.base.viewmodel.BaseViewModel
import com.gg.uma.util.SingleLiveEvent

/**
 * State of a marketplace seller's category screen (fragment_seller_product_category and its pills
 * toolbar): the category's name, the seller's logo, the result count line and the loading state.
 */
class SellerProductCategoryViewModel : BaseViewModel() {

    var categoryName: String? = null
        set(value) { field = value; notifyChange() }

    /** URL of the seller's logo. */
    var sellerLogo: String? = null
        set(value) { field = value; notifyChange() }

    /** The result count line ("24 results"). */
    var itemCountText: String? = null
        set(value) { field = value; notifyChange() }

    var progressBarShown: Boolean = false
        set(value) { field = value; notifyChange() }

    /** The id of the toolbar icon tapped (search, cart, filter/sort), for the screen to act on. */
    val viewClickEvent = SingleLiveEvent<Int>()

    fun onClick(view: View, dataModel: Any?) {
        viewClickEvent.value = view.id
    }
}
