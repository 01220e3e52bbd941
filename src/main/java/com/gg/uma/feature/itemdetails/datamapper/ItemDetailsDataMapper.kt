/*
 * Turns order-detail models into display strings and summary rows for an order's item details,
 * using string resources from the injected Context and disclaimer texts from
 * BannerDisclaimerPreferences. The main path is getSummarySectionEstimatedItems: it reads a
 * Summary and builds an ordered list of EstimatedItem rows, with helpers that build nested rows
 * for savings, taxes and fees, and promo codes. The quantity and description helpers choose
 * between a weight string and a count string, several of them through
 * isDisplayingWeightedIncrement, which reads a global feature flag. The only fields are the two
 * constructor dependencies, so the methods share no state and can be called in any order.
 */
package com.gg.uma.feature.itemdetails.datamapper

import android.content.Context
import com.gg.uma.feature.orderdetail.model.Items
import com.gg.uma.feature.orderdetail.model.OrderDetailsObject
import com.gg.uma.feature.orderdetail.model.PaymentType
import com.gg.uma.feature.orderdetail.model.PromoCodes
import com.gg.uma.feature.orderdetail.model.ReplacedItem
import com.gg.uma.feature.orderdetail.model.SavingItem
import com.gg.uma.feature.orderdetail.model.Summary
import com.gg.uma.feature.orderdetail.model.TaxOrFee
import com.gg.uma.feature.orderdetail.model.TenderItem
import com.gg.uma.feature.orderdetail.model.TransactionItem
import com.gg.uma.util.Util
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.ProductImageDimension
import com.dornerel.mcommerce.android.model.checkout.EstimatedItem
import com.dornerel.mcommerce.android.model.checkout.InfoData
import com.dornerel.mcommerce.android.preferences.BannerDisclaimerPreferences
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.util.formatCurrency
import java.text.NumberFormat
import java.util.Locale

class ItemDetailsDataMapper(
    private val context: Context,
    private val bannerDisclaimerPreferences: BannerDisclaimerPreferences
) {

    fun getWineItemCountTitle(): String {
        return context.getString(R.string.wine_and_cellar)
    }

    /**
     * A null or empty number returns an empty string without calling ProductImageDimension, and a
     * null URL from the CART dimension also becomes empty, so callers always get a non-null
     * string.
     */
    fun getImageUrl(bpnNum: String?): String {
        return if (bpnNum.isNullOrEmpty()) {
            ""
        } else {
            ProductImageDimension.CART.getImageUrl(bpnNum).orEmpty()
        }
    }

    /**
     * The text is parsed as a Double and passed to formatCurrency, so "12.5" is formatted as 12.5.
     * Null input or text that does not parse, such as "12.5x", returns an empty string.
     */
    fun getPaymentTypeAmount(amount: String?): String {
        amount?.let {
            return it.toDoubleOrNull()?.let { it1 ->
                formatCurrency(
                    it1
                )
            } ?: ""
        } ?: return ""
    }

    fun getRefundSectionTitle(): String {
        return context.getString(R.string.refund)
    }

    fun getRefundText(isRefundedItem: Boolean): String {
        return if (isRefundedItem) {
            context.getString(R.string.refunded)
        } else {
            context.getString(R.string.refund_in_review)
        }
    }

    /**
     * True only when at least one tender has a type other than UNKNOWN, CREDIT_CARD and COA, and
     * transactions is non-null and non-empty. For example, tenders [CREDIT_CARD, COA] give false
     * even when there are transactions, and an empty tender list always gives false.
     */
    fun isExpansionEnabled(tenderType: List<TenderItem>, transactions: List<TransactionItem>?): Boolean {
        return tenderType.firstOrNull { it.type != PaymentType.UNKNOWN && it.type != PaymentType.CREDIT_CARD && it.type != PaymentType.COA } != null
                && transactions != null && transactions?.isNotEmpty() == true
    }

    /**
     * The Double is passed as the format argument of the product_price resource, so decimal places
     * and the symbol come from that resource string.
     */
    fun getAmount(amount: Double): String {
        return context.getString(R.string.product_price, amount)
    }


    /**
     * Rows are appended in a fixed order: item count, savings, taxes and fees, driver tip, COA
     * credit, then promo codes. Each row is added only when its own condition holds, so the result
     * can be empty. showEpePromoUnderSavings moves the promo codes from the top level into the
     * savings sub-items, and orderEvent only switches the savings and tax labels to their
     * estimated wording.
     */
    fun getSummarySectionEstimatedItems(
        model: Summary,
        showEpePromoUnderSavings: Boolean = false,
        orderEvent: OrderDetailsObject.Event? = null
    ): List<EstimatedItem> {
        // Every amount built here uses US currency formatting whatever the device locale, so 12.5
        // becomes "$12.50".
        val currencyFormat = NumberFormat.getCurrencyInstance(Locale.US)
        val items = mutableListOf<EstimatedItem>()
        // Step 1: Calculate and add total item count and gross item total
        // This should always be the first item in the list.
        model.itemCount?.takeIf { it > 0 }?.let {
            val itemsText = context.getString(R.string.items_txt, it.toString())
            // A null gross total still shows as "$0.00", because only itemCount > 0 decides
            // whether this row is added.
            val itemsValue = currencyFormat.format(model.grossItemTotal ?: 0.0)
            items.add(EstimatedItem(text = itemsText, value = itemsValue, isBold = true, isShowDescription = true))
        }
        // Step 2: Compute total savings including EPE promotions
        if ((model.totalSavingsWithPromo(showEpePromoUnderSavings) ?: 0.0) != 0.0) {
            // Determine the savings label based on order event type (estimated vs actual)
            val savingsTitle = if (!shouldShowEstimateText(orderEvent)) {
                Util.capitalizeFirstCharacter(context.getString(R.string.savings_header_txt))
            } else {
                Util.capitalizeFirstCharacter(context.getString(R.string.estimated_savings_title))
            }
            // The savings row is shown for any non-zero total, negative values included, while
            // taxes and the tip need a value above zero. The total is computed again here with the
            // same flag, so it matches the check above.
            val totalSavingsValue = currencyFormat.format(model.totalSavingsWithPromo(showEpePromoUnderSavings))
            val savingItems = createEstimatedSavingItems(currencyFormat, model.savings)?.toMutableList()
            // When the flag is set, promo codes are added after the category savings as non-bold
            // sub-items, and Step 6 is skipped, so each code appears only once in the list.
            if (savingItems != null && showEpePromoUnderSavings) {
                savingItems.addAll(createPromoCodeSummary(model.promoCodes, currencyFormat, true).orEmpty())
            }
            items.add(
                EstimatedItem(
                    text = savingsTitle,
                    value = totalSavingsValue,
                    showInGreen = true,
                    showMore = true,
                    infoData = null,
                    subItems = savingItems
                )
            )
        }
        // Step 3: Compute taxes and fees, and add them as an expandable item
        // with the individual taxes and fees listed underneath.
        if ((model.totalTaxesAndFees ?: 0.0) > 0.0) {
            // Determine label for tax/fee line depending on order event type
            val taxesAndFeesTitle = if (!shouldShowEstimateText(orderEvent)) {
                context.getString(R.string.checkout_taxes_and_fees_title)
            } else {
                context.getString(R.string.checkout_estimated_taxes_and_fees_title)
            }
            val taxesAndFeesValue = currencyFormat.format(model.totalTaxesAndFees)
            // The info popup text for taxes and fees comes from BannerDisclaimerPreferences rather
            // than from string resources.
            val estimatedTaxesAndFeesInfoData = InfoData(
                bannerDisclaimerPreferences.getCheckoutEstimatedTaxesAndFeesTitle(),
                bannerDisclaimerPreferences.getCheckoutEstimatedTaxesAndFeesMessage()
            )
            // Breakdown subitems for tax/fees
            val taxesAndFeesItems = createEstimatedItemListForTaxesAndFees(
                currencyFormat,
                model.taxesAndFees
            )
            items.add(
                EstimatedItem(
                    text = taxesAndFeesTitle,
                    value = taxesAndFeesValue,
                    showMore = true,
                    infoData = estimatedTaxesAndFeesInfoData,
                    subItems = taxesAndFeesItems
                )
            )
        }
        // Step 4: Compute driverTip addtion amount and add that to the list.
        if ((model.driverTip ?: 0.0) > 0) {
            val driverTipTitle = context.getString(R.string.driver_tip_text)
            val driverTipValue = currencyFormat.format(model.driverTip ?: 0.0)
            // The driver tip popup also takes its title and message from
            // BannerDisclaimerPreferences.
            val estimatedDriverTipInfoData = InfoData(
                bannerDisclaimerPreferences.getCheckoutDriverTipTitle(),
                bannerDisclaimerPreferences.getCheckoutDriverTipMessage()
            )
            items.add(
                EstimatedItem(
                    text = driverTipTitle,
                    value = driverTipValue,
                    isBold = false,
                    isShowDescription = false,
                    infoData = estimatedDriverTipInfoData
                )
            )
        }
        // Step 5: Compute COA credit amount and add that to the list.
        if ((model.coa ?: 0.0) != 0.0) {
            val coaTitle = context.getString(R.string.uma_checkout_coa_creditapplied)
            val coaValue = currencyFormat.format(model.coa)
            // The COA credit row is shown for any non-zero value, in green, and has no info popup.
            items.add(EstimatedItem(text = coaTitle, value = coaValue, showInGreen = true, infoData = null))
        }
        // Step 6: Add discount or promo code savings line items
        // Only if not already shown under EPE section.
        if (!showEpePromoUnderSavings) {
            val promotionCodes = model.promoCodes
            // Here promo codes become top-level bold rows, because createPromoCodeSummary is
            // called with its flag at the default of false.
            items.addAll(
                createPromoCodeSummary(
                    promotionCodes,
                    currencyFormat
                )
            )
        }
        // Compile final list of summary line items to be displayed to the user.
        return items
    }

    /**
     * True only for CREATED, CREATED_AFTER_CUTOFF, PICK_START, IN_PROGRESS and
     * PICKING_BEHIND_SCHEDULE. Null or any other event gives false, so the summary uses the plain
     * savings and taxes labels.
     */
    fun shouldShowEstimateText(orderEvent: OrderDetailsObject.Event?): Boolean {
        return orderEvent == OrderDetailsObject.Event.CREATED ||
                orderEvent == OrderDetailsObject.Event.CREATED_AFTER_CUTOFF ||
                orderEvent == OrderDetailsObject.Event.PICK_START ||
                orderEvent == OrderDetailsObject.Event.IN_PROGRESS ||
                orderEvent == OrderDetailsObject.Event.PICKING_BEHIND_SCHEDULE
    }

    /**
     * Builds one row per entry; a null entry still gives a row with empty text and value. The flag
     * switches between top-level bold rows with a description and non-bold sub-items.
     * isPromoCodeUnderSavings is true in both cases.
     */
    fun createPromoCodeSummary(
        promoCodes: List<PromoCodes?>?,
        format: NumberFormat,
        showEpePromoUnderSavings: Boolean = false
    ): List<EstimatedItem> {
        val items = mutableListOf<EstimatedItem>()
        // Step 1: Return empty list if promo code list is null or empty
        if (promoCodes.isNullOrEmpty()) return items
        // Step 2: Iterate over each promo code and build display model
        promoCodes.forEach { promo ->
            items.add(
                EstimatedItem(
                    text = promo?.code ?: "",
                    value = promo?.amount?.let { format.format(it) } ?: "",
                    isBold = !showEpePromoUnderSavings,
                    isShowDescription = !showEpePromoUnderSavings,
                    showInGreen = true,
                    isPromo = true,
                    isSubItem = showEpePromoUnderSavings,
                    isPromoCodeUnderSavings = true
                )
            )
        }
        return items
    }

    /**
     * Each entry becomes a non-bold sub-item, and a null list gives an empty list. If the key
     * contains "delivery fee" in any letter case and the value is exactly 0.0, the row shows the
     * waived string in green instead of "$0.00". For example, key "Delivery Fee" with value null
     * is not waived, because null is not 0.0, and it formats as "$0.00".
     */
    private fun createEstimatedItemListForTaxesAndFees(currencyFormat: NumberFormat, taxesAndFeesList: List<TaxOrFee>?): List<EstimatedItem> {
        val items = mutableListOf<EstimatedItem>()
        taxesAndFeesList?.forEach { taxesAndFee ->
            val hasDeliveryFee = taxesAndFee.key?.lowercase()?.contains("delivery fee") == true
            val value = if (taxesAndFee.value == 0.0 && hasDeliveryFee) {
                context.getString(R.string.order_info_delivery_fee_waved)
            } else {
                currencyFormat.format(taxesAndFee.value ?: 0.0)
            }
            items.add(
                EstimatedItem(
                    text = taxesAndFee.key.orEmpty(),
                    value = value,
                    isBold = false,
                    isShowDescription = false,
                    showInGreen = hasDeliveryFee && taxesAndFee.value == 0.0,
                    isPromo = false,
                    isSubItem = true
                )
            )
        }
        return items
    }

    /**
     * Each saving becomes a green sub-item. A null category name gives empty text, a null amount
     * gives "$0.00", and a null list gives an empty list.
     */
    private fun createEstimatedSavingItems(currencyFormat: NumberFormat, savings: List<SavingItem>?): List<EstimatedItem> {
        val items = mutableListOf<EstimatedItem>()
        savings?.forEach { saving ->
            items.add(
                EstimatedItem(
                    text = saving.savingsCategoryName.orEmpty(),
                    value = currencyFormat.format(saving.savingsAmount ?: 0.0),
                    isBold = false,
                    isShowDescription = false,
                    showInGreen = true,
                    isPromo = false,
                    isSubItem = true
                )
            )
        }
        return items
    }

    /**
     * The weight format is used only when quantityType is "WEIGHTED" and displayType is "3";
     * otherwise quantity is returned as passed in, with no resource formatting. Unlike the Items
     * overloads, this does not check the feature flag.
     */
    fun getDisplayQuantityType(quantity: String, quantityType: String, displayType: String, orderedWeigth: String): String {
        return if (quantityType == "WEIGHTED" && displayType == "3") {
            context.getString(com.dornerel.andztp.R.string.quantity_display_weight, orderedWeigth)
        } else {
            quantity
        }
    }

    /**
     * There are three branches. With weighted display active, the result is the bare weight
     * string. Otherwise a WEIGHTED item with displayType "3" gets its weight wrapped in
     * missing_item_quantity. Any other item gets its count wrapped the same way. In every weight
     * branch, fulfilled weight is preferred over ordered weight, and a missing weight becomes "".
     */
    fun getDisplayQuantity(model: Items): String {
        return if (isDisplayingWeightedIncrement(model)) {
            val weight = model.fulfilledWeight ?: model.orderedWeight ?: ""
            context.getString(com.dornerel.andztp.R.string.quantity_display_weight, weight)

        } else if (model.quantityType ?: "" == "WEIGHTED" && model.displayType ?: "" == "3") {
            val weight = model.fulfilledWeight ?: model.orderedWeight ?: ""
            context.getString(R.string.missing_item_quantity, context.getString(com.dornerel.andztp.R.string.quantity_display_weight, weight))
        } else {
            context.getString(R.string.missing_item_quantity, model.quantity?.toString() ?: "")
        }
    }

    /**
     * This mirrors getDisplayQuantity, but all three branches wrap their text in quantity_display.
     * Both weight branches produce the same string.
     */
    fun getDisplayQuantityForContentDescription(model: Items): String {
        return if (isDisplayingWeightedIncrement(model)) {
            val weight = model.fulfilledWeight ?: model.orderedWeight ?: ""
            context.getString(
                R.string.quantity_display,
                context.getString(com.dornerel.andztp.R.string.quantity_display_weight, weight)
            )
        } else if (model.quantityType ?: "" == "WEIGHTED" && model.displayType ?: "" == "3") {
            val weight = model.fulfilledWeight ?: model.orderedWeight ?: ""
            context.getString(
                R.string.quantity_display,
                context.getString(com.dornerel.andztp.R.string.quantity_display_weight, weight)
            )
        } else {
            context.getString(R.string.quantity_display, model.quantity?.toString() ?: "")
        }
    }

    /**
     * Same branch choice as getDisplayQuantityForContentDescription, but the text is not wrapped,
     * so a count is returned bare and a null quantity gives "".
     */
    fun getDisplayQuantityForReplacedItemContentDescription(model: Items): String {
        return if (isDisplayingWeightedIncrement(model)) {
            val weight = model.fulfilledWeight ?: model.orderedWeight ?: ""
            context.getString(com.dornerel.andztp.R.string.quantity_display_weight, weight)
        } else if (model.quantityType ?: "" == "WEIGHTED" && model.displayType ?: "" == "3") {
            val weight = model.fulfilledWeight ?: model.orderedWeight ?: ""
            context.getString(com.dornerel.andztp.R.string.quantity_display_weight, weight)
        } else {
            model.quantity?.toString() ?: ""
        }
    }

    /**
     * Weight is shown only when the flag is on, displayType is "3" and orderedWeight is non-empty.
     * Fulfilled weight is never read for a ReplacedItem. Otherwise the ordered count is wrapped in
     * missing_item_quantity, with null giving "".
     */
    fun getDisplayQuantityForReplacedItem(model: ReplacedItem): String {
        return if (UtilFeatureFlagRetriever.isDisplayWeightedIncrement() && model.displayType ?: "" == "3" && !model.orderedWeight.isNullOrEmpty()) {
            context.getString(com.dornerel.andztp.R.string.quantity_display_weight, model.orderedWeight)
        } else {
            context.getString(R.string.missing_item_quantity, model.orderedQuantity?.toString() ?: "")
        }
    }

    /**
     * Same condition as getDisplayQuantityForReplacedItem, but the fallback is the bare ordered
     * count with no wrapping.
     */
    fun getDisplayQuantityForReplacedItemContentDescription(model: ReplacedItem): String {
        val weight = model.orderedWeight
        return if (UtilFeatureFlagRetriever.isDisplayWeightedIncrement() && model.displayType ?: "" == "3" && !weight.isNullOrEmpty()) {
            context.getString(com.dornerel.andztp.R.string.quantity_display_weight, weight)
        } else {
            model.orderedQuantity?.toString() ?: ""
        }
    }

    /**
     * No flag check here: displayType "3" with a non-empty weight chooses the weight format;
     * otherwise quantity is wrapped in quantity_display.
     */
    fun getDisplayQuantityDescription(quantity: String, weight: String, displayType: String): String {
        return if (displayType == "3" && weight.isNotEmpty()) {
            context.getString(com.dornerel.andztp.R.string.quantity_display_weight, weight)
        } else {
            context.getString(R.string.quantity_display, quantity)
        }
    }

    /**
     * Same choice as getDisplayQuantityDescription, but the count fallback uses
     * missing_item_quantity.
     */
    fun getDisplayQuantityText(quantity: String, weight: String, displayType: String): String {
        return if (displayType == "3" && weight.isNotEmpty()) {
            context.getString(com.dornerel.andztp.R.string.quantity_display_weight, weight)
        } else {
            context.getString(R.string.missing_item_quantity, quantity)
        }
    }

    /**
     * A null or empty fulfilled weight returns the description unchanged; otherwise both values
     * are combined through the fulfilledWeight_item_description resource.
     */
    fun getDescriptionForFulfilledWeightItems(itemDescription: String, fulfilledWeight: String?): String {
        return if (fulfilledWeight.isNullOrEmpty()) itemDescription
        else context.getString(R.string.fulfilledWeight_item_description, itemDescription, fulfilledWeight)
    }

    /**
     * While weighted display is active the description stays plain; under the same condition
     * getDisplayQuantity shows the weight. Otherwise a non-empty fulfilled weight is added through
     * the resource, and a null item gives "".
     */
    fun getDescriptionForItem(item: Items? = null): String {
        return if (isDisplayingWeightedIncrement(item)) {
            item?.itemDescription ?: ""
        } else if (!item?.fulfilledWeight.isNullOrEmpty()) {
            context.getString(R.string.fulfilledWeight_item_description, item?.itemDescription ?: "", item?.fulfilledWeight ?: "")
        } else {
            item?.itemDescription ?: ""
        }
    }

    /**
     * Always false when the flag is off. Otherwise && binds before ||, so the result is true when
     * at least one weight is non-empty and the quantityType is "WEIGHTED" or "LB", or the
     * displayType is "3". For example, quantityType "EACH" with displayType "3" and orderedWeight
     * "1.5" gives true, while "LB" with both weights empty gives false.
     */
    private fun isDisplayingWeightedIncrement(model: Items?): Boolean {
        if (!UtilFeatureFlagRetriever.isDisplayWeightedIncrement()) {
            return false
        }
        val quantityType = model?.quantityType ?: ""
        val displayType = model?.displayType ?: ""
        val weightFulfilled = model?.fulfilledWeight
        val weightOrdered = model?.orderedWeight
        val hasFulfilledOrOrderedWeight = !weightFulfilled.isNullOrEmpty() || !weightOrdered.isNullOrEmpty()
        return (quantityType == "WEIGHTED" || quantityType == "LB") && hasFulfilledOrOrderedWeight || (displayType == "3" && hasFulfilledOrOrderedWeight)
    }

}
