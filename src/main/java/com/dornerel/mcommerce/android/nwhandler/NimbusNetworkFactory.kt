package com.dornerel.mcommerce.android.nwhandler

/** Builds the Nimbus calls; the handlers report to the callback set with [setCallBack]. */
class NimbusNetworkFactory : BaseFactory<NimbusNetworkFactory>()
