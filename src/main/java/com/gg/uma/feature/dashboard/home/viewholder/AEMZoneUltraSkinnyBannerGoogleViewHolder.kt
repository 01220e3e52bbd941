/*
 * Binds a thin Google ad banner zone by handing the AEMZoneUiModel and click listener to data
 * binding. It skips the work when an equal model is bound again.
 */
package com.gg.uma.feature.dashboard.home.viewholder

import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel
import com.dornerel.mcommerce.android.databinding.ViewholderAemZoneUltraSkinnyBannerGoogleBinding

class AEMZoneUltraSkinnyBannerGoogleViewHolder(
    private val binding: ViewholderAemZoneUltraSkinnyBannerGoogleBinding,
    private val onClick: OnClick<BaseUiModel>
) : BaseViewHolder<BaseUiModel>(binding.root) {
    var currentData: AEMZoneUiModel? = null

    override fun onBindData(data: BaseUiModel) {
        if (currentData != data) {
            binding.apply {
                listener = onClick

                // A plain cast, so any data that is not an AEMZoneUiModel throws here instead of
                // being skipped.
                val uiModel = (data as AEMZoneUiModel)
                aemZoneUiModel = uiModel
                currentData = uiModel
                // Applies the bound values now, not on the next frame, so the banner shows the new
                // model at once.
                executePendingBindings()
            }
        }
    }
}
