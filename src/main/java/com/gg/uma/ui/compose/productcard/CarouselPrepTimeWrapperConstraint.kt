/*
 * Places a wrapper element under the product name with a space100 gap, stretched between two
 * guidelines, when its single display flag is set. Otherwise it is only marked Gone, with no
 * links.
 */
package com.gg.uma.ui.compose.productcard

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.Visibility

import compose.PDSGlobal

private class CarouselPrepTimeWrapperConstraint(
    private val isToDisplaySizePrepTimeMtoWrapperComponent: Boolean,
    private val productNameRef: ConstrainedLayoutReference,
    private val startGuideline: ConstraintLayoutBaseScope.VerticalAnchor,
    private val endGuideline: ConstraintLayoutBaseScope.VerticalAnchor
) : (ConstrainScope) -> Unit {
    override fun invoke(constrain: ConstrainScope) {
        // This uses the same top link and margin as CarouselPrepTimeConstraint, so when both are
        // visible they start at the same offset below the product name.
        if (isToDisplaySizePrepTimeMtoWrapperComponent) {
            with(constrain) {
                visibility = Visibility.Visible
                top.linkTo(productNameRef.bottom, PDSGlobal.space100)
                start.linkTo(startGuideline)
                end.linkTo(endGuideline)
                width = Dimension.fillToConstraints
            }
        } else {
            constrain.visibility = Visibility.Gone
        }
    }
}
