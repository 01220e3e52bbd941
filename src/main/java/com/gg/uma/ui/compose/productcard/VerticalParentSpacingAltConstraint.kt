package com.gg.uma.ui.compose.productcard

import androidx.constraintlayout.compose.ConstrainScope
import compose.PDSGlobal

/**
 * Offsets an element from the parent's top and start.
 *
 * Same placement as [VerticalParentSpacingConstraint].
 */
internal object VerticalParentSpacingAltConstraint : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) = with(scope) {
        // Margins match VerticalParentSpacingConstraint, so changing one alone makes the two
        // placements differ.
        top.linkTo(parent.top, margin = PDSGlobal.space100)
        start.linkTo(parent.start, margin = PDSGlobal.space200)
    }
}
