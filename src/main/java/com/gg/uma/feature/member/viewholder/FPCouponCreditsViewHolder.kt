package com.gg.uma.feature.member.viewholder

import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewholder.BaseViewHolder
import com.dornerel.mcommerce.android.databinding.LayoutFpSubscribedUserCreditCouponsBinding

/** The FreshPass credits coupons row of the member screen (its binding takes only the FreshPass view model). */
class FPCouponCreditsViewHolder(
    private val binding: LayoutFpSubscribedUserCreditCouponsBinding,
    private val onClick: OnClick<BaseUiModel>
) : BaseViewHolder<BaseUiModel>(binding.root) {

    override fun onBindData(data: BaseUiModel) {
        binding.executePendingBindings()
    }
}
