package com.gg.uma.feature.fulfillment.ui

import androidx.compose.runtime.Composable
import com.gg.uma.feature.checkout.ui.BannerLayout
import com.dornerel.coreui.pantry.components.text.TextToken
import com.dornerel.mcommerce.android.R
import compose.PDSTheme

/**
 * Cached composable lambda for the free pickup message banner.
 * Stored in a val so its identity is stable across recompositions.
 */
internal val pickupFreeMessageBannerLambda: @Composable () -> Unit = {
    BannerLayout(
        R.string.pickup_free_message_banner_title,
        TextToken.Size.Small,
        PDSTheme.colorBackgroundAccent,
        iconColor = PDSTheme.colorForegroundNeutralHigh
    )
}
