package com.dornerel.mcommerce.android.util

import com.dornerel.android.network.utils.DomainEngine

/**
 * The domains the program's calls go to that domain protection (DomainEngine) can cover: the
 * banner's own services and the search-suggestion service.
 */
enum class DomainApi {
    BANNER,
    BLOOMREACH_SUGGEST;

    /** Base URL of the domain on the current server environment. */
    val baseUrl: String
        get() = when (this) {
            BANNER -> Settings.getServerEnv().host
            BLOOMREACH_SUGGEST -> Settings.getServerEnv().bloomReachEnv.suggestBase
        }

    companion object {
        /** Each domain's name with its base URL, as DomainEngine.init takes them. */
        @JvmStatic
        fun getDomainMap(): Map<String, String> = values().associate { it.name to it.baseUrl }
    }
}

/**
 * Whether calls to [url] under the domain [domainKey] are to be protected: protection is on for
 * that domain and the URL belongs to it.
 */
fun enableDomainProtection(domainKey: String, url: String?): Boolean {
    val domain = DomainApi.values().firstOrNull { it.name == domainKey } ?: return false
    return DomainEngine.isProtected(domainKey) && url?.startsWith(domain.baseUrl) == true
}
