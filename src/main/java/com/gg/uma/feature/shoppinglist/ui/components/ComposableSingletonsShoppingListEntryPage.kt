/*
 * Holds two composable icon lambdas as top-level values: a search icon with a fixed description,
 * and a plus icon.
 */
package com.gg.uma.feature.shoppinglist.ui.components

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import com.dornerel.andztp.R

internal val shoppingListEntryPageLambda1: @Composable () -> Unit = {
    Icon(
        painterResource(id = R.drawable.search_outlined_24), "search products or deals"
    )
};

/**
 * The tint is fixed to Color.White rather than taken from the surrounding content color.
 */
internal val shoppingListEntryPageLambda2: @Composable () -> Unit = {
    Icon(
        painterResource(id = R.drawable.plus_outlined_16),
        tint = Color.White,
        contentDescription = ""
    )
};
