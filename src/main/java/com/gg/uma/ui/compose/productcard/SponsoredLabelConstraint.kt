/*
 * Places the sponsored label in the parent's top-end corner, above the top guideline, and shows or
 * removes it from a flag.
 */
package com.gg.uma.ui.compose.productcard

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.Visibility

private class SponsoredLabelConstraint(
    private val isToShowSponsoredLabel: Boolean,
    private val topGuideline: ConstraintLayoutBaseScope.HorizontalAnchor
) : (ConstrainScope) -> Unit {
    override fun invoke(constrain: ConstrainScope) {
        constrain.apply {
            // Gone rather than Invisible, so a hidden label takes no layout space at all.
            visibility = if (isToShowSponsoredLabel) Visibility.Visible else Visibility.Gone
            top.linkTo(parent.top)
            end.linkTo(parent.end)
            bottom.linkTo(topGuideline)
        }
    }
}
