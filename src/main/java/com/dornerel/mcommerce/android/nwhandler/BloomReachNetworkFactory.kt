package com.dornerel.mcommerce.android.nwhandler

/** Builds the product search (BloomReach) calls; the handlers report to the callback set with [setCallBack]. */
class BloomReachNetworkFactory : BaseFactory<BloomReachNetworkFactory>()
