package com.gg.uma.feature.personalization.remoteservices.p13n

/**
 * True for a header that must not be sent: one without a name or without a value (e.g. a
 * subscription key or token that is not configured).
 */
internal fun Pair<String, String>.shouldRemoveHeader(): Boolean = first.isBlank() || second.isBlank()
