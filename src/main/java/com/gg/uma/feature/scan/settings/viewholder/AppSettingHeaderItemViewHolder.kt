/*
 * Binds a header row of the scan settings list by handing its model to the generated layout
 * binding, which then shows the row's text.
 */
package com.gg.uma.feature.scan.settings.viewholder

import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.scan.settings.uimodel.ScanSettingItemUiModel
import com.dornerel.mcommerce.android.databinding.ViewholderAppSettingHeaderItemBinding

class AppSettingHeaderItemViewHolder(private val viewBinding: ViewholderAppSettingHeaderItemBinding, private val onClick: OnClick<BaseUiModel>) :
    BaseViewHolder<ScanSettingItemUiModel>(viewBinding.root) {

    override fun onBindData(data: ScanSettingItemUiModel) {
        viewBinding.model = data
        // Applies the binding at once rather than on the next frame, so a recycled row never
        // briefly shows the previous item's text.
        viewBinding.executePendingBindings()
    }


    companion object {
        private const val TAG = "AppSettingHeaderItemViewHolder"
    }
}
