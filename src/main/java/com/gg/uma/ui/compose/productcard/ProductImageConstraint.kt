/*
 * Gives the product image a fixed size and places it from the parent's start up to an image end
 * guideline, between a top guideline and the aisle element.
 */
package com.gg.uma.ui.compose.productcard

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.Dimension

import compose.PDSGlobal

private class ProductImageConstraint(
    private val topGuideline: ConstraintLayoutBaseScope.HorizontalAnchor,
    private val aisleRef: ConstrainedLayoutReference,
    private val imgEndGuideLine: ConstraintLayoutBaseScope.VerticalAnchor
) : (ConstrainScope) -> Unit {
    override fun invoke(constrain: ConstrainScope) {
        constrain.apply {
            top.linkTo(topGuideline)
            // Linking the bottom to aisleRef's top keeps the image above that element, with a
            // space200 gap.
            bottom.linkTo(aisleRef.top, margin = PDSGlobal.space200)
            start.linkTo(parent.start)
            end.linkTo(imgEndGuideLine, margin = PDSGlobal.space100)
            // With a fixed width and height, the paired links center the image between their
            // anchors instead of stretching it.
            width = Dimension.value(PDSGlobal.sizeWidth1750)
            height = Dimension.value(PDSGlobal.sizeHeight1750)
        }
    }
}
