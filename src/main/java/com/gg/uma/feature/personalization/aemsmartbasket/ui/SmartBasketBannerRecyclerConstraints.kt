/*
 * Constraint block that places an element directly below the recyclerView reference. It spans the
 * parent from start to end and is anchored to the parent's bottom, so it fills the last row of the
 * layout.
 */
package com.gg.uma.feature.personalization.aemsmartbasket.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class SmartBasketBannerRecyclerConstraints(private val recyclerView: ConstrainedLayoutReference) :
    Function1<ConstrainScope, Unit> {
    override fun invoke(p1: androidx.constraintlayout.compose.ConstrainScope) {
        with(p1) {
            top.linkTo(recyclerView.bottom)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            bottom.linkTo(parent.bottom)
        }
    }

}
