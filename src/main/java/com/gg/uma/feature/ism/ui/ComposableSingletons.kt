/*
 * Keeps five fixed composable lambdas, each created once and reused. Four of them draw a
 * contextual card icon from an outlined 24 drawable: rewards, ads, deals and my list. The fifth
 * draws a close icon tinted with the theme's primary background colour. It also carries a
 * close-in-store-mode string as its content description, so screen readers can announce the
 * button.
 */
package com.gg.uma.feature.ism.ui

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.dornerel.coreui.components.DefaultContextualCardIcon
import com.dornerel.mcommerce.android.R
import compose.PDSTheme

internal object `ComposableSingletons$IsmComposeComponentKt` {
    val `lambda-1`: @Composable () -> Unit = {
        DefaultContextualCardIcon(com.dornerel.andztp.R.drawable.rewards_outlined_24)
    }
    val `lambda-2`: @Composable () -> Unit = {
        DefaultContextualCardIcon(com.dornerel.andztp.R.drawable.ads_outlined_24)
    }
    val `lambda-3`: @Composable () -> Unit = {
        DefaultContextualCardIcon(com.dornerel.andztp.R.drawable.deals_outlined_24)
    }
    val `lambda-4`: @Composable () -> Unit = {
        DefaultContextualCardIcon(com.dornerel.andztp.R.drawable.my_list_outlined_24)
    }
    val `lambda-5`: @Composable () -> Unit = {
        Icon(
            painter = painterResource(com.dornerel.andztp.R.drawable.close_outlined_24),
            contentDescription = stringResource(
                R.string.close_in_store_mode
            ),
            tint = PDSTheme.colorBackgroundPrimary
        )
    }
}
