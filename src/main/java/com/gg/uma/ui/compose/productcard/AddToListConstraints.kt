package com.gg.uma.ui.compose.productcard

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Visibility

/**
 * Constraint factory for the Add to List button.
 *
 * Positions the button in the top-end corner of the parent, with optional
 * [isAddToListVisible] to show or hide.
 *
 * @param isAddToListVisible True to display the button, false to hide (Visibility.Gone)
 */
internal class AddToListConstraints(
    private val isAddToListVisible: Boolean,
) : (ConstrainScope) -> Unit {
    override fun invoke(constrain: ConstrainScope) {
        // When hidden, the button collapses to a point at the top-end corner. Anything linked to
        // it lines up with that corner.
        constrain.visibility = if(isAddToListVisible) {
            Visibility.Visible
        } else {
            Visibility.Gone
        }

        constrain.apply {
            // There are no margins, so it sits flush in the corner at wrap-content size.
            top.linkTo(parent.top)
            end.linkTo(parent.end)
        }
    }
}
