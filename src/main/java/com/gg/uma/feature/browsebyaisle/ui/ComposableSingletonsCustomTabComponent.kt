/*
 * Keeps one composable lambda that is built once, when the object is first loaded, and shared
 * through the getter rather than rebuilt by each caller.
 */
package com.gg.uma.feature.browsebyaisle.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

@Suppress("ObjectPropertyName")
object `ComposableSingletons$CustomTabComponentKt` {
    @Suppress("ktlint:standard:property-naming", "UNCHECKED_CAST")
    @JvmField
    var lambda_1: ((Composer?, Int) -> Unit) =
        composableLambdaInstance(-1392407618, false, `ComposableSingletons$CustomTabComponentKt$1`.INSTANCE)
            as (Composer?, Int) -> Unit

    fun `getLambda_1$src_safewayRelease`(): ((Composer?, Int) -> Unit) = lambda_1
}
