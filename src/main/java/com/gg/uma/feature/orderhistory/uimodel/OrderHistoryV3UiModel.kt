package com.gg.uma.feature.orderhistory.uimodel

import androidx.annotation.ColorInt
import com.gg.uma.base.BaseUiModel
import com.dornerel.mcommerce.android.R

/**
 * One order of the order history list: its status line ([displayStatus], drawn in [titleColor]),
 * its description (date, type, total), the images of some of its items and the count of the
 * others ([itemCount], e.g. "+3"), with the texts read out for the images and the details link.
 */
data class OrderHistoryV3UiModel(
    val orderNumber: String? = null,
    val displayStatus: String? = null,
    @ColorInt val titleColor: Int = android.graphics.Color.BLACK,
    val orderDescription: String? = null,
    val imagesListUrls: List<String> = emptyList(),
    val itemCount: String? = null,
    override val uiType: Int = R.layout.order_history_orders_item_v3
) : BaseUiModel {

    /** Read out for the item images: how many are shown and how many more the order holds. */
    val imagesSectionContentDescription: String
        get() = listOfNotNull("${imagesListUrls.size} item images", itemCount?.takeIf { it.isNotBlank() }?.let { "$it more items" })
            .joinToString(", ")

    /** Read out for the details link: which order it opens. */
    val viewDetailsContentDescription: String
        get() = listOfNotNull("View order details", orderNumber?.let { "order $it" }, displayStatus).joinToString(", ")
}
