package com.gg.uma.ui.compose.productcard

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope.VerticalAnchor
import androidx.constraintlayout.compose.Dimension
import compose.PDSGlobal

/**
 * Lambda class that places a component below productScheduleAndSaveRef or productPriceRef
 * @param isScheduleAndSave links below the schedule-and-save component when true, below the price otherwise
 * @param productScheduleAndSaveRef Link to the Product Schedule/Save
 * @param productPriceRef Link to the Product price
 * @param endGuideline end anchor of the component
 * @param startGuideline start anchor of the component
 */
class ScheduleOrPriceTopConstraint(
    private val isScheduleAndSave: Boolean,
    private val productScheduleAndSaveRef: ConstrainedLayoutReference,
    private val productPriceRef: ConstrainedLayoutReference,
    private val startGuideline: VerticalAnchor,
    private val endGuideline: VerticalAnchor,
) : (ConstrainScope) -> Unit {
    override fun invoke(constrain: ConstrainScope) {
        // isScheduleAndSave should match the value given to SchedulePriceVisibilityConstraint.
        // When false, that component is Gone, so this links straight to the price. The gap is
        // space50 either way.
        constrain.top.linkTo(
            if (isScheduleAndSave) productScheduleAndSaveRef.bottom else productPriceRef.bottom,
            PDSGlobal.space50
        )
        constrain.start.linkTo(startGuideline)
        constrain.end.linkTo(endGuideline)
        // Width stretches between the guidelines rather than wrapping content.
        constrain.width = Dimension.fillToConstraints
    }
}
