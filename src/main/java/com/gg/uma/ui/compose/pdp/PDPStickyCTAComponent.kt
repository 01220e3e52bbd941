package com.gg.uma.ui.compose.pdp

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.dornerel.mcommerce.android.model.ProductModel
import com.gg.uma.ui.compose.productcard.ClickType
import com.gg.uma.ui.compose.productcard.OnClickRequestModel
import com.gg.uma.ui.compose.productcard.stepper.PDSStepperType
import java.util.Locale

/**
 * The product page's bottom bar that stays on screen: the product's price, its list button (a tap
 * goes to [stepperChanged] as ADD_TO_LIST with the state it turns to: on the list or off it) and its cart control.
 * With none in the cart it offers "Add to cart" (one item); else a stepper with the quantity.
 * Each tap goes to [stepperChanged] as ADD_TO_CART, PLUS or MINUS with the new quantity (a
 * product sold by weight steps as WEIGHTED). [isFromMarketplace] and [isScheduleAndSave] mark a
 * marketplace (or wine shop) product and a checked schedule & save; the bar then says so.
 */
@Composable
fun PDPStickyCTAComponent(
    productDetails: ProductModel,
    isFromMarketplace: Boolean,
    isScheduleAndSave: Boolean?,
    stepperChanged: (OnClickRequestModel<ProductModel>) -> Unit
) {
    val quantity = productDetails.qtyState
    val stepperType = if (productDetails.sellByWeight == "W") PDSStepperType.WEIGHTED else PDSStepperType.REGULAR
    fun send(clickType: ClickType, newQuantity: Int) = stepperChanged(
        OnClickRequestModel(
            clickType = clickType,
            productModel = productDetails,
            pdsStepperType = stepperType,
            quantity = newQuantity,
            weight = productDetails.selectedWeight.toDouble()
        )
    )
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(text = String.format(Locale.US, "$%.2f", productDetails.price))
        val isAddedToList = productDetails.isAddedToProductListState
        Button(onClick = {
            stepperChanged(OnClickRequestModel(clickType = ClickType.ADD_TO_LIST, productModel = productDetails, isAddedToProductList = mutableStateOf(!isAddedToList)))
        }) {
            Text(text = if (isAddedToList) "Added to list" else "Add to list")
        }
        when {
            quantity <= 0 -> Button(onClick = { send(ClickType.ADD_TO_CART, 1) }) {
                Text(text = if (isScheduleAndSave == true) "Add & schedule" else if (isFromMarketplace) "Add to seller cart" else "Add to cart")
            }
            else -> Row(verticalAlignment = Alignment.CenterVertically) {
                Button(onClick = { send(ClickType.MINUS, quantity - 1) }) { Text(text = "-") }
                Text(text = quantity.toString())
                Button(onClick = { send(ClickType.PLUS, quantity + 1) }) { Text(text = "+") }
            }
        }
    }
}
