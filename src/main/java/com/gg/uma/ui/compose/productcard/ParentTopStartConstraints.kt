package com.gg.uma.ui.compose.productcard

import androidx.constraintlayout.compose.ConstrainScope
import compose.PDSGlobal

/**
 * Constraints for views anchored to the top-start of the parent.
 */
internal val ParentTopStartConstraints: (ConstrainScope) -> Unit = { constrain ->
    constrain.apply {
        // There is no end or bottom link, so the view keeps its own size in the top-start corner.
        top.linkTo(parent.top)
        start.linkTo(parent.start, margin = PDSGlobal.space200)
    }
}
