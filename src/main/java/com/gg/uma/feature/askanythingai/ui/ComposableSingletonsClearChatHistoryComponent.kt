/*
 * Keeps two separate composable lambdas. Each is built once, when the object is first loaded, from
 * its own INSTANCE block and fixed key, and each is exposed through a matching getter.
 */
package com.gg.uma.feature.askanythingai.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

@Suppress("ObjectPropertyName")
object `ComposableSingletons$ClearChatHistoryComponentKt` {
    @Suppress("ktlint:standard:property-naming", "UNCHECKED_CAST")
    @JvmField
    var lambda_1: ((Composer?, Int) -> Unit) =
        composableLambdaInstance(-1429536706, false, `ComposableSingletons$ClearChatHistoryComponentKt$1`.INSTANCE)
            as (Composer?, Int) -> Unit

    @Suppress("ktlint:standard:property-naming", "UNCHECKED_CAST")
    @JvmField
    var lambda_2: ((Composer?, Int) -> Unit) =
        composableLambdaInstance(1971495679, false, `ComposableSingletons$ClearChatHistoryComponentKt$2`.INSTANCE)
            as (Composer?, Int) -> Unit

    fun `getLambda_1$src_safewayRelease`(): ((Composer?, Int) -> Unit) = lambda_1

    /**
     * Returns the current lambda_2 and never lambda_1.
     */
    fun `getLambda_2$src_safewayRelease`(): ((Composer?, Int) -> Unit) = lambda_2
}
