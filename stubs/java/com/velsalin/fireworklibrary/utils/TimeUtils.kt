// Stands in for the Firework SDK's time text: milliseconds as m:ss.
package com.velsalin.fireworklibrary.utils

import java.util.Locale

object TimeUtils {
    fun formatTime(millis: Int): String {
        val seconds = millis / 1000
        return String.format(Locale.US, "%d:%02d", seconds / 60, seconds % 60)
    }
}
