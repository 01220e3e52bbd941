/*
 * Supplies a constraint block for a marketplace seller element. When invoked on a ConstrainScope,
 * it sets visibility from one flag and hangs the element's top under the first visible anchor
 * chosen by a fixed priority. It then stretches the element between two guidelines.
 */
package com.gg.uma.ui.compose.productcard

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope.VerticalAnchor
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.Visibility

/** Places a marketplace seller element, shown only with the seller label, below the first visible of
 *  (coupon → size/prep time MTO → prep time → product name)
 */
internal class VerticalMkpSellerLabelConstraint(
    private val isMkpSellerLabelVisible: Boolean,
    private val isCouponVisible: Boolean,
    private val couponViewRef: ConstrainedLayoutReference,
    private val isToDisplaySizePrepTimeMtoWrapperComponent: Boolean,
    private val sizePrepTimeMtoTagWrapperRef: ConstrainedLayoutReference,
    private val isToDisplayPrepTime: Boolean,
    private val prepTimeSingleLineLabelRef: ConstrainedLayoutReference,
    private val productNameRef: ConstrainedLayoutReference,
    private val startGuideline: VerticalAnchor,
    private val endGuideline: VerticalAnchor
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) = with(scope) {
        visibility = if (isMkpSellerLabelVisible) Visibility.Visible else Visibility.Gone
        top.linkTo(
            when {
                isCouponVisible -> couponViewRef.bottom
                isToDisplaySizePrepTimeMtoWrapperComponent -> sizePrepTimeMtoTagWrapperRef.bottom
                isToDisplayPrepTime -> prepTimeSingleLineLabelRef.bottom
                else -> productNameRef.bottom
            }
        )
        start.linkTo(startGuideline)
        end.linkTo(endGuideline)
        // fillToConstraints makes the width span exactly from startGuideline to endGuideline
        // instead of wrapping content.
        width = Dimension.fillToConstraints
    }
}
