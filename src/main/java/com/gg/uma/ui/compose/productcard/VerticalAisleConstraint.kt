/*
 * Constrains the aisle row of a vertical product card and is passed where ConstraintLayout expects
 * a ConstrainScope lambda. It shows or hides the row by isToShowAisleInfo. It then anchors the
 * row's top under the first visible element above it, trying in order similar items, the seller
 * label, the coupon, the size and prep-time wrapper, the prep-time label and finally the product
 * name. The start is pinned to the parent start and the width fills the constraints.
 */
package com.gg.uma.ui.compose.productcard

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.Visibility
import compose.PDSGlobal

internal class VerticalAisleConstraint(
    private val isToShowAisleInfo: Boolean,
    private val isToDisplaySimilarProducts: Boolean,
    private val similarItemRef: ConstrainedLayoutReference,
    private val isMkpSellerLabelVisible: Boolean,
    private val mkpSellerRef: ConstrainedLayoutReference,
    private val isCouponVisible: Boolean,
    private val couponViewRef: ConstrainedLayoutReference,
    private val isToDisplaySizePrepTimeMtoWrapperComponent: Boolean,
    private val sizePrepTimeMtoTagWrapperRef: ConstrainedLayoutReference,
    private val isToDisplayPrepTime: Boolean,
    private val prepTimeSingleLineLabelRef: ConstrainedLayoutReference,
    private val productNameRef: ConstrainedLayoutReference,
) : Function1<ConstrainScope, Unit> {
    override fun invoke(constrain: ConstrainScope) {
        constrain.visibility = if (isToShowAisleInfo) Visibility.Visible else Visibility.Gone
        // The first true flag wins. For example, with both the coupon and the prep time visible,
        // the row sits under the coupon.
        val topConstrainRefs = when {
            isToDisplaySimilarProducts -> similarItemRef.bottom
            isMkpSellerLabelVisible -> mkpSellerRef.bottom
            isCouponVisible -> couponViewRef.bottom
            isToDisplaySizePrepTimeMtoWrapperComponent -> sizePrepTimeMtoTagWrapperRef.bottom
            isToDisplayPrepTime -> prepTimeSingleLineLabelRef.bottom
            else -> productNameRef.bottom
        }
        // goneMargin 0 removes the space100 gap when the anchored view is gone.
        constrain.top.linkTo(
            topConstrainRefs,
            margin = PDSGlobal.space100,
            goneMargin = PDSGlobal.space0
        )
        constrain.start.linkTo(
            constrain.parent.start,
            margin = 0.dp,
            goneMargin = 0.dp
        )
        constrain.width = Dimension.fillToConstraints
    }
}
