/*
 * Lays out a carousel card's coupon row below a given anchor with a space100 gap, stretched
 * between two guidelines, or hides it entirely.
 */
package com.gg.uma.ui.compose.productcard

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.Visibility

import compose.PDSGlobal

private class CarouselCouponConstraint(
    private val isCouponVisible: Boolean,
    private val couponTopLink: ConstraintLayoutBaseScope.HorizontalAnchor,
    private val startGuideline: ConstraintLayoutBaseScope.VerticalAnchor,
    private val endGuideline: ConstraintLayoutBaseScope.VerticalAnchor
) : (ConstrainScope) -> Unit {
    override fun invoke(constrain: ConstrainScope) {
        // When the coupon is hidden, only visibility is set and no links are made, so the Gone
        // coupon adds no offset and anchors tied to it collapse.
        if (isCouponVisible) {
            with(constrain) {
                visibility = Visibility.Visible
                top.linkTo(couponTopLink, PDSGlobal.space100)
                start.linkTo(startGuideline)
                end.linkTo(endGuideline)
                width = Dimension.fillToConstraints
            }
        } else {
            constrain.visibility = Visibility.Gone
        }
    }
}
