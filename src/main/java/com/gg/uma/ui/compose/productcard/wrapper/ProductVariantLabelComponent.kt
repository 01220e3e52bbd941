package com.gg.uma.ui.compose.productcard.wrapper

import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import com.gg.uma.ui.compose.productcard.baseVariantModifier
import com.gg.uma.ui.compose.productcard.otherBaseVariantModifier
import com.gg.uma.ui.compose.productcard.uimodel.ProductVariantData
import com.dornerel.coreui.pantry.components.text.PDSText
import com.dornerel.coreui.pantry.components.text.TextToken

/**
 * The product's variants under its name: the variant this product is (its flavour or size), then
 * the link to the others ("3 more sizes"), which calls [onVariantClick]. Shown only when the model
 * turns variants on.
 */
@Composable
fun ProductVariantLabelComponent(variantDataUiModel: ProductVariantData?, onVariantClick: () -> Unit) {
    if (variantDataUiModel?.displayProductVariant != true) return
    variantDataUiModel.productVariantOnClick?.takeIf { it.isNotEmpty() }?.let { selected ->
        PDSText(
            text = selected,
            modifier = baseVariantModifier,
            color = TextToken.Color.NeutralMedium,
            size = TextToken.Size.XSmall,
            maxLines = 1
        )
    }
    variantDataUiModel.productVariantText?.takeIf { it.isNotEmpty() }?.let { others ->
        PDSText(
            text = others,
            modifier = otherBaseVariantModifier
                .semantics {
                    contentDescription = variantDataUiModel.productVariantAccessibilityText ?: others
                }
                .clickable(onClick = onVariantClick),
            color = TextToken.Color.Primary,
            size = TextToken.Size.XSmall,
            maxLines = 1
        )
    }
}
