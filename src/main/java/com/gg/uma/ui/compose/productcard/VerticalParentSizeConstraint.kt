package com.gg.uma.ui.compose.productcard

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

/** Centers an element in the parent with wrap-content height and a fixed width of 150dp.  */
internal object VerticalParentSizeConstraint : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) = with(scope) {
        // Linking both vertical and both horizontal sides centers the element in the parent.
        top.linkTo(parent.top)
        bottom.linkTo(parent.bottom)
        start.linkTo(parent.start)
        end.linkTo(parent.end)
        // Sizes to content but still yields to the constraints if content grows taller.
        height = Dimension.preferredWrapContent
        width = Dimension.value(150.dp)
    }
}
