/*
 * Keeps one composable lambda that is built once, when the object is first loaded, and shared by
 * every caller instead of each caller building its own.
 */
package com.gg.uma.common.container

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

@Suppress("ObjectPropertyName")
object `ComposableSingletons$SearchContainerFragmentKt` {
    @Suppress("ktlint:standard:property-naming", "UNCHECKED_CAST")
    @JvmField
    var lambda_1: ((Composer?, Int) -> Unit) = composableLambdaInstance(
        1987020943,
        false,
        `ComposableSingletons$SearchContainerFragmentKt$1`.INSTANCE,
    ) as (Composer?, Int) -> Unit

    /**
     * Returns whatever lambda_1 holds at call time, so if the var is reassigned, callers get the
     * new lambda.
     */
    fun `getLambda_1$src_safewayRelease`(): ((Composer?, Int) -> Unit) = lambda_1
}
