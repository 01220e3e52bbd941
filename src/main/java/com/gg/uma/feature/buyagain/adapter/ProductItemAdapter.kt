/*
 * Shows product cards in a RecyclerView, all built from one product layout. Each card is bound
 * through ProductV2ViewHolder with the view model, the hosting activity's product listener, the
 * item, the whole list and its position. Assigning itemList hands the old and new lists to
 * autoNotify, which matches items by equality. submitList assigns the list and then also redraws
 * everything. Each model's uiType is its view type.
 */
package com.gg.uma.feature.buyagain.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.RecyclerView

import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewholder.BaseViewHolder
import com.dornerel.coreui.customviews.carousel.utils.autoNotify
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.adapters.ProductV2ViewHolder
import com.dornerel.mcommerce.android.databinding.ProductItemV2Binding
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.ui.MainActivity
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel

import kotlin.properties.Delegates

/**
 * viewModel is passed to each holder as a MainActivityViewModel.
 */
class ProductItemAdapter(
    private val onClick: OnClick<BaseUiModel>,
    private val viewModel: ViewModel? = null
) : RecyclerView.Adapter<BaseViewHolder<BaseUiModel>>() {

    /**
     * Starts empty, so the item count is zero until a list is set.
     */
    var itemList: List<ProductModel> by Delegates.observable(emptyList()) { _, old, new ->
        autoNotify(old, new) { o, n -> o == n }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder<BaseUiModel> {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            // This is the only accepted view type; getItemViewType supplies it from uiType.
            R.layout.product_item_v2 -> {
                val binding = ProductItemV2Binding.inflate(inflater, parent, false)
                ProductV2ViewHolder(binding) as BaseViewHolder<BaseUiModel>
            }
            else -> throw IllegalArgumentException("Invalid View type:$viewType")
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: BaseViewHolder<BaseUiModel>, position: Int) {
        when {
            itemList[position] is ProductModel -> {
                (holder as ProductV2ViewHolder).bind(
                    viewModel as MainActivityViewModel,
                    (holder.itemView.context as? MainActivity)?.getProductListener(),
                    false,
                    itemList[position],
                    itemList,
                    position
                )
            }
            else -> {
                holder.onBindData(itemList[position])
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        return itemList[position].uiType
    }

    override fun getItemCount(): Int {
        return itemList.size
    }

    /**
     * The assignment already notifies through the observer, and notifyDataSetChanged then redraws
     * every row.
     */
    fun submitList(itemList: List<BaseUiModel>) {
        this.itemList = itemList as List<ProductModel>
        notifyDataSetChanged()
    }

    /** Redraws every card, so each shows the cart's current state. */
    fun refreshList() = notifyItemRangeChanged(0, itemCount)
}
