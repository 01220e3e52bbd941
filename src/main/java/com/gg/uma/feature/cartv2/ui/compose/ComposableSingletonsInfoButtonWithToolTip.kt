/*
 * Builds a single composable lambda taking a Composer and an Int once, on first access to the
 * object, and holds it in a reassignable internal field.
 */
package com.gg.uma.feature.cartv2.ui.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

// Holds the cached composable lambda singleton for InfoButtonWithToolTip
object `ComposableSingletons$InfoButtonWithToolTipKt` {
    @Suppress("UNCHECKED_CAST")
    internal var lambda_1: Function2<Composer?, Int, Unit> =
        composableLambdaInstance(1423211559, false, `ComposableSingletons$InfoButtonWithToolTipKt$1`.INSTANCE) as Function2<Composer?, Int, Unit>
}
