package com.dornerel.mcommerce.android.nwhandler

import kotlin.reflect.KClass

/**
 * Hands out the network factories. Each call returns a fresh factory, so the callback set on one
 * does not leak into another caller's requests.
 */
class NetworkFactory private constructor() {

    companion object {

        /** A new factory of the given class (it needs a no-argument constructor). */
        @JvmStatic
        fun <T : BaseFactory<T>> getNetworkInstance(factoryClass: Class<T>): T =
            factoryClass.getDeclaredConstructor().newInstance()

        fun <T : BaseFactory<T>> getNetworkFactory(factoryClass: KClass<T>): T =
            getNetworkInstance(factoryClass.java)

        inline fun <reified T : BaseFactory<T>> getInstance(): T = getNetworkInstance(T::class.java)

        /** A new factory of this class, e.g. ErumsNetworkFactory::class.getInstance(). */
        fun <T : BaseFactory<T>> KClass<T>.getInstance(): T = getNetworkInstance(this.java)

        inline fun <reified T : BaseFactory<T>> getFactory(): T = getNetworkInstance(T::class.java)

        @get:JvmName("genericFactoryInstanceValue")
        val genericFactoryInstance: GeneralNetworkFactory
            get() = GeneralNetworkFactory()

        @JvmStatic
        fun getGenericFactoryInstance(): GeneralNetworkFactory = GeneralNetworkFactory()

        @JvmStatic
        fun getCatalogFactoryInstance(): CatalogNetworkFactory = CatalogNetworkFactory()

        @get:JvmName("erumsFactoryInstanceValue")
        val erumsFactoryInstance: ErumsNetworkFactory
            get() = ErumsNetworkFactory()

        @JvmStatic
        fun getErumsFactoryInstance(): ErumsNetworkFactory = ErumsNetworkFactory()

        @get:JvmName("ucaFactoryInstanceValue")
        val ucaFactoryInstance: UcaNetworkFactory
            get() = UcaNetworkFactory()

        @JvmStatic
        fun getUcaFactoryInstance(): UcaNetworkFactory = UcaNetworkFactory()

        @JvmStatic
        fun getSLOCStoreDetailsFactoryInstance(): SLOCNetworkFactory = SLOCNetworkFactory()

        @JvmStatic
        fun getBloomReachFactoryInstance(): BloomReachNetworkFactory = BloomReachNetworkFactory()

        @JvmStatic
        fun getOSCCNetworkFactoryInstance(): OSCCNetworkFactory = OSCCNetworkFactory()
    }
}
