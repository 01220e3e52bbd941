/*
 * Binds one store-list row: each bind hands the click listener, the adapter position and the
 * StoreUiModel to the data binding.
 */
package com.gg.uma.feature.onboard.selectstore.viewholder

import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.onboard.selectstore.uimodel.StoreUiModel
import com.dornerel.mcommerce.android.databinding.ViewholderStoreInfoItemBinding

class StoreListViewHolder(private val binder: ViewholderStoreInfoItemBinding, private val onClick: OnClick<BaseUiModel>) :
    BaseViewHolder<StoreUiModel>(binder.root) {
    override fun onBindData(data: StoreUiModel) {
        binder.setItemClickListener(onClick)
        binder.pos = adapterPosition
        binder.storeListData = data
        // Applies the bindings now rather than on the next frame, so a recycled row shows the new
        // store at once.
        binder.executePendingBindings()
    }
}
