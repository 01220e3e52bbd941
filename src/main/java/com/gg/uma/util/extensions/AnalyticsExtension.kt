package com.gg.uma.util.extensions

import java.util.Locale

/** [text] as analytics values carry it: trimmed, lower case, with its spaces as hyphens ("Whole Milk" gives "whole-milk"). */
fun formatForAnalytics(text: String): String =
    text.trim().lowercase(Locale.US).replace(Regex("\\s+"), "-")
