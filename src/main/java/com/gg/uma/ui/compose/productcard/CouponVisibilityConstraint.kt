/*
 * Sets the coupon component's constraints. When the coupon is shown, it sits PDSGlobal.space100
 * below one of three components: the size/prep-time wrapper if that is displayed, else the
 * single-line prep-time label if that is displayed, else the product name. It also stretches
 * between the guidelines. When the coupon is hidden, only its visibility is set, to Gone.
 */
package com.gg.uma.ui.compose.productcard

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope.VerticalAnchor
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.Visibility
import compose.PDSGlobal

class CouponVisibilityConstraint(
    private val isCouponVisible: Boolean,
    private val isToDisplaySizePrepTimeMtoWrapperComponent: Boolean,
    private val sizePrepTimeMtoTagWrapperRef: ConstrainedLayoutReference,
    private val isToDisplayPrepTime: Boolean,
    private val prepTimeSingleLineLabelRef: ConstrainedLayoutReference,
    private val productNameRef: ConstrainedLayoutReference,
    private val startGuideline: VerticalAnchor,
    private val endGuideline: VerticalAnchor,
) : (ConstrainScope) -> Unit {
    override fun invoke(constrain: ConstrainScope) {
        if (isCouponVisible) {
            constrain.visibility = Visibility.Visible
            // The wrapper flag is checked before isToDisplayPrepTime, so when both are true the
            // coupon anchors to the wrapper, not to the label.
            constrain.top.linkTo(
                if (isToDisplaySizePrepTimeMtoWrapperComponent)
                    sizePrepTimeMtoTagWrapperRef.bottom
                else if (isToDisplayPrepTime)
                    prepTimeSingleLineLabelRef.bottom
                else
                    productNameRef.bottom, PDSGlobal.space100
            )
            constrain.start.linkTo(startGuideline)
            constrain.end.linkTo(endGuideline)
            constrain.width = Dimension.fillToConstraints
        } else {
            // This branch sets no anchors or width.
            constrain.visibility = Visibility.Gone
        }
    }
}
