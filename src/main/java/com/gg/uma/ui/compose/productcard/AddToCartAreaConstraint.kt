/*
 * Builds the constraints for a component in the product card layout. Its top matches the
 * add-to-cart tap area's top, it spans from the start guideline to the end guideline, and its
 * bottom sits PDSGlobal.space50 above the top of the product price.
 */
package com.gg.uma.ui.compose.productcard

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope.VerticalAnchor
import androidx.constraintlayout.compose.Dimension
import compose.PDSGlobal

/**
 * Lambda class that aligns a component with the top of the add-to-cart tap area, above the product price.
 */
class AddToCartAreaConstraint(
    private val addToCartTapAreaRef: ConstrainedLayoutReference,
    private val endGuideline: VerticalAnchor,
    private val startGuideline: VerticalAnchor,
    private val productPriceRef: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(constrain: ConstrainScope) {
        constrain.top.linkTo(addToCartTapAreaRef.top)
        constrain.end.linkTo(endGuideline)
        constrain.start.linkTo(startGuideline)
        // fillToConstraints makes the width equal to the gap between the two guidelines, not the
        // width of the content.
        constrain.width = Dimension.fillToConstraints
        constrain.bottom.linkTo(productPriceRef.top, PDSGlobal.space50)
    }
}
