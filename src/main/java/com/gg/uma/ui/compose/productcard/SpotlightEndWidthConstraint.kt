/*
 * Aligns an element's bottom with the product image and lets its width fill the constraints that
 * end at a given guideline.
 */
package com.gg.uma.ui.compose.productcard

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.Dimension

private class SpotlightEndWidthConstraint(
    private val productImageRef: ConstrainedLayoutReference,
    private val endGuideline: ConstraintLayoutBaseScope.VerticalAnchor
) : (ConstrainScope) -> Unit {
    override fun invoke(constrain: ConstrainScope) {
        constrain.apply {
            // Sharing productImageRef's bottom edge makes this element follow the image vertically
            // when the image moves or resizes.
            bottom.linkTo(productImageRef.bottom)
            end.linkTo(endGuideline)
            width = Dimension.fillToConstraints
        }
    }
}
