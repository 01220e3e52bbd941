package com.gg.uma.ui.compose.productcard

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.Visibility
import compose.PDSGlobal

/**
 * Constraints for the price component.
 *
 * Positions the price component below the add-to-cart button, with a smaller
 * top margin when the sponsored badge is displayed.
 *
 * @param isToShowPriceComponent Visibility flag for price component
 * @param addToCartV2Ref Reference to the add-to-cart button
 * @param isToShowApproxSponsored Whether sponsored badge is displayed
 * @param startGuideline Product info container start guideline
 * @param endGuideline Product info container end guideline
 */
internal class PriceComponentConstraints(
    private val isToShowPriceComponent: Boolean,
    private val addToCartV2Ref: ConstrainedLayoutReference,
    private val isToShowApproxSponsored: Boolean,
    private val startGuideline: ConstraintLayoutBaseScope.VerticalAnchor,
    private val endGuideline: ConstraintLayoutBaseScope.VerticalAnchor,
) : (ConstrainScope) -> Unit {

    override fun invoke(constrain: ConstrainScope) {
        constrain.apply {
            visibility = if (isToShowPriceComponent) Visibility.Visible else Visibility.Gone
            // With the sponsored badge shown, the gap below the add-to-cart button is space50;
            // otherwise it is space400. If addToCartV2Ref is Gone, the link falls to its collapsed
            // position, but this margin still applies.
            top.linkTo(
                addToCartV2Ref.bottom,
                margin = if (isToShowApproxSponsored) PDSGlobal.space50 else PDSGlobal.space400
            )
            start.linkTo(startGuideline)
            end.linkTo(endGuideline)
            // The width spans the guidelines, so the price lays out within the product info
            // column.
            width = Dimension.fillToConstraints
        }
    }
}
