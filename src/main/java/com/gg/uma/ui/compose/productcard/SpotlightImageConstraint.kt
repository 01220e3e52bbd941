/*
 * Makes the spotlight image a square at the parent's top that spans the space between two vertical
 * guidelines.
 */
package com.gg.uma.ui.compose.productcard

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.Dimension

private class SpotlightImageConstraint(
    private val imageStartGuideline: ConstraintLayoutBaseScope.VerticalAnchor,
    private val imageEndGuideline: ConstraintLayoutBaseScope.VerticalAnchor
) : (ConstrainScope) -> Unit {
    override fun invoke(constrain: ConstrainScope) {
        constrain.apply{
            top.linkTo(parent.top)
            start.linkTo(imageStartGuideline)
            end.linkTo(imageEndGuideline)
            // Width fills the span between the guidelines, and the 1:1 ratio below sets height
            // equal to it; a 120dp span gives a 120x120dp image.
            width = Dimension.fillToConstraints
            height = Dimension.ratio("1:1")
        }
    }
}
