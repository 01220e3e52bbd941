/*
 * Keeps one composable lambda that is built once, when the object is first loaded, and shared by
 * every caller.
 */
package com.gg.uma.feature.browsebyaisle.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

@Suppress("ObjectPropertyName")
object `ComposableSingletons$PDSHeaderL3L4ScreenKt` {
    @Suppress("ktlint:standard:property-naming", "UNCHECKED_CAST")
    @JvmField
    var lambda_1: ((Composer?, Int) -> Unit) =
        composableLambdaInstance(-1272023222, false, `ComposableSingletons$PDSHeaderL3L4ScreenKt$1`.INSTANCE)
            as (Composer?, Int) -> Unit

    /**
     * Reads the var each time it is called, so any reassignment of lambda_1 shows up here.
     */
    fun `getLambda_1$src_safewayRelease`(): ((Composer?, Int) -> Unit) = lambda_1
}
