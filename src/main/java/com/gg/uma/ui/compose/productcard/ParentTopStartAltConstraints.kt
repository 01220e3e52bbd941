package com.gg.uma.ui.compose.productcard

import androidx.constraintlayout.compose.ConstrainScope
import compose.PDSGlobal

/**
 * Alternative constraints for views anchored to the top-start of the parent
 * with a start margin; same layout as [ParentTopStartConstraints].
 */
internal val ParentTopStartAltConstraints: (ConstrainScope) -> Unit = { constrain ->
    constrain.apply {
        // This is identical to ParentTopStartConstraints. Editing either one leaves the other
        // unchanged.
        top.linkTo(parent.top)
        start.linkTo(parent.start, margin = PDSGlobal.space200)
    }
}
