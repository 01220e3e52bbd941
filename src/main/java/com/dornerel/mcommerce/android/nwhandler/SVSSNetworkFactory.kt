package com.dornerel.mcommerce.android.nwhandler

/** Builds the store-visit (SVSS) calls; the handlers report to the callback set with [setCallBack]. */
class SVSSNetworkFactory : BaseFactory<SVSSNetworkFactory>()
