/*
 * Creates one composable lambda taking a ColumnScope receiver when the object is first accessed,
 * and keeps it for reuse within the module.
 */
package com.gg.uma.feature.cartv2.ui.compose

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

// Holds the cached composable lambda singleton for CartOffersCardComponent
object `ComposableSingletons$CartOffersCardComponentKt` {
    /**
     * The cast is unchecked because the generic argument types are erased at runtime, so the
     * block's arity must match Function3.
     */
    @Suppress("UNCHECKED_CAST")
    internal var lambda_1: Function3<ColumnScope, Composer?, Int, Unit> =
        composableLambdaInstance(-105748139, false, `ComposableSingletons$CartOffersCardComponentKt$1`.INSTANCE) as Function3<ColumnScope, Composer?, Int, Unit>
}
