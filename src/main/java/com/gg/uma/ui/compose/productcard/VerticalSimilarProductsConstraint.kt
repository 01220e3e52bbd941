/*
 * Constrains the similar-products row of a vertical product card. With the flag off it only marks
 * the row Gone and adds no links. Otherwise the row is visible, its top sits under the first true
 * of the seller label, the size and prep-time wrapper, the prep-time label or the product name,
 * and it starts at startGuideline and fills the width. The coupon is not part of this chain.
 * VerticalAisleConstraint places the aisle row below this row whenever it is shown.
 */
package com.gg.uma.ui.compose.productcard

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.Visibility
import compose.PDSGlobal

internal class VerticalSimilarProductsConstraint(
    private val isToDisplaySimilarProducts: Boolean,
    private val isMkpSellerLabelVisible: Boolean,
    private val mkpSellerRef: ConstrainedLayoutReference,
    private val isToDisplaySizePrepTimeMtoWrapperComponent: Boolean,
    private val sizePrepTimeMtoTagWrapperRef: ConstrainedLayoutReference,
    private val isToDisplayPrepTime: Boolean,
    private val prepTimeSingleLineLabelRef: ConstrainedLayoutReference,
    private val productNameRef: ConstrainedLayoutReference,
    private val startGuideline: ConstraintLayoutBaseScope.VerticalAnchor,
) : Function1<ConstrainScope, Unit> {
    override fun invoke(constrain: ConstrainScope) {
        if (isToDisplaySimilarProducts) {
            constrain.visibility = Visibility.Visible
            val topConstrainRefs = when {
                isMkpSellerLabelVisible -> mkpSellerRef.bottom
                isToDisplaySizePrepTimeMtoWrapperComponent -> sizePrepTimeMtoTagWrapperRef.bottom
                isToDisplayPrepTime -> prepTimeSingleLineLabelRef.bottom
                else -> productNameRef.bottom
            }
            // The space100 gap drops to 0 when the anchored view is gone.
            constrain.top.linkTo(
                topConstrainRefs,
                margin = PDSGlobal.space100,
                goneMargin = 0.dp
            )
            constrain.start.linkTo(
                startGuideline,
                margin = 0.dp,
                goneMargin = 0.dp
            )
            constrain.width = Dimension.fillToConstraints
        } else {
            constrain.visibility = Visibility.Gone
        }
    }
}
