/*
 * Builds a content base URL from AllURLs.getServerHost() plus a trailing slash.
 */
@file:JvmName("VaccineContentEnvKt")

package com.dornerel.client.android.net

internal fun getWWWUrl(env: String) = AllURLs.getServerHost() + "/"
