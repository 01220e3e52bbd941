/*
 * Wraps the email opt-choice composable in MaterialTheme, passing the argument pair through
 * unchanged.
 */
package com.gg.uma.feature.newmember.ui

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable

@Composable
fun MemberFragmentV2.ContextualTouchPointContent(arguments: Pair<String, Boolean>) {
    MaterialTheme {
        EmailOptChoiceContent(arguments)
    }
}
