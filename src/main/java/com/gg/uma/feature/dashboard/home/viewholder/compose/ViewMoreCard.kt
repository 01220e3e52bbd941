package com.gg.uma.feature.dashboard.home.viewholder.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.text.style.TextAlign
import com.dornerel.coreui.pantry.components.text.PDSText
import com.dornerel.coreui.pantry.components.text.TextToken
import com.dornerel.mcommerce.android.model.ProductModel
import com.gg.uma.ui.compose.productcard.ClickType
import com.gg.uma.ui.compose.productcard.OnClickRequestModel
import compose.PDSGlobal

/**
 * The last card of a zone's product carousel: the zone's call to action ("View more" by default)
 * that opens the zone's full list. A tap runs [itemClickCallback] and reports
 * [ClickType.VIEW_MORE_CARD_CLICK] with the card's [product] (it carries the zone model). With
 * [includeAccessibility] the card is read as one button named [contentDescription].
 */
@Composable
fun ViewMoreCard(
    modifier: Modifier = Modifier,
    contentDescription: String,
    product: ProductModel,
    includeAccessibility: Boolean = false,
    itemClickCallback: () -> Unit = {},
    onClick: (OnClickRequestModel<*>) -> Unit,
) {
    val semanticsModifier = if (includeAccessibility) {
        Modifier.clearAndSetSemantics {
            role = Role.Button
            this.contentDescription = contentDescription
        }
    } else Modifier
    Box(
        modifier = modifier
            .then(semanticsModifier)
            .clickable {
                itemClickCallback()
                onClick(OnClickRequestModel(clickType = ClickType.VIEW_MORE_CARD_CLICK, productModel = product))
            }
            .padding(PDSGlobal.space200),
        contentAlignment = Alignment.Center,
    ) {
        PDSText(
            text = product.aemZoneUiModel?.ctaText ?: contentDescription,
            color = TextToken.Color.Primary,
            weight = TextToken.Weight.SemiBold,
            textAlign = TextAlign.Center,
        )
    }
}
