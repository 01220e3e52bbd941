/*
 * Shows a mixed list of deals-tab items in a RecyclerView, picking each row's view holder by the
 * item's uiType, which also serves as the layout resource to inflate. submitList replaces the
 * whole list and redraws every row. Every holder is given the same OnClick.
 */
package com.gg.uma.feature.deals.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.dashboard.home.viewholder.SavingsViewHolder
import com.gg.uma.feature.deals.viewholder.CategoriesViewHolder
import com.gg.uma.feature.deals.viewholder.HeaderViewHolder
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.ViewholderCategoriesBinding
import com.dornerel.mcommerce.android.databinding.ViewholderHeaderBinding
import com.dornerel.mcommerce.android.databinding.ViewholderSavingsBinding

class CategoryTabAdapter(private val onClick: OnClick<BaseUiModel>) :
    RecyclerView.Adapter<BaseViewHolder<BaseUiModel>>() {
    /**
     * Changed in place by submitList; other edits only show after a notify call.
     */
    var itemList: MutableList<BaseUiModel> = mutableListOf()
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder<BaseUiModel> {
        val inflater = LayoutInflater.from(parent.context)
        // viewType is the layout id from getItemViewType, so it is passed straight to inflate; a
        // uiType other than these three layouts throws.
        return when (viewType) {
            R.layout.viewholder_categories -> {
                val binding = DataBindingUtil.inflate<ViewholderCategoriesBinding>(
                    inflater,
                    viewType,
                    parent,
                    false
                ) ?: throw IllegalAccessError("DataBinding Error for $viewType")
                CategoriesViewHolder(binding, onClick)
            }
            R.layout.viewholder_savings -> {
                val binding = DataBindingUtil.inflate<ViewholderSavingsBinding>(
                    inflater, viewType, parent, false
                ) ?: throw IllegalAccessError("DataBinding Error for $viewType")
                // SavingsViewHolder has a different type argument, and erasure means this cast is
                // not checked at runtime.
                @Suppress("UNCHECKED_CAST")
                (SavingsViewHolder(binding, onClick) as BaseViewHolder<BaseUiModel>)
            }
            R.layout.viewholder_header -> {
                val binding = DataBindingUtil.inflate<ViewholderHeaderBinding>(
                    inflater, viewType, parent, false
                ) ?: throw IllegalAccessError("DataBinding Error for $viewType")
                HeaderViewHolder(binding, onClick)
            }
            else -> {
                throw IllegalArgumentException("Invalid View type:$viewType")
            }
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder<BaseUiModel>, position: Int) {
        holder.onBindData(itemList[position])
    }

    /**
     * Example: an item whose uiType is R.layout.viewholder_header is bound by a HeaderViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return itemList[position].uiType
    }

    override fun getItemCount(): Int {
        return itemList.size
    }

    fun submitList(itemList: List<BaseUiModel>) {
        // Copies into the adapter's own list rather than keeping the caller's, then rebinds every
        // row without diffing.
        this.itemList.clear()
        this.itemList.addAll(itemList)
        notifyDataSetChanged()
    }
}
