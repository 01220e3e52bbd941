package com.dornerel.mcommerce.android.nwhandler

import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.util.Settings

/**
 * Base of the product search/recommendation (BloomReach) calls: the search host's URL followed by
 * the handler's end point. Every call sends the account, domain key, request id and the user's
 * store; a handler adds its own with [getAdditionalParameters].
 */
abstract class HandleBloomReachBase<T>(
    suspendedDelegate: SuspendedDelegate<T>?,
    delegate: ExternalNWDelegate?
) : NWHandlerBaseNetworkModule<T>(delegate, suspendedDelegate) {

    constructor(delegate: ExternalNWDelegate?) : this(null, delegate)

    /** Parameters the handler sends besides the common ones. */
    abstract fun getAdditionalParameters(): ArrayList<Pair<String, String>>

    override fun getUrl(): String? = Settings.getServerEnv().bloomReachEnv.bannerUrl + getEndPoint()

    override fun getQueryParameters(): List<Pair<String, String>> {
        val env = Settings.getServerEnv().bloomReachEnv
        val params = ArrayList<Pair<String, String>>()
        params.add("account_id" to env.accountId)
        params.add("domain_key" to env.domainKey)
        params.add("request_id" to env.requestId)
        UserPreferences(Settings.GetSingltone().appContext).storeId?.takeIf { it.isNotBlank() }?.let {
            params.add("storeId" to it)
        }
        params.addAll(getAdditionalParameters())
        return params
    }
}
