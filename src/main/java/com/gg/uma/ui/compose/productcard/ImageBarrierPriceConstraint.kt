package com.gg.uma.ui.compose.productcard

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope.HorizontalAnchor
import androidx.constraintlayout.compose.Dimension
import compose.PDSGlobal

/**
 * Lambda class that places a component at the end, between the image bottom barrier and the product price.
 */
class ImageBarrierPriceConstraint(
    private val imageBottomBarrier: HorizontalAnchor,
    private val productPriceRef: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {

    override fun invoke(constrain: ConstrainScope) {
        constrain.top.linkTo(imageBottomBarrier)
        // Aligned to the parent's end, not to a guideline.
        constrain.end.linkTo(constrain.parent.end)
        constrain.width = Dimension.wrapContent
        // With a fixed height and both top and bottom linked, it sits centred between the barrier
        // and the price's top.
        constrain.height = Dimension.value(PDSGlobal.space1100)
        constrain.bottom.linkTo(productPriceRef.top)
    }

}
