package com.gg.uma.ui.compose.productcard

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope.VerticalAnchor
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.Visibility

/**
 * Shows the price component only when enabled and places it below the sponsored label,
 * filling the width between the start and end guidelines.
 */
internal class SpotlightVideoPriceVisibilityConstraint(
    private val isToShowPriceComponent: Boolean,
    private val sponsoredRef: ConstrainedLayoutReference,
    private val startGuideline: VerticalAnchor,
    private val endGuideline: VerticalAnchor
) : (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) = with(scope) {
        // Gone rather than Invisible, so a hidden price takes no space and anything linked below
        // it collapses up toward the sponsored label.
        visibility = if (isToShowPriceComponent) Visibility.Visible else Visibility.Gone
        top.linkTo(sponsoredRef.bottom)
        start.linkTo(startGuideline)
        end.linkTo(endGuideline)
        // Width spans guideline to guideline, so both start and end links are needed.
        width = Dimension.fillToConstraints
    }
}
