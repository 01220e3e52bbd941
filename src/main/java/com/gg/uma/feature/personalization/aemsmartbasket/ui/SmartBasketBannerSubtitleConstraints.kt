/*
 * Constraint block that places an element right below the subtitle reference and stretches it
 * across the parent from start to end.
 */
package com.gg.uma.feature.personalization.aemsmartbasket.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class SmartBasketBannerSubtitleConstraints(private val subtitle: ConstrainedLayoutReference) :
    Function1<ConstrainScope, Unit> {
    override fun invoke(p1: androidx.constraintlayout.compose.ConstrainScope) {
        with(p1) {
            top.linkTo(subtitle.bottom)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
        }
    }
}
