package com.gg.uma.feature.newmember.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** The profile-completion header's ring: how much of the profile is complete, in percent. */
@Composable
fun CircularProgressIndicatorSection(profileCompletionPercentage: Int) {
    CircularProgressIndicatorWithPercentage(profileCompletionPercentage)
}

/**
 * A ring filled to [percentage] (0 to 100) with the percentage inside. The incomplete-profile
 * screen ([isInCompleteLayout]) adds the member's [firstName] and the [points] still to earn.
 */
@Composable
fun CircularProgressIndicatorWithPercentage(
    percentage: Int,
    isInCompleteLayout: Boolean = false,
    points: String? = null,
    firstName: String? = null,
) {
    val shown = percentage.coerceIn(0, 100)
    Column(horizontalAlignment = Alignment.CenterHorizontally, verticalArrangement = Arrangement.Center) {
        Box(contentAlignment = Alignment.Center) {
            CircularProgressIndicator(progress = shown / 100f, modifier = Modifier.size(64.dp))
            Text(text = "$shown%")
        }
        if (isInCompleteLayout) {
            if (!firstName.isNullOrEmpty()) Text(text = firstName)
            if (!points.isNullOrEmpty()) Text(text = "+$points pts")
        }
    }
}
