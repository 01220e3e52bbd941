/*
 * Pins an element to the parent's top, start and end, with a height that wraps content within its
 * constraints.
 */
package com.gg.uma.ui.compose.productcard

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

private val ProductListFillHeightConstraint: ConstrainScope.() -> Unit = {
    top.linkTo(parent.top)
    start.linkTo(parent.start)
    end.linkTo(parent.end)
    height = Dimension.preferredWrapContent
}
