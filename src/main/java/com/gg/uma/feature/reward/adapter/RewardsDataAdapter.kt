/*
 * Shows the rewards screen as a RecyclerView of mixed rows: a carousel, a summary, a gas station
 * card and FAQ entries. Each item's uiType is used directly as its view type and as the layout
 * resource to inflate. onCreateViewHolder maps that layout id to a data-bound view holder, and
 * onBindViewHolder hands the matching item to it. Whole lists are swapped in through submitList.
 */
package com.gg.uma.feature.reward.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.reward.viewholder.RewardsCarouselViewHolder
import com.gg.uma.feature.reward.viewholder.RewardsFaqViewHolder
import com.gg.uma.feature.reward.viewholder.RewardsGasStationCardViewHolder
import com.gg.uma.feature.reward.viewholder.RewardsSummaryViewHolder
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.ViewholderGasStationCardBinding
import com.dornerel.mcommerce.android.databinding.ViewholderRewardSummaryBinding
import com.dornerel.mcommerce.android.databinding.ViewholderRewardsCarouselBinding
import com.dornerel.mcommerce.android.databinding.ViewholderRewardsFaqBinding

class RewardsDataAdapter(
    private var itemList: List<BaseUiModel>,
    private val onClick: OnClick<BaseUiModel>,
) :
    RecyclerView.Adapter<BaseViewHolder<BaseUiModel>>() {
    /**
     * The viewType here is a layout resource id from getItemViewType, so it is passed to
     * DataBindingUtil.inflate as the layout. Each branch throws IllegalAccessError naming the id
     * if the binding comes back null, and any id not matched below throws
     * IllegalArgumentException.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<BaseUiModel> {
        val layoutInflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            R.layout.viewholder_rewards_carousel -> DataBindingUtil.inflate<ViewholderRewardsCarouselBinding>(
                layoutInflater,
                viewType,
                parent,
                false
            )?.let {
                RewardsCarouselViewHolder(
                    it,
                    onClick
                )
            }
                ?: throw IllegalAccessError(
                    "DataBinding Error for " + viewType
                )

            // The summary holder is the only one built without the click listener, so summary rows
            // cannot report clicks through this adapter.
            R.layout.viewholder_reward_summary -> DataBindingUtil.inflate<ViewholderRewardSummaryBinding>(
                layoutInflater,
                viewType,
                parent,
                false
            )?.let {
                RewardsSummaryViewHolder(
                    it
                )
            }
                ?: throw IllegalAccessError(
                    "DataBinding Error for " + viewType
                )

            // Carousel, gas station card and FAQ rows all share the adapter-wide onClick, so one
            // listener receives clicks from each of these row kinds.
            R.layout.viewholder_gas_station_card -> DataBindingUtil.inflate<ViewholderGasStationCardBinding>(
                layoutInflater,
                viewType,
                parent,
                false
            )?.let { RewardsGasStationCardViewHolder(it, onClick) }
                ?: throw IllegalAccessError(
                    "DataBinding Error for " + viewType
                )
            R.layout.viewholder_rewards_faq -> DataBindingUtil.inflate<ViewholderRewardsFaqBinding>(
                layoutInflater,
                viewType,
                parent,
                false
            )?.let {
                RewardsFaqViewHolder(
                    it,
                    onClick = onClick
                )
            }
                ?: throw IllegalAccessError(
                    "DataBinding Error for " + viewType
                )

            else -> {
                throw IllegalArgumentException("Invalid View type:$viewType")
            }
        }
    }

    /**
     * The holder is typed to BaseUiModel. Each holder must cope with whatever item sits at this
     * position, and that item's uiType is what chose the holder.
     */
    override fun onBindViewHolder(holder: BaseViewHolder<BaseUiModel>, position: Int) {
        holder.onBindData(itemList[position])
    }

    /**
     * The uiType must equal one of the four layout ids handled in onCreateViewHolder. For example,
     * an item whose uiType is R.layout.viewholder_rewards_faq is inflated as a FAQ row, while any
     * other value makes creation throw.
     */
    override fun getItemViewType(position: Int): Int = itemList[position].uiType

    override fun getItemCount(): Int = itemList.size

    /**
     * Replaces the list reference with no diffing and redraws every row. The caller should not
     * mutate the passed list afterwards, because the adapter reads it directly.
     */
    fun submitList(itemList: List<BaseUiModel>) {
        this.itemList = itemList
        notifyDataSetChanged()
    }
}
