package com.gg.uma.ui.compose.productcard

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope.VerticalAnchor
import androidx.constraintlayout.compose.Dimension

/**
 * Places an element below the product price, filling the width
 * between the start and end guidelines.
 */
internal class SpotlightVideoProductPriceConstraint(
    private val productPriceRef: ConstrainedLayoutReference,
    private val startGuideline: VerticalAnchor,
    private val endGuideline: VerticalAnchor
) : (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) = with(scope) {
        // Follows the price element's bottom, so it moves up when that element is Gone.
        top.linkTo(productPriceRef.bottom)
        start.linkTo(startGuideline)
        end.linkTo(endGuideline)
        // Width spans guideline to guideline, so both start and end links are needed.
        width = Dimension.fillToConstraints
    }
}
