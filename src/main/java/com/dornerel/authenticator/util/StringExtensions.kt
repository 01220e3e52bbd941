package com.dornerel.authenticator.util

import java.util.Locale

/** This text with its first letter in upper case and the rest in lower case ("SAFEWAY" gives "Safeway"). */
fun String.makeFirstLetterCharCaps(): String =
    lowercase(Locale.ROOT).replaceFirstChar { it.titlecase(Locale.ROOT) }
