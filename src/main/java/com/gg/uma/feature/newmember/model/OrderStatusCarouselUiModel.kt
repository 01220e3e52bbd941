package com.gg.uma.feature.newmember.model

import com.gg.uma.base.BaseUiModel
import com.gg.uma.feature.orderhistory.uimodel.OrderHistoryInProgressOrdersModel
import com.dornerel.mcommerce.android.R

/**
 * The member tab's carousel of orders in progress: shown when there is at least one order, with
 * page dots when there are several.
 */
data class OrderStatusCarouselUiModel(
    val orders: List<OrderHistoryInProgressOrdersModel>? = null,
    override val uiType: Int = R.layout.viewholder_order_status_carousel
) : BaseUiModel {

    fun showCarousel(): Boolean = !orders.isNullOrEmpty()

    fun showIndicator(): Boolean = (orders?.size ?: 0) > 1
}
