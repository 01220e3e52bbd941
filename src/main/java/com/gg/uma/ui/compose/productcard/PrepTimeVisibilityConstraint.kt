/*
 * Places the single-line prep-time label PDSGlobal.space100 below the product name and stretches
 * it between the guidelines. The flag only switches its visibility between Visible and Gone.
 */
package com.gg.uma.ui.compose.productcard

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope.VerticalAnchor
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.Visibility
import compose.PDSGlobal

class PrepTimeVisibilityConstraint(
    private val isToDisplayPrepTime: Boolean,
    private val productNameRef: ConstrainedLayoutReference,
    private val startGuideline: VerticalAnchor,
    private val endGuideline: VerticalAnchor,
) : (ConstrainScope) -> Unit {

    override fun invoke(constrain: ConstrainScope) {
        constrain.visibility = if (isToDisplayPrepTime) Visibility.Visible else Visibility.Gone
        // Unlike PrepTimeSizeConstraint, this sets the links whether the label is Visible or Gone.
        constrain.top.linkTo(productNameRef.bottom, PDSGlobal.space100)
        constrain.start.linkTo(startGuideline)
        constrain.end.linkTo(endGuideline)
        constrain.width = Dimension.fillToConstraints
    }
}
