package com.gg.uma.feature.itemdetails.usecase

import com.gg.uma.api.model.two_way_chat.GetTwilioConversationResponse
import com.gg.uma.base.BaseUiModel
import com.gg.uma.feature.itemdetails.uimodel.ItemDetailsSubstitutionsUiModel
import com.gg.uma.feature.orderdetail.model.OrderDetailsObject
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.twowaycomm.model.MessageSubType
import com.dornerel.twowaycomm.model.SelectedItem
import com.dornerel.twowaycomm.utils.TwoWayPreferences

/**
 * Builds the rows of an order's item details / "your order" screen and serves the two-way chat
 * (substitution chat) data of that order.
 */
interface ItemDetailsUseCase {

    /** The rows of the screen for [orderDetailsObject]; the payment section open or closed. */
    suspend fun getItemDetailsData(
        orderDetailsObject: OrderDetailsObject?,
        isPaymentSectionExpanded: Boolean,
        reviewedSubstitutionList: List<ItemDetailsSubstitutionsUiModel>
    ): List<BaseUiModel>

    fun expandPaymentSection(
        itemDetailsList: List<BaseUiModel>,
        orderDetailsObject: OrderDetailsObject?
    ): List<BaseUiModel>

    fun collapsePaymentSection(itemDetailsList: List<BaseUiModel>): List<BaseUiModel>

    /** The item a chat about [model] (an out-of-stock or substituted row) is opened for. */
    fun getTwoWayChatSelectedItem(
        orderNumber: String,
        type: MessageSubType,
        model: BaseUiModel
    ): SelectedItem

    fun getImageUrl(bpnNum: String?): String

    fun getDescriptionForFulfilledWeightItems(itemDescription: String, fulfilledWeight: String?): String

    fun getDisplayQuantityText(quantity: String?, weight: String?, displayType: String?): String

    fun getDisplayQuantityDescription(quantity: String?, weight: String?, displayType: String?): String

    fun getTwoWayPreferences(): TwoWayPreferences

    /** True when the (delivered) order can be re-ordered. */
    fun showPostTillingOrderView(orderDetailsObject: OrderDetailsObject?): Boolean

    fun showCancelledOrderView(orderDetailsObject: OrderDetailsObject?): Boolean

    suspend fun getTwilioToken(orderNumber: String?): DataWrapper<String>

    suspend fun getTwilioConversation(
        orderNumber: String?,
        storeNumber: String?,
        customerUUID: String?
    ): DataWrapper<GetTwilioConversationResponse>
}
