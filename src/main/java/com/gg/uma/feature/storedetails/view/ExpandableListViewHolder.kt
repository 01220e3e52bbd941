/*
 * Binds rows of the store-hours list to generated data-binding classes, with one holder kind for
 * section headers and one for hour subsections. Both holders take a StoreDetailsHoursUiModel
 * through the shared BaseUiModel type and cast it down before binding.
 */
package com.gg.uma.feature.storedetails.view

import androidx.databinding.ViewDataBinding
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.storedetails.StoreDetailsHoursUiModel
import com.dornerel.mcommerce.android.databinding.ItemStoreDetailsHeaderSectionBinding
import com.dornerel.mcommerce.android.databinding.ItemStoreDetailsSubsectionBinding

sealed class ExpandableListViewHolder (viewBinding: ViewDataBinding) : BaseViewHolder<BaseUiModel>(viewBinding.root) {

    class StoreDetailsHoursViewHolder (private val binding: ItemStoreDetailsSubsectionBinding)
        :ExpandableListViewHolder(binding){
        /**
         * The adapter must pass a StoreDetailsHoursUiModel here, or the cast throws
         * ClassCastException; the row's current adapter position is also handed to the layout.
         */
        override fun onBindData(data: BaseUiModel) {
            binding.storeDetailsData = data as StoreDetailsHoursUiModel
            binding.pos =  adapterPosition
            // Forces the binding to run now rather than on the next frame, so the recycled row
            // shows its new data before RecyclerView measures it.
            binding.executePendingBindings()
        }
    }
    class StoreDetailsHeaderViewHolder (private val binding: ItemStoreDetailsHeaderSectionBinding)
        : ExpandableListViewHolder(binding){
        override fun onBindData(data: BaseUiModel) {
            // Same cast rule as the subsection holder; only the model is bound, without a
            // position.
            binding.storeDetailsData = data as StoreDetailsHoursUiModel
            binding.executePendingBindings()
        }
    }

}
