package com.dornerel.coreui.pantry.components.stepper.v2

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import compose.PDSGlobal

/**
 * One of a stepper's icons (plus, minus, trash), tinted with the stepper's content colour and
 * sized by its dimens; [variant] is the stepper's style it sits in.
 */
@Composable
fun PDSStepperIcon(
    icon: Painter,
    colors: PDSStepperColors,
    sizing: PDSStepperDimens,
    variant: PDSStepperVariant = PDSStepperVariant.FILLED,
    contentDescription: String? = null
) {
    Icon(
        painter = icon,
        contentDescription = contentDescription,
        tint = colors.content,
        modifier = Modifier
            .padding(horizontal = PDSGlobal.space200)
            .size(sizing.iconSize)
    )
}
