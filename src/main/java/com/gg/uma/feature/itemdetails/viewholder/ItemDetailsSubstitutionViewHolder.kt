/*
 * Binds one substitution row's data-binding layout to its UI model, its adapter position and the
 * shared activity view model, then flushes bindings immediately so the row shows current values.
 */
package com.gg.uma.feature.itemdetails.viewholder

import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.itemdetails.uimodel.ItemDetailsSubstitutionsUiModel
import com.dornerel.mcommerce.android.databinding.ItemDetailsSubstitutionItemBinding
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel

class ItemDetailsSubstitutionViewHolder(private val viewBinding: ItemDetailsSubstitutionItemBinding, private val mainActivityViewModel: MainActivityViewModel) : BaseViewHolder<ItemDetailsSubstitutionsUiModel>(viewBinding.root) {
    override fun onBindData(data: ItemDetailsSubstitutionsUiModel) {
        viewBinding.apply {
            model = data
            // Read at bind time, so it is the row's index when bound; RecyclerView returns
            // NO_POSITION (-1) if none is known.
            position = this@ItemDetailsSubstitutionViewHolder.adapterPosition
            viewModel = mainActivityViewModel
            executePendingBindings()
        }
    }
}
