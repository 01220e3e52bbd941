/*
 * Holds display state for a two-way item-details header row and derives which header parts to show
 * from it. Subtitle visibility needs three things: the two-way communication feature flag, an
 * out-of-stock or substitute-without-replacement type, and a pre-pick or picking event. The
 * subtitle text is then picked by type.
 */
package com.gg.uma.feature.itemdetails.uimodel

import com.gg.uma.base.BaseUiModel
import com.gg.uma.feature.orderdetail.model.OrderDetailsObject.Event
import com.gg.uma.feature.orderdetail.model.OrderDetailsObject.OrderDetailsItemType
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever

data class ItemDetailsTwoWayHeaderUiModel(
    var type: OrderDetailsItemType,
    var size: Int? = 0,
    var orderStatus: Event? = null,
    val hideTopDivider: Boolean = false,
    override var uiType: Int = R.layout.item_details_two_way_header_item
) : BaseUiModel {
    /**
     * Builds the same model as the primary constructor, with uiType fixed to the header layout and
     * the divider flag required.
     */
    constructor(type: OrderDetailsItemType, size: Int? = 0, event: Event? = null, hideDivider: Boolean) :
            this(type, size, event, hideDivider, R.layout.item_details_two_way_header_item)

    fun isEventCreated(): Boolean {
        // A null orderStatus matches neither event, so this returns false.
        return orderStatus == Event.CREATED ||
             orderStatus == Event.CREATED_AFTER_CUTOFF
    }

    fun showOnlySubHeader(): Boolean {
        return type == OrderDetailsItemType.SUB_WITHOUT_REPLACEMENT
    }

    fun isTwoWayCommunicationEnabled(): Boolean =
        UtilFeatureFlagRetriever.isTwoWayCommunicationEnabled()

    fun showSubTitle(): Boolean {
        return isTwoWayCommunicationEnabled() &&
            (type == OrderDetailsItemType.OUT_OF_STOCK ||
                type == OrderDetailsItemType.SUB_WITHOUT_REPLACEMENT) &&
            (orderStatus?.isPrePickEvent() == true || orderStatus?.isPickingEvent() == true)
    }

    fun getSubTitleText(): Int {
        // Types other than the two listed fall back to customer_do_not_sub.
        return when (type) {
            // For example, OUT_OF_STOCK with the post-beta flag on gives oos_new_sub_title, and
            // with it off gives oos_sub_title.
            OrderDetailsItemType.OUT_OF_STOCK -> if (UtilFeatureFlagRetriever.isTwoWayCommunicationPostBetaEnabled()) R.string.oos_new_sub_title else R.string.oos_sub_title
            OrderDetailsItemType.SUB_WITHOUT_REPLACEMENT -> R.string.sub_without_replacement_sub_title
            else -> R.string.customer_do_not_sub
        }
    }
}
