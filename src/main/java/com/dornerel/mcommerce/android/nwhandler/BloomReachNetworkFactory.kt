package com.dornerel.mcommerce.android.nwhandler

/** Builds the product search (BloomReach) calls; the handlers report to the callback set with [setCallBack]. */
class BloomReachNetworkFactory : BaseFactory<BloomReachNetworkFactory>() {

    /** The search suggestions for what was typed ([query]). */
    fun handleAutoComplete(query: String) = HandleAutoComplete(delegate, query)

    /** The search suggestions of the enhanced auto-complete service for [query]. */
    fun handleAutoCompleteEnhanced(query: String) = HandleAutoCompleteEnhanced(delegate, query)
}
