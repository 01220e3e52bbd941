/*
 * Binds a basket footer row. The BasketUiModel is set on the data binding, and a new
 * IconPreviewAdapter shows up to five preview icons. A "+N" overflow label is then set from
 * uniqueItemCount, and pending bindings are flushed so the row is drawn with the current values.
 */
package com.gg.uma.feature.cartv2.viewholder

import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.cartv2.uimodel.BasketUiModel
import com.gg.uma.feature.checkout.adapter.IconPreviewAdapter
import com.dornerel.mcommerce.android.databinding.ViewholderCartNotAvailableFooterBinding

class BasketCartNotAvailableFooter(val viewBinding: ViewholderCartNotAvailableFooterBinding) :
    BaseViewHolder<BaseUiModel>(viewBinding.root) {

    override fun onBindData(data: BaseUiModel) {
        val uiModel = data as BasketUiModel
        viewBinding.uiModel = uiModel
        val iconPreviewAdapter = IconPreviewAdapter()
        viewBinding.rvCartPreviewIcons.adapter = iconPreviewAdapter
        // Show every icon when they fit, otherwise leave the last slot for the overflow count
        val maxIconsToShow = if ((viewBinding.uiModel as BasketUiModel).cartIconPreviewList.size <= 5) 5 else 4
        // With eight preview entries only the first four are passed on, which leaves room beside
        // them for the overflow label.
        val cartItemsToShow = (viewBinding.uiModel as BasketUiModel).cartIconPreviewList.take(maxIconsToShow)
        if (cartItemsToShow.isNotEmpty()) {
            (viewBinding.rvCartPreviewIcons.adapter as IconPreviewAdapter).apply {
                shouldBeDoubleSpaced(true)
                setData(cartItemsToShow as MutableList<String>)
            }
        }
        // With 8 unique items this shows "+4", the count past four icons. At 5 or fewer it is set
        // to empty, so a reused row drops old text.
        viewBinding.tvDifference.text = if (uiModel.uniqueItemCount > 5) String.format("+%d", uiModel.uniqueItemCount - 4) else ""

        viewBinding.executePendingBindings()
    }
}
