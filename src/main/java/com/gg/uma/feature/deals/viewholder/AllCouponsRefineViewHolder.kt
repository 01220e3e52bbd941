package com.gg.uma.feature.deals.viewholder

import com.dornerel.mcommerce.android.databinding.ViewholderAllCouponsRefineBinding
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.deals.uimodel.AllCouponsHeaderTextUiModel
import com.gg.uma.feature.deals.viewmodel.DealsAllViewModel

/**
 * The head row of the all deals list: the deals count with the refine button (or the sort and
 * filter pills); refine taps go to [onClick], which opens the refine sheet.
 */
class AllCouponsRefineViewHolder(
    private val binding: ViewholderAllCouponsRefineBinding,
    private val onClick: OnClick<BaseUiModel>,
) : BaseViewHolder<BaseUiModel>(binding.root) {

    override fun onBindData(data: BaseUiModel) {
        binding.data = data as? AllCouponsHeaderTextUiModel
        binding.position = bindingAdapterPosition
        binding.listener = onClick
        binding.allDealsViewModel = onClick as? DealsAllViewModel
        binding.executePendingBindings()
    }
}
