package com.gg.uma.feature.itemdetails.model

import com.gg.uma.base.BaseUiModel
import com.gg.uma.feature.orderdetail.model.OrderDetailsObject
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.checkout.EstimatedItem

/**
 * The order summary section: its lines (items, savings, taxes and fees...), the order total and
 * the order's event (estimated wording applies until the order is picked).
 */
data class ItemDetailsSummaryModel(
    val itemContentForSummarySection: List<EstimatedItem> = emptyList(),
    val showDividerLine: Boolean = false,
    val event: OrderDetailsObject.Event? = null,
    val grossOrderTotal: Double = 0.0,
    override var uiType: Int = R.layout.layout_item_details_summary_section,
) : BaseUiModel {
    /** The order's event the summary was built for. */
    val orderEvent: OrderDetailsObject.Event? get() = event

    /** The total is an estimate until the order's items are picked. */
    fun showEstimatedTotal(): Boolean = event?.let { it.isPrePickEvent() || it.isPickingEvent() } ?: false
}
