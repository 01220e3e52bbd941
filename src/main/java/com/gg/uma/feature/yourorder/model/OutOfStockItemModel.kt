package com.gg.uma.feature.yourorder.model

import com.gg.uma.feature.itemdetails.uimodel.OrderItemsOosNoSubsUiModel
import java.util.UUID

/** An out-of-stock item without replacement. */
data class OutOfStockItemModel(
    var oosItem: OrderItemsOosNoSubsUiModel,
    override var uniqueId: String = UUID.randomUUID().toString(),
    override var uiType: YourOrderUIType = YourOrderUIType.OUT_OF_STOCK
) : BaseItemModel
