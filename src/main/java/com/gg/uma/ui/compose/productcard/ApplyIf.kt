package com.gg.uma.ui.compose.productcard

import androidx.compose.ui.Modifier

/** Applies [block] to this modifier only when [condition] holds; otherwise returns it unchanged. */
inline fun Modifier.applyIf(condition: Boolean, block: Modifier.() -> Modifier): Modifier =
    if (condition) this.block() else this
