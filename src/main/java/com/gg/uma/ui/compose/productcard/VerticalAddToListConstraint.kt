package com.gg.uma.ui.compose.productcard

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Visibility

/** Pins the add-to-list view to the top-end corner of the parent, shown only when enabled
 */
internal class VerticalAddToListConstraint(
    private val iAddToListVisible: Boolean
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) = with(scope) {
        // Gone, not Invisible, so a hidden view leaves no space in the corner.
        visibility = if (iAddToListVisible) Visibility.Visible else Visibility.Gone
        // No size is set, so the view keeps its measured size.
        top.linkTo(parent.top)
        end.linkTo(parent.end)
    }
}
