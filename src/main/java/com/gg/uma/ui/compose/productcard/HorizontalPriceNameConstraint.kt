/*
 * Puts the element directly under the price reference, start-aligned with it, and lets its width
 * run from that start to the parent's end. It sets no margin or visibility.
 */
package com.gg.uma.ui.compose.productcard

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

private class HorizontalPriceNameConstraint(
    private val productPriceRef: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constrain: ConstrainScope) {
        with(constrain) {
            top.linkTo(productPriceRef.bottom)
            start.linkTo(productPriceRef.start)
            width = Dimension.fillToConstraints
            end.linkTo(parent.end)
        }
    }
}
