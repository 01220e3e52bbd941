/*
 * Binds the quick basket banner row by sending the whole QuickBannerUiModel to onClick on any tap
 * of the row.
 */
package com.gg.uma.feature.personalization.quickadd.ui.viewholder

import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.personalization.quickadd.uimodel.QuickBannerUiModel
import com.dornerel.mcommerce.android.databinding.ViewholderQuickBannerBinding

/** The quick basket banner; a tap hands its model to onClick. */
class QuickBannerViewHolder(
    private val binding: ViewholderQuickBannerBinding,
    private val onClick: OnClick<BaseUiModel>
) : BaseViewHolder<QuickBannerUiModel>(binding.root) {

    override fun onBindData(data: QuickBannerUiModel) {
        // The listener is set again on every bind, so a recycled row always reports its current
        // model.
        binding.root.setOnClickListener { onClick.onClick(data) }
    }
}
