/*
 * Lays out the home header as a Column of up to three rows. The first is a tappable mode and
 * location row ending in a drop-down arrow. The second holds the slot and the reserve action. The
 * third is an optional flash-time row. The flash icon is skipped whenever its resource id is 0,
 * and the private FlashIcon helper draws it in its own colours.
 */
package com.dornerel.coreui.pantry.components.header

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import com.dornerel.coreui.pantry.components.text.PDSText
import com.dornerel.coreui.pantry.components.text.TextToken
import compose.PDSGlobal
import compose.PDSTheme

/**
 * The home screen's shopping-mode header: the mode ([pickUpLabel]) with the store or address ([secondaryText], after
 * [flashIcon] when [isReservedSlot]) and a drop-down arrow tinted [contentDescriptionResId], read out as [labelText];
 * tapping it calls [onSelectOrChangePickUpTime]. Below, the slot ([primaryText], bold when [isPrimaryTextBold]) and
 * [buttonText], which calls [onReserverPickUpTime], then [flashTimeText] after [flashIcon]. [shouldShowBackGroundTint]
 * lays the header on the low neutral background.
 */
@Composable
fun PDSHomeHeader(
    pickUpLabel: String,
    @DrawableRes buttonDropDownIcon: Int,
    contentDescription: String,
    onSelectOrChangePickUpTime: () -> Unit,
    onReserverPickUpTime: () -> Unit,
    labelText: String,
    @ColorRes contentDescriptionResId: Int,
    primaryText: String?,
    secondaryText: String?,
    flashTimeText: String?,
    buttonText: String,
    isReservedSlot: Boolean,
    @DrawableRes flashIcon: Int,
    isPrimaryTextBold: Boolean,
    shouldShowBackGroundTint: Boolean
) {
    // The tint and padding sit on the Column, so all rows share one background.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(if (shouldShowBackGroundTint) PDSTheme.colorBackgroundNeutralLow else Color.Transparent)
            .padding(horizontal = PDSGlobal.space400, vertical = PDSGlobal.space200),
        verticalArrangement = Arrangement.spacedBy(PDSGlobal.space100)
    ) {
        // clickable and merged semantics on the same Row make the whole mode row one tap target,
        // announced as labelText.
        Row(
            modifier = Modifier
                .clickable(onClick = onSelectOrChangePickUpTime)
                .semantics(mergeDescendants = true) { this.contentDescription = labelText },
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(PDSGlobal.space100)
        ) {
            PDSText(text = pickUpLabel, size = TextToken.Size.Small, weight = TextToken.Weight.SemiBold)
            // 0 is never a valid resource id, so it is taken to mean no icon; here the icon also
            // needs isReservedSlot.
            if (isReservedSlot && flashIcon != 0) FlashIcon(flashIcon)
            // weight(1f, fill = false) lets a long store name shrink to the width that remains
            // instead of pushing the arrow out of the row, without stretching a short one.
            secondaryText?.let { PDSText(text = it, modifier = Modifier.weight(1f, fill = false), size = TextToken.Size.Small, maxLines = 1) }
            // colorResource resolves the colour resource id passed as contentDescriptionResId.
            Icon(
                painter = painterResource(buttonDropDownIcon),
                contentDescription = contentDescription,
                modifier = Modifier.size(PDSGlobal.space400),
                tint = colorResource(contentDescriptionResId)
            )
        }
        Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(PDSGlobal.space200)) {
            // isNullOrEmpty smart-casts primaryText to String. An empty slot draws nothing, which
            // leaves buttonText first in the row.
            if (!primaryText.isNullOrEmpty()) {
                PDSText(
                    text = primaryText,
                    weight = if (isPrimaryTextBold) TextToken.Weight.Bold else TextToken.Weight.Regular
                )
            }
            // Always drawn; tapping it is the only way this row calls onReserverPickUpTime.
            PDSText(
                text = buttonText,
                color = TextToken.Color.Primary,
                weight = TextToken.Weight.SemiBold,
                onClick = onReserverPickUpTime
            )
        }
        // Only a null flashTimeText hides this row; an empty string still draws it.
        flashTimeText?.let {
            Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(PDSGlobal.space100)) {
                // Unlike the first row, this icon does not depend on isReservedSlot.
                if (flashIcon != 0) FlashIcon(flashIcon)
                PDSText(text = it, size = TextToken.Size.Small)
            }
        }
    }
}

/**
 * Draws the flash drawable as a space400 square with Color.Unspecified, keeping the drawable's own
 * colours, and with no description, so screen readers skip it.
 */
@Composable
private fun FlashIcon(@DrawableRes icon: Int) {
    Icon(painter = painterResource(icon), contentDescription = null, modifier = Modifier.size(PDSGlobal.space400), tint = Color.Unspecified)
}
