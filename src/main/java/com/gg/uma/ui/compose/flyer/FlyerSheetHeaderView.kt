/*
 * Builds the one-row header of the weekly-ad sheet: a bold title at the start and a tappable "View
 * all" text at the end. What the tap does is left entirely to the caller's callback.
 */
package com.gg.uma.ui.compose.flyer

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.dornerel.mcommerce.android.R

/**
 * The header of the weekly-ad flyer sheet: the sheet's title and a "View all" link that leads to
 * the weekly ad's deals; [onViewAllClick] is told of the tap.
 */
@Composable
fun FlyerSheetHeaderView(onViewAllClick: () -> Unit) {
    // SpaceBetween pushes the title to the start and the link to the end. Centring them vertically
    // lines up the larger h6 title with the smaller body2 link.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = stringResource(R.string.weekly_ad),
            style = MaterialTheme.typography.h6,
            fontWeight = FontWeight.Bold
        )
        // Only this text takes taps, and its Button role tells accessibility services that it acts
        // like a button; the row and the title do not respond.
        Text(
            text = stringResource(R.string.view_all),
            style = MaterialTheme.typography.body2,
            color = MaterialTheme.colors.primary,
            modifier = Modifier.clickable(role = Role.Button, onClick = onViewAllClick)
        )
    }
}
