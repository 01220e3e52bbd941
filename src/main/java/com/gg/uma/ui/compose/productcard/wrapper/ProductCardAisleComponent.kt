package com.gg.uma.ui.compose.productcard.wrapper

import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import com.gg.uma.ui.compose.productcard.aisleModifier
import com.gg.uma.ui.compose.productcard.applyIf
import com.gg.uma.ui.compose.productcard.uimodel.AisleUiModel
import com.dornerel.coreui.pantry.components.text.PDSText
import com.dornerel.coreui.pantry.components.text.TextToken

/**
 * The product's aisle in the selected store. Shown when the model says so; when the aisle can be
 * shown on the store map the text is a link (primary colour) and a tap calls [onClick].
 */
@Composable
fun ProductCardAisleComponent(aisleUiModel: AisleUiModel?, onClick: () -> Unit) {
    if (aisleUiModel?.isToShowAisleInformation != true) return
    val text = aisleUiModel.labelText.orEmpty()
    if (text.isEmpty()) return
    val isClickable = aisleUiModel.isClickable == true
    PDSText(
        text = text,
        modifier = aisleModifier.applyIf(isClickable) { clickable(onClick = onClick) },
        color = if (isClickable) TextToken.Color.Primary else TextToken.Color.NeutralMedium,
        size = TextToken.Size.XSmall,
        maxLines = 1
    )
}
