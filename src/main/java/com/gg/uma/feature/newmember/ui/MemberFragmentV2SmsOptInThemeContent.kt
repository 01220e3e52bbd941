/*
 * Composes the SMS opt-in content inside a MaterialTheme. The fragment and the pair are passed
 * through unchanged.
 */
package com.gg.uma.feature.newmember.ui

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable

internal class MemberFragmentV2SmsOptInThemeContent(val fragment: MemberFragmentV2, val it: Pair<String?, Boolean?>) {
    @Composable
    operator fun invoke() {
        MaterialTheme {
            MemberFragmentV2SmsOptInContent(fragment, it)()
        }
    }
}
