package com.dornerel.mcommerce.android.util

/**
 * The text in lower case with its first letter capitalised ("ORDER UPDATES" -> "Order updates",
 * "PUSH" -> "Push"), as the profile screens show channel and preference names.
 */
fun String.toLowerCaseAndCapitalize(): String =
    lowercase().replaceFirstChar { it.titlecase() }
