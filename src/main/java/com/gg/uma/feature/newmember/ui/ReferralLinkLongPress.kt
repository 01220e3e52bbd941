/*
 * Waits for tap gestures inside a pointer-input block and, on a long press, copies the referral
 * link text to the clipboard as an AnnotatedString.
 */
package com.gg.uma.feature.newmember.ui

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.text.AnnotatedString

private suspend fun PointerInputScope.detectReferralLinkLongPress(
    clipboardManager: ClipboardManager,
    referralLinkText: String
) {
    detectTapGestures(
        onLongPress = { clipboardManager.setText(AnnotatedString(referralLinkText)) }
    )
}
