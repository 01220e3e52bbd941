package com.gg.uma.feature.personalization.aemsmartbasket.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.ProductModel
import com.gg.uma.feature.personalization.quickadd.QuickBasketLocalStore
import java.util.Locale

/** What was tapped in a row of the smart-basket list. */
enum class SmartBasketClickType {
    CHECKBOX_CLICKED,
    STEPPER_CLICKED,
    PRODUCT_CLICKED,
    OFFER_CLICKED,
    CLIP_CLICKED
}

/**
 * The row actions of [AEMSmartBasketFragment]'s list: a check box (un)selects the product for the
 * add-all button, a stepper change keeps the new quantity in the saved list, the row opens the
 * product's details, the offer link its offers and the clip link clips its first offer.
 */
internal fun uiContentItemAction(fragment: AEMSmartBasketFragment): (SmartBasketClickType, ProductModel, Int) -> Unit =
    { clickType, product, position ->
        when (clickType) {
            SmartBasketClickType.CHECKBOX_CLICKED ->
                fragment.quickBasketViewModel.updateTotalSelectedCount(!product.isItemSelected, product.id)
            SmartBasketClickType.STEPPER_CLICKED ->
                product.id?.let { QuickBasketLocalStore.updateQuickBasketList(it, product) }
            SmartBasketClickType.PRODUCT_CLICKED -> fragment.openProductDetails(product, position)
            SmartBasketClickType.OFFER_CLICKED -> fragment.navigateToOffersDetails(product)
            SmartBasketClickType.CLIP_CLICKED -> fragment.couponClipped(product, position = position)
        }
    }

/**
 * The smart-basket list: one row per product with its check box (selected rows go to the cart
 * with the add-all button), name and price; a product with offers shows them and can clip the
 * first. [SmartBasketClickType.STEPPER_CLICKED] comes from the quantity stepper ([SmartBasketStepper]).
 */
@Composable
fun AEMSmartBasketDetailItemContainer(action: (SmartBasketClickType, ProductModel, Int) -> Unit, products: List<ProductModel>) {
    LazyColumn(modifier = Modifier.fillMaxWidth()) {
        itemsIndexed(products) { index, product ->
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { action(SmartBasketClickType.PRODUCT_CLICKED, product, index) }
                    .padding(horizontal = 16.dp, vertical = 8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                var checked by remember(product, product.isItemSelected) { mutableStateOf(product.isItemSelected) }
                Checkbox(
                    checked = checked,
                    onCheckedChange = {
                        action(SmartBasketClickType.CHECKBOX_CLICKED, product, index)
                        checked = product.isItemSelected
                    },
                )
                Column(modifier = Modifier.weight(1f)) {
                    Text(text = product.name.orEmpty())
                    Text(text = String.format(Locale.US, "$%.2f", product.price))
                    if (product.offersState.isNotEmpty()) {
                        Row {
                            Text(
                                text = stringResource(R.string.offer_on_this_item),
                                modifier = Modifier
                                    .clickable { action(SmartBasketClickType.OFFER_CLICKED, product, index) }
                                    .padding(end = 16.dp),
                            )
                            Text(
                                text = stringResource(R.string.clip_deal),
                                modifier = Modifier.clickable { action(SmartBasketClickType.CLIP_CLICKED, product, index) },
                            )
                        }
                    }
                }
            }
        }
    }
}
