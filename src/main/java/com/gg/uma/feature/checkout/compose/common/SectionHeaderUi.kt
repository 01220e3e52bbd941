package com.gg.uma.feature.checkout.compose.common

import androidx.annotation.DrawableRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import com.dornerel.coreui.pantry.components.text.PDSText
import com.dornerel.coreui.pantry.components.text.TextToken
import compose.PDSGlobal

/**
 * The title row of a checkout section card: [header] with, at its end, the section's icon ([iconId]) shown
 * while the section can be edited ([isEditAvailable]) or is in edit mode ([isEditMode]); in edit mode the icon
 * takes taps ([editClick]) and is read as [adaText]. [addBottomSpace] leaves a gap under the row.
 */
@Composable
fun SectionHeaderUi(
    header: String,
    isEditAvailable: Boolean = false,
    @DrawableRes iconId: Int? = null,
    modifier: Modifier = Modifier,
    addBottomSpace: Boolean = false,
    weight: TextToken.Weight = TextToken.Weight.SemiBold,
    editClick: (() -> Unit)? = null,
    isEditMode: Boolean = false,
    adaText: String? = null,
) {
    Column(modifier = modifier.fillMaxWidth()) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            PDSText(
                text = header,
                modifier = Modifier.weight(1f),
                color = TextToken.Color.NeutralHigh,
                size = TextToken.Size.Large,
                weight = weight,
            )
            if ((isEditAvailable || isEditMode) && iconId != null) {
                val clickModifier = if (isEditMode && editClick != null) Modifier.clickable(onClick = editClick) else Modifier
                Icon(
                    painter = painterResource(id = iconId),
                    contentDescription = adaText,
                    modifier = clickModifier,
                )
            }
        }
        if (addBottomSpace) {
            Spacer(modifier = Modifier.size(PDSGlobal.space200))
        }
    }
}

/** The edit arrow at the end of a checkout card's row, shown while [isRightArrowVisible]. */
@Composable
fun EditArrowUi(isRightArrowVisible: Boolean, @DrawableRes resource: Int) {
    if (isRightArrowVisible) {
        Icon(painter = painterResource(id = resource), contentDescription = null)
    }
}
