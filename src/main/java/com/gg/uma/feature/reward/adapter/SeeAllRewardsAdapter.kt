/*
 * Lists reward cards through data binding. In bindRewards, it wires a tab bar and the list to a
 * SeeAllRewardsViewModel, which is also every card's click listener. The rewards LiveData replaces
 * the whole list. The tabs LiveData rebuilds the tabs and reselects the stored tab, then reports
 * later tab picks back through selectTab.
 */
package com.gg.uma.feature.reward.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.gg.uma.base.listener.OnClick
import com.gg.uma.feature.reward.uimodel.RewardsItemUiData
import com.gg.uma.feature.reward.viewmodel.SeeAllRewardsViewModel
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.ViewholderSeeAllRewardItemBinding

/** The rewards of the all-rewards screen's selected tab, one card each; taps go to [onClick]. */
class SeeAllRewardsAdapter(private val onClick: OnClick<Any>) :
    RecyclerView.Adapter<SeeAllRewardsAdapter.RewardViewHolder>() {

    /**
     * Replaced wholesale by the bindRewards observer, which then calls notifyDataSetChanged;
     * setting it alone does not redraw the list.
     */
    var itemList: List<RewardsItemUiData> = emptyList()

    class RewardViewHolder(val binding: ViewholderSeeAllRewardItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RewardViewHolder =
        RewardViewHolder(
            DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.viewholder_see_all_reward_item, parent, false)
        )

    override fun onBindViewHolder(holder: RewardViewHolder, position: Int) {
        holder.binding.model = itemList[position]
        holder.binding.position = position
        holder.binding.listener = onClick
        // Applies the new variables at once, so a recycled row doesn't briefly show its previous
        // reward.
        holder.binding.executePendingBindings()
    }

    override fun getItemCount(): Int = itemList.size

    companion object {
        /**
         * The all-rewards screen's binding: [tabBar] shows the [viewModel]'s tabs ("N rewards") and
         * tells it the tab picked, [recyclerView] the selected tab's rewards, while [owner] lives.
         */
        @JvmStatic
        fun bindRewards(recyclerView: RecyclerView, tabBar: TabLayout, viewModel: SeeAllRewardsViewModel, owner: LifecycleOwner) {
            val adapter = SeeAllRewardsAdapter(viewModel)
            // A layout manager that is already set, for example from the layout file, is kept.
            if (recyclerView.layoutManager == null) recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
            recyclerView.adapter = adapter
            viewModel.rewardsLiveData.observe(owner) {
                adapter.itemList = it
                adapter.notifyDataSetChanged()
            }
            val tabListener = object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) = viewModel.selectTab(tab.position)
                override fun onTabUnselected(tab: TabLayout.Tab) {}
                override fun onTabReselected(tab: TabLayout.Tab) {}
            }
            viewModel.tabs.observe(owner) { tiers ->
                tabBar.removeOnTabSelectedListener(tabListener)
                tabBar.removeAllTabs()
                tiers.forEach { tier ->
                    tabBar.addTab(
                        tabBar.newTab().setText(tabBar.resources.getQuantityString(R.plurals.number_of_rewards_plural, tier, tier)),
                        false
                    )
                }
                // When there is no tab at selectedTab, for example with an empty list, nothing is
                // selected.
                tabBar.getTabAt(viewModel.selectedTab)?.select()
                tabBar.addOnTabSelectedListener(tabListener)
            }
        }
    }
}
