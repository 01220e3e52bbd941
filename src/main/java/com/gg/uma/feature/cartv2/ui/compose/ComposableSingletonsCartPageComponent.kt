/*
 * Wraps two parameterless composable blocks as lambda instances when the object is first accessed.
 * Each gets its own fixed integer key, and each passes false for the tracked flag.
 */
package com.gg.uma.feature.cartv2.ui.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

// Holds the cached composable lambda singletons for CartPageComponent
object `ComposableSingletons$CartPageComponentKt` {
    @Suppress("UNCHECKED_CAST")
    internal var lambda_1: Function2<Composer?, Int, Unit> =
        composableLambdaInstance(-795429038, false, `ComposableSingletons$CartPageComponentKt$1`.INSTANCE) as Function2<Composer?, Int, Unit>
    /**
     * This has the same shape as lambda_1, but with a distinct key and block.
     */
    @Suppress("UNCHECKED_CAST")
    internal var lambda_2: Function2<Composer?, Int, Unit> =
        composableLambdaInstance(-1057210570, false, `ComposableSingletons$CartPageComponentKt$2`.INSTANCE) as Function2<Composer?, Int, Unit>
}
