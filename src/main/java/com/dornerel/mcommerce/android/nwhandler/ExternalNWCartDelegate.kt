package com.dornerel.mcommerce.android.nwhandler

import com.dornerel.mcommerce.android.model.Cart

/** Callback of a cart call: the refreshed [Cart], or the error. */
abstract class ExternalNWCartDelegate : NWHandlerBaseNetworkModule.Delegate<Cart>
