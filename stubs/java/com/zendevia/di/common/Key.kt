// Stands in for the Firework (zendevia) SDK's dependency keys: a binding is found by its type and qualifier.
package com.zendevia.di.common

data class Key<T>(val qualifier: String, val type: Class<*>)

class ParametersHolder

fun <T> createKey(qualifier: String, type: Class<T>) = Key<T>(qualifier, type)

inline fun <reified T : Any> createKey(qualifier: String = "") = Key<T>(qualifier, T::class.java)
