/*
 * Backs a RecyclerView of feature items, where each item's uiType serves both as its view type and
 * as the layout resource that gets inflated. Two layouts are handled: a plain feature tile and a
 * navigation tile with a count. Both holders receive the same click listener. Binding hands the
 * model at each position to its holder. submitList swaps the backing list, and refreshList rebinds
 * the first item whose title matches.
 */
package com.gg.uma.feature.browsebyaisle.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.dashboard.home.uimodel.FeatureItemUiModel
import com.gg.uma.feature.dashboard.home.viewholder.FeatureItemViewHolder
import com.gg.uma.feature.dashboard.home.viewholder.FeatureItemWithCountViewHolder
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.ViewholderFeatureItemBinding
import com.dornerel.mcommerce.android.databinding.ViewholderFeatureNavigationItemWithCountBinding

class FeatureCarouselAdapter(
    private var itemList: MutableList<FeatureItemUiModel>, private val onClick: OnClick<BaseUiModel>,
) : RecyclerView.Adapter<BaseViewHolder<FeatureItemUiModel>>() {


    /**
     * Each concrete holder is cast to the shared holder type, and the suppression covers those
     * casts.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<FeatureItemUiModel> {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {

            R.layout.viewholder_feature_item -> {
                // A null binding becomes an error that names the view type.
                val binding: ViewholderFeatureItemBinding = DataBindingUtil.inflate(
                    inflater, viewType, parent, false
                )
                    ?: throw IllegalAccessError("DataBinding Error for $viewType")
                FeatureItemViewHolder(binding = binding, onClick) as BaseViewHolder<FeatureItemUiModel>
            }
            R.layout.viewholder_feature_navigation_item_with_count -> {
                val binding: ViewholderFeatureNavigationItemWithCountBinding = DataBindingUtil.inflate(inflater, viewType, parent, false) ?: throw IllegalAccessError("DataBinding Error for $viewType")
                FeatureItemWithCountViewHolder(binding, onClick) as BaseViewHolder<FeatureItemUiModel>
            }
            else -> {
                // Reached when a model carries a uiType other than the two supported layouts.
                throw IllegalArgumentException("Invalid View type:$viewType")
            }
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder<FeatureItemUiModel>, position: Int) {
        holder.onBindData(itemList[position])
    }


    /**
     * Feeds uiType to onCreateViewHolder, which switches on it as a layout id.
     */
    override fun getItemViewType(position: Int): Int {
        return itemList[position].uiType
    }

    override fun getItemCount(): Int {
        return itemList.size
    }


    /**
     * Only the reference changes; item counts and later binds read from the new list.
     */
    fun submitList(itemList: MutableList<FeatureItemUiModel>) {
        this.itemList = itemList
    }

    /**
     * If the matching item is at index 2, only row 2 rebinds; if nothing matches, nothing is
     * notified.
     */
    fun refreshList(rewardsTitle: String) {
        itemList.firstOrNull { it.featureTitle == rewardsTitle }?.apply {
            notifyItemChanged(itemList.indexOf(this))
        }
    }
}
