/*
 * Shows one shopping-in-progress order line inside the shared your-order container.
 * YourOrderShoppingItem casts the generic model, fills ItemUi from its fields, and builds a
 * combined description from the item text plus a price-and-quantity string. Taps are sent to the
 * optional listener with a product-click tag.
 */
package com.gg.uma.feature.yourorder.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.gg.uma.base.listener.OnClickAction
import com.gg.uma.feature.yourorder.model.BaseItemModel
import com.gg.uma.feature.yourorder.model.ShoppingInProgressItemModel
import com.dornerel.mcommerce.android.R

@Composable
fun YourOrderShoppingItemUi(
    model: BaseItemModel,
    modifier: Modifier,
    action: OnClickAction<Any>?
) {
    BaseYourOrderUIComponent(modifier) {
        YourOrderShoppingItem(model, action)
    }
}

@Composable
fun YourOrderShoppingItem(model: BaseItemModel,action: OnClickAction<Any>?) {
    // The cast throws ClassCastException for any other BaseItemModel subtype, so callers must only
    // send shopping-in-progress items here.
    val shoppingInProgressItem = model as ShoppingInProgressItemModel
    // Null description, price or quantity become empty strings. For example, description "Milk"
    // with price 3.5 gives "Milk " followed by the resource text formatted with "3.5" and the
    // quantity.
    val formattedDesc =
        (shoppingInProgressItem.shoppingInProgressModel.itemDescription ?: "") + " " + stringResource(
            id = R.string.price_and_quantity,
            shoppingInProgressItem.shoppingInProgressModel.price?.toString() ?: "",
            shoppingInProgressItem.shoppingInProgressModel.quantity ?: ""
        )

    ItemUi(
        shoppingInProgressItem.shoppingInProgressModel.id ?: "",
        shoppingInProgressItem.shoppingInProgressModel.itemDescription ?: "",
        shoppingInProgressItem.shoppingInProgressModel.imageUrl ?: "",
        null,
        shoppingInProgressItem.shoppingInProgressModel.price?.toString() ?: "",
        shoppingInProgressItem.shoppingInProgressModel.strikeThroughPriceText,
        "", "",
        shoppingInProgressItem.shoppingInProgressModel.displayQuantity ?: "",
        false,
        formattedDesc
    ) {
        // Taps are ignored when the listener is null, and the tag lets the listener tell a product
        // tap from other actions on the same model.
        action?.onClickAction(shoppingInProgressItem,
            "ITEM_DETAILS_PRODUCT_CLICK")
    }
}
