package com.gg.uma.ui.compose.productcard

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope.VerticalAnchor
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.Visibility
import compose.PDSGlobal

/**
 * Lambda class that places the price component below the add-to-cart tap area
 * @param isToShowPriceComponent shows the component when true, hides it otherwise
 * @param addToCartTapAreaRef Link to the TapArea for the AddToCart
 * @param isToShowApproxSponsored uses no top margin when true
 * @param endGuideline end anchor of the component
 * @param startGuideline start anchor of the component
 */
class AddToCartVisibilityConstraint(
    private val isToShowPriceComponent: Boolean,
    private val addToCartTapAreaRef: ConstrainedLayoutReference,
    private val isToShowApproxSponsored: Boolean,
    private val startGuideline: VerticalAnchor,
    private val endGuideline: VerticalAnchor,
) : (ConstrainScope) -> Unit {
    override fun invoke(constrain: ConstrainScope) {
        // Anchors are set whatever the visibility. A Gone component collapses to zero size but can
        // still serve as an anchor for others.
        constrain.visibility = if (isToShowPriceComponent) Visibility.Visible else Visibility.Gone
        // When isToShowApproxSponsored is true, it sits flush under the tap area's bottom.
        // Otherwise it sits space400 below it.
        constrain.top.linkTo(
            addToCartTapAreaRef.bottom,
             if(isToShowApproxSponsored) PDSGlobal.space0 else PDSGlobal.space400 )
        constrain.start.linkTo(startGuideline)
        constrain.end.linkTo(endGuideline)
        constrain.width = Dimension.fillToConstraints
    }
}
