/*
 * Binds the seller landing's skinny FAQ banner row by handing its click listener to the data-bound
 * layout, which handles the tap itself; the bound item's contents are not read.
 */
package com.gg.uma.feature.marketplace.adapter

import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewholder.BaseViewHolder
import com.dornerel.mcommerce.android.databinding.ViewholderMkpSellerLandingSkinnyFaqBannerBinding

/** The seller landing's skinny FAQ banner; a tap goes to [onClick]. */
class MkpFaqSkinnyBannerViewHolder(
    private val binding: ViewholderMkpSellerLandingSkinnyFaqBannerBinding,
    private val onClick: OnClick<BaseUiModel>
) : BaseViewHolder<BaseUiModel>(binding.root) {

    override fun onBindData(data: BaseUiModel) {
        binding.listener = onClick
        // Runs the pending binding now, so the listener is attached before the row is drawn rather
        // than on the next frame.
        binding.executePendingBindings()
    }
}
