/*
 * Holds one composable lambda as a top-level value. It draws the chevron_down_outlined_16 icon
 * with a null content description.
 */
package com.gg.uma.feature.shoppinglist.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.material.Icon
import androidx.compose.ui.res.painterResource
import com.dornerel.andztp.R

internal val shoppingListBiaDetailsPageLambda1: @Composable () -> Unit = {
    Icon(painterResource(id = R.drawable.chevron_down_outlined_16), null)
};
