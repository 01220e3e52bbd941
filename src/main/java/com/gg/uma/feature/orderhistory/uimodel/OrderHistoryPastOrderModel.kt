package com.gg.uma.feature.orderhistory.uimodel

import com.gg.uma.base.BaseUiModel
import com.gg.uma.feature.orderhistory.model.OrderHistoryObject
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.marketplace.Seller

/** A past order of the order history; tapping it opens its details. */
data class OrderHistoryPastOrderModel(
    val orderDate: String? = null,
    val orderNumber: String? = null,
    val storeNumber: String? = null,
    val banner: String? = null,
    val deliveryDate: String? = null,
    val fulfillmentMethod: String? = null,
    val event: OrderHistoryObject.Event? = null,
    val displayStatus: String? = null,
    val isMarketPlace: Boolean? = null,
    val seller: Seller? = null,
    override val uiType: Int = R.layout.new_order_history_past_order_item
) : BaseUiModel
