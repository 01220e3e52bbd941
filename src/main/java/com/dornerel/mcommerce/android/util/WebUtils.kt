package com.dornerel.mcommerce.android.util

import android.net.Uri

/** Checks links before the app opens them in a web view or a browser tab. */
object WebUtils {

    private val WEB_SCHEMES = setOf("http", "https")

    /** [url] as a web (http/https) address with a host, or null when it is not one. */
    @JvmStatic
    fun getValidURI(url: String?): Uri? {
        val trimmed = url?.trim().orEmpty()
        if (trimmed.isEmpty()) return null
        val uri = Uri.parse(trimmed)
        val scheme = uri.scheme?.lowercase() ?: return null
        return if (scheme in WEB_SCHEMES && !uri.host.isNullOrEmpty()) uri else null
    }

    /** [url] trimmed when it is a valid web address ([getValidURI]), else null. */
    @JvmStatic
    fun getValidURLString(url: String?): String? = getValidURI(url)?.toString()
}
