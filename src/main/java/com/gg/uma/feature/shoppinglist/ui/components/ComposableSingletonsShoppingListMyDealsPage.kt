/*
 * Holds one composable lambda as a top-level value. It draws the search_outlined_24 icon,
 * described as "search products or deals".
 */
package com.gg.uma.feature.shoppinglist.ui.components

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.dornerel.andztp.R

internal val shoppingListMyDealsPageLambda1: @Composable () -> Unit = {
    Icon(
        painterResource(id = R.drawable.search_outlined_24), "search products or deals"
    )
};
