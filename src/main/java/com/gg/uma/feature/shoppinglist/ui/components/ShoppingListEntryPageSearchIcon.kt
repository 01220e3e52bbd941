/*
 * Draws the search icon as a transparent, focusable PDSIconButton inside a row, acting as a
 * composable function that takes RowScope, Composer and change flags. When the flags and composer
 * allow it, all work is skipped. Trace events are wrapped around the drawing only while tracing is
 * active. One remembered ShoppingListEntryPageSearchIconClick is reused across recompositions.
 */
package com.gg.uma.feature.shoppinglist.ui.components

import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.sourceInformation
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier

import com.dornerel.coreui.pantry.components.button.PDSButtonVariant
import com.dornerel.coreui.pantry.components.button.PDSIconButton

internal class ShoppingListEntryPageSearchIcon(private val searchIconOnClick: () -> Unit,
                                               private val dirty: Int):
    Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(rowScope: RowScope, composer: Composer, changed: Int) {
        // When the changed flags match this pattern and the composer is skipping, the earlier
        // output is kept and the group ends without running the body again.
        if ((changed and 81) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // Start and end trace calls use the same check, so they are only emitted as a pair while a
        // trace is running.
        if (isTraceInProgress()) {
            traceEventStart(
                -1891987603,
                changed,
                -1,
                "com.gg.uma.feature.shoppinglist.ui.components.ShoppingListEntryPage.<anonymous>.<anonymous> (ShoppingListEntryPage.kt:97)"
            )
        }
        // Keeps the same click handler until searchIconOnClick changes
        composer.startReplaceableGroup(1157296644)
        sourceInformation(composer, "CC(remember)P(1):Composables.kt#9igjgp")
        val clickChanged = composer.changed(searchIconOnClick)
        var onClick = composer.rememberedValue()
        // A new wrapper is built on first composition, when the remembered slot still holds
        // Composer.Empty, or whenever searchIconOnClick differs from the previous call.
        if (clickChanged || onClick == Composer.Empty) {
            onClick = ShoppingListEntryPageSearchIconClick(searchIconOnClick)
            composer.updateRememberedValue(onClick)
        }
        composer.endReplaceableGroup()
        // The remembered value comes back untyped, so it is cast to a function before being passed
        // as onClick.
        @Suppress("UNCHECKED_CAST")
        PDSIconButton(
            onClick = onClick as () -> Unit,
            modifier = Modifier.focusable(),
            variant = PDSButtonVariant.TRANSPARENT,
            content = `ComposableSingletons$ShoppingListEntryPageKt`.`lambda-1`
        )
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}
