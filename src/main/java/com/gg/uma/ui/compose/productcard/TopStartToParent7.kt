/*
 * Places its element at the parent's top-start corner, so its size comes only from its own
 * measurement.
 */
package com.gg.uma.ui.compose.productcard

import androidx.constraintlayout.compose.ConstrainScope

private val TopStartToParent7: ConstrainScope.() -> Unit = {
    top.linkTo(parent.top)
    start.linkTo(parent.start)
}
