package com.gg.uma.ui.compose.productcard

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.Visibility
import compose.PDSGlobal

/**
 * Constraints for the marketplace seller label Text.
 *
 * Positions the seller text below the given top anchor, within the
 * start/end guideline bounds.
 *
 * @param isMkpSellerLabelVisible Whether the seller label is visible
 * @param mkpSellerTopSpaceLink Anchor to position below
 * @param startGuideline Product info container start guideline
 * @param endGuideline Product info container end guideline
 */
internal class MkpSellerLabelConstraints(
    private val isMkpSellerLabelVisible: Boolean,
    private val mkpSellerTopSpaceLink: ConstraintLayoutBaseScope.HorizontalAnchor,
    private val startGuideline: ConstraintLayoutBaseScope.VerticalAnchor,
    private val endGuideline: ConstraintLayoutBaseScope.VerticalAnchor,
) : (ConstrainScope) -> Unit {
    override fun invoke(constrain: ConstrainScope) {
        // Gone removes the label from layout and, as in ConstraintLayout, treats its margins as
        // zero. When hidden, the space100 gap above it disappears too.
        constrain.visibility = if (isMkpSellerLabelVisible) Visibility.Visible else Visibility.Gone

        constrain.apply {
            top.linkTo(mkpSellerTopSpaceLink, margin = PDSGlobal.space100)
            start.linkTo(startGuideline)
            end.linkTo(endGuideline)
            // This needs both the start and end links. The label's width is the distance between
            // the two guidelines, not the width of its own text.
            width = Dimension.fillToConstraints
        }
    }
}
