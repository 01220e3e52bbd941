/*
 * Keeps one composable lambda with a RowScope receiver. It is built once, when the object is first
 * loaded, and shared through its getter.
 */
package com.gg.uma.feature.askanythingai.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

@Suppress("ObjectPropertyName")
object `ComposableSingletons$AskAiCarouselComponentKt` {
    @Suppress("ktlint:standard:property-naming", "UNCHECKED_CAST")
    @JvmField
    var lambda_1: RowScope.(Composer?, Int) -> Unit =
        composableLambdaInstance(-337771950, false, `ComposableSingletons$AskAiCarouselComponentKt$1`.INSTANCE)
            as RowScope.(Composer?, Int) -> Unit

    fun `getLambda_1$src_safewayRelease`(): RowScope.(Composer?, Int) -> Unit = lambda_1
}
