/*
 * Shows a row of feature tiles taken from a HaloNavUiModel in a horizontal list. On each bind it
 * hands the model and click listener to data binding and sets the section title. When a feature
 * flag is on, it also draws a Compose header. It then drops login-only features for signed-out
 * users and attaches a fresh AisleAdapter that shares the holder's click listener.
 */
package com.gg.uma.feature.browse.viewholder

import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.dashboard.home.uimodel.HaloNavUiModel
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.adapters.AisleAdapter
import com.dornerel.mcommerce.android.databinding.ViewholderBrowseExploreSectionBinding
import com.dornerel.mcommerce.android.preferences.LoginPreferences
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever

class BrowseExploreSectionViewHolder(private val binding: ViewholderBrowseExploreSectionBinding, private val clickListener: OnClick<BaseUiModel>) :
    BaseViewHolder<HaloNavUiModel>(binding.root) {

    /**
     * The decoration is added once when the holder is created, not in onBindData, so rebinding a
     * recycled holder does not stack extra decorations on the list.
     */
    init {
        binding.apply {
            rvExplore.addItemDecoration(BrowseExploreSectionItemDecoration())
        }
    }

    override fun onBindData(data: HaloNavUiModel) {
        binding.model = data
        binding.listener = clickListener

        // The Compose header is set only when the flag is on; with the flag off this method leaves
        // the compose view's content as it was.
        if (UtilFeatureFlagRetriever.isDsSectionHeadersPart1Enabled()) {
            binding.moreWaysSectionHeaderComposeView.setContent {
                AccessibleHeaderComposable(
                    text = "More Ways to Shop", {
                        fontSize(XXLARGE_FONT_SIZE_32SP)
                        letterSpacing(-0.02.em)
                        fontWeight(MEDIUM)
                        color(WHITE)
                    },
                    backgroundColor = SAFEWAY_RED,
                    viewConfig = {
                        height(WRAP_CONTENT)
                            .fillMaxWidth()
                            .paddingLeft(LARGE_12)
                            .paddingRight(LARGE_12)
                            .paddingBottom(LARGE_12)
                            .paddingTopDp(16.dp)
                    }
                )
            }
        }

        binding.tvExploreHeader.text = itemView.resources.getString(R.string.browse_discover_more)
        // The features are copied so that removeIf below trims only this local list and never the
        // model's own list. For example, with three features of which one has filterLogin set, a
        // signed-out user sees two tiles and the model still holds three.
        val list = ArrayList(data.listOfFeatures)
        val isLoggedIn = LoginPreferences(Settings.GetSingltone().appContext).isLoggedIn
        if (!isLoggedIn) {
            list.removeIf { it.filterLogin }
        }
        // A new adapter is built on every bind, so no adapter state carries over from the previous
        // model shown in a recycled holder.
        val exploreMoreAdapter: AisleAdapter = AisleAdapter().apply { setData(list) }
        exploreMoreAdapter.setOnClickListener(clickListener)
        binding.rvExplore.adapter = exploreMoreAdapter
        // Applies the model and listener bindings now, so a recycled row does not show the
        // previous item's values until the next frame.
        binding.executePendingBindings()
    }
}
