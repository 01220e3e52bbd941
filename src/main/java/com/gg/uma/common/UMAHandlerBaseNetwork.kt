package com.gg.uma.common

import android.content.Context
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule

/**
 * Base of the UMA handlers that report to a suspended delegate themselves: a subclass gives its
 * URL, query and response type and calls [delegate] from its returnSuspended* overrides, so the
 * delegate is not handed on to [NWHandlerBaseNetworkModule] (which would call it a second time).
 * [isLoggedIn] sends the signed-in user's token.
 */
abstract class UMAHandlerBaseNetwork<T>(
    isLoggedIn: Boolean,
    delegate: NWHandlerBaseNetworkModule.SuspendedDelegate<T>,
    context: Context,
) : NWHandlerBaseNetworkModule<T>() {

    init {
        isAuthenticationEnabled = isLoggedIn
    }
}
