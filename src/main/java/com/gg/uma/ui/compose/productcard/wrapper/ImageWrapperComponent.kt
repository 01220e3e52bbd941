package com.gg.uma.ui.compose.productcard.wrapper

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.gg.uma.ui.compose.productcard.productCardImageModifier
import com.gg.uma.ui.compose.productcard.uimodel.ImageUiModel
import com.dornerel.coreui.pantry.components.image.PDSImage

/** The product's picture, loaded from the model's image url; nothing without a model. */
@Composable
fun ImageWrapperComponent(model: ImageUiModel?) {
    model ?: return
    PDSImage(
        modifier = Modifier.productCardImageModifier(),
        imageUrl = model.imageUrl,
        contentDescription = null
    )
}
