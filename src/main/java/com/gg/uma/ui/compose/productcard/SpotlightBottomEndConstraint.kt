/*
 * Anchors an element to the parent's end and the product image's bottom, with content-based width
 * and a fixed space1100 height.
 */
package com.gg.uma.ui.compose.productcard

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

import compose.PDSGlobal

private class SpotlightBottomEndConstraint(
    private val productImageRef: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constrain: ConstrainScope) {
        constrain.apply {
            // Only bottom and end are linked, so the element grows up and toward the start from
            // that corner.
            bottom.linkTo(productImageRef.bottom)
            end.linkTo(parent.end)
            width = Dimension.wrapContent
            height = Dimension.value(PDSGlobal.space1100)
        }
    }
}
