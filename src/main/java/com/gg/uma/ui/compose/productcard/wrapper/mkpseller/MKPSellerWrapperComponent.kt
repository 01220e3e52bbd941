package com.gg.uma.ui.compose.productcard.wrapper.mkpseller

import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.gg.uma.ui.compose.productcard.mkpSellerModifier
import com.gg.uma.ui.compose.productcard.uimodel.MKPSellerUiModel
import com.dornerel.coreui.pantry.components.text.PDSText
import com.dornerel.coreui.pantry.components.text.TextToken
import com.dornerel.mcommerce.android.R

/**
 * "Sold by <seller>" of a marketplace product; a tap calls [onClick] (the seller's page). Shown
 * when the model turns the label on and names a seller.
 */
@Composable
fun MKPSellerWrapperComponent(model: MKPSellerUiModel?, onClick: () -> Unit) {
    if (model?.mkpSellerInfoLabelVisibility != true) return
    val sellerName = model.sellerName
    if (sellerName.isNullOrEmpty()) return
    PDSText(
        text = stringResource(R.string.txt_sold_by) + " " + sellerName,
        modifier = mkpSellerModifier.clickable(onClick = onClick),
        color = TextToken.Color.NeutralMedium,
        size = TextToken.Size.XSmall,
        maxLines = 2
    )
}
