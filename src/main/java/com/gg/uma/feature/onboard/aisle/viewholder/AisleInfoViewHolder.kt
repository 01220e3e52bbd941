/*
 * Binds AisleSaveInfoUiData into the aisle-info layout through data binding.
 */
package com.gg.uma.feature.onboard.aisle.viewholder

import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.onboard.aisle.uimodel.AisleSaveInfoUiData
import com.dornerel.mcommerce.android.databinding.ViewholderAisleInfoBinding

class AisleInfoViewHolder(
    private val binder: ViewholderAisleInfoBinding
): BaseViewHolder<AisleSaveInfoUiData>(binder.root) {

    override fun onBindData(data: AisleSaveInfoUiData) {
        binder.aisleInfo = data
        // Applies the new aisleInfo right away, so a recycled row shows this item's values before
        // it is drawn.
        binder.executePendingBindings()
    }
}
