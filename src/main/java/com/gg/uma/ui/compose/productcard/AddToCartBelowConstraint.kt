/*
 * Builds a constraint that centers an element horizontally in the parent and stacks it below the
 * add-to-cart reference.
 */
package com.gg.uma.ui.compose.productcard

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

import compose.PDSGlobal

/**
 * Vertical positioning below [addToCartRef] aligned to parent's start/end.
 */
private class AddToCartBelowConstraint(
    private val addToCartRef: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constrain: ConstrainScope) {
        constrain.start.linkTo(constrain.parent.start)
        constrain.end.linkTo(constrain.parent.end)
        // space300 is both margin and gone margin, so the gap stays if addToCartRef is Gone.
        constrain.top.linkTo(addToCartRef.bottom, PDSGlobal.space300, PDSGlobal.space300)
    }
}
