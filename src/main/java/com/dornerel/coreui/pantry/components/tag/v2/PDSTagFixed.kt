package com.dornerel.coreui.pantry.components.tag.v2

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Shape
import compose.PDSGlobal

/** Corner of a card a tag is fixed to: that corner stays square, the opposite one is rounded. */
enum class PDSTagFixed(val shape: Shape) {
    TOP_LEFT(RoundedCornerShape(bottomEnd = PDSGlobal.borderRadius100))
}
