/*
 * Keeps one shared composable lambda that is built once, when the object is first loaded, and
 * reached through the getter below.
 */
package com.gg.uma.feature.askanythingai.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

@Suppress("ObjectPropertyName")
object `ComposableSingletons$AskAnythingAIStarterScreenKt` {
    @Suppress("ktlint:standard:property-naming", "UNCHECKED_CAST")
    @JvmField
    var lambda_1: ((Composer?, Int) -> Unit) =
        composableLambdaInstance(2095681850, false, `ComposableSingletons$AskAnythingAIStarterScreenKt$1`.INSTANCE)
            as (Composer?, Int) -> Unit

    fun `getLambda_1$src_safewayRelease`(): ((Composer?, Int) -> Unit) = lambda_1
}
