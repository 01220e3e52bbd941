/*
 * Binds a BirthdayCardUiModel into its data-binding layout by setting the shared click listener,
 * the model and the current absolute adapter position. executePendingBindings then applies them at
 * once, so a recycled row does not show the previous card's values.
 */
package com.gg.uma.feature.member.viewholder

import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.member.uimodel.BirthdayCardUiModel
import com.dornerel.mcommerce.android.databinding.ViewholderBirthdayCardBinding

class BirthdayCardViewHolder(
    private val viewBinding: ViewholderBirthdayCardBinding,
    private val onClick: OnClick<BaseUiModel>
) : BaseViewHolder<BirthdayCardUiModel>(viewBinding.root) {

    override fun onBindData(data: BirthdayCardUiModel) {
        viewBinding.listener = onClick
        viewBinding.model = data
        viewBinding.position = absoluteAdapterPosition
        viewBinding.executePendingBindings()
    }
}
