/*
 * Shows a full-width wine-shop banner with two texts that can be tapped separately. Each tap
 * becomes a click request with its own click type and no product, so the caller's single handler
 * tells the two apart by type alone.
 */
package com.gg.uma.ui.compose.productcard

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDecoration
import com.dornerel.coreui.pantry.components.text.PDSText
import com.dornerel.coreui.pantry.components.text.TextToken
import com.dornerel.mcommerce.android.R
import compose.PDSGlobal

/**
 * The wine shop's entry among the search results: its title opens the wine shop's results
 * (WINE_CAROUSAL_CLICK) and the link under it the wine cellar's landing page
 * (EXPLORE_WINE_CELLAR_CLICK).
 */
@Composable
fun WineCarousal(onClick: (OnClickRequestModel<*>) -> Unit) {
    // The background is applied before the padding, so the wine-shop color also fills the padded
    // area around both texts.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(colorResource(R.color.wineshop_color))
            .padding(horizontal = PDSGlobal.space400, vertical = PDSGlobal.space300),
        verticalArrangement = Arrangement.spacedBy(PDSGlobal.space100)
    ) {
        PDSText(
            text = stringResource(R.string.vine_and_cellar_wine_title),
            modifier = Modifier.clickable {
                // The request carries no product, so a handler has to check clickType before it
                // reads productModel.
                onClick(OnClickRequestModel<Any?>(clickType = ClickType.WINE_CAROUSAL_CLICK, productModel = null))
            },
            color = TextToken.Color.NeutralHighInverse,
            size = TextToken.Size.Large,
            weight = TextToken.Weight.Bold
        )
        // Underlined, semi-bold and in the default size, this second text sits under the large
        // bold title as a link.
        PDSText(
            text = stringResource(R.string.wine_and_cellar),
            modifier = Modifier.clickable {
                onClick(OnClickRequestModel<Any?>(clickType = ClickType.EXPLORE_WINE_CELLAR_CLICK, productModel = null))
            },
            color = TextToken.Color.NeutralHighInverse,
            weight = TextToken.Weight.SemiBold,
            textDecoration = TextDecoration.Underline
        )
    }
}
