/*
 * Supplies a constraint block that, when invoked on a ConstrainScope, shows or hides an element by
 * one flag and places it under the mkpSellerTopSpace reference, stretched between two guidelines.
 */
package com.gg.uma.ui.compose.productcard

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope.VerticalAnchor
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.Visibility

/** Places the marketplace seller label below its top space, shown only when the label is visible  */
internal class VerticalMkpSellerTopSpaceConstraint(
    private val isMkpSellerLabelVisible: Boolean,
    private val mkpSellerTopSpace: ConstrainedLayoutReference,
    private val startGuideline: VerticalAnchor,
    private val endGuideline: VerticalAnchor
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) = with(scope) {
        visibility = if (isMkpSellerLabelVisible) Visibility.Visible else Visibility.Gone
        // No margin is set here, so the vertical offset comes only from where mkpSellerTopSpace
        // ends; with the flag false the element is Gone but its links are still set.
        top.linkTo(mkpSellerTopSpace.bottom)
        start.linkTo(startGuideline)
        end.linkTo(endGuideline)
        width = Dimension.fillToConstraints
    }
}
