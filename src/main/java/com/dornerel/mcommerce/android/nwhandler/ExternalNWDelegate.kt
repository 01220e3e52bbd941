package com.dornerel.mcommerce.android.nwhandler

/**
 * The error side every network callback shares: a handler reports a failed call through [onError].
 */
interface ExternalNWDelegate {
    fun onError(error: NetworkError)
}
