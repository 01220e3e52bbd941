/*
 * Renders a BannerLayout titled with the byob_banner_title string resource; it needs no data or
 * fragment.
 */
package com.gg.uma.feature.checkout

import androidx.compose.runtime.Composable
import com.gg.uma.feature.checkout.ui.BannerLayout
import com.dornerel.mcommerce.android.R

internal object NewOrderConfirmationBannerContent {
    @Composable
    fun invoke() = BannerLayout(R.string.byob_banner_title)
}
