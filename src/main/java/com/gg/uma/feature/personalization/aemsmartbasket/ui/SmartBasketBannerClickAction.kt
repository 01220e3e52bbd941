/*
 * Zero-argument callback that passes the banner's zone model to the click listener with position 0
 * and the tag "smartBasketTag".
 */
package com.gg.uma.feature.personalization.aemsmartbasket.ui

import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel

internal class SmartBasketBannerClickAction(
    private val onClick: OnClick<BaseUiModel>,
    private val uiModel: AEMZoneUiModel
) :
    Function0<Unit> {
    override fun invoke() {
        onClick.onClick(
            uiModel, 0, "smartBasketTag"
        )
    }
}
