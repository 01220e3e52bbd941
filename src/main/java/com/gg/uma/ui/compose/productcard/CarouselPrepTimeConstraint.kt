/*
 * Positions the carousel prep-time row beneath the product name with a space100 gap, filling the
 * width between two guidelines.
 */
package com.gg.uma.ui.compose.productcard

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.Visibility

import compose.PDSGlobal

private class CarouselPrepTimeConstraint(
    private val isSnapAndPrepTagEnabled: Boolean,
    private val isToDisplayPrepTime: Boolean,
    private val productNameRef: ConstrainedLayoutReference,
    private val startGuideline: ConstraintLayoutBaseScope.VerticalAnchor,
    private val endGuideline: ConstraintLayoutBaseScope.VerticalAnchor
) : (ConstrainScope) -> Unit {
    override fun invoke(constrain: ConstrainScope) {
        with(constrain) {
            // Shown only when both flags are true; for example, tag enabled but prep time off
            // gives Gone. Unlike the coupon and wrapper constraints, the links below are applied
            // even when Gone.
            visibility = if (isSnapAndPrepTagEnabled && isToDisplayPrepTime) Visibility.Visible else Visibility.Gone
            top.linkTo(productNameRef.bottom, PDSGlobal.space100)
            start.linkTo(startGuideline)
            end.linkTo(endGuideline)
            width = Dimension.fillToConstraints
        }
    }
}
