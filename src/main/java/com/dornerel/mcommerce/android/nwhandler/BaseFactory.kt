package com.dornerel.mcommerce.android.nwhandler

/**
 * Base of the network factories: a factory holds the callback set with [setCallBack] and builds
 * handlers that report to it. [T] is the factory itself, so setCallBack chains into the factory's
 * own methods.
 */
abstract class BaseFactory<T : BaseFactory<T>> {

    /** The callback handlers built next report to; null until set, or when it is no [NWHandlerBaseNetworkModule.Delegate]. */
    protected var delegate: NWHandlerBaseNetworkModule.Delegate<Any?>? = null

    /** The callback as given, also when it only takes errors. */
    protected var callBack: ExternalNWDelegate? = null

    @Suppress("UNCHECKED_CAST")
    fun setCallBack(callBack: ExternalNWDelegate?): T {
        this.callBack = callBack
        delegate = callBack as? NWHandlerBaseNetworkModule.Delegate<Any?>
        return this as T
    }
}
