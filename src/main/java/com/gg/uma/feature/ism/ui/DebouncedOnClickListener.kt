package com.gg.uma.feature.ism.ui

import android.os.SystemClock
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState

private const val DEFAULT_DEBOUNCE_MILLIS = 500L

/**
 * A click handler that ignores taps coming within [debounceMillis] of the last one it let through,
 * so a double tap opens a screen once. It survives recomposition and always calls the latest
 * [onClick].
 */
@Composable
fun rememberDebouncedOnClickListener(
    debounceMillis: Long = DEFAULT_DEBOUNCE_MILLIS,
    onClick: () -> Unit
): () -> Unit {
    val currentOnClick = rememberUpdatedState(onClick)
    return remember(debounceMillis) {
        var lastClickTime = 0L
        val listener: () -> Unit = {
            val now = SystemClock.elapsedRealtime()
            if (lastClickTime == 0L || now - lastClickTime >= debounceMillis) {
                lastClickTime = now
                currentOnClick.value.invoke()
            }
        }
        listener
    }
}
