package com.gg.uma.feature.yourorder.model

import com.gg.uma.feature.itemdetails.model.ItemDetailsSummaryModel
import java.util.UUID

/** The order summary (totals) section. */
data class YourOrderSummaryModel(
    var summaryModel: ItemDetailsSummaryModel,
    override var uniqueId: String = UUID.randomUUID().toString(),
    override var uiType: YourOrderUIType = YourOrderUIType.ORDER_SUMMARY
) : BaseItemModel
