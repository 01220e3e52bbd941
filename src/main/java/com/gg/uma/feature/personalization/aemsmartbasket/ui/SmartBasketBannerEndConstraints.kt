/*
 * Constraint block that pins an element to the parent's end edge and aligns its top with the title
 * reference's top, so it sits on the title's row.
 */
package com.gg.uma.feature.personalization.aemsmartbasket.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class SmartBasketBannerEndConstraints(private val title: ConstrainedLayoutReference) :
    Function1<ConstrainScope, Unit> {
    override fun invoke(p1: androidx.constraintlayout.compose.ConstrainScope) {
        with(p1) {
            end.linkTo(parent.end)
            top.linkTo(title.top)
        }
    }
}
