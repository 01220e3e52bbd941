package com.dornerel.coreui.pantry.theme.legacy

import android.content.res.Resources
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/*
 * Text styles of the older design system screens (section headers...). The sizes follow the
 * user's font size setting while scaling is on (setNeedToScale(true), the default); with scaling
 * off they stay at their design size whatever the setting.
 */

@Volatile
private var needToScale: Boolean = true

/** Whether the legacy styles read from now on follow the user's font size setting. */
fun setNeedToScale(scale: Boolean) {
    needToScale = scale
}

private fun size(designSp: Float): TextUnit {
    val fontScale = Resources.getSystem().configuration.fontScale
    return if (needToScale || fontScale <= 0f) designSp.sp else (designSp / fontScale).sp
}

/** Section title: 20 sp bold. */
val h2: TextStyle
    get() = TextStyle(fontSize = size(20f), lineHeight = size(26f), fontWeight = FontWeight.Bold)

/** Small body text: 12 sp. */
val body12: TextStyle
    get() = TextStyle(fontSize = size(12f), lineHeight = size(16f), fontWeight = FontWeight.Normal)

/** Link text: 14 sp semi-bold, underlined. */
val body14Link: TextStyle
    get() = TextStyle(
        fontSize = size(14f),
        lineHeight = size(20f),
        fontWeight = FontWeight.SemiBold,
        textDecoration = TextDecoration.Underline
    )
