/*
 * Binds a basket summary row. It flags whether any product in the basket is unavailable, fills a
 * fresh icon adapter with cart preview icons, and shows a "+N" count when the basket has more than
 * five unique items.
 */
package com.gg.uma.feature.cartv2.viewholder

import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.cartv2.uimodel.BasketUiModel
import com.gg.uma.feature.checkout.adapter.IconPreviewAdapter
import com.dornerel.mcommerce.android.databinding.ViewholderCartItemsImagePreviewBinding
import com.dornerel.mcommerce.android.model.ProductModel

class BasketCartItemsImagePreviewViewHolder(val viewBinding: ViewholderCartItemsImagePreviewBinding) : BaseViewHolder<BaseUiModel>(viewBinding.root) {

    override fun onBindData(data: BaseUiModel) {
        with(viewBinding) {
            rvCartPreviewIcons.adapter = IconPreviewAdapter()
            (data as BasketUiModel).let { basketUiModel ->
                setIsAnyItemUnavailable(basketUiModel.itemList.filterIsInstance<ProductModel>().filterNot { it.isAvailable }.isNotEmpty())
                // With 5 or fewer icons all are shown. With 6 or more only 4 are shown, which
                // leaves room for the count text.
                val previewIconList = basketUiModel.cartIconPreviewList.take(if (basketUiModel.cartIconPreviewList.size <= 5) 5 else 4)
                if (previewIconList.isNotEmpty()) {
                    (rvCartPreviewIcons.adapter as IconPreviewAdapter).let { adapter ->
                        adapter.shouldBeDoubleSpaced(true)
                        // The adapter is filled only when there is at least one icon. An empty
                        // list leaves the new adapter empty.
                        adapter.setData(previewIconList as MutableList<String>)
                    }
                }
                // For example, 9 unique items give "+5", the items beyond four icons. 5 or fewer
                // give an empty string.
                tvDifference.text =
                    if (basketUiModel.uniqueItemCount > 5) String.format("+%d", basketUiModel.uniqueItemCount - 4) else ""
            }
        }
    }

}
