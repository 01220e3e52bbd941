package com.gg.uma.feature.yourorder.model

import com.gg.uma.feature.itemdetails.uimodel.OrderItemsUiModel
import java.util.UUID

/** An item the shopper has already picked. */
data class ShoppedItemModel(
    var shoppedModel: OrderItemsUiModel,
    override var uniqueId: String = UUID.randomUUID().toString(),
    override var uiType: YourOrderUIType = YourOrderUIType.SHOPPED
) : BaseItemModel
