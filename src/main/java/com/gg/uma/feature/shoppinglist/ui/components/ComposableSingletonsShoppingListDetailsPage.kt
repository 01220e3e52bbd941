/*
 * Keeps three composable lambdas as top-level values so they can be reused as icon slots. Each one
 * draws a single Icon from a drawable resource.
 */
package com.gg.uma.feature.shoppinglist.ui.components

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.dornerel.andztp.R

internal val shoppingListDetailsPageLambda1: @Composable () -> Unit = {
    Icon(painterResource(id = R.drawable.chevron_down_outlined_16), null)
};

/**
 * The drawable and label come from the com.dornerel.mcommerce.android R class rather than the
 * imported one. Color.Unspecified leaves the image's own colors untinted.
 */
internal val shoppingListDetailsPageLambda2: @Composable () -> Unit = {
    Icon(painterResource(id = com.dornerel.mcommerce.android.R.drawable.ic_manage_list_new), stringResource(
        com.dornerel.mcommerce.android.R.string.manage_list), tint = Color.Unspecified
    )
};

internal val shoppingListDetailsPageLambda3: @Composable () -> Unit = {
    Icon(
        painterResource(id = R.drawable.search_outlined_24), "search products or deals"
    )
};
