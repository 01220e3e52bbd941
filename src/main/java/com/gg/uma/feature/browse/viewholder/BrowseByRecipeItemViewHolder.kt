/*
 * Binds one recipe category tile. It passes the model, the click listener, the bottom-sheet flag,
 * the tile's adapter position and the fixed item count into the layout's binding variables, then
 * flushes them right away.
 */
package com.gg.uma.feature.browse.viewholder

import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel
import com.dornerel.mcommerce.android.databinding.ViewholderBrowseByRecipeItemBinding

class BrowseByRecipeItemViewHolder(
    private val viewBinding: ViewholderBrowseByRecipeItemBinding,
    private val onClick : OnClick<BaseUiModel>,
    private val itemCount : Int
) : BaseViewHolder<BaseUiModel>(viewBinding.root) {

    /**
     * Read only when onBindData runs, so it must be set before binding for the layout to pick it
     * up.
     */
    var isForBottomSheet = false

    override fun onBindData(data: BaseUiModel) {
        viewBinding.run {
            // A safe cast, so any other model type binds a null model instead of throwing.
            aemCategoryUiModel = data as? AEMZoneUiModel
            itemClickListener = onClick
            this.isForBottomSheet = this@BrowseByRecipeItemViewHolder.isForBottomSheet
            pos = absoluteAdapterPosition
            count = itemCount

            executePendingBindings()
        }
    }
}
