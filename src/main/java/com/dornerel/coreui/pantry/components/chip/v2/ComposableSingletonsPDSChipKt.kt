/*
 * Holds reusable chip content as composable lambdas: six take a ChipColors and show a localized
 * string resource through PDSChipLabel, passing the colors on unchanged, and three take no
 * arguments and draw a drawable resource through Icon. Each lambda is built when the object is
 * first initialized and then kept, so callers can pass the same instance on every composition
 * instead of creating a new lambda each time. The lambdas share no state.
 */
package com.dornerel.coreui.pantry.components.chip.v2

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.dornerel.coreui.R

object `ComposableSingletons$PDSChipKt` {
    /**
     * The first argument to composableLambdaInstance is this lambda's key, and each lambda in this
     * object uses a different value, so copy it with care when adding a new entry.
     */
    internal var lambda_1: @Composable (chipColors: ChipColors) -> Unit =
        composableLambdaInstance(
            -1661835237,
            false,
        ) @Composable { chipColors: ChipColors ->
            PDSChipLabel(stringResource(R.string.filter_selected), chipColors)
        } as @Composable (chipColors: ChipColors) -> Unit

    internal var lambda_2: @Composable (chipColors: ChipColors) -> Unit =
        composableLambdaInstance(
            -527965206,
            false,
        ) @Composable { chipColors: ChipColors ->
            PDSChipLabel(stringResource(R.string.input), chipColors)
        } as @Composable (chipColors: ChipColors) -> Unit

    /**
     * A null contentDescription marks the icon as decorative, so accessibility services do not
     * announce it.
     */
    internal var lambda_3: @Composable () -> Unit =
        composableLambdaInstance(
            -1352172595,
            false,
        ) @Composable {
            Icon(
                painter = painterResource(R.drawable.plus_outlined_16),
                contentDescription = null,
            )
        } as @Composable () -> Unit

    internal var lambda_4: @Composable (chipColors: ChipColors) -> Unit =
        composableLambdaInstance(
            405970735,
            false,
        ) @Composable { chipColors: ChipColors ->
            PDSChipLabel(stringResource(R.string.menu), chipColors)
        } as @Composable (chipColors: ChipColors) -> Unit

    /**
     * No tint is given, so Icon falls back to its default tint taken from the surrounding content
     * color.
     */
    internal var lambda_5: @Composable () -> Unit =
        composableLambdaInstance(
            517930732,
            false,
        ) @Composable {
            Icon(
                painter = painterResource(R.drawable.chevron_down_outlined_16),
                contentDescription = null,
            )
        } as @Composable () -> Unit

    internal var lambda_6: @Composable (chipColors: ChipColors) -> Unit =
        composableLambdaInstance(
            -71781419,
            false,
        ) @Composable { chipColors: ChipColors ->
            PDSChipLabel(stringResource(R.string.filter), chipColors)
        } as @Composable (chipColors: ChipColors) -> Unit

    internal var lambda_7: @Composable () -> Unit =
        composableLambdaInstance(
            40178578,
            false,
        ) @Composable {
            Icon(
                painter = painterResource(R.drawable.filter_outlined_16),
                contentDescription = null,
            )
        } as @Composable () -> Unit

    internal var lambda_8: @Composable (chipColors: ChipColors) -> Unit =
        composableLambdaInstance(
            -1866117262,
            false,
        ) @Composable { chipColors: ChipColors ->
            PDSChipLabel(stringResource(R.string.disabled), chipColors)
        } as @Composable (chipColors: ChipColors) -> Unit

    /**
     * As with the other label lambdas, the ChipColors the caller supplies is forwarded unchanged,
     * and only the string resource differs between them.
     */
    internal var lambda_9: @Composable (chipColors: ChipColors) -> Unit =
        composableLambdaInstance(
            1881308375,
            false,
        ) @Composable { chipColors: ChipColors ->
            PDSChipLabel(stringResource(R.string.disabled_selected), chipColors)
        } as @Composable (chipColors: ChipColors) -> Unit
}
