/*
 * Constraint block that places an element below the title reference, aligned to the parent's start
 * edge, and leaves its end edge unconstrained.
 */
package com.gg.uma.feature.personalization.aemsmartbasket.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class SmartBasketBannerTitleConstraints(private val title: ConstrainedLayoutReference) :
    Function1<ConstrainScope, Unit> {
    override fun invoke(p1: androidx.constraintlayout.compose.ConstrainScope) {
        with(p1) {
            top.linkTo(title.bottom)
            start.linkTo(parent.start)
        }
    }
}
