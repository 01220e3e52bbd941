/*
 * Renders the personalization grid's top header with a title, a back arrow, a search button and a
 * cart button. Each tap becomes a GridClickAction passed to the caller's clickAction callback, so
 * navigation is decided outside this composable. The cart badge text comes from
 * MainActivityViewModel and is capped for display by getCartCountForGrid.
 */
package com.gg.uma.feature.personalization.commons.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.buildAnnotatedString

import com.gg.uma.feature.personalization.gridcomponent.GridClickAction
import com.dornerel.coreui.pantry.components.button.CartIconButton
import com.dornerel.coreui.pantry.components.button.PDSButtonColor
import com.dornerel.coreui.pantry.components.button.PDSButtonVariant
import com.dornerel.coreui.pantry.components.button.PDSIconButton
import com.dornerel.coreui.pantry.components.header.PDSL2Header
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel

@Composable
fun HeaderComponent(
    mainActivityViewModel: MainActivityViewModel,
    clickAction: (GridClickAction) -> Unit,
    title: String, modifier: Modifier
) {
    PDSL2Header(
        title = buildAnnotatedString { append(title) },
        onBackClick = remember(clickAction) { { clickAction(GridClickAction.OnBackPressed) } },
        modifier = modifier,
        contextualAction = {
            PDSIconButton(
                onClick = remember(clickAction) { { clickAction(GridClickAction.NavigateToGlobalSearch) } },
                variant = PDSButtonVariant.TRANSPARENT,
                color = PDSButtonColor.PRIMARY,
                content = { Icon(imageVector = Icons.Filled.Search, contentDescription = null) }
            )
            CartIconButton(
                cartItemCount = getCartCountForGrid(mainActivityViewModel),
                cartIconContentDesc = mainActivityViewModel.cartItemContentDescription(),
                isEnabled = true,
                onCartClick = remember(clickAction) { { clickAction(GridClickAction.NavigateToCart) } },
            )
        },
    )
}

/**
 * This function is composable because it reads LocalContext to resolve the overflow label.
 */
@Composable
private fun getCartCountForGrid(mainActivityViewModel: MainActivityViewModel): String {
    var count = mainActivityViewModel.getTotalCartCount()
    // The view model's count is a numeric string, and anything above 99 is replaced by the
    // ninety_nine_plus_text resource. For example, 120 shows that label while 42 stays 42.
    if (count.toInt() > 99) {
        count = LocalContext.current.resources.getString(R.string.ninety_nine_plus_text)
    }
    return count
}
