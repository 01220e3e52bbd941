package com.gg.uma.ui.compose.productcard.wrapper

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.gg.uma.ui.compose.productcard.buyItAgainLabelModifier
import com.gg.uma.ui.compose.productcard.uimodel.BuyItAgainPrepTimeSubscribedLabelUiModel
import com.dornerel.coreui.pantry.components.text.PDSText
import com.dornerel.coreui.pantry.components.text.TextToken
import com.dornerel.mcommerce.android.R

/**
 * The label over the product image: "Subscribed", "Buy it again", the made-to-order title or the
 * prep time, the first that the model turns on (in that order). Nothing when none is on.
 */
@Composable
fun BuyItAgainLabelComponent(model: BuyItAgainPrepTimeSubscribedLabelUiModel?) {
    model ?: return
    val isMadeToOrder = model.displayMadeToOrderLabel == true
    val isBuyItAgain = model.displayBuyItAgainLabel == true
    val label = when {
        model.displaySubscribedLabel == true -> stringResource(R.string.product_card_subscribed)
        isBuyItAgain -> stringResource(R.string.buy_it_again)
        isMadeToOrder -> stringResource(R.string.pdp_mto_title)
        model.displayPrepTimeLabel == true -> model.prepTime.orEmpty()
        else -> ""
    }
    if (label.isEmpty()) return
    PDSText(
        text = label,
        modifier = Modifier.buyItAgainLabelModifier(
            label = label,
            isShowBuyItAgain = isBuyItAgain,
            isToShowMadeToOrderLabel = isMadeToOrder
        ),
        color = TextToken.Color.NeutralHigh,
        size = TextToken.Size.XSmall,
        weight = TextToken.Weight.SemiBold,
        maxLines = 1
    )
}
