/*
 * Draws each row of the live order list and the pieces around it. YourOrderItem picks a private
 * row composable by the item's uiType. Product rows are built on ItemUi, and summary and payment
 * rows are built on EstimatedLine. Each click hands one OnClickAction the row's model together
 * with a string tag such as "ITEM_DETAILS_PRODUCT_CLICK" or "ITEM_DETAILS_SUB_APPROVE".
 * Substitution rows read a snapshot map keyed by the original item id, so putting an answer into
 * that map recomposes the row and swaps its buttons for the answer text.
 */
package com.gg.uma.feature.yourorder.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Button
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Divider
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.gg.uma.base.listener.OnClickAction
import com.gg.uma.feature.itemdetails.uimodel.ReplacementItemUiModel
import com.gg.uma.feature.orderdetail.model.OrderDetailsObject
import com.gg.uma.feature.yourorder.model.BaseItemModel
import com.gg.uma.feature.yourorder.model.OutOfStockItemModel
import com.gg.uma.feature.yourorder.model.SubstitutionItemModel
import com.gg.uma.feature.yourorder.model.ToolTipListener
import com.gg.uma.feature.yourorder.model.YourOrderPaymentSummaryModel
import com.gg.uma.feature.yourorder.model.YourOrderPrivacyPolicyModel
import com.gg.uma.feature.yourorder.model.YourOrderSummaryModel
import com.gg.uma.feature.yourorder.model.YourOrderUIType
import com.gg.uma.feature.yourorder.viewmodel.YourOrderViewModel
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.checkout.EstimatedItem
import com.dornerel.twowaycomm.model.SubstitutionStatus

/*
 * The rows of the live "your order" list. Clicks go to the list's click listener, or to the
 * screen's view model (which handles the rows' actions) when the list has none.
 */

private val TextPrimary = Color(0xFF191919)
private val TextSecondary = Color(0xFF5C5C5C)

/** Style of a section heading of the list. */
@Composable
fun YourOrderStyleItemMainHeader(): TextStyle =
    TextStyle(fontSize = 18.sp, fontWeight = FontWeight.SemiBold, color = TextPrimary)

/** Style of the line below a section heading. */
@Composable
fun YourOrderStyleItemHeaderDescription(): TextStyle =
    TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Normal, color = TextSecondary)

/**
 * One row of the list, drawn by its kind. [toolTipListener] is the screen's tooltip walk-through,
 * which the screen itself drives (the rows draw no tooltip).
 */
@Composable
internal fun YourOrderItem(
    item: BaseItemModel,
    model: YourOrderViewModel?,
    clickActionListener: OnClickAction<Any>?,
    toolTipListener: ToolTipListener?,
    approveSubsItemMap: SnapshotStateMap<String?, SubstitutionStatus>?
) {
    // When both the list's listener and the view model are null, action is null and every click
    // handler below does nothing, because each one calls action?.onClickAction.
    val action: OnClickAction<Any>? = clickActionListener ?: model
    // Only the shopped, shopping-in-progress and approved-substitution rows receive this shared
    // full-width modifier; the other rows size themselves.
    val rowModifier = Modifier.fillMaxWidth()
    // The casts below rely on uiType matching the model's class. For example, an item typed
    // SUBSTITUTION that is not a SubstitutionItemModel throws ClassCastException here.
    when (item.uiType) {
        YourOrderUIType.HEADING -> YourOrderItemHeading(item)
        YourOrderUIType.SHOPPED -> YourOrderShoppedItemUi(item, rowModifier, action)
        YourOrderUIType.SHOPPING_IN_PROGRESS -> YourOrderShoppingItemUi(item, rowModifier, action)
        // The approved-substitution row expects an OnClickAction<Any?>, so the non-null listener
        // is wrapped. When action is null, the row gets null instead of a wrapper.
        YourOrderUIType.APPROVED_SUBSTITUTION -> YourOrderApprovedSubsItemUi(
            item, rowModifier,
            action?.let { listener ->
                object : OnClickAction<Any?> {
                    override fun onClickAction(model: Any?, tag: String?) {
                        // Null models are dropped, so the wrapped listener only ever receives a
                        // non-null model.
                        model?.let { listener.onClickAction(it, tag) }
                    }
                }
            }
        )
        // Only substitution rows receive the approval map; every other row ignores the customer's
        // answers.
        YourOrderUIType.SUBSTITUTION -> YourOrderSubstitutionItem(item as SubstitutionItemModel, action, approveSubsItemMap)
        YourOrderUIType.OUT_OF_STOCK -> YourOrderOutOfStockItem(item as OutOfStockItemModel, action)
        // The summary row takes the view model itself rather than the click action, because it
        // reads the total label and disclaimer from it.
        YourOrderUIType.ORDER_SUMMARY -> YourOrderSummaryItem(item as YourOrderSummaryModel, model)
        // Payment rows take no listener and have no clickable parts.
        YourOrderUIType.PAYMENT_SUMMARY -> YourOrderPaymentItem(item as YourOrderPaymentSummaryModel)
        YourOrderUIType.PRIVACY_POLICY -> YourOrderPrivacyPolicyItem(item as YourOrderPrivacyPolicyModel, action)
    }
}

/** The order's status above the list: what the order's event tells (e.g. picking, on its way). */
@Composable
internal fun YourOrderStickyHeader(model: YourOrderViewModel?, event: OrderDetailsObject.Event) {
    // progressDescription is a string resource id. When it is null, the heading shows empty text
    // rather than being removed.
    val description = event.progressDescription?.let { stringResource(it) }.orEmpty()
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White)
            .padding(horizontal = 16.dp, vertical = 12.dp)
    ) {
        Text(text = description, style = YourOrderStyleItemMainHeader())
        // The order number line is drawn only when the response, its client part and the number
        // are all present.
        model?.orderDetailsResponse?.ossClient?.orderNumber?.let { orderNumber ->
            Text(text = orderNumber, style = YourOrderStyleItemHeaderDescription())
        }
    }
}

/** A loader over the whole screen while the order is (re)loaded. */
@Composable
internal fun FullScreenLoader() {
    // The clickable with an empty handler consumes taps, so rows under the dimmed overlay cannot
    // be clicked while it is shown.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Black.copy(alpha = 0.2f))
            .clickable(enabled = true, onClick = {}),
        contentAlignment = Alignment.Center
    ) {
        CircularProgressIndicator()
    }
}

/**
 * A product row: image, title, quantity and price (with the price before savings struck through
 * when given); [subTitle], [pricePerUnit] and [offerText] are shown when not empty. A [isSticky]
 * row leads a group (the ordered item above its substitutes) and has no divider below it.
 */
@Composable
fun ItemUi(
    itemId: String,
    title: String,
    imageUrl: String,
    subTitle: String? = null,
    price: String,
    strikeThroughPrice: String? = null,
    pricePerUnit: String = "",
    offerText: String = "",
    quantity: String = "",
    isSticky: Boolean = false,
    contentDescription: String = "",
    onClickAction: () -> Unit = {}
) {
    Column(modifier = Modifier.fillMaxWidth().background(Color.White)) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(onClick = onClickAction)
                .semantics(mergeDescendants = true) {
                    // Merged semantics make the whole row read as one element. An empty
                    // contentDescription falls back to the title.
                    this.contentDescription = contentDescription.ifEmpty { title }
                }
                .padding(horizontal = 16.dp, vertical = 12.dp),
            verticalAlignment = Alignment.Top
        ) {
            // An empty url is passed as a null model. The image has no description of its own
            // because the row's merged semantics describe it.
            AsyncImage(model = imageUrl.ifEmpty { null }, contentDescription = null, modifier = Modifier.size(64.dp))
            Column(modifier = Modifier.weight(1f).padding(start = 12.dp)) {
                Text(text = title, color = TextPrimary, fontSize = 14.sp)
                // Null and empty subtitles are both skipped, and so are the optional lines below.
                subTitle?.takeIf { it.isNotEmpty() }?.let { Text(text = it, color = TextSecondary, fontSize = 12.sp) }
                if (quantity.isNotEmpty()) Text(text = quantity, color = TextSecondary, fontSize = 12.sp)
                if (pricePerUnit.isNotEmpty()) Text(text = pricePerUnit, color = TextSecondary, fontSize = 12.sp)
                if (offerText.isNotEmpty()) Text(text = offerText, color = TextSecondary, fontSize = 12.sp)
            }
            Column(horizontalAlignment = Alignment.End) {
                Text(text = price, color = TextPrimary, fontSize = 14.sp, fontWeight = FontWeight.SemiBold)
                // The struck-through price appears only when it is non-null and non-empty. The
                // main price Text is drawn even when empty.
                strikeThroughPrice?.takeIf { it.isNotEmpty() }?.let {
                    Text(text = it, color = TextSecondary, fontSize = 12.sp, textDecoration = TextDecoration.LineThrough)
                }
            }
        }
        // Sticky rows have no divider, so a group leader runs straight into the "substituted with"
        // line or the next row.
        if (!isSticky) Divider(modifier = Modifier.padding(horizontal = 16.dp))
    }
}

/** The product row as the substitution rows name its parts ([url] is the item's id, [weight] its quantity). */
@Composable
fun ItemUi(
    url: String,
    title: String,
    imageUrl: String,
    price: String,
    regularPrice: String,
    savings: String,
    unitPrice: String,
    weight: String,
    isSticky: Boolean = false,
    contentDescForNormalItem: String = "",
    action: () -> Unit
) = ItemUi(
    itemId = url, title = title, imageUrl = imageUrl, subTitle = null, price = price,
    strikeThroughPrice = regularPrice, pricePerUnit = unitPrice, offerText = savings, quantity = weight,
    isSticky = isSticky, contentDescription = contentDescForNormalItem, onClickAction = action
)

/** The "substituted with" line between an ordered item and its substitutes. */
@Composable
fun SubstitutedWith() {
    Text(
        text = stringResource(R.string.substituted_with),
        style = YourOrderStyleItemHeaderDescription(),
        modifier = Modifier.fillMaxWidth().background(Color.White).padding(horizontal = 16.dp, vertical = 4.dp)
    )
}

/**
 * A substitution waiting for the customer's answer: the ordered item, what the shopper proposes
 * instead, and the approve / don't substitute choice (replaced by the answer once it was sent).
 */
@Composable
private fun YourOrderSubstitutionItem(
    item: SubstitutionItemModel,
    action: OnClickAction<Any>?,
    approveSubsItemMap: SnapshotStateMap<String?, SubstitutionStatus>?
) {
    val substitution = item.substitutionModel
    Column(modifier = Modifier.fillMaxWidth().background(Color.White)) {
        // mainHeaderId is a string resource id resolved here, shown above the ordered item.
        Text(
            text = stringResource(item.mainHeaderId),
            style = YourOrderStyleItemHeaderDescription(),
            modifier = Modifier.padding(start = 16.dp, top = 12.dp, end = 16.dp)
        )
        // The ordered item shows the substitute total as its price. Tapping it sends the whole
        // substitution model, not only the item, with the product tag.
        ItemUi(
            itemId = substitution.originalItemId,
            title = substitution.originalItemDescription,
            imageUrl = substitution.originalImageUrl,
            price = substitution.substituteItemTotalFormat,
            quantity = substitution.displayQuantity,
            isSticky = true,
            onClickAction = { action?.onClickAction(item, "ITEM_DETAILS_PRODUCT_CLICK") }
        )
        // A null list counts as empty, and entries that are not ReplacementItemUiModel are dropped
        // before drawing.
        val replacements = substitution.replacementItems.orEmpty().filterIsInstance<ReplacementItemUiModel>()
        // With no replacements, neither the "substituted with" line nor the approve button is
        // drawn; only "don't substitute" is offered.
        if (replacements.isNotEmpty()) {
            SubstitutedWith()
            replacements.forEach { replacement ->
                ItemUi(
                    itemId = replacement.itemId.orEmpty(),
                    title = replacement.itemTitle,
                    imageUrl = replacement.imageUrl,
                    price = if (replacement.priceVisibility()) replacement.getItemTotalFormat() else "",
                    quantity = replacement.displayQuantity.orEmpty(),
                    onClickAction = { action?.onClickAction(replacement, "ITEM_DETAILS_PRODUCT_CLICK") }
                )
            }
        }
        // The answer is looked up by originalItemId. A null map, a missing key or any other status
        // shows the buttons. For example, a map holding "123" to APPROVED turns the buttons of
        // item "123" into the approved text.
        when (approveSubsItemMap?.get(substitution.originalItemId)) {
            SubstitutionStatus.APPROVED -> AnswerText(stringResource(R.string.substitution_approved))
            SubstitutionStatus.REJECTED -> AnswerText(stringResource(R.string.dont_substitute))
            else -> Row(
                modifier = Modifier.fillMaxWidth().padding(16.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                if (replacements.isNotEmpty()) {
                    // Approve and decline only report the item with their tag. This row never
                    // writes to the map, so the answer appears only after a status for this id is
                    // put there.
                    Button(
                        onClick = { action?.onClickAction(item, "ITEM_DETAILS_SUB_APPROVE") },
                        modifier = Modifier.weight(1f)
                    ) { Text(text = stringResource(R.string.approve)) }
                }
                // Both buttons have weight 1f, so together they split the row in half, and the
                // decline button alone fills it.
                OutlinedButton(
                    onClick = { action?.onClickAction(item, "ITEM_DETAILS_SUB_DECLINE") },
                    modifier = Modifier.weight(1f)
                ) { Text(text = stringResource(R.string.dont_substitute)) }
            }
        }
        // A single divider closes the whole group, because the original item above is sticky and
        // draws none.
        Divider()
    }
}

@Composable
private fun AnswerText(text: String) {
    // Shows the sent answer in place of the buttons, in the heading-description style.
    Text(text = text, style = YourOrderStyleItemHeaderDescription(), modifier = Modifier.padding(16.dp))
}

/** An item that was out of stock (no substitute); the chat about it opens from here. */
@Composable
private fun YourOrderOutOfStockItem(item: OutOfStockItemModel, action: OnClickAction<Any>?) {
    val oos = item.oosItem
    Column(modifier = Modifier.fillMaxWidth().background(Color.White)) {
        // Out-of-stock rows show no price. Since isSticky is !lastItem, only the last out-of-stock
        // item gets a divider.
        ItemUi(
            itemId = oos.itemId.orEmpty(),
            title = oos.itemDescription.orEmpty(),
            imageUrl = oos.imageUrl.orEmpty(),
            price = "",
            quantity = oos.displayQuantity.orEmpty(),
            isSticky = !oos.lastItem,
            contentDescription = oos.contentDescriptionClick,
            onClickAction = { action?.onClickAction(item, "ITEM_DETAILS_PRODUCT_CLICK") }
        )
        // The chat button sends the item with the two-way chat tag, and only when the item says
        // the chat icon is shown.
        if (oos.showTwoWayChatIcon()) {
            TextButton(
                onClick = { action?.onClickAction(item, "ITEM_DETAILS_TWO_WAY_CHAT") },
                modifier = Modifier.padding(horizontal = 8.dp)
            ) { Text(text = stringResource(R.string.chat_with_shopper)) }
        }
    }
}

/** The order summary: its lines (items, savings, fees...) and the order total. */
@Composable
private fun YourOrderSummaryItem(item: YourOrderSummaryModel, model: YourOrderViewModel?) {
    val summary = item.summaryModel
    Column(modifier = Modifier.fillMaxWidth().background(Color.White).padding(16.dp)) {
        // Each summary line (items, savings, fees) is drawn by EstimatedLine in the order given.
        summary.itemContentForSummarySection.forEach { EstimatedLine(it) }
        // Without a view model, only the lines are shown, with no total row and no disclaimer.
        model?.let { viewModel ->
            Row(modifier = Modifier.fillMaxWidth().padding(top = 8.dp)) {
                Text(text = viewModel.getTotalLabel(summary), modifier = Modifier.weight(1f), fontWeight = FontWeight.SemiBold)
                // The total is always formatted as US currency whatever the device locale, so 42.5
                // becomes "$42.50".
                Text(text = java.text.NumberFormat.getCurrencyInstance(java.util.Locale.US).format(summary.grossOrderTotal), fontWeight = FontWeight.SemiBold)
            }
            // The disclaimer line is drawn only when the view model returns non-empty text.
            viewModel.getEstimatedTotalDisclaimer(summary).takeIf { it.isNotEmpty() }?.let {
                Text(text = it, style = YourOrderStyleItemHeaderDescription(), modifier = Modifier.padding(top = 4.dp))
            }
        }
    }
}

/** How the order was paid: one line per payment card and its amount. */
@Composable
private fun YourOrderPaymentItem(item: YourOrderPaymentSummaryModel) {
    Column(modifier = Modifier.fillMaxWidth().background(Color.White).padding(16.dp)) {
        // Each payment entry becomes one name/value line, like the summary lines.
        item.paymentModel.estimatedItems.forEach { EstimatedLine(it) }
    }
}

@Composable
private fun EstimatedLine(line: EstimatedItem) {
    // The name takes all remaining width, which pushes the value to the right edge.
    Row(modifier = Modifier.fillMaxWidth().padding(vertical = 2.dp)) {
        Text(
            text = line.name,
            modifier = Modifier.weight(1f),
            fontWeight = if (line.isNameBold) FontWeight.SemiBold else FontWeight.Normal
        )
        // A null value shows as empty text. The bold and strike-through flags come from the line
        // itself.
        Text(
            text = line.value.orEmpty(),
            fontWeight = if (line.isValueBold) FontWeight.SemiBold else FontWeight.Normal,
            textDecoration = if (line.isValueStrikeThru) TextDecoration.LineThrough else null
        )
    }
}

/** The chat's privacy notice; the dismissible one can be closed (for this order). */
@Composable
private fun YourOrderPrivacyPolicyItem(item: YourOrderPrivacyPolicyModel, action: OnClickAction<Any>?) {
    Row(
        modifier = Modifier.fillMaxWidth().background(Color.White).padding(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = stringResource(R.string.chat_privacy_policy_text),
            style = YourOrderStyleItemHeaderDescription(),
            modifier = Modifier.weight(1f)
        )
        // The dismiss button appears only for a dismissible notice.
        if (item.privacyPolicyModel.isDismissible) {
            // The click carries the item with a null tag, so a listener can only tell it apart by
            // the model's type.
            TextButton(onClick = { action?.onClickAction(item, null) }) {
                Text(text = stringResource(R.string.dismiss))
            }
        }
    }
}
