/*
 * Binds the rewards-carousel row. The row's binding gets the click listener, its position and the
 * carousel model, and the row's carousel view gets a Carousel of the model's rewards. That
 * Carousel is backed by one RewardItemsAdapter per holder, which inflates a reward card for each
 * RewardsItemUiData. The adapter hands each card the same onClick, with the card's position inside
 * the carousel.
 */
package com.gg.uma.feature.reward.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dornerel.coreui.customviews.carousel.model.Carousel
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.reward.uimodel.RewardsCarouselUiModel
import com.gg.uma.feature.reward.uimodel.RewardsItemUiData
import com.dornerel.mcommerce.android.databinding.ViewholderRewardsCarouselBinding
import com.dornerel.mcommerce.android.databinding.ViewholderRewardsItemBinding

/**
 * The rewards carousel row of the rewards screen: the gallery rewards in [ViewholderRewardsCarouselBinding.cvRewards];
 * a reward's taps (the card, Redeem) and "Show all rewards" go to [onClick] through the layouts.
 */
class RewardsCarouselViewHolder(
    private val binding: ViewholderRewardsCarouselBinding,
    private val onClick: OnClick<BaseUiModel>
) : BaseViewHolder<BaseUiModel>(binding.root) {

    /**
     * Created once per holder and reused on every bind; only its rewards list is swapped by the
     * listSetter below.
     */
    private val rewardsAdapter = RewardItemsAdapter(onClick)

    override fun onBindData(data: BaseUiModel) {
        binding.listener = onClick
        binding.position = bindingAdapterPosition
        // A model that is not a RewardsCarouselUiModel binds null here and gives an empty carousel
        // below.
        binding.uicarouselmodel = data as? RewardsCarouselUiModel
        // Applies the bindings at once, before the carousel is replaced, instead of waiting for
        // the next frame.
        binding.executePendingBindings()
        // The listSetter keeps only RewardsItemUiData entries and redraws the whole adapter, so
        // any other model in the list is left out and the card count can be smaller than the list.
        binding.cvRewards.replaceCarousel(
            Carousel(
                id = REWARDS_CAROUSEL_ID,
                list = (data as? RewardsCarouselUiModel)?.rewardList.orEmpty(),
                adapterSettings = Carousel.AdapterSettings(rewardsAdapter, listSetter = { _, list ->
                    rewardsAdapter.rewards = list.filterIsInstance<RewardsItemUiData>()
                    rewardsAdapter.notifyDataSetChanged()
                })
            )
        )
    }

    /** The carousel's reward cards (viewholder_rewards_item). */
    private class RewardItemsAdapter(private val onClick: OnClick<BaseUiModel>) :
        RecyclerView.Adapter<RewardItemsAdapter.RewardViewHolder>() {

        /**
         * Replaced as a whole by the listSetter; onBindViewHolder indexes it by position, and
         * getItemCount reads its size.
         */
        var rewards: List<RewardsItemUiData> = emptyList()

        class RewardViewHolder(val binding: ViewholderRewardsItemBinding) : RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RewardViewHolder =
            RewardViewHolder(ViewholderRewardsItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: RewardViewHolder, position: Int) {
            holder.binding.model = rewards[position]
            holder.binding.listener = onClick
            // The position within the carousel, not the row's position in the screen's list.
            holder.binding.position = position
            holder.binding.executePendingBindings()
        }

        override fun getItemCount(): Int = rewards.size
    }

    private companion object {
        /**
         * The same id is given to the Carousel on every bind of every holder.
         */
        const val REWARDS_CAROUSEL_ID = "rewards"
    }
}
