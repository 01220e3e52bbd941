/*
 * Holds a composable lambda that draws the outlined 24 search drawable as a Material Icon with a
 * fixed content description.
 */
package com.gg.uma.feature.personalization.commons.ui

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource

import com.dornerel.andztp.R

val headerComponentSearchIcon: @Composable () -> Unit = {
    Icon(
        painter = painterResource(R.drawable.search_outlined_24),
        contentDescription = "search products or deals"
    )
}
