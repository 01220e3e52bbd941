package com.gg.uma.ui.compose.productcard

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

import compose.PDSGlobal

/**
 * Positions the element after the end of [addToCartRef], aligned to its top and bottom.
 */
private class AddToCartSideConstraint(
    private val addToCartRef: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constrain: ConstrainScope) {
        // Linking both top and bottom to addToCartRef centers this element vertically on it.
        constrain.top.linkTo(addToCartRef.top)
        constrain.bottom.linkTo(addToCartRef.bottom)
        // When addToCartRef is Gone, the space0 gone margin drops the gap so the element moves
        // flush to the start.
        constrain.start.linkTo(addToCartRef.end, PDSGlobal.space300, PDSGlobal.space0)
        constrain.end.linkTo(constrain.parent.end, margin = PDSGlobal.space300)
    }
}
