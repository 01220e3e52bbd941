package com.gg.uma.ui.compose.productcard

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

/**
 * Constraints for views that span the entire parent.
 *
 * Links the view to all four edges of the parent, with a fixed 150dp width
 * and a preferred wrap-content height.
 */
internal val ParentBoundsConstraints: (ConstrainScope) -> Unit = { constrain ->
    constrain.apply {
        // Opposite links on both axes center the view in the parent instead of stretching it.
        top.linkTo(parent.top)
        bottom.linkTo(parent.bottom)
        start.linkTo(parent.start)
        end.linkTo(parent.end)

        // The height wraps content but never grows past the parent.
        height = Dimension.preferredWrapContent
        width = Dimension.value(150.dp)
    }
}
