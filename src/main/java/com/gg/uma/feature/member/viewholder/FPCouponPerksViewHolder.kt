package com.gg.uma.feature.member.viewholder

import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewholder.BaseViewHolder
import com.dornerel.mcommerce.android.databinding.LayoutFpSubscribedUserPerksCouponsBinding

/** The FreshPass perks coupons row of the member screen (its binding takes only the FreshPass view model). */
class FPCouponPerksViewHolder(
    private val binding: LayoutFpSubscribedUserPerksCouponsBinding,
    private val onClick: OnClick<BaseUiModel>
) : BaseViewHolder<BaseUiModel>(binding.root) {

    override fun onBindData(data: BaseUiModel) {
        binding.executePendingBindings()
    }
}
