package com.gg.uma.feature.dashboard.home.uimodel

import com.gg.uma.base.OrderSummaryBaseUiModel
import com.gg.uma.feature.orderhistory.uimodel.OrderHistoryInProgressOrdersModel
import com.dornerel.mcommerce.android.R

/**
 * The in-progress orders carousel of the home screen.
 * @property orderItems the in-progress orders (null when there are none)
 */
data class OrderHistoryCarouselUiModel(
    val orderItems: List<OrderHistoryInProgressOrdersModel>? = null,
    val layoutId: Int = R.layout.viewholder_order_history_carousel
) : OrderSummaryBaseUiModel(layoutId) {

    val orders: List<OrderHistoryInProgressOrdersModel>? get() = orderItems

    fun showCarousel(): Boolean = !orderItems.isNullOrEmpty()

    /** Page dots only when more than one order is shown. */
    fun showIndicator(): Boolean = (orderItems?.size ?: 0) > 1
}
