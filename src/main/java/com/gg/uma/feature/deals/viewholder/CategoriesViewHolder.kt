/*
 * Binds one deals category row: onBindData casts the item to CategoriesUiModel, so any other model
 * throws, and gives it the listener and its position.
 */
package com.gg.uma.feature.deals.viewholder

import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.deals.uimodel.CategoriesUiModel
import com.dornerel.mcommerce.android.databinding.ViewholderCategoriesBinding

/** One deals category row; taps go to [onClick] through the binding. */
class CategoriesViewHolder(
    private val binding: ViewholderCategoriesBinding,
    private val onClick: OnClick<BaseUiModel>,
) : BaseViewHolder<BaseUiModel>(binding.root) {
    override fun onBindData(data: BaseUiModel) {
        binding.model = data as CategoriesUiModel
        // The absolute position counts rows across every adapter of a concatenated list.
        binding.position = absoluteAdapterPosition
        binding.listener = onClick
        binding.executePendingBindings()
    }
}
