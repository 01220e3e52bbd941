/*
 * Renders a checkout cost summary as a list of rows built from EstimatedItem flags.
 * SummaryComponentUi turns an optional listener into three callbacks and hands them to
 * SummaryList. SummaryList draws a height-capped lazy column in which each entry shows a top-level
 * item and then its nested items, all through SummaryListItem. Each row has a left group (optional
 * tab line, display name, info or remove icon) and a right group (optional struck sub-value and
 * the value with its own spoken description). The top-level helper functions pick colours,
 * decorations and the display name from the item alone, so nothing is shared between rows.
 */
package com.gg.uma.feature.checkout.compose.summary

import android.annotation.SuppressLint
import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.gg.uma.feature.refundorderstatus.ui.components.maxHeightForSubList
import com.dornerel.coreui.pantry.components.image.v2.PDSImageContainer
import com.dornerel.coreui.pantry.components.text.PDSText
import com.dornerel.coreui.pantry.components.text.TextToken
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.checkout.EstimatedItem
import com.dornerel.mcommerce.android.model.checkout.InfoData
import com.dornerel.mcommerce.android.util.isNull
import compose.PDSGlobal

/**
 * One thickness shared by the divider above total rows and the vertical tab line inside a row.
 */
val size1dp = 1.dp

@Composable
fun SummaryComponentUi(
    estimatedTotalList: List<EstimatedItem>,
    listener: SummaryComponentListener?
) {
    // A null listener is allowed: each callback goes through a safe call, so taps then do nothing.
    SummaryList(
        estimatedTotalList,
        onInfoClick = { title: String, message: String, isHideDismiss: Boolean ->
            listener?.infoOnClick(
                title,
                message,
                isHideDismiss
            )
        },
        onCOADeleted = { listener?.onCOADeleted() },
        onPromoDeleted = { promoCode ->
            listener?.onPromoDeleted(promoCode)
        }
    )
}

/**
 * Renders a list of estimated item
 *
 * @param estimatedTotalList
 */
@Composable
fun SummaryList(
    estimatedTotalList: List<EstimatedItem>,
    onInfoClick: (String, String, Boolean) -> Unit,
    onCOADeleted: () -> Unit,
    onPromoDeleted: (String) -> Unit
) {
    // The maxHeightForSubList cap keeps the list scrolling inside that height instead of growing
    // with the number of items.
    LazyColumn(modifier = Modifier
        .fillMaxWidth()
        .heightIn(max = maxHeightForSubList)) {
        // Each top-level item is one lazy entry, and its estimatedItems are drawn inside that same
        // entry. Only one level of nesting is rendered, and only top-level items are checked for
        // the divider.
        items(estimatedTotalList) { item ->
            if (item.isTotal || item.isFirstPayment) {
                // The separator goes above a total or first-payment row, splitting it from the
                // lines before it.
                Divider(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = PDSGlobal.space300),
                    color = PDSGlobal.colorBrandBaker20,
                    thickness = size1dp
                )
            }
            SummaryListItem(item, onInfoClick, onCOADeleted, onPromoDeleted)
            item.estimatedItems?.forEach { itemSub ->
                SummaryListItem(itemSub, onInfoClick, onCOADeleted, onPromoDeleted)
            }
        }
    }
}

/**
 * IntrinsicSize.Min gives the outer row a fixed height, which lets the tab Box below use
 * fillMaxHeight. SpaceBetween pushes the value group to the right edge.
 */
@Composable
internal fun SummaryListItem (
    item: EstimatedItem,
    onInfoClick: (String, String, Boolean) -> Unit,
    onCOADeleted: () -> Unit,
    onPromoDeleted: (String) -> Unit) {
    // getNameTextValue is not composable and calls getString, so the context is read here and
    // passed in.
    val context = LocalContext.current
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Min),
        horizontalArrangement = Arrangement.SpaceBetween) {
        // With weight(1f, false) the unweighted value group is measured first. This group then
        // gets only the remaining width and may be narrower than that, so a long name wraps
        // instead of pushing the value off screen.
        Row(
            modifier = Modifier
                .padding(end = PDSGlobal.space200)
                .weight(1f, false),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            //Add thick 1dp tab
            if (item.showTab) {
                Spacer(modifier = Modifier.width(PDSGlobal.space50))
                // A 1dp vertical line that fills the row height. It only has a bounded height
                // because the parent uses IntrinsicSize.Min.
                Box(
                    Modifier
                        .width(size1dp)
                        .fillMaxHeight()
                        .background(PDSGlobal.colorBrandBaker20)
                )
                Spacer(modifier = Modifier.width(PDSGlobal.space200))
            }
            PDSText(
                modifier = Modifier
                    .padding(vertical = PDSGlobal.space100)
                    .align(Alignment.CenterVertically),
                text = getNameTextValue(item, context),
                color = getNameTextColor(item),
                size = TextToken.Size.Large,
                weight = if (item.isNameBold) TextToken.Weight.SemiBold else TextToken.Weight.Regular,
                textDecoration = getItemNameTextDecoration(item)
            )
            // The info icon appears only when infoData exists and the row is not a promo. A tap
            // sends the title and content, with null turned into "", plus isInfoBug as the
            // isHideDismiss flag.
            item.infoData?.let { infoData ->
                if (!item.isPromo) {
                    Spacer(modifier = Modifier.width(PDSGlobal.space100))
                    // The spoken label expands "Est." to "Estimated" in the same way
                    // getNameTextValue does for the visible name.
                    PDSImageContainer(
                        modifier = Modifier
                            .size(PDSGlobal.sizeHeightMinH500)
                            .align(Alignment.CenterVertically)
                            .padding(PDSGlobal.space50)
                            .clickable {
                                onInfoClick(
                                    infoData.title.orEmpty(), infoData.content.orEmpty(), infoData.isInfoBug
                                )
                            },
                        contentDescription = item.name.replace("Est.", "Estimated") + ", info.",
                        image = R.drawable.ic_infosheet
                    )
                }
            }
            // The promo remove icon returns item.name as the promo code. An order-confirmation
            // promo falls into the else branch, so it shows the COA remove icon if
            // isNewCheckoutCOA is also set, and otherwise shows no icon.
            if (item.isPromo && !item.isOrderConfirmationPromo) {
                Spacer(modifier = Modifier.width(PDSGlobal.space100))
                PromoUI(
                    modifier = Modifier
                        .align(Alignment.CenterVertically),
                    stringResource(id = R.string.delete_the_promo, item.name)
                ) {
                    onPromoDeleted(item.name)
                }
            } else {
                if (item.isNewCheckoutCOA) {
                    Spacer(modifier = Modifier.width(PDSGlobal.space100))
                    PromoUI(
                        modifier = Modifier
                            .align(Alignment.CenterVertically),
                        stringResource(id = R.string.uma_checkout_coa_remove_desc)
                    ) {
                        onCOADeleted()
                    }
                }
            }
        }


        // Centred vertically in the outer row, so the value lines up with a name that may wrap to
        // several lines.
        Row(
            modifier = Modifier
                .align(Alignment.CenterVertically),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // The sub-value is shown only when isSubValue is set and subValue is non-null. It is
            // always struck through, and screen readers hear "<sub-value> striked through."
            if (item.isSubValue && !isNull(item.subValue)) {
                PDSText(
                    modifier = Modifier
                        .padding(top = PDSGlobal.space100)
                        .semantics {
                            contentDescription = "${item.subValue ?: ""} striked through."
                        },
                    text = item.subValue ?: "",
                    color = getSubValueTextColor(item),
                    size = TextToken.Size.Small,
                    textDecoration = TextDecoration.LineThrough
                )
                Spacer(modifier = Modifier.width(PDSGlobal.space200))
            }
            // The branch order decides what screen readers hear. A struck-through row whose name
            // contains "pickup fee" in any case wins even when saving is true. Next comes a value
            // that matches the free-with-pass string, then saving rows, and otherwise the raw
            // value, with null read as "".
            val adaTextValue =
                if (item.isValueStrikeThru && item.name.lowercase()
                        .contains("pickup fee")
                ) {
                    stringResource(
                        R.string.fresh_pass_striked_price_announcement,
                        item.value.orEmpty()
                    )
                } else if (item.value.equals(
                        stringResource(R.string.free_with_fresh_pass_flash_dug),
                        ignoreCase = true
                    )
                ) {
                    stringResource(R.string.your_price_free_with_fresh_pass_flash_dug_announcement)
                } else if (item.saving) {
                    stringResource(
                        R.string.value_item_with_savings,
                        item.value.orEmpty()
                    )
                } else {
                    item.value.orEmpty()
                }
            // The visible text is always the raw value. Only the semantics description changes
            // between branches.
            PDSText(
                modifier = Modifier
                    .padding(horizontal = PDSGlobal.space100)
                    .semantics {
                        contentDescription = adaTextValue
                    },
                text = item.value.orEmpty(),
                color = getValueTextColor(item),
                size = TextToken.Size.Large,
                weight = if (item.isValueBold) TextToken.Weight.SemiBold else TextToken.Weight.Regular,
                textDecoration = getItemValueTextDecoration(item)
            )
        }
    }
}

/**
 * One cancel icon serves both promo removal and COA removal. The caller supplies the spoken action
 * and the callback.
 */
@Composable
fun PromoUI(
    modifier: Modifier,
    contentDesc: String,
    onPromoDelete: () -> Unit
) {
    PDSImageContainer(
        modifier = modifier
            .size(PDSGlobal.sizeHeightMinH400)
            .padding(PDSGlobal.space100)
            .clickable {
                onPromoDelete()
            },
        contentDescription = contentDesc,
        image = R.drawable.ic_cancel_v2
    )
}

/**
 * The keyword check ignores case. For example, saving=true, isPromo=true and a name containing
 * "FRESHPASS" gives Positive, while the same name with saving=false gives NeutralMedium.
 */
fun getNameTextColor(item: EstimatedItem) : TextToken.Color {
    // Freshpass promo names with savings use the positive colour
    return if (item.saving && item.isPromo && item.name.contains("Freshpass", ignoreCase = true)) {
        TextToken.Color.Positive
    } else
        TextToken.Color.NeutralMedium
}

/**
 * The saving flag alone decides the colour, whatever the row type.
 */
fun getValueTextColor(item: EstimatedItem) : TextToken.Color {
    // For Promo price and Total SAVINGS, colour should positive
    return if (item.saving) {
        TextToken.Color.Positive
    } else
        TextToken.Color.NeutralMedium
}

/**
 * Rows that are not shipping fees draw their struck sub-value in the higher-contrast colour.
 */
fun getSubValueTextColor(item: EstimatedItem) : TextToken.Color {
    // Shipping fee sub-values use the medium colour
    return if (item.isShippingFee) {
        TextToken.Color.NeutralMedium
    } else
        TextToken.Color.NeutralHigh
}

fun getItemNameTextDecoration(item: EstimatedItem): TextDecoration {
    // The decorations are collected in a list. If none apply, None is added so that combine always
    // gets at least one entry.
    val list = mutableListOf<TextDecoration>()
    if (item.isNameUnderlined) {
        list.add(TextDecoration.Underline)
    }
    if (list.isEmpty()) {
        list.add(TextDecoration.None)
    }
    return TextDecoration.combine(list.toList())
}

/**
 * Underline and strikethrough can stack. With both flags set, combine returns one decoration that
 * draws both lines, and with neither set it returns None.
 */
fun getItemValueTextDecoration(item: EstimatedItem): TextDecoration {
    val list = mutableListOf<TextDecoration>()
    if (item.isValueUnderlined) {
        list.add(TextDecoration.Underline)
    }
    if (item.isValueStrikeThru) {
        list.add(TextDecoration.LineThrough)
    }
    if (list.isEmpty()) {
        list.add(TextDecoration.None)
    }
    return TextDecoration.combine(list.toList())
}

/**
 * Each replace is case-sensitive, runs in sequence and changes every occurrence. For example,
 * "Est. Club Card Savings" becomes "Estimated " followed by the member_price_savings string. The
 * two savings labels are swapped for localized resource strings.
 */
@SuppressLint("StringFormatInvalid")
fun getNameTextValue(
    item: EstimatedItem,
    context: Context
): String {
    val name = item.name.replace("Est.", "Estimated")
        .replace("kingsfoodmarkets", "Kings")
        .replace("Club Card Savings", context.getString(R.string.member_price_savings))
        .replace("Just for U Savings", context.getString(R.string.new_card_savings_j4u))
    return name
}

@Preview(showBackground = true)
@Composable
fun PreviewSummaryComponent() {
    // Plain rows that are used below as nested sub-items of a parent row.
    val item1 = EstimatedItem("Item1", "$15.00", false, false, false, null, false, false, false, false, false, null, false, true)
    val item2 = EstimatedItem("Item2", "$15.00", false, false, false, null, false, false, false, false, false, null, false, true)
    val multiItemList = listOf(item1, item2)
    val infoData = InfoData("Title", "Content",false)
    // The sample covers plain, nested, promo, savings, first-payment and total-style rows, plus
    // one row that carries infoData so the info icon shows.
    val estimatedTotalList = listOf(
        EstimatedItem("Item", "$30.00", false, false, false, null, false, false, false, false, true, null, false, false),
        EstimatedItem("Item", "$30.00", false, false, false, null, false, false, false, false, true, null, false, false, estimatedItems = multiItemList),
        EstimatedItem("Item", "$30.00", isPromo = true, isTotal = false),
        EstimatedItem("Item", "$30.00", isShowSavings = true),
        EstimatedItem("Item", "$30.00", isFirstPayment = true),
        EstimatedItem("Item1", "$30.00", false, false, false, null, false, false, false, false, false, null, false, true),
        EstimatedItem("Item2", "$10.00", false, false, false, "$20.00", false, false, false, false, false, infoData, false, true),
        EstimatedItem("Item3", "$15.00", false, false, false, null, false, false, false, false, false, null, false, true),
        EstimatedItem("Item4", "$15.00", false, false, false, null, false, false, true, false, false, null, false, true),
    )
    // The preview calls SummaryList directly with no-op callbacks, so it skips the listener
    // adapter in SummaryComponentUi.
    SummaryList(
        estimatedTotalList,
        onInfoClick = { _: String, _: String, _: Boolean -> },
        onCOADeleted = {

        },
        onPromoDeleted = {}
    )
}
