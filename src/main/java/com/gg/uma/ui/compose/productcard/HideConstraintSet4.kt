/*
 * Hides its element with Visibility.Gone, so it takes no layout space.
 */
package com.gg.uma.ui.compose.productcard

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Visibility

private val HideConstraintSet4: ConstrainScope.() -> Unit = {
    visibility = Visibility.Gone
}
