/*
 * Turns an order's details into the ordered list of UI models for an item details screen. The list
 * can hold a privacy notice, order items, substitutions awaiting review, reviewed substitutions,
 * refunded and in-review items, out-of-stock items, a summary, payment tenders and a chat policy
 * disclaimer. getItemDetailsData fixes the order of these sections from the order's event and its
 * real-time substitution flag, and each section builder returns a header followed by its cards.
 * The builders share one mutable flag: the first header built after a dismissible privacy notice
 * hides its top divider, and then the flag is cleared. Separate methods expand or collapse payment
 * transaction rows in an existing list, build the item passed to two-way chat, and turn
 * callback-based network requests into suspending results.
 */
package com.gg.uma.feature.itemdetails.usecase

import com.gg.uma.api.model.two_way_chat.GetTwilioConversationResponse
import com.gg.uma.base.BaseUiModel
import com.gg.uma.feature.itemdetails.datamapper.ItemDetailsDataMapper
import com.gg.uma.feature.itemdetails.model.ItemDetailsSummaryModel
import com.gg.uma.feature.itemdetails.model.PaymentMethodDetailsModel
import com.gg.uma.feature.itemdetails.model.PaymentMethodModel
import com.gg.uma.feature.itemdetails.model.SubstitutionPreference
import com.gg.uma.feature.itemdetails.model.YourOrderChatPrivacyPolicy
import com.gg.uma.feature.itemdetails.model.YourOrderPaymentsMethodModel
import com.gg.uma.feature.itemdetails.uimodel.ItemDetailsSubstitutionsUiModel
import com.gg.uma.feature.itemdetails.uimodel.ItemDetailsTwoWayHeaderUiModel
import com.gg.uma.feature.itemdetails.uimodel.OrderItemsOosNoSubsUiModel
import com.gg.uma.feature.itemdetails.uimodel.OrderItemsUiModel
import com.gg.uma.feature.itemdetails.uimodel.ReplacementItemUiModel
import com.gg.uma.feature.itemdetails.utils.getPaymentText
import com.gg.uma.feature.orderdetail.model.Items
import com.gg.uma.feature.orderdetail.model.OrderDetailsObject
import com.gg.uma.feature.orderdetail.model.PaymentType
import com.gg.uma.feature.orderdetail.model.ReplacedItem
import com.gg.uma.feature.orderdetail.model.SubstitutionStatus
import com.dornerel.mcommerce.android.R
import com.gg.uma.util.DateConversionUtils
import com.dornerel.mcommerce.android.model.checkout.EstimatedItem
import com.dornerel.mcommerce.android.model.marketplace.Seller
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule.Delegate as ExternalNWDelegate
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import com.dornerel.mcommerce.android.nwhandler.NetworkFactory
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.util.Constants.SubstitutionItemStatus
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.util.addPrefixMask
import com.dornerel.twowaycomm.model.MessageSubType
import com.dornerel.twowaycomm.model.OrderedItem
import com.dornerel.twowaycomm.model.SelectedItem
import com.dornerel.twowaycomm.model.SubstitutedItem
import com.dornerel.twowaycomm.utils.TwoWayPreferences

import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Holds the hideHeaderTopDivider state between section builders, so one instance should build one
 * list at a time. Item text, image URL, quantity and amount formatting come from
 * itemDetailsDataMapper. Shopping-complete, got-it and privacy-dismissed flags are read from
 * twoWayPreferences for each order number.
 */
class ItemDetailsUseCaseImpl(
    private val itemDetailsDataMapper: ItemDetailsDataMapper,
    private val twoWayPreferences: TwoWayPreferences
) : ItemDetailsUseCase {

    /**
     * Set only when the dismissible privacy notice is added. Every header builder passes the
     * current value as hideDivider and then resets it, so only the first header after the notice
     * drops its divider. If no header follows, the value stays true into the next call.
     */
    private var hideHeaderTopDivider = false

    /**
     * Returns an empty list when orderDetailsObject is null. isPaymentSectionExpanded is not read
     * here. Any payment rows are added later through expandPaymentSection.
     */
    override suspend fun getItemDetailsData(
        orderDetailsObject: OrderDetailsObject?,
        isPaymentSectionExpanded: Boolean,
        reviewedSubstitutionList: List<ItemDetailsSubstitutionsUiModel>
    ): List<BaseUiModel> {
        val itemDetailsList = mutableListOf<BaseUiModel>()
        orderDetailsObject?.let {
            // The notice goes first so that the header after it can hide the divider between them.
            if (showDismissiblePrivacyMessage(it)) {
                hideHeaderTopDivider = true
                itemDetailsList.add(getChatPolicyDisclaimer(true))
            }

            // Order status is "CREATED", only the order items are listed
            if (it.ossClient?.event == OrderDetailsObject.Event.CREATED) {
                itemDetailsList.addAll(getOrderItemsWithHeader(it))
            } else {
                // The out-of-stock section has three possible places. It goes at the top when the
                // event asks for it, after the substitutions to review during picking, or after
                // the refund section in other cases. When the event is null, none of the three
                // conditions holds and no out-of-stock section is listed.
                if (it.ossClient?.event?.isOOSPositionOnTop == true) {
                    itemDetailsList.addAll(getOutOfStockItemsWithHeader(it))
                }

                // Substitution section
                itemDetailsList.addAll(getSubstituteItemsWithHeader(it))

                if (it.ossClient?.event?.isPickingEvent() == true) {
                    itemDetailsList.addAll(getOutOfStockItemsWithHeader(it))
                }

                // Reviewed substitution items
                itemDetailsList.addAll(getReviewedReplacementItems(it))

                // List order items
                itemDetailsList.addAll(getOrderItemsWithHeader(it))

                // Get refunded items, in Review items
                itemDetailsList.addAll(getRefundAndRefundInReviewItems(it))

                // Both checks compare with false, so a null event does not pass.
                if (it.ossClient?.event?.isOOSPositionOnTop == false &&
                    it.ossClient?.event?.isPickingEvent() == false
                ) {
                    itemDetailsList.addAll(getOutOfStockItemsWithHeader(it))
                }
            }

            // Get Summary section
            getSummarySection(it, itemDetailsList.isNotEmpty())?.let {
                itemDetailsList.add(it)
            }

            // Payments and transactions for Real time user
            getRealTimeNotificationsPaymentDetails(it)?.let {
                itemDetailsList.add(it)
            }

            // This non-dismissible disclaimer always closes the list when two-way communication is
            // enabled. It is added even when the dismissible one was added at the top.
            if (UtilFeatureFlagRetriever.isTwoWayCommunicationEnabled()) {
                itemDetailsList.add(getChatPolicyDisclaimer())
            }
        }

        return itemDetailsList
    }

    /**
     * All conditions must hold. The two-way interactive chat flag and the two-way communication
     * flag must be on, the order must be an active sub, and chat must be enabled or chat history
     * available. When the post-beta-2 flag is on, shopping must also not be complete. Shopping
     * counts as complete only when both the shopping-complete and got-it-clicked preferences are
     * true for the order number. The builders call this once per card, so these preferences are
     * read again for every item.
     */
    fun isMinimalPDPEnabled(orderDetailsObject: OrderDetailsObject?): Boolean {
        orderDetailsObject?.let {
            val isShoppingComplete = twoWayPreferences.getIsShoppingComplete(
                it.ossClient?.orderNumber
            ) && twoWayPreferences.getIsGotItClicked(it.ossClient?.orderNumber)

            return UtilFeatureFlagRetriever.isTwoWayInteractiveChatEnabled() &&
                    UtilFeatureFlagRetriever.isTwoWayCommunicationEnabled() &&
                    it.ossClient?.isActiveSub == true &&
                    (it.isChatEnabled == true || it.ossClient?.isChatHistoryAvailable == true) &&
                    (if (UtilFeatureFlagRetriever.isTwoWayCommunicationPostBeta2Enabled()) !isShoppingComplete
                    else true)
        }
        return false
    }

    /**
     * The notice is dismissible, so it is shown only until the privacy-policy-dismissed preference
     * is set for this order number.
     */
    private fun showDismissiblePrivacyMessage(orderDetails: OrderDetailsObject) =
        UtilFeatureFlagRetriever.isTwoWayCommunicationEnabled() &&
                orderDetails.isRealTimeSub == true && orderDetails.isChatEnabled == true &&
                !twoWayPreferences.getIsPrivacyPolicyDismissed(
                    orderDetails.ossClient?.orderNumber
                )

    /**
     * Refunded items come before in-review items under one shared header. No header is added when
     * both lists are null or empty.
     */
    private fun getRefundAndRefundInReviewItems(orderDetailsObject: OrderDetailsObject): List<BaseUiModel> {
        val refundItems = mutableListOf<BaseUiModel>()

        // Check refund items or in-review items are not empty
        if (!orderDetailsObject.refundedItems.isNullOrEmpty() || !orderDetailsObject.inReviewItems.isNullOrEmpty()) {
            refundItems.add(
                ItemDetailsTwoWayHeaderUiModel(
                    OrderDetailsObject.OrderDetailsItemType.IN_REVIEW_OR_REFUND,
                    hideDivider = hideHeaderTopDivider
                )
            )
            hideHeaderTopDivider = false

            // Add refunded items
            getRefundItems(orderDetailsObject)?.let {
                refundItems.addAll(it)
            }

            // Add in-review items, if any exist
            getRefundInReviewItems(orderDetailsObject)?.let {
                refundItems.addAll(it)
            }
        }

        // The last model is cast to OrderItemsUiModel so the adapter can mark the end of the
        // section. When the list is empty there is no last model and nothing is cast.
        refundItems.lastOrNull()?.let {
            (it as OrderItemsUiModel).lastItem = true
        }

        return refundItems.toList()
    }

    /**
     * The header depends only on items being non-empty. getOrderItems also returns null for a null
     * list, so that case adds nothing.
     */
    private fun getOrderItemsWithHeader(orderDetailsObject: OrderDetailsObject): List<BaseUiModel> {
        val itemsList = mutableListOf<BaseUiModel>()

        // Add top-level header if there are valid order items
        if (!orderDetailsObject.items.isNullOrEmpty()) {
            itemsList.add(
                ItemDetailsTwoWayHeaderUiModel(
                    OrderDetailsObject.OrderDetailsItemType.ORDER_ITEMS,
                    event = orderDetailsObject.ossClient?.event,
                    hideDivider = hideHeaderTopDivider
                )
            )
            hideHeaderTopDivider = false
        }

        // Add each item in the order items
        getOrderItems(orderDetailsObject)?.let {
            itemsList.addAll(it)
        }


        return itemsList.toList()
    }

    /**
     * Only tenders with an amount above zero are listed, and a null amount counts as 0.0. Each
     * tender's payment text is built on its own. "ending in" is replaced with "••••" and "Visa"
     * with "VISA", so a text such as "Visa ending in 1234" becomes "VISA •••• 1234". The amount is
     * formatted by the mapper.
     */
    private fun getRealTimeNotificationsPaymentDetails(orderDetailsObject: OrderDetailsObject): BaseUiModel? {
        val estimatedItems = mutableListOf<EstimatedItem>()
        orderDetailsObject.tenderType?.forEach { tenderItem ->
            if (tenderItem.amount?.toDouble() ?: 0.0 > 0.0) {
                estimatedItems.add(
                    EstimatedItem(
                        listOf(tenderItem).getPaymentText().replace("ending in", "••••")
                            .replace("Visa", "VISA"),
                        itemDetailsDataMapper.getPaymentTypeAmount(tenderItem.amount)
                    )
                )
            }
        }
        return YourOrderPaymentsMethodModel(estimatedItems)
    }

    private fun getChatPolicyDisclaimer(isDismissible: Boolean = false): BaseUiModel {
        return YourOrderChatPrivacyPolicy(isDismissible)
    }

    /**
     * Returns the list unchanged when the order is null or detail rows are already present, so
     * calling this twice adds nothing more. Otherwise it returns a new list with the transaction
     * rows appended at the end.
     */
    override fun expandPaymentSection(
        itemDetailsList: List<BaseUiModel>,
        orderDetailsObject: OrderDetailsObject?
    ): List<BaseUiModel> {
        orderDetailsObject?.let {
            // Check if PaymentMethodDetailsModel in payment section is not added then add details
            if (itemDetailsList.filterIsInstance<PaymentMethodDetailsModel>().isEmpty()) {
                // toMutableList copies only the list. The models are shared, so setting isExpanded
                // below also changes the PaymentMethodModel that the caller's original list holds.
                val paymentItemDetailsList = itemDetailsList.toMutableList()
                // getPaymentDetailsSection returns null when there are no transactions. The copy
                // is then returned with no rows added and the expanded flag unchanged.
                getPaymentDetailsSection(orderDetailsObject)?.let {
                    paymentItemDetailsList.addAll(it)

                    // Mark payment section as expanded
                    paymentItemDetailsList.filterIsInstance<PaymentMethodModel>()
                        .first().isExpanded = true
                }
                return paymentItemDetailsList
            }
        }

        return itemDetailsList
    }

    /**
     * Mirrors expandPaymentSection. It returns a copy without any PaymentMethodDetailsModel and
     * marks the first PaymentMethodModel collapsed. A list with no detail rows is returned as it
     * is, and first() is never reached in that case.
     */
    override fun collapsePaymentSection(itemDetailsList: List<BaseUiModel>): List<BaseUiModel> {
        if (itemDetailsList.filterIsInstance<PaymentMethodDetailsModel>().isNotEmpty()) {
            val paymentItemDetailsList = itemDetailsList.toMutableList()
            paymentItemDetailsList.removeAll(
                itemDetailsList.filterIsInstance<PaymentMethodDetailsModel>()
            )

            // Mark payment section as collapsed
            paymentItemDetailsList.filterIsInstance<PaymentMethodModel>()
                .first().isExpanded = false

            return paymentItemDetailsList
        }

        return itemDetailsList
    }

    /**
     * The model must match the type: OOS expects an OrderItemsOosNoSubsUiModel and SUB an
     * ItemDetailsSubstitutionsUiModel. Any other model makes the cast throw a ClassCastException.
     * For any other type the SelectedItem carries a null item.
     */
    override fun getTwoWayChatSelectedItem(
        orderNumber: String,
        type: MessageSubType,
        model: BaseUiModel
    ): SelectedItem {
        val orderedItem = when (type) {
            MessageSubType.OOS -> (model as OrderItemsOosNoSubsUiModel).let { oosModel ->
                OrderedItem(
                    itemId = oosModel.itemId,
                    itemTitle = oosModel.itemDescription,
                    itemQuantity = oosModel.quantity,
                    itemTotal = oosModel.itemPrice,
                    imageUrl = oosModel.imageUrl,
                    displayedQuantity = oosModel.displayQuantity,
                    fulfilledWeight = oosModel.fulfilledWeight,
                    orderedWeight = oosModel.orderedWeight,
                    displayType = oosModel.displayType
                )
            }

            // A missing original total becomes 0.0. Each replacement is attached as a
            // SubstitutedItem.
            MessageSubType.SUB -> (model as ItemDetailsSubstitutionsUiModel).let { subModel ->
                OrderedItem(
                    itemId = subModel.originalItemId,
                    itemTitle = subModel.originalItemDescription,
                    itemQuantity = subModel.originalItemQty,
                    itemTotal = subModel.originalItemTotal?.toDouble() ?: 0.0,
                    substitutedItems = getTwoWayChatSubstitutedItems(subModel),
                    imageUrl = subModel.originalImageUrl,
                    itemUpc = subModel.upc,
                    displayedQuantity = subModel.displayQuantity.toString(),
                    fulfilledWeight = subModel.fulfilledWeight,
                    orderedWeight = subModel.orderedWeight,
                    displayType = subModel.displayType
                )
            }

            else -> {
                null
            }
        }

        return SelectedItem(
            orderNumber = orderNumber,
            item = orderedItem,
            orderedOn = null,
            fulfillmentType = null,
            deliveryAddress = null,
            ticketType = type,
            tokenizedldapId = ((model as? ItemDetailsSubstitutionsUiModel)?.tokenizedLdapId)
        )
    }

    /**
     * Each replacement must be a ReplacementItemUiModel, otherwise the cast throws. A price text
     * that is not a number gives a null price instead of throwing.
     */
    private fun getTwoWayChatSubstitutedItems(model: ItemDetailsSubstitutionsUiModel?) =
        model?.replacementItems?.map {
            val replacedItem = it as ReplacementItemUiModel
            SubstitutedItem(
                substitutedItemId = replacedItem.model?.itemId,
                substitutedItemDescription = replacedItem.itemTitle,
                substitutedQuantity = replacedItem.itemQuantity,
                substitutedItemPrice = replacedItem.itemTotal?.toDoubleOrNull(),
                imageUrl = replacedItem.imageUrl,
                substitutedUpcId = replacedItem.model?.upcId,
                displayedQuantity = replacedItem.displayQuantity,
                substitutedDisplayType = replacedItem.model?.displayType,
                substitutedFulfilledWeight = replacedItem.model?.fulfilledWeight
            )
        }

    /**
     * Builds the substitutions-to-review block. Requested substitutions come first under a
     * SUBS_TO_REVIEW header. When includeRequestedOOS is set, requested out-of-stock items follow
     * as substitution cards with no replacements.
     */
    private fun getRequestedItemsToReview(
        orderDetailsObject: OrderDetailsObject,
        includeRequestedOOS: Boolean = false
    ): List<BaseUiModel> {
        val itemsList = mutableListOf<BaseUiModel>()

        // The header count adds requested out-of-stock items to the requested substitutions, but
        // only when they are listed and at least one requested substitution exists. For example, 2 requested
        // substitutions and 1 requested out-of-stock item give 3. With no requested substitutions
        // the count is 0 here, and the out-of-stock header below uses its own count instead.
        val requestedSubsCount = orderDetailsObject.replacedItems?.filter {
            it.subApprovalStatus == SubstitutionItemStatus.REQUESTED
        }.takeIf { !it.isNullOrEmpty() }?.let { requestedItems ->
            requestedItems.size + (orderDetailsObject.outOfStockItems?.takeIf { includeRequestedOOS }?.count {
                it.subApprovalStatus == SubstitutionItemStatus.REQUESTED
            } ?: 0)
        } ?: 0

        // Filters the same REQUESTED items again, now to build the header and the cards.
        orderDetailsObject.replacedItems?.filter {
            it.subApprovalStatus == SubstitutionItemStatus.REQUESTED
        }.takeIf { !it.isNullOrEmpty() }?.let { requestedItems ->
            //Add order header and view items that are awaiting customer's review
            itemsList.add(
                ItemDetailsTwoWayHeaderUiModel(
                    OrderDetailsObject.OrderDetailsItemType.SUBS_TO_REVIEW,
                    requestedSubsCount,
                    event = orderDetailsObject.ossClient?.event,
                    hideDivider = hideHeaderTopDivider
                )
            )

            hideHeaderTopDivider = false

            getReplacementItems(
                replacementList = requestedItems,
                orderDetailsObject = orderDetailsObject
            )?.let {
                itemsList.addAll(it)
            }
        }

        if (includeRequestedOOS) {
            orderDetailsObject.outOfStockItems?.filter {
                it.subApprovalStatus == SubstitutionItemStatus.REQUESTED
            }.takeIf { !it.isNullOrEmpty() }?.let { oosRequestedItems ->
                if (itemsList.size == 0) {
                    itemsList.add(
                        ItemDetailsTwoWayHeaderUiModel(
                            OrderDetailsObject.OrderDetailsItemType.SUBS_TO_REVIEW,
                            oosRequestedItems.size,
                            event = orderDetailsObject.ossClient?.event,
                            hideDivider = hideHeaderTopDivider
                        )
                    )

                    hideHeaderTopDivider = false
                }

                // When the post-beta flag is on, a SUB_WITHOUT_REPLACEMENT header sets these cards
                // apart from the ones above.
                if (UtilFeatureFlagRetriever.isTwoWayCommunicationPostBetaEnabled()) {
                    itemsList.add(
                        ItemDetailsTwoWayHeaderUiModel(
                            OrderDetailsObject.OrderDetailsItemType.SUB_WITHOUT_REPLACEMENT,
                            event = orderDetailsObject.ossClient?.event,
                            hideDivider = hideHeaderTopDivider
                        )
                    )
                    hideHeaderTopDivider = false
                }

                // Out-of-stock items are turned into ReplacedItem so the same substitution card
                // builder can render them.
                getReplacementItems(getReplacedItemsFromOOS(oosRequestedItems), orderDetailsObject = orderDetailsObject)?.let {
                    itemsList.addAll(it)
                }
            }
        }

        return itemsList
    }

    /**
     * Each out-of-stock item becomes a REQUESTED ReplacedItem. The item's number, description,
     * quantity, display type, ordered weight and total are passed in order, and the other
     * arguments are null. A total that is not a number gives a null price.
     */
    private fun getReplacedItemsFromOOS(oosItems: List<Items>) = oosItems.map {
        ReplacedItem(
            it.bpnNum,
            null,
            it.itemDescription,
            it.quantity,
            it.displayType,
            it.orderedWeight,
            it.itemTotal?.toDoubleOrNull(),
            null,
            SubstitutionItemStatus.REQUESTED,
            null,
            null,
            null
        )

    }

    /**
     * During real-time picking or pre-pick, REQUESTED items are left out here because
     * getSubstituteItemsWithHeader already shows them for review. So an order with one APPROVED,
     * one null and one REQUESTED item gets a count of 2 then, and 3 otherwise.
     */
    private fun getReviewedReplacementItems(orderDetailsObject: OrderDetailsObject): List<BaseUiModel> {
        val itemsList = mutableListOf<BaseUiModel>()

        // Check if it's real time sub
        val isPickingEvent = orderDetailsObject.ossClient?.event?.isPickingEvent() ?: false
        val isPrePickEvent = orderDetailsObject.ossClient?.event?.isPrePickEvent() ?: false
        val isRealTimeSub = orderDetailsObject.isRealTimeSub ?: false

        // Get substitution items end-state with "APPROVED" status
        orderDetailsObject.replacedItems?.filter {
            if (isRealTimeSub && (isPickingEvent || isPrePickEvent)) {
                (it.subApprovalStatus == SubstitutionItemStatus.APPROVED || it.subApprovalStatus == null)
            } else {
                ((it.subApprovalStatus == SubstitutionItemStatus.APPROVED) || ((it.subApprovalStatus == null || it.subApprovalStatus == SubstitutionItemStatus.REQUESTED)))
            }
        }.takeIf { !it.isNullOrEmpty() }?.let { replacedItems ->
            itemsList.add(
                ItemDetailsTwoWayHeaderUiModel(
                    OrderDetailsObject.OrderDetailsItemType.SUBSTITUTED,
                    replacedItems.size,
                    event = orderDetailsObject.ossClient?.event,
                    hideDivider = hideHeaderTopDivider
                )
            )

            hideHeaderTopDivider = false

            // isReviewed marks these cards as settled rather than awaiting the customer.
            getReplacementItems(
                replacementList = replacedItems,
                isReviewed = true,
                orderDetailsObject = orderDetailsObject
            )?.let {
                itemsList.addAll(it)
            }
        }

        return itemsList
    }

    /**
     * Returns an empty list unless the order is a real-time sub in a picking or pre-pick event.
     * Requested out-of-stock items are included only when two-way communication is enabled.
     */
    private fun getSubstituteItemsWithHeader(orderDetailsObject: OrderDetailsObject): List<BaseUiModel> {
        val itemsList = mutableListOf<BaseUiModel>()

        // If real-time notifications is enabled
        if (orderDetailsObject.isRealTimeSub == true &&
            (orderDetailsObject.ossClient?.event?.isPickingEvent() == true ||
                    orderDetailsObject.ossClient?.event?.isPrePickEvent() == true)
        ) {
            itemsList.addAll(
                getRequestedItemsToReview(
                    orderDetailsObject,
                    UtilFeatureFlagRetriever.isTwoWayCommunicationEnabled()
                )
            )
        }

        return itemsList.toList()
    }

    private fun getOutOfStockItemsWithHeader(orderDetailsObject: OrderDetailsObject): List<BaseUiModel> {
        val itemsList = mutableListOf<BaseUiModel>()

        // Get out-of-stock items end-state with "REJECTED" status
        val isNonRealTimeSub = orderDetailsObject.ossClient?.event?.let {
            !it.isPickingEvent() && !it.isPrePickEvent()
        } == true

        val outOfStockItems = getOutOfStockItems(
            orderDetailsObject, SubstitutionItemStatus.REJECTED,
            isNonRealTimeSub
        )
        // The header is added only when filtering left at least one item. In real time, a list
        // holding only non-REJECTED items produces no section at all.
        if (!orderDetailsObject.outOfStockItems.isNullOrEmpty() &&
            outOfStockItems.isNotEmpty()
        ) {
            // Add out-of-stock header
            itemsList.add(
                ItemDetailsTwoWayHeaderUiModel(
                    OrderDetailsObject.OrderDetailsItemType.OUT_OF_STOCK,
                    event = orderDetailsObject.ossClient?.event,
                    hideDivider = hideHeaderTopDivider
                )
            )

            hideHeaderTopDivider = false

            itemsList.addAll(outOfStockItems)
        }

        return itemsList
    }

    /**
     * Returns null when items is null. Seller is set only when ossClient is present. The last
     * model is flagged lastItem so the adapter can close the section.
     */
    private fun getOrderItems(orderDetailsObject: OrderDetailsObject) =
        orderDetailsObject.items?.map {
            OrderItemsUiModel(
                orderItem = it.bpnNum,
                orderItemDescription = itemDetailsDataMapper.getDescriptionForItem(it),
                itemTotal = it.itemTotal?.toDouble() ?: 0.0,
                goodPrice = it.itemStrikeThroughTotal ?: 0.0,
                orderItemQty = it.quantity,
                itemCode = it.itemCode,
                imageUrl = itemDetailsDataMapper.getImageUrl(it.bpnNum),
                displayedQuantity = itemDetailsDataMapper.getDisplayQuantity(it),
                displayedQuantityForContentDescription = itemDetailsDataMapper.getDisplayQuantityForContentDescription(
                    it
                ),
                seller = when {
                    orderDetailsObject.ossClient != null -> {
                        Seller(orderDetailsObject.ossClient?.sellerID, orderDetailsObject.ossClient?.sellerName)
                    }

                    else -> null
                },
                isMarketPlace = orderDetailsObject.ossClient?.isMarketPlace,
                isWineItem = orderDetailsObject.ossClient?.isWine ?: false,
                isMinimalPDPEnabled = isMinimalPDPEnabled(orderDetailsObject),
                fulfilledWeight = it.fulfilledWeight,
                displayType = it.displayType,
                orderedWeight = it.orderedWeight
            )
        }?.let {
            it.lastOrNull()?.lastItem = true
            it
        }

    /**
     * Passing true to getRefundText gives refunded items their refund label. Returns null when
     * refundedItems is null, and the caller then adds nothing.
     */
    private fun getRefundItems(orderDetailsObject: OrderDetailsObject): List<BaseUiModel>?{
        return orderDetailsObject.refundedItems?.map {
            OrderItemsUiModel(
                orderItem = it.bpnNum,
                orderItemDescription = itemDetailsDataMapper.getDescriptionForItem(it),
                itemTotal = it.itemTotal?.toDouble() ?: 0.0,
                goodPrice = it.itemStrikeThroughTotal ?: 0.0,
                orderItemQty = it.quantity,
                displayedQuantity = itemDetailsDataMapper.getDisplayQuantity(it),
                displayedQuantityForContentDescription = itemDetailsDataMapper.getDisplayQuantityForContentDescription(
                    it
                ),
                itemCode = it.itemCode,
                imageUrl = itemDetailsDataMapper.getImageUrl(it.bpnNum),
                refundText = itemDetailsDataMapper.getRefundText(true),
                isSubstituted = it.isSubstituted ?: false,
                seller =  when {
                    orderDetailsObject.ossClient != null -> {
                        Seller(orderDetailsObject.ossClient?.sellerID, orderDetailsObject.ossClient?.sellerName)
                    }

                    else -> null
                },
                isMarketPlace = orderDetailsObject.ossClient?.isMarketPlace,
                isWineItem = orderDetailsObject.ossClient?.isWine ?: false,
                displayType = it.displayType,
                orderedWeight = it.orderedWeight,
                fulfilledWeight = it.fulfilledWeight
            )
        }
    }

    /**
     * Same mapping as getRefundItems, with getRefundText(false) for the in-review label. Display
     * type and the weight fields are not set here.
     */
    private fun getRefundInReviewItems(orderDetailsObject: OrderDetailsObject): List<BaseUiModel>?{
        return orderDetailsObject.inReviewItems?.map {
            OrderItemsUiModel(
                orderItem = it.bpnNum,
                orderItemDescription = itemDetailsDataMapper.getDescriptionForItem(it),
                itemTotal = it?.itemTotal?.toDouble() ?: 0.0,
                goodPrice = it?.itemStrikeThroughTotal ?: 0.0,
                orderItemQty = it?.quantity,
                displayedQuantity = itemDetailsDataMapper.getDisplayQuantity(it),
                displayedQuantityForContentDescription = itemDetailsDataMapper.getDisplayQuantityForContentDescription(
                    it
                ),
                itemCode = it?.itemCode,
                imageUrl = itemDetailsDataMapper.getImageUrl(it?.bpnNum),
                refundText = itemDetailsDataMapper.getRefundText(false),
                isSubstituted = it.isSubstituted ?: false,
                seller = when {
                    orderDetailsObject.ossClient != null -> {
                        Seller(orderDetailsObject.ossClient?.sellerID, orderDetailsObject.ossClient?.sellerName)
                    }

                    else -> null
                },
                isMarketPlace = orderDetailsObject.ossClient?.isMarketPlace,
                isWineItem = orderDetailsObject.ossClient?.isWine ?: false
            )
        }
    }

    /**
     * Chooses which out-of-stock items to show. After picking, every item is shown. In a real-time
     * sub, only items whose status equals the given status are shown. Otherwise every item is
     * shown. A null list gives an empty result.
     */
    private fun getOutOfStockItems(
        orderDetailsObject: OrderDetailsObject,
        status: SubstitutionItemStatus,
        isPostPickingEvent: Boolean = false
    ): List<BaseUiModel> {
        val outOfStockItems = when {
            isPostPickingEvent -> {
                // Picking event is completed, so all items are shown without checking 'subApprovalStatus'.
                orderDetailsObject.outOfStockItems
            }

            orderDetailsObject.isRealTimeSub == true -> {
                // Filter out of stock items with status
                orderDetailsObject.outOfStockItems?.filter { it.subApprovalStatus == status }
            }

            else -> {
                orderDetailsObject.outOfStockItems
            }
        }

        return outOfStockItems?.mapIndexed { index, items ->
            val showDivider = outOfStockItems?.size == index + 1
            OrderItemsOosNoSubsUiModel(
                itemDetailsDataMapper.getDescriptionForItem(items),
                items.quantity,
                itemDetailsDataMapper.getImageUrl(items.bpnNum),
                itemDetailsDataMapper.getDisplayQuantity(items),
                itemDetailsDataMapper.getDisplayQuantityForContentDescription(
                    items
                ),
                orderDetailsObject.ossClient?.isActiveSub,
                showDivider,
                items.bpnNum,
                items.itemPrice,
                chatEnabled = orderDetailsObject.isChatEnabled,
                event = orderDetailsObject.ossClient?.event,
                shoppingComplete = twoWayPreferences.getIsShoppingComplete(
                    orderDetailsObject.ossClient?.orderNumber
                ) && twoWayPreferences.getIsGotItClicked(orderDetailsObject.ossClient?.orderNumber),
                displayType = items.displayType,
                orderedWeight = items.orderedWeight,
                fulfilledWeight = items.fulfilledWeight
            )
        } ?: emptyList()
    }

    /**
     * Shortcut that builds the payment header collapsed.
     */
    private fun getPaymentSection(orderDetailsObject: OrderDetailsObject) =
        getPaymentSection(orderDetailsObject, isExpanded = false)

    /**
     * Tenders of UNKNOWN type are dropped. Returns null when none remain, so no payment header is
     * built. Whether the header can expand is decided by the mapper from the tenders and the
     * transactions.
     */
    private fun getPaymentSection(
        orderDetailsObject: OrderDetailsObject,
        isExpanded: Boolean = false
    ): PaymentMethodModel? {
        val tenderItems = orderDetailsObject.tenderType?.filter {
            it.paymentTypeValue != PaymentType.UNKNOWN
        }?.takeIf { it.isNotEmpty() }

        return tenderItems?.let { items ->
            PaymentMethodModel(
                items.getPaymentText(),
                isExpanded,
                itemDetailsDataMapper.isExpansionEnabled(items, orderDetailsObject.transactions)
            )
        }
    }

    /**
     * Builds one detail row per transaction. A null amount or balance is formatted as 0.0. The
     * card number is passed through addPrefixMask with "*" and 4. A date or time that is missing
     * or cannot be converted becomes an empty string.
     */
    private fun getPaymentDetailsSection(orderDetailsObject: OrderDetailsObject) =
        orderDetailsObject.transactions?.map {
            PaymentMethodDetailsModel(
                it.type ?: "",
                (it.cardNumber ?: "").addPrefixMask("*", 4),
                amount = itemDetailsDataMapper.getAmount(it.amount?.toDouble() ?: 0.0),
                balance = itemDetailsDataMapper.getAmount(it.availableBalance?.toDouble() ?: 0.0),
                date = DateConversionUtils.getFormattedDate(
                    it.authorizationDate ?: "",
                    "yyyy-MM-dd",
                    "MMM dd, yyyy"
                ) ?: "",
                time = DateConversionUtils.getFormattedDate(
                    it.authorizationTime ?: "",
                    "hh:mm:ss.SSS'Z'",
                    "h:mm a",
                    isUTCFormat = false
                ) ?: ""
            )
        }?.let {
            // The last row is flagged to close the section. An empty transaction list becomes
            // null, so expandPaymentSection adds no rows and does not mark the header expanded.
            it.lastOrNull()?.lastItem = true
            it.ifEmpty { null }
        }

    /**
     * Builds substitution cards that share the order's event, chat flag and shopping-complete
     * state. Shopping counts as complete only when both preferences are true. Missing ids and UPCs
     * become empty strings, missing quantities 0, and missing prices the text "0.0". Returns null
     * when replacementList is null.
     */
    private fun getReplacementItems(
        replacementList: List<ReplacedItem>? = null,
        isReviewed: Boolean = false,
        orderDetailsObject: OrderDetailsObject? = null
    ): List<BaseUiModel>? {
        val event = orderDetailsObject?.ossClient?.event
        val isChatEnabled = orderDetailsObject?.isChatEnabled ?: false
        val isShoppingComplete = twoWayPreferences.getIsShoppingComplete(
            orderDetailsObject?.ossClient?.orderNumber
        ) && twoWayPreferences.getIsGotItClicked(orderDetailsObject?.ossClient?.orderNumber)
        return replacementList?.map {
            ItemDetailsSubstitutionsUiModel(
                originalItemId = it.orderedItemId ?: "",
                originalItemDescription = itemDetailsDataMapper.getDescriptionForFulfilledWeightItems(
                    it.orderedItemDescription ?: "", null
                ),
                originalItemQty = it.orderedQuantity ?: 0,
                displayQuantity = itemDetailsDataMapper.getDisplayQuantityForReplacedItem(it),
                displayQuantityForContentDescription = itemDetailsDataMapper.getDisplayQuantityForReplacedItemContentDescription(it),
                originalImageUrl = itemDetailsDataMapper.getImageUrl(it.orderedItemId ?: ""),
                originalItemUpc = it.orderedUpcId ?: "",
                substituteItemTotal = (it.orderedItemPrice ?: 0.0).toString(),
                id = it.orderedItemId ?: "",
                uiType = R.layout.item_details_two_way_substitution_item,
                upc = it.orderedUpcId ?: "",
                originalItemTotal = (it.orderedItemPrice ?: 0.0).toString(),
                tokenizedLdapId = it.tokenizedLdapId,
                subsPreference = SubstitutionPreference.getSubscriptionPreference(it.substitutionPreference).description,
                isReviewed = isReviewed,
                replacementItems = it.replacements?.map { item ->
                    ReplacementItemUiModel(
                        itemDetailsDataMapper.getImageUrl(item.itemId ?: ""),
                        itemDetailsDataMapper.getDescriptionForFulfilledWeightItems(
                            item.itemDescription ?: "", null
                        ),
                        item.quantity ?: 0,
                        (item.itemPrice ?: 0.0).toString(),
                        model = item,
                        displayQuantity = itemDetailsDataMapper.getDisplayQuantity(item),
                        displayQuantityForContentDescription = itemDetailsDataMapper.getDisplayQuantityForReplacedItemContentDescription(
                            item
                        ),
                        tokenizedLdapId = item.itemId,
                        isMinimalPDPEnabled = isMinimalPDPEnabled(orderDetailsObject),
                        displayType = item.displayType,
                        orderedWeight = item.orderedWeight,
                        fulfilledWeight = item.fulfilledWeight
                    )
                }?.also { replacements ->
                    replacements.firstOrNull()?.isFirstItem = true
                    // Each card's replacements get their own first and last flags, which the
                    // adapter uses for the grouped layout inside the card.
                    replacements.lastOrNull()?.isLastItem = true
                } ?: emptyList(),
                event = event,
                isChatEnabled = isChatEnabled,
                shoppingComplete = isShoppingComplete,
                substitutionStatus = SubstitutionStatus(it.orderedItemId, null, it.subApprovalStatus?.value),
                isMinimalPDPEnabled = isMinimalPDPEnabled(orderDetailsObject),
                displayType = it.displayType,
                orderedWeight = it.orderedWeight
            )
        }?.also { list ->
            list.firstOrNull()?.isFirstItem = true
            // The first and last flags across the cards mark the start and end of the whole block.
            list.lastOrNull()?.isLastItem = true
        }
    }

    /**
     * A null number is passed to the mapper as an empty string.
     */
    override fun getImageUrl(bpnNum: String?) =
        itemDetailsDataMapper.getImageUrl(bpnNum ?: "")

    override fun getDescriptionForFulfilledWeightItems(itemDescription: String, fulfilledWeight: String?) =
        itemDetailsDataMapper.getDescriptionForFulfilledWeightItems(itemDescription, fulfilledWeight)

    /**
     * Null arguments are passed to the mapper as empty strings.
     */
    override fun getDisplayQuantityText(
        quantity: String?,
        weight: String?,
        displayType: String?
    ): String {
        return itemDetailsDataMapper.getDisplayQuantityText(
            quantity ?: "",
            weight ?: "",
            displayType ?: ""
        )
    }

    /**
     * Null arguments are passed to the mapper as empty strings, as in getDisplayQuantityText.
     */
    override fun getDisplayQuantityDescription(
        quantity: String?,
        weight: String?,
        displayType: String?
    ): String {
        return itemDetailsDataMapper.getDisplayQuantityDescription(
            quantity ?: "",
            weight ?: "",
            displayType ?: ""
        )
    }

    /**
     * Shortcut that builds the summary without a divider line.
     */
    private fun getSummarySection(orderDetailsObject: OrderDetailsObject) =
        getSummarySection(orderDetailsObject, false)

    /**
     * Returns null when there is no summary or its itemCount is null or 0, so the summary section
     * is left out.
     */
    private fun getSummarySection(
        orderDetailsObject: OrderDetailsObject,
        showDividerLine: Boolean = false
    ): BaseUiModel? {
        return orderDetailsObject.summary?.takeIf {
            (it.itemCount ?: 0) > 0
        }?.let { summary ->
            ItemDetailsSummaryModel(
                itemContentForSummarySection = itemDetailsDataMapper.getSummarySectionEstimatedItems(
                    model = summary,
                    showEpePromoUnderSavings = showEpePromoUnderSavings(
                        orderDetailsObject.isEpeEcomPromoEnabled ?: false
                    ),
                    orderEvent = orderDetailsObject.ossClient?.event
                ),
                showDividerLine,
                event = orderDetailsObject.ossClient?.event,
                grossOrderTotal = summary.grossOrderTotal ?: 0.0
            )
        }
    }

    /**
     * With no argument the result is false.
     */
    private fun showEpePromoUnderSavings() =
        showEpePromoUnderSavings(false)

    /**
     * Returns the flag unchanged. A null isEpeEcomPromoEnabled arrives here as false.
     */
    private fun showEpePromoUnderSavings(
        epeEcomPromoEnable: Boolean = false
    ): Boolean {
        return epeEcomPromoEnable
    }

    override fun getTwoWayPreferences() = twoWayPreferences
    /**
     * A null order or a null reorder flag gives false.
     */
    override fun showPostTillingOrderView(orderDetailsObject: OrderDetailsObject?) =
        orderDetailsObject?.isReorderEligible == true

    /**
     * A null order or ossClient gives false.
     */
    override fun showCancelledOrderView(orderDetailsObject: OrderDetailsObject?) =
        orderDetailsObject?.ossClient?.isCancelledOrder() == true

    /**
     * Turns the callback request into a suspending call. The callback is set before
     * startNwConnection so the response reaches this continuation. Network errors never throw.
     * They come back as a FAILED DataWrapper that carries the error string and code. The request
     * uses the customer UUID from UserPreferences.
     */
    override suspend fun getTwilioToken(orderNumber: String?): DataWrapper<String> {
        return suspendCancellableCoroutine { continuation ->
            NetworkFactory.getOSCCNetworkFactoryInstance()
                .setCallBack(object : ExternalNWDelegate<String> {
                    override fun onSuccess(response: String) {
                        continuation.resume(DataWrapper(response, DataWrapper.STATUS.SUCCESS))
                    }

                    override fun onError(error: NetworkError) {
                        continuation.resume(
                            DataWrapper(null, DataWrapper.STATUS.FAILED, error.errorString, error.errorCode)
                        )
                    }
                })
                .getTwilioToken(
                    UserPreferences(Settings.GetSingltone().appContext).safeCustUuID.toString()
                ).startNwConnection()
        }
    }

    /**
     * Uses the same callback-to-suspend pattern as getTwilioToken. On success the conversation
     * response is wrapped as SUCCESS. On an error a FAILED wrapper with a null body is returned.
     */
    override suspend fun getTwilioConversation(
        orderNumber: String?,
        storeNumber: String?,
        customerUUID: String?
    ): DataWrapper<GetTwilioConversationResponse> {
        return suspendCancellableCoroutine { continuation ->
            NetworkFactory.getOSCCNetworkFactoryInstance()
                .setCallBack(object : ExternalNWDelegate<GetTwilioConversationResponse> {
                    override fun onSuccess(response: GetTwilioConversationResponse) {
                        continuation.resume(DataWrapper(response, DataWrapper.STATUS.SUCCESS))
                    }

                    override fun onError(error: NetworkError) {
                        continuation.resume(
                            DataWrapper(null, DataWrapper.STATUS.FAILED, error.errorString, error.errorCode)
                        )
                    }
                })
                .getTwilioConversation(orderNumber, storeNumber, customerUUID)
                .startNwConnection()
        }
    }
}
