package com.dornerel.coreui.pantry.components.stepper.v2

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow

/**
 * A stepper's label: the quantity or its call to action ([title], or [value] under its other
 * name), in the stepper's content colour and text size ([sizing], or [dimens] under its other
 * name).
 */
@Composable
fun PDSStepperLabel(
    colors: PDSStepperColors,
    title: String? = null,
    value: String? = null,
    sizing: PDSStepperDimens? = null,
    dimens: PDSStepperDimens? = null
) {
    val size = sizing ?: dimens
    Text(
        text = title ?: value.orEmpty(),
        color = colors.content,
        fontSize = size?.fontSize ?: PDSStepperSize.MEDIUM.fontSize,
        fontWeight = FontWeight.SemiBold,
        maxLines = 1,
        overflow = TextOverflow.Ellipsis
    )
}
