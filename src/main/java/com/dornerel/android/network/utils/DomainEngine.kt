package com.dornerel.android.network.utils

import android.content.Context

/**
 * Holds the domain-protection setup: which domain keys are protected and whether protection is
 * switched on. A handler that asks for protection
 * ([com.dornerel.android.network.api.BaseNWHandler.enableDomainProtection]) is checked against it
 * when its request is built, and the request log says whether it is covered.
 */
object DomainEngine {

    @Volatile
    private var domains: Map<String, *> = emptyMap<String, Any>()

    @Volatile
    private var enabled: Boolean = false

    /**
     * [context] is the app context the caller sets protection up with; the protection itself is
     * decided from [domainMap] (keys are domain names) and [isEnabled].
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun init(context: Context?, domainMap: Map<String, *>?, isEnabled: Boolean) {
        domains = domainMap?.toMap() ?: emptyMap<String, Any>()
        enabled = isEnabled
    }

    /** True when protection is on and [domainKey] is one of the protected domains. */
    @JvmStatic
    fun isProtected(domainKey: String?): Boolean =
        enabled && domainKey != null && domains.containsKey(domainKey)
}
