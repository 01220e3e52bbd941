/*
 * Pins an element to the parent's top-start corner, leaving end and bottom unlinked.
 */
package com.gg.uma.ui.compose.productcard

import androidx.constraintlayout.compose.ConstrainScope

private val TopStartToParent6: ConstrainScope.() -> Unit = {
    top.linkTo(parent.top)
    start.linkTo(parent.start)
}
