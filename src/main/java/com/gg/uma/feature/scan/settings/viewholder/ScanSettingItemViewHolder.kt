/*
 * Binds a toggle row of the scan settings list, giving the layout the model, the row's position
 * and the click listener so that it can report taps.
 */
package com.gg.uma.feature.scan.settings.viewholder

import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.scan.settings.uimodel.ScanSettingItemUiModel
import com.dornerel.mcommerce.android.databinding.ViewholderScanSettingItemBinding

class ScanSettingItemViewHolder(private val viewBinding: ViewholderScanSettingItemBinding, private val onClick: OnClick<BaseUiModel>) :
    BaseViewHolder<ScanSettingItemUiModel>(viewBinding.root) {
    override fun onBindData(data: ScanSettingItemUiModel) {
        // Read on every bind, since a recycled holder may now sit at another position, and the
        // layout needs the current row's position when it passes a click along.
        viewBinding.position = absoluteAdapterPosition
        viewBinding.model = data
        viewBinding.listener = onClick
        viewBinding.executePendingBindings()
    }


    companion object {
        private const val TAG = "ScanSettingItemViewHolder"
    }
}
