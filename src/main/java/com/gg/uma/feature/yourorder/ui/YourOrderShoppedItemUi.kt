/*
 * Displays one shopped order item: the outer composable wraps the row in BaseYourOrderUIComponent
 * with the caller's modifier, and the inner one casts the model to ShoppedItemModel and feeds its
 * fields to ItemUi. Null text fields become empty strings, and a tap reports the model to the
 * action with a fixed tag.
 */
package com.gg.uma.feature.yourorder.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.gg.uma.base.listener.OnClickAction
import com.gg.uma.feature.yourorder.model.BaseItemModel
import com.gg.uma.feature.yourorder.model.ShoppedItemModel
import com.dornerel.mcommerce.android.R

@Composable
fun YourOrderShoppedItemUi(
    model: BaseItemModel,
    modifier: Modifier,
    action: OnClickAction<Any>?
) {
    BaseYourOrderUIComponent(modifier) {
        YourOrderShoppedItem(model, action)
    }
}

@Composable
fun YourOrderShoppedItem(
    model: BaseItemModel? = null,
    action: OnClickAction<Any>? = null
) {
    // Null or any other subtype makes this cast throw, despite the null default.
    val shoppedModel = model as ShoppedItemModel
    // Spoken label is the description, a space, then price and quantity formatted by
    // R.string.price_and_quantity; it uses quantity while the visible row uses displayQuantity.
    val contentDescription = (shoppedModel.shoppedModel.itemDescription ?: "") +" "+ stringResource(R.string.price_and_quantity,shoppedModel.shoppedModel.price?.toString() ?:"",shoppedModel.shoppedModel.quantity?:"")
    ItemUi(
        itemId = shoppedModel.shoppedModel.id ?: "",
        imageUrl = shoppedModel.shoppedModel.imageUrl ?: "",
        contentDescription = contentDescription,
        title = shoppedModel.shoppedModel.itemDescription ?: "",
        price = shoppedModel.shoppedModel.price?.toString() ?: "",
        strikeThroughPrice = shoppedModel.shoppedModel.strikeThroughPriceText,
        pricePerUnit = "",
        offerText = "",
        quantity = shoppedModel.shoppedModel.displayQuantity ?: "",
        onClickAction = {
            action?.onClickAction(shoppedModel, "ITEM_DETAILS_PRODUCT_CLICK")
        }
    )
}
