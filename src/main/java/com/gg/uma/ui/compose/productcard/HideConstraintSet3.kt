/*
 * Constraint block that removes its element from layout by marking it Gone.
 */
package com.gg.uma.ui.compose.productcard

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Visibility

private val HideConstraintSet3: ConstrainScope.() -> Unit = {
    visibility = Visibility.Gone
}
