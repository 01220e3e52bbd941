/*
 * Places a carousel card's bottom spacer one space100 step below the given anchor, bounded by the
 * start and end guidelines. It sets no visibility or width, so those keep the scope's defaults.
 */
package com.gg.uma.ui.compose.productcard

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope

import compose.PDSGlobal

private class CarouselBottomSpaceConstraint(
    private val bottomSpaceTopLink: ConstraintLayoutBaseScope.HorizontalAnchor,
    private val startGuideline: ConstraintLayoutBaseScope.VerticalAnchor,
    private val endGuideline: ConstraintLayoutBaseScope.VerticalAnchor
) : (ConstrainScope) -> Unit {
    override fun invoke(constrain: ConstrainScope) {
        with(constrain) {
            top.linkTo(bottomSpaceTopLink, PDSGlobal.space100)
            start.linkTo(startGuideline)
            end.linkTo(endGuideline)
        }
    }
}
