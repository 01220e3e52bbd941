package com.gg.uma.feature.dashboard.home.viewholder

import com.dornerel.mcommerce.android.databinding.ViewholderWeeklyCouponCarouselNewBinding
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.dashboard.home.uimodel.WeeklyCouponCarouselUiModel

/**
 * The weekly ad coupons section: its header ("see all") and the large card of the first coupon,
 * with its clip button. [isNewDsSectionHeaderEnabled] switches to the new section header.
 */
class WeeklyCouponCarouselNewViewHolder(
    private val binding: ViewholderWeeklyCouponCarouselNewBinding,
    private val onClick: OnClick<BaseUiModel>,
    private val isNewDsSectionHeaderEnabled: Boolean,
) : BaseViewHolder<BaseUiModel>(binding.root) {

    override fun onBindData(data: BaseUiModel) {
        val model = data as? WeeklyCouponCarouselUiModel ?: return
        binding.model = model
        binding.couponModel = model.couponList.firstOrNull()
        binding.listener = onClick
        binding.position = bindingAdapterPosition
        binding.newDSSectionHeaderEnabled = isNewDsSectionHeaderEnabled
        binding.executePendingBindings()
    }
}
