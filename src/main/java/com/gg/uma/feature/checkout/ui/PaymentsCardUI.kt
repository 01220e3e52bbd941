/*
 * Renders the checkout payment card in Jetpack Compose, with content, colors and accessibility
 * text all read from CheckoutViewModel. PaymentsCardUI places a card icon beside
 * PaymentsCardDetailsUI, a bordered clickable box. In pay-in-store mode the box shows only a
 * header; otherwise it shows a section header, the payment allocations (PaymentAllocationInfoUI,
 * which draws one PaymentAllocationInfoItem per allocation) and the alert messages
 * (PaymentAlertMessagesUI, which draws each message with AlertMessageItem). The
 * PlaceOrderPaymentErrorType passed in at the top is narrowed per allocation, so each item decides
 * whether to show an error. Taps on the box, on an item row or on the add-payment prompt call
 * openWalletPayments; the linked alert phrases post ClickablePaymentAlert events.
 */
package com.gg.uma.feature.checkout.ui

import androidx.annotation.DrawableRes
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.stateDescription
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.constraintlayout.compose.ConstraintLayout
import com.gg.uma.feature.checkout.compose.common.SectionHeaderUi
import com.gg.uma.feature.checkout.compose.summary.size1dp
import com.gg.uma.feature.checkout.viewmodel.CheckoutViewModel
import com.gg.uma.feature.checkout.viewmodel.ClickablePaymentAlert
import com.gg.uma.feature.checkout.viewmodel.MethodsInPaymentV2
import com.gg.uma.feature.checkout.viewmodel.PaymentAllocationInfo
import com.gg.uma.feature.checkout.viewmodel.PaymentV2ErrorType
import com.gg.uma.feature.checkout.viewmodel.PlaceOrderPaymentErrorType
import com.dornerel.coreui.components.ClickableTextSpan
import com.dornerel.coreui.pantry.components.image.v2.PDSImageContainer
import com.dornerel.coreui.pantry.components.text.PDSText
import com.dornerel.coreui.pantry.components.text.TextToken
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.Utils
import compose.PDSGlobal
import compose.PDSTheme

/**
 * Top-level payment row: decorative icon, fixed gap, then the details box. IntrinsicSize.Min makes
 * the row as tall as its tallest child's minimum intrinsic height. isTraversalGroup keeps
 * screen-reader traversal inside this row before moving on. The bottom padding is zero, so any gap
 * below comes from the caller.
 */
@Composable
fun PaymentsCardUI(
    checkoutViewModel: CheckoutViewModel,
    placeOrderPaymentErrorType: PlaceOrderPaymentErrorType,
) {
    Row(
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top,
        modifier =
            Modifier
                .fillMaxWidth()
                .padding(
                    start = PDSGlobal.space400,
                    top = PDSGlobal.space200,
                    end = PDSGlobal.space400,
                    bottom = PDSGlobal.space0,
                )
                .height(IntrinsicSize.Min)
                .semantics(mergeDescendants = false) { isTraversalGroup = true },
    ) {
        PaymentsCardIconUI()

        Spacer(Modifier.width(PDSGlobal.space400))

        PaymentsCardDetailsUI(checkoutViewModel, placeOrderPaymentErrorType)
    }
}

/**
 * Card icon beside the details box. It has a contentDescription, but both the Column and the Icon
 * are marked invisibleToUser, so screen readers skip it entirely. The top padding of space500
 * pushes it down from the row's top edge.
 */
@Composable
fun PaymentsCardIconUI() {
    Column(modifier = Modifier.semantics(mergeDescendants = false) { invisibleToUser() }) {
        Icon(
            painter = painterResource(R.drawable.ic_new_checkout_bank_card),
            contentDescription = stringResource(R.string.payment_bank_icon),
            modifier =
                Modifier
                    .padding(start = PDSGlobal.space50, top = PDSGlobal.space500, end = PDSGlobal.space50)
                    .semantics(mergeDescendants = false) { invisibleToUser() },
        )
    }
}

/**
 * Bordered, rounded box that holds all payment content. mergeDescendants = true with
 * getPaymentContentDescV2 makes the whole box one accessibility node, which is why most children
 * below hide themselves. The stroke color is a color resource id chosen by the view model on each
 * recomposition.
 */
@Composable
fun PaymentsCardDetailsUI(
    checkoutViewModel: CheckoutViewModel,
    placeOrderPaymentErrorType: PlaceOrderPaymentErrorType,
) {
    // Modifier order matters here. clip comes before background so the fill follows the rounded
    // corners. The border reuses the same radius. clickable sits after clip, so its ripple is
    // clipped to the shape too.
    Box(
        modifier =
            Modifier
                .clip(RoundedCornerShape(PDSGlobal.borderRadius200))
                .background(PDSTheme.colorBackgroundBaseline)
                .border(
                    BorderStroke(
                        PDSGlobal.borderWidth100,
                        colorResource(checkoutViewModel.getPaymentContainerStrokeColorCompose()),
                    ),
                    RoundedCornerShape(PDSGlobal.borderRadius200),
                )
                .fillMaxWidth()
                .clickable {
                    // Same action as the item rows and the add-payment prompt, so a tap anywhere
                    // on the card opens the wallet.
                    checkoutViewModel.openWalletPayments()
                }
                .semantics(mergeDescendants = true) { contentDescription = checkoutViewModel.getPaymentContentDescV2() },
        contentAlignment = Alignment.TopStart,
    ) {
        Column(
            modifier =
                Modifier
                    .padding(PDSGlobal.space400),
        ) {
            // Read before the branch but used only in the non-pay-in-store path.
            val chevronIcon = checkoutViewModel.paymentV2Chevron()
            // In mtoCheckoutMode the allocations and alerts are not composed at all; only the
            // pay-in-store header is shown.
            if (checkoutViewModel.mtoCheckoutMode) {
                PayInStoreUI()
            } else {
                // A null openPaymentInfo is treated as false. The header is hidden from
                // accessibility because the box's merged description is what gets announced.
                SectionHeaderUi(
                    stringResource(R.string.paying_with),
                    checkoutViewModel.openPaymentInfo ?: false,
                    chevronIcon,
                    Modifier.semantics(mergeDescendants = false) {
                        invisibleToUser()
                    },
                    true,
                )

                // Allocations come before alerts. PaymentAlertMessagesUI reads the same allocation
                // list to decide whether its first alert needs a divider above it.
                PaymentAllocationInfoUI(checkoutViewModel, placeOrderPaymentErrorType)

                PaymentAlertMessagesUI(checkoutViewModel, placeOrderPaymentErrorType)
            }
        }
    }
}

/**
 * Header text comes from a different module's R class than the rest of this file.
 */
@Composable
fun PayInStoreUI() {
    Row(
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top,
        modifier =
            Modifier
                .fillMaxWidth()
                .height(IntrinsicSize.Min),
    ) {
        PDSText(
            text = stringResource(com.dornerel.andztp.R.string.mto_header_pay_in_store),
            size = TextToken.Size.Large,
        )
    }
}

/**
 * Chooses among three layouts based on the allocation count. With none, the add-payment prompt is
 * shown only in checkout mode or when the backup payment method is disabled; otherwise nothing is
 * drawn. With exactly one, a single hidden item is drawn. With more, the items are drawn with
 * dividers between them.
 */
@Composable
fun PaymentAllocationInfoUI(
    checkoutViewModel: CheckoutViewModel,
    placeOrderPaymentErrorType: PlaceOrderPaymentErrorType,
) {
    val paymentAllocationList = checkoutViewModel.nonCoaPaymentAllocationsWithMergedEbtSubTypes
    if (paymentAllocationList.isEmpty()) {
        // When neither condition holds, an empty list renders nothing here, and the card shows
        // only its header and alerts.
        if (checkoutViewModel.isCheckoutMode() || !MethodsInPaymentV2.backupPaymentMethod.enabled) {
            AddPaymentMethodUI(checkoutViewModel)
        }
    } else {
        // Single allocation: the split flag comes from the view model rather than being forced
        // true. PayPal is matched case-insensitively to limit it to one line. The backup label
        // needs both this item to be a backup type and the global backup method to report
        // isBackup().
        if (paymentAllocationList.size == 1) {
            PaymentAllocationInfoItem(
                modifier =
                    Modifier.semantics(mergeDescendants = false) {
                        invisibleToUser()
                    },
                paymentAllocationInfo = paymentAllocationList.first(),
                isSplitPayment = checkoutViewModel.isSplitPaymentViewForSinglePayment(),
                isSingleLine = paymentAllocationList.first().cardSubType.equals(MethodsInPaymentV2.EWALLET.PayPal.nameInResponse, true),
                isBackup =
                    paymentAllocationList.first().isOneOfBackupPayments() &&
                        MethodsInPaymentV2.backupPaymentMethod.isBackup(),
                checkoutViewModel = checkoutViewModel,
                placeOrderPaymentErrorType = placeOrderPaymentErrorType,
            )
        } else {
            // A divider goes before every item except the first. For example, three allocations
            // render as item0, divider, item1, divider, item2.
            paymentAllocationList.forEachIndexed { index, paymentAllocationInfo ->
                if (index != 0) DividerUI()

                PaymentAllocationInfoItem(
                    modifier =
                        Modifier.semantics(mergeDescendants = true) {
                            // Item 0 stays hidden from accessibility. Each later item merges into
                            // its own node, announced with getPaymentCd, which has charge/refund
                            // and allocation text turned on and is told whether this payment is
                            // the one with the place-order error.
                            if (index == 0) {
                                invisibleToUser()
                            } else {
                                contentDescription =
                                    checkoutViewModel.getPaymentCd(
                                        paymentAllocationInfo = paymentAllocationInfo,
                                        isChargeRefundVisible = true,
                                        isAllocationVisible = true,
                                        isPaymentMethodChange = paymentAllocationInfo.isPlaceOrderErrorForPayment(placeOrderPaymentErrorType),
                                    ).toString()
                            }
                        },
                    paymentAllocationInfo = paymentAllocationInfo,
                    isSplitPayment = true,
                    isSingleLine = paymentAllocationInfo.cardSubType.equals(MethodsInPaymentV2.EWALLET.PayPal.nameInResponse, true),
                    isBackup =
                        paymentAllocationInfo.isOneOfBackupPayments() &&
                            MethodsInPaymentV2.backupPaymentMethod.isBackup(),
                    checkoutViewModel = checkoutViewModel,
                    placeOrderPaymentErrorType =
                        if (
                            !paymentAllocationInfo.isPlaceOrderErrorForPayment(placeOrderPaymentErrorType) &&
                            (
                                paymentAllocationInfo.isPlaceOrderErrorPaymentSpecific(placeOrderPaymentErrorType) ||
                                    index != 0
                            )
                        ) {
                            // Narrows the error per item. An item whose own payment has the error
                            // always keeps it. Otherwise the error is cleared for any
                            // payment-specific error, and for any error on items after the first.
                            // For example, with a general, non-specific error, item 0 keeps it and
                            // item 1 gets NONE. With a specific error that belongs to another
                            // payment, item 0 also gets NONE.
                            PlaceOrderPaymentErrorType.NONE
                        } else {
                            placeOrderPaymentErrorType
                        },
                )
            }
        }
    }
}

/**
 * Shows up to four alerts in a fixed order: the payment V2 alert, the FreshPass info and the SNS
 * info (both checkout mode only), then the substitutions info. The local flag ensures at most one
 * divider, placed above the first alert shown. The V2 and substitutions alerts add that divider
 * only when allocations exist; FreshPass and SNS add it even when the list is empty.
 */
@Composable
fun PaymentAlertMessagesUI(
    checkoutViewModel: CheckoutViewModel,
    placeOrderPaymentErrorType: PlaceOrderPaymentErrorType,
) {
    // A plain local var, not Compose state. It is only read further down within this same
    // composition pass, so it restarts at false on every recomposition.
    var isDividerDisplayed = false

    val paymentV2AlertIcon = checkoutViewModel.paymentV2AlertIcon
    // The V2 alert is suppressed while any place-order payment error is active, and also when the
    // view model supplies no icon.
    if (checkoutViewModel.paymentV2HasAlert && placeOrderPaymentErrorType == PlaceOrderPaymentErrorType.NONE &&
        paymentV2AlertIcon != null
    ) {
        if (checkoutViewModel.nonCoaPaymentAllocationsWithMergedEbtSubTypes.isNotEmpty()) {
            DividerUI()
            isDividerDisplayed = true
        }
        // The link phrase depends on the error type. A missing backup for substitutions links
        // "remove substitutions.". In checkout mode, either FreshPass card error links "remove
        // FreshPass.". Anything else gets "", so the text renders plain. These literals must match
        // the when branches in AlertMessageItem and AlertMessageUI, and must also appear verbatim
        // in the message text to become a link.
        AlertMessageItem(
            iconSource = paymentV2AlertIcon,
            text = checkoutViewModel.getPaymentV2AlertMessage() ?: "",
            clickableText =
                if (checkoutViewModel.paymentV2ErrorType == PaymentV2ErrorType.SUBS_HAS_NO_BACKUP_PAYMENT) {
                    "remove substitutions."
                } else if (
                    checkoutViewModel.isCheckoutMode() &&
                    checkoutViewModel.paymentV2ErrorType in
                    listOf(PaymentV2ErrorType.FP_WITH_NO_CC, PaymentV2ErrorType.INELIGIBLE_FP_WITH_CC)
                ) {
                    "remove FreshPass."
                } else {
                    ""
                },
            checkoutViewModel = checkoutViewModel,
        )
    }

    if (checkoutViewModel.isCheckoutMode()) {
        if (checkoutViewModel.isPaymentHasFpInfoMessage) {
            if (!isDividerDisplayed) {
                DividerUI()
                isDividerDisplayed = true
            }
            // A null or non-String entry at key 10 yields an empty message, but the row, icon and
            // divider are still drawn.
            AlertMessageItem(
                text = (checkoutViewModel.sectionErrors[10] as? String)
                    ?: "",
                checkoutViewModel = checkoutViewModel,
            )
        }
        if (checkoutViewModel.isPaymentHasSnsInfoMessage) {
            // Unlike the FreshPass block, the flag is set here even when no new divider is drawn;
            // the result is the same either way.
            if (!isDividerDisplayed) DividerUI()
            isDividerDisplayed = true

            AlertMessageItem(
                text = (checkoutViewModel.sectionErrors[13] as? String)
                    ?: "",
                checkoutViewModel = checkoutViewModel,
            )
        }
    }

    // Not gated on checkout mode. The phrase is cut from the stored message and passed back as the
    // link. For example, "Add a card or remove substitutions." becomes the plain text "Add a card
    // or " followed by a tappable "remove substitutions.".
    if (checkoutViewModel.isPaymentHasSubsInfoMessage) {
        if (checkoutViewModel.nonCoaPaymentAllocationsWithMergedEbtSubTypes.isNotEmpty() && !isDividerDisplayed) {
            DividerUI()
        }

        AlertMessageItem(
            text =
                (
                    checkoutViewModel.sectionErrors[9] as? String
                        ?: ""
                ).replace(
                    "remove substitutions.",
                    "",
                ),
            clickableText = "remove substitutions.",
            checkoutViewModel = checkoutViewModel,
        )
    }
}

/**
 * One alert row made of an icon and a message. With includeForADA the row merges into one node,
 * whose stateDescription says error or info based on the view model's global
 * isPaymentV2HasErrorMessage, not on this alert. Without it, the row is hidden from accessibility.
 * The row-level click posts the same events as the inline link, but only when
 * Utils.isAccessibilityEnabled returns true; any other clickableText makes the tap do nothing.
 */
@Composable
fun AlertMessageItem(
    modifier: Modifier = Modifier,
    iconSource: Int = R.drawable.ic_checkout_info,
    text: String,
    clickableText: String = "",
    checkoutViewModel: CheckoutViewModel,
    includeForADA: Boolean = true,
) {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
        modifier =
            modifier
                .fillMaxWidth()
                .padding(top = PDSGlobal.space200)
                .clickable {
                    if (Utils.isAccessibilityEnabled(Settings.GetSingltone().appContext)) {
                        when (clickableText) {
                            "remove substitutions." -> {
                                checkoutViewModel.postClickablePaymentAlert(ClickablePaymentAlert.REMOVE_SUBSTITUTIONS)
                            }

                            "remove FreshPass." -> {
                                checkoutViewModel.postClickablePaymentAlert(ClickablePaymentAlert.REMOVE_FRESH_PASS)
                            }
                        }
                    }
                }
                .semantics(mergeDescendants = includeForADA) {
                    if (includeForADA) {
                        stateDescription =
                            if (checkoutViewModel.isPaymentV2HasErrorMessage()) {
                                Settings.GetSingltone().appContext.getString(R.string.ada_error_icon_cd)
                            } else {
                                Settings.GetSingltone().appContext.getString(R.string.ada_info_icon_cd)
                            }
                    } else {
                        invisibleToUser()
                    }
                },
    ) {
        AlertIconUI(iconSource)

        Spacer(Modifier.width(PDSGlobal.space200))

        // Removes the link phrase so AlertMessageUI can re-add it as a span. When clickableText is
        // empty, replacing "" with "" leaves the text unchanged.
        AlertMessageUI(text.replace(clickableText, ""), clickableText, checkoutViewModel)
    }
}

/**
 * The warning content description is set but hidden, so the icon is never announced on its own;
 * the row's stateDescription carries the meaning.
 */
@Composable
fun AlertIconUI(iconSource: Int) {
    Column {
        PDSImageContainer(
            contentDescription = stringResource(R.string.warning_icon_content_desc),
            image = iconSource,
            containerModifier =
                Modifier
                    .size(PDSGlobal.sizeHeightMinH200)
                    .padding(PDSGlobal.space0)
                    .semantics(mergeDescendants = false) { invisibleToUser() },
        )
    }
}

/**
 * A non-blank clickableText renders a ClickableTextSpan; otherwise it renders plain text. The when
 * branches mirror AlertMessageItem, so a new link phrase has to be added in both places and at the
 * call sites.
 */
@Composable
fun AlertMessageUI(
    text: String,
    clickableText: String,
    checkoutViewModel: CheckoutViewModel,
) {
    Row(
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top,
        modifier =
            Modifier
                .fillMaxWidth()
                .height(IntrinsicSize.Min),
    ) {
        if (clickableText.isNotBlank()) {
            ClickableTextSpan(
                text = text,
                clickableText = clickableText,
                onClick = {
                    when (clickableText) {
                        "remove substitutions." -> {
                            checkoutViewModel.postClickablePaymentAlert(ClickablePaymentAlert.REMOVE_SUBSTITUTIONS)
                        }

                        "remove FreshPass." -> {
                            checkoutViewModel.postClickablePaymentAlert(ClickablePaymentAlert.REMOVE_FRESH_PASS)
                        }
                    }
                },
                modifier = Modifier.padding(end = PDSGlobal.space300),
            )
        } else {
            PDSText(
                text = text,
                modifier = Modifier.padding(end = PDSGlobal.space300),
            )
        }
    }
}

/**
 * Prompt shown when there are no allocations; tapping it opens the wallet, just like tapping the
 * card.
 */
@Composable
fun AddPaymentMethodUI(checkoutViewModel: CheckoutViewModel) {
    Row(
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top,
        modifier =
            Modifier
                .fillMaxWidth()
                .height(IntrinsicSize.Min)
                .clickable {
                    checkoutViewModel.openWalletPayments()
                },
    ) {
        PDSText(
            text = stringResource(R.string.checkout_payments_v2_add_payment),
            size = TextToken.Size.Large,
            color = TextToken.Color.Primary,
        )
    }
}

/**
 * One allocation entry. Its top row chooses between three layouts: a ConstraintLayout for split
 * payments, a stacked column for PayPal single payment during REVIEW_PAYMENTS, and a plain row
 * otherwise. Below the top row, outside checkout mode, a hidden-from-accessibility refund or
 * charge message is added whenever the payment changed.
 */
@Composable
fun PaymentAllocationInfoItem(
    modifier: Modifier = Modifier,
    paymentAllocationInfo: PaymentAllocationInfo,
    isSplitPayment: Boolean,
    isSingleLine: Boolean,
    isBackup: Boolean,
    checkoutViewModel: CheckoutViewModel,
    placeOrderPaymentErrorType: PlaceOrderPaymentErrorType,
) {
    Column(modifier = modifier) {
        Row(
            modifier =
                Modifier
                    .clickable { checkoutViewModel.openWalletPayments() }
                    .padding(top = PDSGlobal.space200)
                    .semantics(mergeDescendants = false) { invisibleToUser() },
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // The spacer is added whenever the header flag is on, even when cardIcon is null and
            // no icon is drawn.
            if (checkoutViewModel.isCheckoutSectionHeaderEnabled()) {
                paymentAllocationInfo.cardIcon?.let {
                    PaymentItemIconUI(it)
                }
                Spacer(Modifier.width(PDSGlobal.space300))
            }

            // Single-line items are capped at 1 line; all others are effectively unlimited.
            val maxLines = if (isSingleLine) 1 else Int.MAX_VALUE
            if (isSplitPayment) {
                // Split layout: allocation text at the top start, card info below it at the same
                // start, and the status or error pinned to the top end at half the width.
                ConstraintLayout {
                    val (paymentAllocationRef, paymentInfoRef, paymentStatusRef) = createRefs()

                    if (paymentAllocationInfo.isPaymentHasStatusAlertOrPlaceOrderError(placeOrderPaymentErrorType)) {
                        val statusAlertMessage =
                            paymentAllocationInfo.getPaymentStatusAlertOrPlaceOrderErrorMessage(
                                placeOrderPaymentErrorType,
                            )
                        PaymentStatusAlertOrPlaceOrderErrorUI(
                            text = statusAlertMessage,
                            modifier =
                                Modifier
                                    .constrainAs(paymentStatusRef) {
                                        top.linkTo(paymentAllocationRef.top)
                                        end.linkTo(parent.end)
                                    }
                                    .fillMaxWidth(0.50f),
                        )
                    }
                    // The branch order decides what fills the allocation slot. Checkout mode
                    // always shows the allocation lines. Otherwise a charge shows chargeData, a
                    // refund shows getCardData, and anything else shows the allocation lines. For
                    // example, an allocation of two strings is joined into two text lines.
                    val paymentAllocationStr =
                        when {
                            checkoutViewModel.isCheckoutMode() -> {
                                paymentAllocationInfo.allocation.joinToString("\n")
                            }

                            paymentAllocationInfo.hasCharge() -> {
                                paymentAllocationInfo.chargeData
                            }

                            paymentAllocationInfo.hasRefund() -> {
                                paymentAllocationInfo.getCardData()
                            }

                            else -> {
                                paymentAllocationInfo.allocation.joinToString(separator = "\n")
                            }
                        }

                    PaymentAllocationUI(
                        modifier =
                            Modifier.constrainAs(paymentAllocationRef) {
                                top.linkTo(parent.top)
                                start.linkTo(parent.start)
                            },
                        text = paymentAllocationStr,
                        maxLines = maxLines,
                        isBackup = false,
                    )

                    // Card info is hidden only outside checkout mode, and only when the payment
                    // changed without a charge.
                    if (checkoutViewModel.isCheckoutMode() ||
                        !paymentAllocationInfo.hasPaymentChange() ||
                        paymentAllocationInfo.hasCharge()
                    ) {
                        PaymentCardInfoUI(
                            text = paymentAllocationInfo.getCardData(),
                            maxLines = maxLines,
                            isBackup = isBackup,
                            modifier =
                                Modifier.constrainAs(paymentInfoRef) {
                                    top.linkTo(paymentAllocationRef.bottom)
                                    start.linkTo(paymentAllocationRef.start)
                                },
                        )
                    }
                }
            } else {
                // Global PayPal check, not per item. When it holds during REVIEW_PAYMENTS, the
                // status is stacked under the card data instead of beside it.
                if (MethodsInPaymentV2.EWALLET.PayPal.isSinglePayment() &&
                    placeOrderPaymentErrorType == PlaceOrderPaymentErrorType.REVIEW_PAYMENTS
                ) {
                    Column {
                        PaymentAllocationUI(
                            text = paymentAllocationInfo.getCardData(),
                            maxLines = maxLines,
                            isBackup = isBackup,
                        )
                        if (paymentAllocationInfo.isPaymentHasStatusAlertOrPlaceOrderError(placeOrderPaymentErrorType)) {
                            val statusMessage =
                                paymentAllocationInfo.getPaymentStatusAlertOrPlaceOrderErrorMessage(
                                    placeOrderPaymentErrorType,
                                )
                            PaymentStatusAlertOrPlaceOrderErrorUI(
                                text = statusMessage,
                            )
                        }
                    }
                } else {
                    // weight(1f, false) lets the card text shrink so a status message beside it
                    // still gets space.
                    Row(
                        modifier =
                            Modifier
                                .wrapContentWidth()
                                .height(IntrinsicSize.Min),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        PaymentAllocationUI(
                            modifier = Modifier.weight(1f, false),
                            text = paymentAllocationInfo.getCardData(),
                            maxLines = maxLines,
                            isBackup = isBackup,
                        )

                        if (paymentAllocationInfo.isPaymentHasStatusAlertOrPlaceOrderError(placeOrderPaymentErrorType)) {
                            val statusAlertMessage =
                                paymentAllocationInfo.getPaymentStatusAlertOrPlaceOrderErrorMessage(
                                    placeOrderPaymentErrorType,
                                )
                            PaymentStatusAlertOrPlaceOrderErrorUI(
                                text = statusAlertMessage,
                            )
                        }
                    }
                }
            }
        }

        // The message is composed with includeForADA = false, so screen readers skip it here. A
        // null message becomes an empty row.
        if (!checkoutViewModel.isCheckoutMode() &&
            paymentAllocationInfo.hasPaymentChange()
        ) {
            AlertMessageItem(
                text = paymentAllocationInfo.getRefundOrChargeAlertMessage(isSplitPayment) ?: "",
                checkoutViewModel = checkoutViewModel,
                includeForADA = false,
            )
        }
    }
}

/**
 * Payment-brand icon drawn in its own colors (Color.Unspecified disables tinting). requiredSize
 * keeps the size fixed even under tighter parent constraints. The null contentDescription marks it
 * decorative.
 */
@Composable
fun PaymentItemIconUI(
    @DrawableRes iconSource: Int,
) {
    Column {
        Icon(
            painter = painterResource(iconSource),
            contentDescription = null,
            modifier = Modifier.requiredSize(PDSGlobal.sizeHeightMinH400),
            tint = Color.Unspecified,
        )
    }
}

/**
 * Large allocation text, followed by the backup label when isBackup is true.
 */
@Composable
fun PaymentAllocationUI(
    modifier: Modifier = Modifier,
    text: String,
    maxLines: Int,
    isBackup: Boolean,
) {
    Row(
        modifier =
            modifier
                .height(IntrinsicSize.Min)
                .wrapContentWidth()
                .wrapContentHeight(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        PDSText(
            text = text,
            size = TextToken.Size.Large,
            maxLines = maxLines,
        )

        if (isBackup) {
            PDSText(
                text = stringResource(R.string.uma_checkout_backup_payment),
                size = TextToken.Size.Large,
            )
        }
    }
}

/**
 * Small card-details line. Because the text has weight(1f, false), the backup label is measured
 * first, and the text takes only the width left over, up to its natural width.
 */
@Composable
fun PaymentCardInfoUI(
    text: String,
    maxLines: Int,
    isBackup: Boolean,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        PDSText(
            text = text,
            modifier = Modifier.weight(1f, false),
            size = TextToken.Size.Small,
            maxLines = maxLines,
        )

        if (isBackup) {
            PDSText(
                text = stringResource(R.string.uma_checkout_backup_payment),
                size = TextToken.Size.Small,
            )
        }
    }
}

/**
 * Divider with a top gap of space200, used between allocations and above the alert block.
 */
@Composable
fun DividerUI() {
    Divider(
        modifier =
            Modifier
                .fillMaxWidth()
                .padding(top = PDSGlobal.space200),
        color = PDSGlobal.colorBrandBaker20,
        thickness = size1dp,
    )
}

/**
 * Status or error text in the error color, limited to one line and offset from the preceding
 * content by space200. The caller's modifier comes first, so constraints and width fractions apply
 * before this padding.
 */
@Composable
fun PaymentStatusAlertOrPlaceOrderErrorUI(
    text: String,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier =
            modifier
                .height(IntrinsicSize.Min)
                .wrapContentWidth()
                .wrapContentHeight()
                .padding(start = PDSGlobal.space200),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        PDSText(
            text = buildAnnotatedString { append(text) },
            modifier = Modifier.wrapContentHeight().weight(1f, false),
            color = TextToken.Color.Error,
            size = TextToken.Size.Medium,
            textAlign = TextAlign.Start,
            maxLines = 1,
        )
    }
}
