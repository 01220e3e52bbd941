package com.gg.uma.ui.compose.productcard

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope.VerticalAnchor
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.Visibility
import compose.PDSGlobal

/**
 * Lambda class that places the schedule-and-save component below the product price
 * @param isScheduleAndSave shows the component when true, hides it otherwise
 * @param productPriceRef Link to the Product price
 * @param endGuideline end anchor of the component
 * @param startGuideline start anchor of the component
 */
class SchedulePriceVisibilityConstraint(
    private val isScheduleAndSave: Boolean,
    private val productPriceRef: ConstrainedLayoutReference,
    private val startGuideline: VerticalAnchor,
    private val endGuideline: VerticalAnchor,
) : (ConstrainScope) -> Unit {
    override fun invoke(constrain: ConstrainScope) {
        // Position is set even when Gone, unlike PrepTimeSizeConstraint, which sets no anchors
        // when hidden.
        constrain.visibility = if (isScheduleAndSave) Visibility.Visible else Visibility.Gone
        // ScheduleOrPriceTopConstraint links below this component only when the same flag is true.
        // Otherwise it links below the price directly.
        constrain.top.linkTo(productPriceRef.bottom, PDSGlobal.space50)
        constrain.start.linkTo(startGuideline)
        constrain.end.linkTo(endGuideline)
        constrain.width = Dimension.fillToConstraints
    }
}
