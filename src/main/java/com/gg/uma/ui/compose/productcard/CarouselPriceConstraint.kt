/*
 * Places the carousel price row below either the schedule-and-save element or the price reference,
 * with a space50 gap, filling the width between two guidelines.
 */
package com.gg.uma.ui.compose.productcard

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.Dimension

import compose.PDSGlobal

private class CarouselPriceConstraint(
    private val isScheduleAndSave: Boolean,
    private val productScheduleAndSaveRef: ConstrainedLayoutReference,
    private val productPriceRef: ConstrainedLayoutReference,
    private val startGuideline: ConstraintLayoutBaseScope.VerticalAnchor,
    private val endGuideline: ConstraintLayoutBaseScope.VerticalAnchor
) : (ConstrainScope) -> Unit {
    override fun invoke(constrain: ConstrainScope) {
        with(constrain) {
            // The flag picks the anchor: true ties the top to productScheduleAndSaveRef's bottom,
            // false to productPriceRef's bottom. Visibility is never set here.
            top.linkTo(if (isScheduleAndSave) productScheduleAndSaveRef.bottom else productPriceRef.bottom, PDSGlobal.space50)
            start.linkTo(startGuideline)
            end.linkTo(endGuideline)
            width = Dimension.fillToConstraints
        }
    }
}
