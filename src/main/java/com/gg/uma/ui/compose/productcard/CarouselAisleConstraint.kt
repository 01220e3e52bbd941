/*
 * Lays out a carousel card's aisle row below a supplied anchor, stretched across the parent's full
 * width. It is marked Gone when aisle info is hidden, so it then takes no space.
 */
package com.gg.uma.ui.compose.productcard

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.Visibility

private class CarouselAisleConstraint(
    private val isToShowAisleInfo: Boolean,
    private val aisleTopLink: ConstraintLayoutBaseScope.HorizontalAnchor
) : (ConstrainScope) -> Unit {
    override fun invoke(constrain: ConstrainScope) {
        with(constrain) {
            visibility = if (isToShowAisleInfo) Visibility.Visible else Visibility.Gone
            top.linkTo(aisleTopLink)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            // fillToConstraints sizes the width to the span between parent start and end, not to
            // the content.
            width = Dimension.fillToConstraints
        }
    }
}
