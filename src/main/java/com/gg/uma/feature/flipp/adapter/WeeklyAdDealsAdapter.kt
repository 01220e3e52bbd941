/*
 * Builds the row views for a RecyclerView list of weekly-ad deals, extending BaseDataAdapter with
 * its own set of row layouts. Each item view type is a layout resource id. onCreateViewHolder
 * matches that id against the layouts it knows, inflates the matching binding and wraps it in the
 * holder for that row, and hands any other id back to the base adapter. onBindViewHolder lets the
 * base class bind first and then asks holders that keep a cart count to refresh it. The click
 * callback, the activity view model and the section-header flag go both to the base adapter and
 * into the holders that need them.
 */
package com.gg.uma.feature.flipp.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewholder.BaseRefreshCartCountViewHolder
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.common.viewholder.ViewHolderVerticalPaginationProgress
import com.gg.uma.feature.dashboard.home.viewholder.AEMFireworkCarouselViewHolder
import com.gg.uma.feature.dashboard.home.viewholder.AEMFireworkGridViewHolder
import com.gg.uma.feature.dashboard.home.viewholder.AEMRecipeCarouselViewHolder
import com.gg.uma.feature.dashboard.home.viewholder.AEMZoneBannerCarouselViewHolder
import com.gg.uma.feature.dashboard.home.viewholder.AEMZoneDealCarouselViewHolder
import com.gg.uma.feature.dashboard.home.viewholder.AEMZoneFlexModuleFourEqualViewHolder
import com.gg.uma.feature.dashboard.home.viewholder.AEMZoneFlexModuleThreeMixedHorizontalBlockLrgViewHolder
import com.gg.uma.feature.dashboard.home.viewholder.AEMZoneFlexModuleThreeMixedHorizontalLrgBlockViewHolder
import com.gg.uma.feature.dashboard.home.viewholder.AEMZoneFlexModuleThreeMixedVerticalBlockLrgViewHolder
import com.gg.uma.feature.dashboard.home.viewholder.AEMZoneFlexModuleThreeMixedVerticalLrgBlockViewHolder
import com.gg.uma.feature.dashboard.home.viewholder.AEMZoneFlexModuleViewHolder
import com.gg.uma.feature.dashboard.home.viewholder.AEMZoneHeadlineSectionHeaderViewHolder
import com.gg.uma.feature.dashboard.home.viewholder.AEMZoneMediumBannerGoogleViewHolder
import com.gg.uma.feature.dashboard.home.viewholder.AEMZoneRegularCollectionViewHolder
import com.gg.uma.feature.dashboard.home.viewholder.AEMZoneViewHolder
import com.gg.uma.feature.dashboard.home.viewholder.AemZoneRelatedCategoriesViewHolder
import com.gg.uma.feature.dashboard.home.viewholder.ContactlessPayViewHolder
import com.gg.uma.feature.dashboard.home.viewholder.DwellBannerViewHolder
import com.gg.uma.feature.dashboard.home.viewholder.HomeExclusiveStoresViewHolder
import com.gg.uma.feature.dashboard.home.viewholder.MyKitchenCarouselViewHolder
import com.gg.uma.feature.dashboard.home.viewholder.OrderHistoryCarouselViewHolder
import com.gg.uma.feature.dashboard.home.viewholder.RewardsViewHolder
import com.gg.uma.feature.dashboard.home.viewholder.ScanMemberCodesViewHolder
import com.gg.uma.feature.dashboard.home.viewholder.SeeAllDealsBannerViewHolder
import com.gg.uma.feature.dashboard.home.viewholder.ShoppingMethodCarouselViewHolder
import com.gg.uma.feature.dashboard.home.viewholder.ShoppingMethodItemViewHolder
import com.gg.uma.feature.dashboard.home.viewholder.ShoppingModeViewHolder
import com.gg.uma.feature.dashboard.home.viewholder.SpecialEventViewHolder
import com.gg.uma.feature.dashboard.home.viewholder.WeeklyAdViewHolder
import com.gg.uma.feature.deals.adapter.BaseDataAdapter
import com.gg.uma.feature.flipp.viewholder.DealWeeklySavingViewHolder
import com.gg.uma.feature.onboard.aisle.viewholder.AisleViewHolder
import com.gg.uma.feature.personalization.buyitagain.viewholder.PopularProductCarouselViewHolder
import com.gg.uma.feature.personalization.buyitagain.viewholder.ProductItemCarouselViewHolder
import com.gg.uma.feature.personalization.quickadd.ui.viewholder.QuickBannerViewHolder
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.adapters.ProductV2ViewHolder
import com.dornerel.mcommerce.android.databinding.ProductItemV2Binding
import com.dornerel.mcommerce.android.databinding.ScancodesItemBinding
import com.dornerel.mcommerce.android.databinding.ViewholderAemDealGridCarouselBinding
import com.dornerel.mcommerce.android.databinding.ViewholderAemRecipeCarouselBinding
import com.dornerel.mcommerce.android.databinding.ViewholderAemZoneBannerCarouselBinding
import com.dornerel.mcommerce.android.databinding.ViewholderAemZoneBinding
import com.dornerel.mcommerce.android.databinding.ViewholderAemZoneDealCarouselBinding
import com.dornerel.mcommerce.android.databinding.ViewholderAemZoneFireworkCarouselBinding
import com.dornerel.mcommerce.android.databinding.ViewholderAemZoneFireworkGridBinding
import com.dornerel.mcommerce.android.databinding.ViewholderAemZoneFlexModuleBinding
import com.dornerel.mcommerce.android.databinding.ViewholderAemZoneFlexModuleFourEqualBinding
import com.dornerel.mcommerce.android.databinding.ViewholderAemZoneFlexModuleThreeMixedHorizontalBlockLrgBinding
import com.dornerel.mcommerce.android.databinding.ViewholderAemZoneFlexModuleThreeMixedHorizontalLrgBlockBinding
import com.dornerel.mcommerce.android.databinding.ViewholderAemZoneFlexModuleThreeMixedVerticalBlockLrgBinding
import com.dornerel.mcommerce.android.databinding.ViewholderAemZoneFlexModuleThreeMixedVerticalLrgBlockBinding
import com.dornerel.mcommerce.android.databinding.ViewholderAemZoneHeadlineSectionHeaderBinding
import com.dornerel.mcommerce.android.databinding.ViewholderAemZoneMediumBannerGoogleBinding
import com.dornerel.mcommerce.android.databinding.ViewholderAemZoneRegularCollectionBinding
import com.dornerel.mcommerce.android.databinding.ViewholderAemZoneRelatedCategoriesBinding
import com.dornerel.mcommerce.android.databinding.ViewholderAisleBinding
import com.dornerel.mcommerce.android.databinding.ViewholderContactlessPayBinding
import com.dornerel.mcommerce.android.databinding.ViewholderDwellBannerBinding
import com.dornerel.mcommerce.android.databinding.ViewholderExclusiveStoresCarouselBinding
import com.dornerel.mcommerce.android.databinding.ViewholderMykitchenCarouselBinding
import com.dornerel.mcommerce.android.databinding.ViewholderOrderHistoryCarouselBinding
import com.dornerel.mcommerce.android.databinding.ViewholderPopularProductCarouselBinding
import com.dornerel.mcommerce.android.databinding.ViewholderProductItemCarouselBinding
import com.dornerel.mcommerce.android.databinding.ViewholderQuickBannerBinding
import com.dornerel.mcommerce.android.databinding.ViewholderRewardsBinding
import com.dornerel.mcommerce.android.databinding.ViewholderSeeAllDealsBannerBinding
import com.dornerel.mcommerce.android.databinding.ViewholderShoppingMethodCarouselBinding
import com.dornerel.mcommerce.android.databinding.ViewholderShoppingMethodItemBinding
import com.dornerel.mcommerce.android.databinding.ViewholderShoppingModeBinding
import com.dornerel.mcommerce.android.databinding.ViewholderSpecialEventBannerBinding
import com.dornerel.mcommerce.android.databinding.ViewholderVerticalPaginationProgressBinding
import com.dornerel.mcommerce.android.databinding.ViewholderWeeklyadBinding
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel

/**
 * Constructor arguments are forwarded unchanged to BaseDataAdapter and also kept here, so this
 * class's own branches can pass them to the holders they build. isDSSectionHeaderEnabled is false
 * when a caller leaves it out.
 */
class WeeklyAdDealsAdapter constructor(
    private val onClick: OnClick<BaseUiModel>,
    private val viewModel: MainActivityViewModel,
    private val isDSSectionHeaderEnabled: Boolean = false
) : BaseDataAdapter(onClick,viewModel,isDSSectionHeaderEnabled) {

    /**
     * Every branch treats viewType as a layout resource id. The same number picks the branch and,
     * for DataBindingUtil.inflate, names the layout to inflate. For example, a row whose type is
     * R.layout.viewholder_rewards has that layout inflated into a ViewholderRewardsBinding and
     * wrapped in a RewardsViewHolder. Branches that use the elvis fallback throw
     * IllegalAccessError carrying the id when inflation yields null.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<BaseUiModel> {
        // The when is used as an expression, so a branch's last value becomes holder. Its type is
        // the shared BaseViewHolder<BaseUiModel> that every branch and the base adapter produce.
        val holder = when (viewType) {
            // Aisle rows get the click callback only. Taking the inflater from parent.context
            // makes the row inflate with the list's own context and theme.
            R.layout.viewholder_aisle -> {
                // attachToParent is false because RecyclerView adds the item view to the list
                // itself when it lays the holder out. A view attached here would already have a
                // parent when RecyclerView tries to add it.
                val binding = DataBindingUtil.inflate<ViewholderAisleBinding>(
                    LayoutInflater.from(parent.context),
                    viewType,
                    parent,
                    false
                ) ?: throw IllegalAccessError("DataBinding Error for $viewType")
                AisleViewHolder(binding, onClick)
            }
            // ProductV2ViewHolder gets only the binding. Unlike most branches, neither onClick nor
            // viewModel is passed to it.
            R.layout.product_item_v2 -> {
                val binding = DataBindingUtil.inflate<ProductItemV2Binding>(
                    LayoutInflater.from(parent.context),
                    viewType,
                    parent,
                    false
                ) ?: throw IllegalAccessError("DataBinding Error for $viewType")
                ProductV2ViewHolder(binding)
            }
            // Weekly ad rows follow the common pattern: the layout is inflated by id and the
            // holder gets the click callback.
            R.layout.viewholder_weeklyad -> {
                val binding = DataBindingUtil.inflate<ViewholderWeeklyadBinding>(
                    LayoutInflater.from(parent.context),
                    viewType,
                    parent,
                    false
                ) ?: throw IllegalAccessError("DataBinding Error for $viewType")
                WeeklyAdViewHolder(binding, onClick)
            }
            // The quick banner and both product carousels use the binding class's own static
            // inflate, which already knows its layout. So viewType is not passed and the result is
            // not null-checked.
            R.layout.viewholder_quick_banner -> {
                val binding = ViewholderQuickBannerBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                QuickBannerViewHolder(binding, onClick)
            }
            // The two product carousels get the activity view model as well as the click callback,
            // unlike the simpler banner above.
            R.layout.viewholder_product_item_carousel -> {
                val binding = ViewholderProductItemCarouselBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                ProductItemCarouselViewHolder(binding, onClick, viewModel)
            }
            R.layout.viewholder_popular_product_carousel -> {
                val binding = ViewholderPopularProductCarouselBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                PopularProductCarouselViewHolder(binding, onClick, viewModel)
            }
            // Rewards rows need only the binding and the click callback.
            R.layout.viewholder_rewards -> {
                val binding = DataBindingUtil.inflate<ViewholderRewardsBinding>(
                    LayoutInflater.from(parent.context),
                    viewType,
                    parent,
                    false
                ) ?: throw IllegalAccessError("DataBinding Error for $viewType")
                RewardsViewHolder(binding, onClick)
            }
            R.layout.viewholder_dwell_banner -> {
                val binding = DataBindingUtil.inflate<ViewholderDwellBannerBinding>(
                    LayoutInflater.from(parent.context),
                    viewType,
                    parent,
                    false
                ) ?: throw IllegalAccessError("DataBinding Error for $viewType")
                return DwellBannerViewHolder(binding, onClick)
            }
            // The member-code holder is among the few that also get the activity view model.
            R.layout.scancodes_item -> {
                val binding = DataBindingUtil.inflate<ScancodesItemBinding>(
                    LayoutInflater.from(parent.context),
                    viewType,
                    parent,
                    false
                ) ?: throw IllegalAccessError("DataBinding Error for $viewType")
                return ScanMemberCodesViewHolder(binding, onClick, viewModel)
            }
            // The recipe carousel shows DS section headers only when both the constructor flag and
            // isDsSectionHeadersPart3Enabled() are true. For example, isDSSectionHeaderEnabled =
            // true with the retriever returning false passes false. Because && short-circuits, the
            // retriever is not queried at all when the constructor flag is false.
            R.layout.viewholder_aem_recipe_carousel -> {
                val binding = DataBindingUtil.inflate<ViewholderAemRecipeCarouselBinding>(
                    LayoutInflater.from(parent.context),
                    viewType,
                    parent,
                    false
                ) ?: throw IllegalAccessError("DataBinding Error for $viewType")
                return AEMRecipeCarouselViewHolder(binding, onClick, isDSSectionHeaderEnabled && UtilFeatureFlagRetriever.isDsSectionHeadersPart3Enabled())
            }
            R.layout.viewholder_mykitchen_carousel -> {
                val binding = DataBindingUtil.inflate<ViewholderMykitchenCarouselBinding>(
                    LayoutInflater.from(parent.context),
                    viewType,
                    parent,
                    false
                ) ?: throw IllegalAccessError("DataBinding Error for $viewType")
                return MyKitchenCarouselViewHolder(binding, onClick)
            }
            R.layout.viewholder_order_history_carousel -> {
                val binding = DataBindingUtil.inflate<ViewholderOrderHistoryCarouselBinding>(
                    LayoutInflater.from(parent.context),
                    viewType,
                    parent,
                    false
                ) ?: throw IllegalAccessError("DataBinding Error for $viewType")
                OrderHistoryCarouselViewHolder(binding, onClick)
            }
            // Unlike the other DataBindingUtil branches, a null result here fails with the
            // NullPointerException from !!, not with the IllegalAccessError message.
            R.layout.viewholder_vertical_pagination_progress -> {
                val binding = DataBindingUtil.inflate<ViewholderVerticalPaginationProgressBinding>(
                    LayoutInflater.from(parent.context),
                    viewType,
                    parent,
                    false
                )!!
                ViewHolderVerticalPaginationProgress(binding)
            }
            R.layout.viewholder_special_event_banner -> {
                val binding = DataBindingUtil.inflate<ViewholderSpecialEventBannerBinding>(
                    LayoutInflater.from(parent.context),
                    viewType,
                    parent,
                    false
                ) ?: throw IllegalAccessError("DataBinding Error for $viewType")
                return SpecialEventViewHolder(binding, onClick)
            }
            R.layout.viewholder_aem_zone_medium_banner_google -> {
                val binding = DataBindingUtil.inflate<ViewholderAemZoneMediumBannerGoogleBinding>(
                    LayoutInflater.from(parent.context),
                    viewType,
                    parent,
                    false
                ) ?: throw IllegalAccessError("DataBinding Error for $viewType")
                return AEMZoneMediumBannerGoogleViewHolder(binding, onClick)
            }
            // The firework carousel and grid each take only the binding and the click callback.
            R.layout.viewholder_aem_zone_firework_carousel -> {
                val binding =
                    DataBindingUtil.inflate<ViewholderAemZoneFireworkCarouselBinding>(
                        LayoutInflater.from(parent.context),
                        viewType,
                        parent,
                        false
                    ) ?: throw IllegalAccessError("DataBinding Error for $viewType")
                return AEMFireworkCarouselViewHolder(binding, onClick)
            }
            R.layout.viewholder_aem_zone_firework_grid -> {
                val binding =
                    DataBindingUtil.inflate<ViewholderAemZoneFireworkGridBinding>(
                        LayoutInflater.from(parent.context),
                        viewType,
                        parent,
                        false
                    ) ?: throw IllegalAccessError("DataBinding Error for $viewType")
                return AEMFireworkGridViewHolder(binding, onClick)
            }
            R.layout.viewholder_exclusive_stores_carousel -> {
                val binding = DataBindingUtil.inflate<ViewholderExclusiveStoresCarouselBinding>(
                    LayoutInflater.from(parent.context),
                    viewType,
                    parent,
                    false
                ) ?: throw IllegalAccessError("DataBinding Error for $viewType")
                HomeExclusiveStoresViewHolder(binding, onClick)
            }
            R.layout.viewholder_contactless_pay -> {
                val binding = DataBindingUtil.inflate<ViewholderContactlessPayBinding>(
                    LayoutInflater.from(parent.context),
                    viewType,
                    parent,
                    false
                ) ?: throw IllegalAccessError("DataBinding Error for $viewType")
                ContactlessPayViewHolder(binding, onClick)
            }
            // The flex-module branches below all follow one pattern. Each layout id is paired with
            // the holder class of matching name and gets only the click callback, so adding
            // another variant means a new layout id, binding type and holder together.
            R.layout.viewholder_aem_zone_flex_module_three_mixed_vertical_block_lrg -> {
                val binding =
                    DataBindingUtil.inflate<ViewholderAemZoneFlexModuleThreeMixedVerticalBlockLrgBinding>(
                        LayoutInflater.from(parent.context),
                        viewType,
                        parent,
                        false
                    ) ?: throw IllegalAccessError("DataBinding Error for $viewType")
                return AEMZoneFlexModuleThreeMixedVerticalBlockLrgViewHolder(binding, onClick)
            }
            R.layout.viewholder_aem_zone_flex_module_three_mixed_vertical_lrg_block -> {
                val binding =
                    DataBindingUtil.inflate<ViewholderAemZoneFlexModuleThreeMixedVerticalLrgBlockBinding>(
                        LayoutInflater.from(parent.context),
                        viewType,
                        parent,
                        false
                    ) ?: throw IllegalAccessError("DataBinding Error for $viewType")
                return AEMZoneFlexModuleThreeMixedVerticalLrgBlockViewHolder(binding, onClick)
            }
            R.layout.viewholder_aem_zone_flex_module_three_mixed_horizontal_lrg_block -> {
                val binding =
                    DataBindingUtil.inflate<ViewholderAemZoneFlexModuleThreeMixedHorizontalLrgBlockBinding>(
                        LayoutInflater.from(parent.context),
                        viewType,
                        parent,
                        false
                    ) ?: throw IllegalAccessError("DataBinding Error for $viewType")
                return AEMZoneFlexModuleThreeMixedHorizontalLrgBlockViewHolder(binding, onClick)
            }
            R.layout.viewholder_aem_zone_flex_module_three_mixed_horizontal_block_lrg -> {
                val binding =
                    DataBindingUtil.inflate<ViewholderAemZoneFlexModuleThreeMixedHorizontalBlockLrgBinding>(
                        LayoutInflater.from(parent.context),
                        viewType,
                        parent,
                        false
                    ) ?: throw IllegalAccessError("DataBinding Error for $viewType")
                return AEMZoneFlexModuleThreeMixedHorizontalBlockLrgViewHolder(binding, onClick)
            }
            R.layout.viewholder_aem_zone_flex_module_four_equal -> {
                val binding =
                    DataBindingUtil.inflate<ViewholderAemZoneFlexModuleFourEqualBinding>(
                        LayoutInflater.from(parent.context),
                        viewType,
                        parent,
                        false
                    ) ?: throw IllegalAccessError("DataBinding Error for $viewType")
                return AEMZoneFlexModuleFourEqualViewHolder(binding, onClick)
            }
            R.layout.viewholder_aem_zone_flex_module -> {
                val binding =
                    DataBindingUtil.inflate<ViewholderAemZoneFlexModuleBinding>(
                        LayoutInflater.from(parent.context),
                        viewType,
                        parent,
                        false
                    ) ?: throw IllegalAccessError("DataBinding Error for $viewType")
                return AEMZoneFlexModuleViewHolder(binding, onClick)
            }

            // The headline section header holder gets only the binding, with no click callback, so
            // the adapter's onClick is not given to it.
            R.layout.viewholder_aem_zone_headline_section_header -> {
                val binding =
                    DataBindingUtil.inflate<ViewholderAemZoneHeadlineSectionHeaderBinding>(
                        LayoutInflater.from(parent.context),
                        viewType,
                        parent,
                        false
                    ) ?: throw IllegalAccessError("DataBinding Error for $viewType")
                return AEMZoneHeadlineSectionHeaderViewHolder(binding)
            }

            // Deal carousel rows take the binding and the click callback only, without the view
            // model.
            R.layout.viewholder_aem_zone_deal_carousel -> {
                val binding =
                    DataBindingUtil.inflate<ViewholderAemZoneDealCarouselBinding>(
                        LayoutInflater.from(parent.context),
                        viewType,
                        parent,
                        false
                    ) ?: throw IllegalAccessError("DataBinding Error for $viewType")
                return AEMZoneDealCarouselViewHolder(binding, onClick)
            }

            // Zone rows are the only ones here that get a scroll listener. It is attached when the
            // holder is created, not at bind time. A holder that RecyclerView recycles and rebinds
            // therefore keeps one listener instead of gaining another on every bind.
            R.layout.viewholder_aem_zone -> {
                val binding = DataBindingUtil.inflate<ViewholderAemZoneBinding>(
                    LayoutInflater.from(parent.context),
                    viewType,
                    parent,
                    false
                ) ?: throw IllegalAccessError("DataBinding Error for $viewType")
                // let only builds the holder from the binding. Its last expression, the
                // AEMZoneViewHolder, becomes this branch's value.
                binding.let {
                    // cvAemZone is a nested RecyclerView inside the zone row. Every scroll
                    // callback is forwarded, whatever its dx and dy. RecyclerView also calls
                    // onScrolled with 0, 0 after a layout pass changes the visible range, so the
                    // check runs even without a user scroll.
                    it.cvAemZone.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                            super.onScrolled(recyclerView, dx, dy)
                            // The listener captures this adapter's viewModel, so every zone holder
                            // it creates reports to the same view model instance.
                            viewModel.checkSponsoredAdViewImpression(recyclerView)
                        }
                    })
                    // The header flag here follows the same combined rule as the recipe carousel:
                    // constructor flag and part-3 retriever must both be true.
                    AEMZoneViewHolder(
                        it,
                        onClick,
                        viewModel,
                        isDSSectionHeaderEnabled && UtilFeatureFlagRetriever.isDsSectionHeadersPart3Enabled()
                    )
                }
            }
            // The banner carousel is one of the AEM holders that also gets the activity view model
            // alongside the click callback.
            R.layout.viewholder_aem_zone_banner_carousel -> {
                val binding = DataBindingUtil.inflate<ViewholderAemZoneBannerCarouselBinding>(
                    LayoutInflater.from(parent.context),
                    viewType,
                    parent,
                    false
                ) ?: throw IllegalAccessError("DataBinding Error for $viewType")
                return AEMZoneBannerCarouselViewHolder(binding, onClick,viewModel)
            }
            // Shopping mode, shopping method carousel and shopping method item holders all take
            // the binding and the click callback and nothing else.
            R.layout.viewholder_shopping_mode -> {
                val binding = DataBindingUtil.inflate<ViewholderShoppingModeBinding>(
                    LayoutInflater.from(parent.context),
                    viewType,
                    parent,
                    false
                ) ?: throw IllegalAccessError("DataBinding Error for $viewType")
                ShoppingModeViewHolder(binding, onClick)
            }
            R.layout.viewholder_shopping_method_carousel -> {
                val binding = DataBindingUtil.inflate<ViewholderShoppingMethodCarouselBinding>(
                    LayoutInflater.from(parent.context),
                    viewType,
                    parent,
                    false
                ) ?: throw IllegalAccessError("DataBinding Error for $viewType")
                ShoppingMethodCarouselViewHolder(binding, onClick)
            }
            R.layout.viewholder_shopping_method_item -> {
                val binding = DataBindingUtil.inflate<ViewholderShoppingMethodItemBinding>(
                    LayoutInflater.from(parent.context),
                    viewType,
                    parent,
                    false
                ) ?: throw IllegalAccessError("DataBinding Error for $viewType")

                ShoppingMethodItemViewHolder(binding, onClick)
            }
            // Regular collection rows take only the binding and the click callback, like the flex
            // modules.
            R.layout.viewholder_aem_zone_regular_collection -> {
                val binding = DataBindingUtil.inflate<ViewholderAemZoneRegularCollectionBinding>(
                    LayoutInflater.from(parent.context),
                    viewType,
                    parent,
                    false
                ) ?: throw IllegalAccessError("DataBinding Error for $viewType")
                return AEMZoneRegularCollectionViewHolder(binding, onClick)
            }
            // Related categories take the constructor flag alone, without the
            // isDsSectionHeadersPart3Enabled check used by the recipe carousel and zone rows. So a
            // true constructor flag always reaches this holder.
            R.layout.viewholder_aem_zone_related_categories -> {
                val binding = DataBindingUtil.inflate<ViewholderAemZoneRelatedCategoriesBinding>(
                    LayoutInflater.from(parent.context),
                    viewType,
                    parent,
                    false
                ) ?: throw IllegalAccessError("DataBinding Error for $viewType")
                AemZoneRelatedCategoriesViewHolder(binding, onClick, isDSSectionHeaderEnabled)
            }
            // The deal grid carousel layout is served by DealWeeklySavingViewHolder, which also
            // gets the view model.
            R.layout.viewholder_aem_deal_grid_carousel -> {
                val binding = DataBindingUtil.inflate<ViewholderAemDealGridCarouselBinding>(
                    LayoutInflater.from(parent.context),
                    viewType,
                    parent,
                    false
                ) ?: throw IllegalAccessError("DataBinding Error for $viewType")
                return DealWeeklySavingViewHolder(binding, onClick, viewModel)
            }
            R.layout.viewholder_see_all_deals_banner -> {
                // The result is assigned straight to a non-null
                // ViewholderSeeAllDealsBannerBinding, with no elvis fallback. A null from inflate
                // is therefore not turned into the IllegalAccessError the other branches raise.
                val binding: ViewholderSeeAllDealsBannerBinding = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    viewType,
                    parent,
                    false
                )
                return SeeAllDealsBannerViewHolder(binding, onClick)
            }
            else -> super.onCreateViewHolder(parent, viewType)


        }
        // Only holders produced by the when expression are tracked; branches that return early are not.
        viewHolders.add(holder)
        // holder is never null here. Each branch either yields a holder, returns from the function
        // or throws, and the else branch yields the base adapter's holder.
        return holder
    }

    /**
     * Order matters. The base adapter binds the item first, and only then do holders that extend
     * BaseRefreshCartCountViewHolder refresh their cart count. So the refresh runs after the fresh
     * data is bound, on every bind, including rebinds of recycled holders. The safe cast yields
     * null for any other holder, so for them the second step does nothing.
     */
    override fun onBindViewHolder(holder: BaseViewHolder<BaseUiModel>, position: Int) {
        super.onBindViewHolder(holder,position)
        (holder as? BaseRefreshCartCountViewHolder)?.refreshCartCount()
    }

}
