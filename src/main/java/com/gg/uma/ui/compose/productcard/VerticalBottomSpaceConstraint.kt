/*
 * Constrains the bottom spacer of a vertical product card. It anchors the spacer's top under the
 * lowest visible element, checking aisle info first and then the same chain as the aisle row, down
 * to the product name. Horizontally the spacer spans the start and end guidelines. Unlike the
 * other vertical constraints, it never sets visibility or width, so those stay as the layout
 * leaves them.
 */
package com.gg.uma.ui.compose.productcard

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import compose.PDSGlobal

internal class VerticalBottomSpaceConstraint(
    private val isToShowAisleInfo: Boolean,
    private val aisleRef: ConstrainedLayoutReference,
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
    private val startGuideline: ConstraintLayoutBaseScope.VerticalAnchor,
    private val endGuideline: ConstraintLayoutBaseScope.VerticalAnchor,
) : Function1<ConstrainScope, Unit> {
    override fun invoke(constrain: ConstrainScope) {
        // This is the same priority chain as VerticalAisleConstraint, with aisle info checked first as the closest
        // candidate.
        val topConstrainRefs = when {
            isToShowAisleInfo -> aisleRef.bottom
            isToDisplaySimilarProducts -> similarItemRef.bottom
            isMkpSellerLabelVisible -> mkpSellerRef.bottom
            isCouponVisible -> couponViewRef.bottom
            isToDisplaySizePrepTimeMtoWrapperComponent -> sizePrepTimeMtoTagWrapperRef.bottom
            isToDisplayPrepTime -> prepTimeSingleLineLabelRef.bottom
            else -> productNameRef.bottom
        }
        // The space100 gap drops to 0 when the anchored view is gone.
        constrain.top.linkTo(
            anchor = topConstrainRefs,
            margin = PDSGlobal.space100,
            goneMargin = 0.dp
        )
        // Bounded by both guidelines, while the aisle row starts at the parent start.
        constrain.start.linkTo(
            startGuideline, 0.dp
        )
        constrain.end.linkTo(endGuideline, 0.dp)
    }
}
