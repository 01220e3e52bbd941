package com.gg.uma.ui.compose.productcard

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.Dimension
import compose.PDSGlobal

/**
 * Constraints for the product image.
 *
 * Centers the image within the image container guidelines.
 *
 * @param imageStartGuideline Start guideline for image positioning
 * @param imageEndGuideline End guideline for image positioning
 */
internal class ProductImageConstraints(
    private val imageStartGuideline: ConstraintLayoutBaseScope.VerticalAnchor,
    private val imageEndGuideline: ConstraintLayoutBaseScope.VerticalAnchor,
) : (ConstrainScope) -> Unit {

    override fun invoke(constrain: ConstrainScope) {
        constrain.apply {
            // This is a fixed offset, not a design token. There is no bottom link, so the image
            // does not follow the card height.
            top.linkTo(parent.top, margin = 26.dp)
            // With a fixed width, the start and end links center the image between the guidelines.
            // If the guidelines are closer than sizeWidth1750, it overflows equally on both sides.
            start.linkTo(imageStartGuideline)
            end.linkTo(imageEndGuideline)

            width = Dimension.value(PDSGlobal.sizeWidth1750)
            height = Dimension.value(PDSGlobal.sizeHeight1750)
        }
    }
}
