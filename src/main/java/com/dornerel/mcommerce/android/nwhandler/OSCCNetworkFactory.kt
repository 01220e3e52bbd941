package com.dornerel.mcommerce.android.nwhandler

/** Builds the order-support chat (OSCC) calls; the handlers report to the callback set with [setCallBack]. */
class OSCCNetworkFactory : BaseFactory<OSCCNetworkFactory>()
