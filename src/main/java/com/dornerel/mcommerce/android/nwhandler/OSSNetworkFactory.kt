package com.dornerel.mcommerce.android.nwhandler

/** Builds the order self-service (OSS) calls; the handlers report to the callback set with [setCallBack]. */
class OSSNetworkFactory : BaseFactory<OSSNetworkFactory>()
