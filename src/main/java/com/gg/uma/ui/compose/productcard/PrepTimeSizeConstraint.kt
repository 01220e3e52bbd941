/*
 * Constrains the size/prep-time wrapper. When its flag is true, the wrapper is visible, sits
 * PDSGlobal.space100 below the product name and is as wide as the gap between the guidelines. When
 * the flag is false, it is Gone and gets no links.
 */
package com.gg.uma.ui.compose.productcard

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope.VerticalAnchor
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.Visibility
import compose.PDSGlobal

class PrepTimeSizeConstraint(
    private val isToDisplaySizePrepTimeMtoWrapperComponent: Boolean,
    private val productNameRef: ConstrainedLayoutReference,
    private val startGuideline: VerticalAnchor,
    private val endGuideline: VerticalAnchor,
) : (ConstrainScope) -> Unit {
    override fun invoke(constrain: ConstrainScope) {
        if (isToDisplaySizePrepTimeMtoWrapperComponent) {
            constrain.visibility = Visibility.Visible
            constrain.top.linkTo(productNameRef.bottom, PDSGlobal.space100)
            constrain.start.linkTo(startGuideline)
            constrain.end.linkTo(endGuideline)
            constrain.width = Dimension.fillToConstraints
        } else {
            // CouponVisibilityConstraint checks this same flag first, so hiding the wrapper moves
            // the coupon's top anchor to the prep-time label or the product name.
            constrain.visibility = Visibility.Gone
        }
    }
}
