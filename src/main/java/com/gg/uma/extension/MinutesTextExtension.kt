package com.gg.uma.extension

/**
 * Flash delivery/pickup copy shows times in the short form ("30 mins"); screen readers and some
 * labels use the long form ("30 minutes"). These two turn one form into the other, word by word.
 */
private val SHORT_MINUTES = Regex("\\bmins\\b", RegexOption.IGNORE_CASE)
private val LONG_MINUTES = Regex("\\bminutes\\b", RegexOption.IGNORE_CASE)

/** "Within 30 mins" -> "Within 30 minutes". */
fun String.replaceMinsToMinutes(): String = replace(SHORT_MINUTES, "minutes")

@JvmName("replaceMinsToMinutesOf")
fun replaceMinsToMinutes(text: String): String = text.replaceMinsToMinutes()

/** "Within 30 minutes" -> "Within 30 mins". */
fun String.replaceMinutesToMins(): String = replace(LONG_MINUTES, "mins")

@JvmName("replaceMinutesToMinsOf")
fun replaceMinutesToMins(text: String): String = text.replaceMinutesToMins()
