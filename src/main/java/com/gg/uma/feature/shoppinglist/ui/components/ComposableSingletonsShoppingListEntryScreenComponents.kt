/*
 * Holds two composable lambdas as top-level values. They draw the add_to_list_outlined_16 and
 * camera_outlined_16 icons, each with a null content description.
 */
package com.gg.uma.feature.shoppinglist.ui.components

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.dornerel.andztp.R

internal val shoppingListEntryScreenComponentsLambda1: @Composable () -> Unit = {
    Icon(painterResource(id = R.drawable.add_to_list_outlined_16), null)
};

internal val shoppingListEntryScreenComponentsLambda2: @Composable () -> Unit = {
    Icon(painterResource(id = R.drawable.camera_outlined_16), null)
};
