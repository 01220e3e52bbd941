package com.gg.uma.ui.compose.productcard

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.Dimension
import compose.PDSGlobal

/**
 * Constraints for an element placed below the image bottom barrier.
 *
 * Anchors the element's top to the barrier and its end to the parent end,
 * with wrap-content width and a fixed height.
 *
 * @param imageBottomBarrier The horizontal anchor at the image bottom
 */
internal class ImageBottomBarrierConstraints(
    private val imageBottomBarrier: ConstraintLayoutBaseScope.HorizontalAnchor,
) : (ConstrainScope) -> Unit {

    override fun invoke(constrain: ConstrainScope) {
        constrain.apply {
            // This element moves with the barrier. With no start link, it stays flush with the
            // parent end.
            top.linkTo(imageBottomBarrier)
            end.linkTo(parent.end)
            width = Dimension.wrapContent
            // The height is fixed at space1100 whatever the content, while the width still wraps
            // content.
            height = Dimension.value(PDSGlobal.space1100)
        }
    }
}
