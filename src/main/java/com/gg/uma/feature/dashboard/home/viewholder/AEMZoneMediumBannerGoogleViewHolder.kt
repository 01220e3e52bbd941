/*
 * Binds a medium banner zone only when it differs from the last one bound. The holder keeps that
 * zone in currentData, and an equal model skips the data-binding update entirely.
 */
package com.gg.uma.feature.dashboard.home.viewholder

import com.dornerel.mcommerce.android.databinding.ViewholderAemZoneMediumBannerGoogleBinding
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel

/** A medium AEM banner served by Google Ad Manager (sponsored GAM); bound like the ultra skinny one. */
class AEMZoneMediumBannerGoogleViewHolder(
    private val binding: ViewholderAemZoneMediumBannerGoogleBinding,
    private val onClick: OnClick<BaseUiModel>,
) : BaseViewHolder<BaseUiModel>(binding.root) {

    private var currentData: AEMZoneUiModel? = null

    override fun onBindData(data: BaseUiModel) {
        val uiModel = data as? AEMZoneUiModel ?: return
        // The check is by equality, so a distinct but equal zone object also skips the update.
        // Data that is not a zone returns before this check and keeps currentData.
        if (currentData != uiModel) {
            binding.listener = onClick
            binding.aemZoneUiModel = uiModel
            currentData = uiModel
            binding.executePendingBindings()
        }
    }
}
