package com.gg.uma.ui.compose.productcard

import androidx.constraintlayout.compose.ConstrainScope
import compose.PDSGlobal

/** Offsets an element from the parent's top and start  */
internal object VerticalParentSpacingConstraint : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) = with(scope) {
        // Only top and start are linked, so the element keeps its own measured size.
        top.linkTo(parent.top, margin = PDSGlobal.space100)
        start.linkTo(parent.start, margin = PDSGlobal.space200)
    }
}
