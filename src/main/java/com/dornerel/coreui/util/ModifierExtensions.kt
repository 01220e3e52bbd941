package com.dornerel.coreui.util

import androidx.compose.ui.Modifier

/** This modifier followed by [modifier]'s, only when [condition] holds. */
fun Modifier.conditional(condition: Boolean, modifier: Modifier.() -> Modifier): Modifier =
    if (condition) modifier() else this
