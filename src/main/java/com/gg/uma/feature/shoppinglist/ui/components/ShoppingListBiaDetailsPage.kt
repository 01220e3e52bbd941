package com.gg.uma.feature.shoppinglist.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import com.gg.uma.feature.shoppinglist.utils.ShoppingListClickAction
import com.dornerel.coreui.pantry.components.button.CartIconButton
import com.dornerel.coreui.pantry.components.header.PDSL2Header
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.ui.compose.getCartCount
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel

/**
 * The header of the buy-it-again list (shown within the shopping list): its title, back, and the
 * cart button with the cart's count. Taps go to [clickAction].
 */
@Composable
fun BiaHeaderContent(activityViewModel: MainActivityViewModel, clickAction: (ShoppingListClickAction) -> Unit) {
    PDSL2Header(
        heading = AnnotatedString(stringResource(R.string.tab_buyitAgain)),
        onBackClick = { clickAction(ShoppingListClickAction.OnBackPressed) },
        toolbarActionIcons = {
            CartIconButton(
                cartItemCount = activityViewModel.getCartCount(),
                contentDescription = activityViewModel.cartItemContentDescription(),
                enableBadge = true,
                onClick = { clickAction(ShoppingListClickAction.OnCartClicked) }
            )
        }
    )
}
