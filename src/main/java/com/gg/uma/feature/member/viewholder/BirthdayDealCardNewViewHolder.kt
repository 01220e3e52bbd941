/*
 * Binds a DealUiModel into the new birthday deal card layout as its couponModel, together with the
 * shared click listener and the absolute adapter position. executePendingBindings pushes these to
 * the views immediately rather than on the next frame.
 */
package com.gg.uma.feature.member.viewholder

import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.deals.uimodel.DealUiModel
import com.dornerel.mcommerce.android.databinding.ViewholderBirthdayDealCardNewBinding

class BirthdayDealCardNewViewHolder(
    private val viewBinding: ViewholderBirthdayDealCardNewBinding,
    private val onClick: OnClick<BaseUiModel>
) : BaseViewHolder<DealUiModel>(viewBinding.root) {
    override fun onBindData(data: DealUiModel) {
        viewBinding.listener = onClick
        viewBinding.couponModel = data
        viewBinding.position = absoluteAdapterPosition
        viewBinding.executePendingBindings()
    }
}
