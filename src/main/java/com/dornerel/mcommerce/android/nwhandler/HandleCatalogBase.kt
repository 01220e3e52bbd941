package com.dornerel.mcommerce.android.nwhandler

/**
 * Base of the product-catalog calls (products by BPN/UPC, aisles, deals): handlers name the
 * service and end point; calls carry the signed-in user's token when one is held.
 */
abstract class HandleCatalogBase<T> @JvmOverloads constructor(
    delegate: ExternalNWDelegate?,
    suspendedDelegate: SuspendedDelegate<T>? = null
) : NWHandlerBaseNetworkModule<T>(delegate, suspendedDelegate) {

    init {
        isAuthenticationEnabled = true
    }
}
