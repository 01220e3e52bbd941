package com.gg.uma.ui.compose.productcard

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.Dimension

/**
 * Constraints for the add-to-cart tap area region.
 *
 * Spans from the top of the add-to-cart tap area reference down to the
 * top of the product price, between the start/end guidelines.
 *
 * @param addToCartTapAreaRef Reference whose top anchors the tap area
 * @param endGuideline End guideline for the tap area
 * @param startGuideline Start guideline for the tap area
 * @param productPriceRef Reference to the product price
 */
internal class AddToCartTapAreaConstraints(
    private val addToCartTapAreaRef: ConstrainedLayoutReference,
    private val endGuideline: ConstraintLayoutBaseScope.VerticalAnchor,
    private val startGuideline: ConstraintLayoutBaseScope.VerticalAnchor,
    private val productPriceRef: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {

    override fun invoke(constrain: ConstrainScope) {
        constrain.apply {
            // The top follows the reference's top edge, not its bottom, so this region starts at
            // the same line as that element.
            top.linkTo(addToCartTapAreaRef.top)
            end.linkTo(endGuideline)
            start.linkTo(startGuideline)
            // The width stretches between the guidelines, which needs both horizontal links.
            width = Dimension.fillToConstraints
            // If productPriceRef is Gone, this bottom links to its collapsed position instead.
            bottom.linkTo(productPriceRef.top)
        }
    }
}
