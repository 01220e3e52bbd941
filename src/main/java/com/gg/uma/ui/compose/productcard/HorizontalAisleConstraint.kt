/*
 * Positions the aisle label at the parent's start edge in a horizontal card, hidden when aisle
 * info is off.
 */
package com.gg.uma.ui.compose.productcard

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Visibility

private class HorizontalAisleConstraint(
    private val isToShowAisleInfo: Boolean,
    private val productImageRef: ConstrainedLayoutReference,
    private val addToCartRef: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constrain: ConstrainScope) {
        with(constrain) {
            visibility = if (isToShowAisleInfo) Visibility.Visible else Visibility.Gone

            top.linkTo(productImageRef.bottom)
            bottom.linkTo(parent.bottom)
            start.linkTo(parent.start)

            // centerVerticallyTo re-links top and bottom to addToCartRef, replacing the two links
            // above, so the label lines up vertically with add-to-cart.
            centerVerticallyTo(addToCartRef)
        }
    }
}
