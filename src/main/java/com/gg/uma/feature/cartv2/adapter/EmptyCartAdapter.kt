/*
 * Feeds a RecyclerView for the empty-cart screen from a list of BaseUiModel rows, where each row's
 * uiType is both its view type and the layout resource that picks its view holder. getItemViewType
 * reads that id, onCreateViewHolder inflates the matching binding and builds the holder, and
 * onBindViewHolder hands the row to the holder's onBindData. Clicks go straight to the supplied
 * onClick, except in the product carousel, which gets the wrapping clickListener. refreshItems
 * swaps the whole list and reports it as removed and then reinserted.
 */
package com.gg.uma.feature.cartv2.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.adapter.BaseRecyclerAdapter
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.common.viewholder.EmptyBaseViewHolder
import com.gg.uma.feature.cartv2.viewholder.EmptyCartIconLabelViewHolder
import com.gg.uma.feature.cartv2.viewholder.LayoutShopDealsAndListViewHolder
import com.gg.uma.feature.personalization.buyitagain.viewholder.ProductItemCarouselViewHolder
import com.gg.uma.feature.personalization.quickadd.ui.viewholder.QuickBannerViewHolder
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.LayoutEmptyCartIconLabelBinding
import com.dornerel.mcommerce.android.databinding.LayoutShopDealsAndListBinding
import com.dornerel.mcommerce.android.databinding.ViewholderProductItemCarouselBinding
import com.dornerel.mcommerce.android.databinding.ViewholderQuickBannerBinding
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel

class EmptyCartAdapter(
    private var itemList: List<BaseUiModel>, private val onClick: OnClick<BaseUiModel>,
    private val mainActivityViewModel: MainActivityViewModel
) :
    BaseRecyclerAdapter<BaseUiModel>() {

    /**
     * Wraps the caller's onClick for the carousel holder: the four-argument form is forwarded
     * unchanged, while the single-argument form ignores its data and always reports position -1
     * with the tag BUY_IT_AGAIN_VIEW_ALL.
     */
    val clickListener: OnClick<BaseUiModel> =
        object : OnClick<BaseUiModel>() {
            override fun onClick(dataModel: Any, pos: Int, tag: String, view: View?) {
                onClick.onClick(dataModel, pos, tag, view)
            }

            override fun onClick(dataModel: Any) {
                onClick.onClick(-1, "BUY_IT_AGAIN_VIEW_ALL")
            }
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<BaseUiModel> {
        // A uiType that matches none of the four layout ids falls through to an empty holder, so
        // an unknown row still takes a slot in the list.
        return when (viewType) {
            R.layout.layout_empty_cart_icon_label -> {
                val binding: LayoutEmptyCartIconLabelBinding = LayoutEmptyCartIconLabelBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )

                EmptyCartIconLabelViewHolder(binding)
            }

            R.layout.layout_shop_deals_and_list -> {
                val binding: LayoutShopDealsAndListBinding = LayoutShopDealsAndListBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                LayoutShopDealsAndListViewHolder(binding, onClick)
            }
            R.layout.viewholder_product_item_carousel -> {
                val binding: ViewholderProductItemCarouselBinding =
                    ViewholderProductItemCarouselBinding.inflate(
                        LayoutInflater.from(parent.context), parent, false
                    )
                ProductItemCarouselViewHolder(binding, clickListener, mainActivityViewModel)
            }
            R.layout.viewholder_quick_banner -> {
                val binding: ViewholderQuickBannerBinding =
                    ViewholderQuickBannerBinding.inflate(
                        LayoutInflater.from(parent.context), parent, false
                    )
                QuickBannerViewHolder(binding, onClick)
            }

            else -> EmptyBaseViewHolder(EmptyBaseViewHolder.getEmptyViewBinding(parent))
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder<BaseUiModel>, position: Int) {
        // Binding indexes the same list that getItemCount sizes, so the list should be replaced
        // only through refreshItems, which tells RecyclerView about the change.
        val item = itemList[position]
        val viewHolder = holder as BaseViewHolder<BaseUiModel>
        viewHolder.onBindData(item)
    }

    override fun getItemCount() = itemList.size

    override fun getItemViewType(position: Int): Int {
        val item = itemList[position]
        return item.uiType
    }

    /**
     * The new list reference is kept as is: the old rows are notified as removed (when there were
     * any) and the new ones as inserted. Exceptions from notifying are printed and swallowed, and
     * the new list stays in place.
     */
    fun refreshItems(itemList: List<BaseUiModel>) {
        try {
            // The old size must be read before the assignment below, because afterwards
            // itemList.size reports the new list and the removal range would be wrong.
            val oldSize = this.itemList.size
            this.itemList = itemList
            if(oldSize > 0){
                notifyItemRangeRemoved(0, oldSize)
            }
            notifyItemRangeInserted(0, itemList.size)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
