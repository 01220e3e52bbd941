/*
 * Wraps a parsed JWT, built from a raw string either strictly or leniently.
 */
package com.dornerel.pharmacy.repository

import com.auth0.android.jwt.JWT

import timber.log.Timber

data class GroceryAccessToken(
    val jwt: JWT
) {
    companion object {
        fun fromString(tokenString: String): GroceryAccessToken {
            val token = JWT(tokenString)
            return GroceryAccessToken(token)
        }

        /**
         * Any Throwable thrown while parsing becomes null, and it is logged only if a Timber tree
         * is planted.
         */
        fun fromStringOrNull(tokenString: String): GroceryAccessToken? {
            return try {
                fromString(tokenString)
            } catch (e: Throwable) {
                if (Timber.treeCount > 0) {
                    Timber.e(e, "unable to parse token")
                }
                null
            }
        }
    }

    val tokenString: String
        get() = jwt.toString()
}
