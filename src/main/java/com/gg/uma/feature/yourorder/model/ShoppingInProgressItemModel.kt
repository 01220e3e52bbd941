package com.gg.uma.feature.yourorder.model

import com.gg.uma.feature.itemdetails.uimodel.OrderItemsUiModel
import java.util.UUID

/** An item not picked yet while the order is being shopped. */
data class ShoppingInProgressItemModel(
    var shoppingInProgressModel: OrderItemsUiModel,
    override var uniqueId: String = UUID.randomUUID().toString(),
    override var uiType: YourOrderUIType = YourOrderUIType.SHOPPING_IN_PROGRESS
) : BaseItemModel
