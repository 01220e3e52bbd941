/*
 * Private object implementing a ClickableLinkType callback that ignores its argument and does
 * nothing.
 */
package com.gg.uma.ui.compose.deals

import com.gg.uma.ui.compose.uimodel.ClickableLinkType

private object HorizontalDealCardBonusPathContinuityCompletedPreviewOnClick : (ClickableLinkType) -> Unit {
    override fun invoke(p1: ClickableLinkType) = Unit
}
