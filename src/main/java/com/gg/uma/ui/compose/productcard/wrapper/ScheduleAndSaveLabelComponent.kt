/*
 * Draws the subscription label as a single semibold line in the positive colour. With no label it
 * skips composition entirely, so the caller's layout gets no empty slot.
 */
package com.gg.uma.ui.compose.productcard.wrapper

import androidx.compose.runtime.Composable
import com.gg.uma.ui.compose.productcard.saveAndScheduleModifier
import com.dornerel.coreui.pantry.components.text.PDSText
import com.dornerel.coreui.pantry.components.text.TextToken

/** The schedule-and-save (subscription) offer of the product; nothing when the label is empty. */
@Composable
fun ScheduleAndSaveLabelComponent(saveAndScheduleLabel: String?) {
    // isNullOrEmpty smart-casts the label to a non-null String for PDSText below.
    if (saveAndScheduleLabel.isNullOrEmpty()) return
    PDSText(
        text = saveAndScheduleLabel,
        modifier = saveAndScheduleModifier,
        color = TextToken.Color.Positive,
        size = TextToken.Size.XSmall,
        weight = TextToken.Weight.SemiBold,
        maxLines = 1
    )
}
