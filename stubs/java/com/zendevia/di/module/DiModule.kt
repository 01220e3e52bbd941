// Stands in for the Firework (zendevia) SDK's dependency module: bindings by type and qualifier, each single
// made once on its first lookup.
package com.zendevia.di.module

import com.zendevia.di.common.Key
import com.zendevia.di.common.ParametersHolder

class DiModule {
    private val singles = HashMap<Key<*>, Lazy<Any>>()

    fun <T : Any> singleProvide(type: Class<T>, value: T) = singleProvide(type, "") { value }

    fun <T : Any> singleProvide(type: Class<T>, qualifier: String, value: T) = singleProvide(type, qualifier) { value }

    fun <T : Any> singleProvide(type: Class<T>, qualifier: String = "", definition: () -> T) {
        singles[Key<T>(qualifier, type)] = lazy(definition)
    }

    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun <T> provide(key: Key<T>, parameters: ParametersHolder): T =
        (singles[key] ?: error("No binding for ${key.type.name} '${key.qualifier}'")).value as T
}
