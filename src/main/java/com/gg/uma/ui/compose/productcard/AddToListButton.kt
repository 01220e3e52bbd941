/*
 * Draws the add-to-list icon button on a product card from an optional AddToListUiModel, and draws
 * nothing when the model is null or its visibility flag isn't true. The added flag picks either
 * the outlined add icon or the added icon, each with a matching accessibility description. The
 * shared ProductCardItemWrapper horizontal flag picks the SUBTLE or TRANSPARENT variant. Clicks
 * only go to the caller, so the icon changes only when a model with a different flag arrives.
 */
package com.gg.uma.ui.compose.productcard

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import com.gg.uma.ui.compose.productcard.uimodel.AddToListUiModel
import com.dornerel.andztp.R
import com.dornerel.coreui.pantry.components.button.PDSButtonColor
import com.dornerel.coreui.pantry.components.button.PDSButtonSize
import com.dornerel.coreui.pantry.components.button.PDSButtonVariant
import com.dornerel.coreui.pantry.components.button.PDSIconButton

const val ADD_TO_LIST_BUTTON_TEST_TAG = "AddToListButton"

@Composable
fun AddToListButton(model: AddToListUiModel? = null, addToListClick: () -> Unit) {
    model?.let {
        val isAddedToList = model.isAddedToProductList
        val isAddedToListIconVisible = model.isAddToListIconVisible
        // Keyed on the model's flag, so the state is rebuilt from the new model whenever that flag
        // changes; nothing here writes to it.
        val isAddedToListState = remember(isAddedToList) {
            mutableStateOf(model.isAddedToProductList)
        }
        // Only false picks the add icon and the add description; any other value picks the added
        // icon with the remove description.
        val (iconRes, contentDescription) = if (isAddedToListState.value == false) {
            Pair(R.drawable.add_to_list_outlined_16,
                stringResource(com.dornerel.mcommerce.android.R.string.cd_product_add_to_lists))
        } else {
            Pair(R.drawable.added_to_list_outlined_16,
                stringResource(com.dornerel.mcommerce.android.R.string.cd_product_remove_from_lists))
        }
        if (isAddedToListIconVisible == true) {
            PDSIconButton(
                onClick = { addToListClick() },
                modifier = addToListModifier,
                color = PDSButtonColor.PRIMARY,
                size = PDSButtonSize.SMALL,
                variant = if (ProductCardItemWrapper.isHorizontalProductCard) {
                    PDSButtonVariant.SUBTLE
                } else {
                    PDSButtonVariant.TRANSPARENT
                }
            ) {
                Icon(
                    painter = painterResource(iconRes),
                    contentDescription = contentDescription
                )
            }
        }
    }
}

@Composable
@Preview(showBackground = true)
fun AddToListButtonPreview() {
    // Previews the button with both constructor flags true and a click that does nothing.
    AddToListButton(AddToListUiModel(true, true), {})
}
