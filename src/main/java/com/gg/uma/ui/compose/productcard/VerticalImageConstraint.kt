package com.gg.uma.ui.compose.productcard

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope.VerticalAnchor
import androidx.constraintlayout.compose.Dimension
import compose.PDSGlobal

/** Places the product image 26dp below the parent top and positions it
 *  between the image start and end guidelines with a fixed square size from PDSGlobal.  */
internal class VerticalImageConstraint(
    private val imageStartGuideline: VerticalAnchor,
    private val imageEndGuideline: VerticalAnchor
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) = with(scope) {
        top.linkTo(parent.top, margin = 26.dp)
        start.linkTo(imageStartGuideline)
        end.linkTo(imageEndGuideline)
        // Width and height use the same token, so the image stays square. With a fixed width, the
        // two guidelines center it between them.
        width = Dimension.value(PDSGlobal.sizeWidth1750)
        height = Dimension.value(PDSGlobal.sizeWidth1750)
    }
}
