/*
 * Maps each content environment to a base URL built by getWWWUrl from its label. getHeaders gives
 * every environment a new list of the common network headers.
 */
package com.dornerel.mcommerce.android.util

import com.dornerel.client.android.net.getWWWUrl
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule

enum class VaccineContentEnv(val url: String) {

    PROD(getWWWUrl("")),
    PERF(getWWWUrl("qa3")),
    QA1(getWWWUrl("qa1")),
    QA2(getWWWUrl("qa2")),
    STAGING(getWWWUrl("stage"));

    fun getHeaders(): List<Pair<String, String>> =
        ArrayList(NWHandlerBaseNetworkModule.commonHeaders())
}
