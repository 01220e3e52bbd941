package com.gg.uma.ui.compose.productcard

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.Visibility
import compose.PDSGlobal

/**
 * Constraints for the Schedule and Save badge.
 *
 * Positions the badge below the product price within the
 * product info container, within the start/end guideline bounds.
 *
 * @param isScheduleAndSave Whether schedule and save is active (controls visibility)
 * @param productPriceRef Reference to the product price (anchors below it)
 * @param startGuideline Product info container start guideline
 * @param endGuideline Product info container end guideline
 */
internal class ScheduleAndSaveConstraints(
    private val isScheduleAndSave: Boolean,
    private val productPriceRef: ConstrainedLayoutReference,
    private val startGuideline: ConstraintLayoutBaseScope.VerticalAnchor,
    private val endGuideline: ConstraintLayoutBaseScope.VerticalAnchor,
) : (ConstrainScope) -> Unit {
    override fun invoke(constrain: ConstrainScope) {
        // Gone collapses the badge to a point with zero margins. When schedule and save is off, no
        // space50 gap is left below the price.
        constrain.visibility = if (isScheduleAndSave) {
            Visibility.Visible
        } else {
            Visibility.Gone
        }

        constrain.apply {
            // Anchored to the price bottom, the badge moves down as the price grows. If the price
            // is Gone, this links to its collapsed point.
            top.linkTo(productPriceRef.bottom, margin = PDSGlobal.space50)
            start.linkTo(startGuideline)
            end.linkTo(endGuideline)
            // fillToConstraints needs both horizontal links; the badge spans exactly the gap
            // between the guidelines.
            width = Dimension.fillToConstraints
        }
    }
}
