@file:JvmName("VaccineContentEnvKt")

package com.dornerel.client.android.net

private const val WWW_URL = "https://www%s.%s.com/"

internal fun getWWWUrl(env: String) = String.format(
    WWW_URL,
    if (env.isEmpty()) "" else "-$env",
    AllURLs.getProperBannerName()
)
