/*
 * Renders one approved-substitution row of an order in Compose. It shows the original item first.
 * When the model carries a non-empty replacement list, it adds a "substituted with" header and one
 * row per replacement, then ends with an 8dp divider. The public entry wraps this content in
 * BaseYourOrderUIComponent with the caller's modifier. Every row's tap forwards its own model to
 * the optional OnClickAction with the same "ITEM_DETAILS_PRODUCT_CLICK" tag.
 */
package com.gg.uma.feature.yourorder.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.obrelia.sdk.R
import com.gg.uma.base.listener.OnClickAction
import com.gg.uma.feature.itemdetails.uimodel.ReplacementItemUiModel
import com.gg.uma.feature.yourorder.model.ApprovedSubstitutionModel
import com.gg.uma.feature.yourorder.model.BaseItemModel

@Composable
fun YourOrderApprovedSubsItemUi(model: BaseItemModel, modifier: Modifier, action: OnClickAction<Any?>?) {
    BaseYourOrderUIComponent(modifier = modifier) {
        YourOrderApprovedSubsItem(model, action)
    }
}

@Composable
fun YourOrderApprovedSubsItem(model: BaseItemModel? = null, action: OnClickAction<Any?>? = null) {
    // The cast throws unless the model is an ApprovedSubstitutionModel, so calling with the
    // default null fails here. After it, model is smart-cast for the rest of the body.
    model as ApprovedSubstitutionModel
    Column(
        modifier = Modifier.fillMaxWidth().background(Color.White),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The original item's row is sticky, and missing ids, titles or images become empty
        // strings. Its price shows the substitute total rather than an original price.
        ItemUi(
            url = model.approvedSubstitutionModel.originalItemId ?: "",
            title = model.approvedSubstitutionModel.originalItemDescription ?: "",
            imageUrl = model.approvedSubstitutionModel.originalImageUrl ?: "",
            price = model.approvedSubstitutionModel.substituteItemTotalFormat,
            regularPrice = "",
            savings = "",
            unitPrice = "",
            weight = model.approvedSubstitutionModel.displayQuantity.toString(),
            isSticky = true, contentDescForNormalItem = model.approvedSubstitutionModel.contentDescriptionForNormalItem,
            action = { action?.onClickAction(model, "ITEM_DETAILS_PRODUCT_CLICK") }
        )
        // A null or empty replacement list skips both the header and the replacement rows, leaving
        // only the original row and the divider.
        model.approvedSubstitutionModel.replacementItems?.let {
            if (it.isNotEmpty()) {
                SubstitutedWith()
                model.approvedSubstitutionModel.replacementItems?.forEach { item ->
                    item as ReplacementItemUiModel
                    // The click passes the replacement item itself, not the parent model, so the
                    // handler can tell which row was tapped.
                    ItemUi(
                        url = item.itemId ?: "",
                        title = item.itemTitle ?: "",
                        imageUrl = item.imageUrl ?: "",
                        price = item.getItemTotalFormat(),
                        regularPrice = "",
                        savings = "",
                        unitPrice = "",
                        weight = item.displayQuantity ?: "",
                        contentDescForNormalItem = item.itemTitle + item.getContentDescriptionForPriceQuantity(),
                        action = { action?.onClickAction(item, "ITEM_DETAILS_PRODUCT_CLICK") }
                    )
                }
            }
        }
        // A white 8dp divider separates this row from the next one.
        Divider(color = colorResource(id = R.color.white), thickness = 8.dp)
    }
}
