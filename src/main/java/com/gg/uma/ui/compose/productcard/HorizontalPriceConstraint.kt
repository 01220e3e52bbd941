/*
 * Places the price component of a horizontal card after the image end guideline with a space300
 * gap, top-aligned to a guideline and stretching to the parent's end. It is Gone when the price
 * flag is false.
 */
package com.gg.uma.ui.compose.productcard

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.Visibility

import compose.PDSGlobal

private class HorizontalPriceConstraint(
    private val isToShowPriceComponent: Boolean,
    private val topGuideline: ConstraintLayoutBaseScope.HorizontalAnchor,
    private val imgEndGuideLine: ConstraintLayoutBaseScope.VerticalAnchor
) : (ConstrainScope) -> Unit {
    override fun invoke(constrain: ConstrainScope) {
        with(constrain) {
            visibility = if (isToShowPriceComponent) Visibility.Visible else Visibility.Gone
            top.linkTo(topGuideline)
            start.linkTo(imgEndGuideLine, PDSGlobal.space300)
            width = Dimension.fillToConstraints
            end.linkTo(parent.end)
        }
    }
}
