/*
 * Renders a small sticky banner from a StickyBannerUiModel, filling a missing title, CTA text or
 * image with empty strings and missing colors with theme defaults. Each of the three callbacks may
 * report the action to the listener and then has the dashboard fragment dismiss the banner under
 * the promotion ID. The close action reads the container view from the fragment's nullable
 * binding, while both click actions use the binding passed in at construction.
 */
package com.gg.uma.feature.dashboard

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.toArgb
import com.gg.uma.feature.inappmarketing.listener.StickyBannerListener
import com.gg.uma.feature.inappmarketing.uimodel.StickyBannerUiModel
import com.dornerel.coreui.components.stickyBanner.PDSSmallStickyBanner
import com.dornerel.mcommerce.android.databinding.FragmentDashboardBinding
import compose.PDSTheme

internal class StickyBannerContent(
    private val stickyBannerUiModel: StickyBannerUiModel,
    private val fragment: DashBoardFragment,
    private val promotionID: String,
    private val listener: StickyBannerListener,
    private val binding: FragmentDashboardBinding
) {
    @Composable
    fun Content() {
        PDSSmallStickyBanner(
            stickyBannerUiModel.title.orEmpty(),
            stickyBannerUiModel.fontColor
                ?: PDSTheme.colorForegroundNeutralHigh.toArgb(),
            stickyBannerUiModel.backgroundColor
                ?: PDSTheme.colorBackgroundPrimarySubtle.toArgb(),
            stickyBannerUiModel.disclaimerUiModel?.ctaText,
            stickyBannerUiModel.ctaText.orEmpty(),
            stickyBannerUiModel.eyebrow,
            stickyBannerUiModel.smallImage.orEmpty(),
            stickyBannerUiModel.isBannerClickable,
            stickyBannerUiModel.isDisclaimerBannerClickable,
            // Close action
            {
                // If the fragment's binding or container is null, closing does nothing; only this
                // call passes the extra trailing true.
                fragment.binding?.smallStickyBannerContainer?.root?.let { view ->
                    fragment.dismissStickyBanner(
                        view,
                        true,
                        promotionID,
                        stickyBannerUiModel.title.orEmpty(),
                        true
                    )
                }
            },
            // Banner click
            {
                // The click reaches the listener even when the banner is not clickable; only the
                // dismissal depends on that flag.
                listener.defaultOnClick(stickyBannerUiModel)
                if (stickyBannerUiModel.isBannerClickable) {
                    fragment.dismissStickyBanner(
                        binding.smallStickyBannerContainer.root,
                        true,
                        promotionID,
                        stickyBannerUiModel.title.orEmpty()
                    )
                }
            },
            // Disclaimer click
            {
                // With no disclaimer model the disclaimer click does nothing, and this dismissal
                // passes no title.
                stickyBannerUiModel.disclaimerUiModel?.let { disclaimerUiModel ->
                    listener.defaultOnClick(disclaimerUiModel)
                    fragment.dismissStickyBanner(
                        binding.smallStickyBannerContainer.root,
                        true,
                        promotionID
                    )
                }
            }
        )
    }
}
