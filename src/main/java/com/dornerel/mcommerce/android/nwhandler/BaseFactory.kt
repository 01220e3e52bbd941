package com.dornerel.mcommerce.android.nwhandler

/**
 * Base of the network factories: a factory holds the callback set with [setCallBack] and builds
 * handlers that report to it. [T] is the factory itself, so setCallBack chains into the factory's
 * own methods.
 */
abstract class BaseFactory<T : BaseFactory<T>> {

    private var typedDelegate: NWHandlerBaseNetworkModule.Delegate<Any?>? = null

    /**
     * The callback handlers built next report to. Until a [NWHandlerBaseNetworkModule.Delegate] is
     * set, one that drops the outcome (as a handler without a callback does).
     */
    protected val delegate: NWHandlerBaseNetworkModule.Delegate<Any?>
        get() = typedDelegate ?: NO_CALLBACK

    /** The callback as given, also when it only takes errors. */
    @set:JvmName("storeCallBack") // setCallBack(callBack) below is the public, chaining setter
    protected var callBack: ExternalNWDelegate? = null

    @Suppress("UNCHECKED_CAST")
    fun setCallBack(callBack: ExternalNWDelegate?): T {
        this.callBack = callBack
        typedDelegate = callBack as? NWHandlerBaseNetworkModule.Delegate<Any?>
        return this as T
    }

    private companion object {
        val NO_CALLBACK = object : NWHandlerBaseNetworkModule.Delegate<Any?> {
            override fun onSuccess(response: Any?) = Unit
            override fun onError(error: NetworkError?) = Unit
        }
    }
}
