package com.gg.uma.feature.refundorderstatus.ui.components

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** The tallest a list inside a card grows before it scrolls (the checkout summary's item list). */
val maxHeightForSubList: Dp = 320.dp
