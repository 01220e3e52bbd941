/*
 * Builds the row views for a seller landing list in a RecyclerView, picking a view holder by
 * layout resource id and falling back to BaseDataAdapter for any id it does not handle.
 * onCreateViewHolder inflates each layout's binding and wires the holder to the shared click
 * listener and, for some rows, the MainActivityViewModel. Most new holders are added to the
 * inherited viewHolders collection. refreshCarousalState later walks that collection to push an
 * updated product id list into the carousel holders that accept one. onBindViewHolder adds a cart
 * count refresh after the base binding.
 */
package com.gg.uma.feature.marketplace.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewholder.BaseRefreshCartCountViewHolder
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.common.viewholder.ViewHolderVerticalPaginationProgress
import com.gg.uma.feature.dashboard.home.viewholder.AEMRecipeCarouselViewHolder
import com.gg.uma.feature.dashboard.home.viewholder.AEMZoneBannerCarouselViewHolder
import com.gg.uma.feature.dashboard.home.viewholder.AEMZoneFlexModuleFourEqualViewHolder
import com.gg.uma.feature.dashboard.home.viewholder.AEMZoneFlexModuleThreeMixedHorizontalBlockLrgViewHolder
import com.gg.uma.feature.dashboard.home.viewholder.AEMZoneFlexModuleThreeMixedHorizontalLrgBlockViewHolder
import com.gg.uma.feature.dashboard.home.viewholder.AEMZoneFlexModuleThreeMixedVerticalBlockLrgViewHolder
import com.gg.uma.feature.dashboard.home.viewholder.AEMZoneFlexModuleThreeMixedVerticalLrgBlockViewHolder
import com.gg.uma.feature.dashboard.home.viewholder.AEMZoneFlexModuleViewHolder
import com.gg.uma.feature.dashboard.home.viewholder.AEMZoneHeadlineSectionHeaderViewHolder
import com.gg.uma.feature.dashboard.home.viewholder.AEMZoneRegularCollectionViewHolder
import com.gg.uma.feature.dashboard.home.viewholder.AEMZoneViewHolder
import com.gg.uma.feature.dashboard.home.viewholder.AemZoneRelatedCategoriesViewHolder
import com.gg.uma.feature.dashboard.home.viewholder.SpecialEventViewHolder
import com.gg.uma.feature.deals.adapter.BaseDataAdapter
import com.gg.uma.feature.marketplace.viewholder.AisleCarouselViewHolder
import com.gg.uma.feature.marketplace.viewholder.AisleProductItemCarouselViewHolder
import com.gg.uma.feature.marketplace.viewholder.MkpMobileBannerViewHolder
import com.gg.uma.feature.marketplace.viewholder.MkpProductItemCarouselViewHolder
import com.gg.uma.feature.marketplace.viewholder.MkpSellerCarouselViewHolder
import com.gg.uma.feature.marketplace.viewholder.PopularProductItemCarouselViewHolder
import com.gg.uma.feature.marketplace.viewholder.SellerBannerViewHolder
import com.gg.uma.feature.marketplace.viewholder.SellerLandingValuePropositionViewHolderV2
import com.gg.uma.feature.marketplace.viewholder.SellerListingFAQHeaderViewHolder
import com.gg.uma.feature.marketplace.viewholder.SellerListingFAQSeeAllQuestionButtonViewHolder
import com.gg.uma.feature.marketplace.viewholder.SellerListingFAQViewHolder
import com.gg.uma.feature.personalization.buyitagain.viewholder.PopularProductCarouselViewHolder
import com.gg.uma.feature.personalization.buyitagain.viewholder.ProductItemCarouselViewHolder
import com.gg.uma.feature.personalization.quickadd.ui.viewholder.QuickBannerViewHolder
import com.gg.uma.feature.zones.viewholder.AEMZoneMediumBannerViewHolder
import com.gg.uma.feature.zones.viewholder.AEMZoneSkinnyBannerViewHolder
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.adapters.ProductV2ViewHolder
import com.dornerel.mcommerce.android.databinding.ProductItemV2Binding
import com.dornerel.mcommerce.android.databinding.ViewholderAemRecipeCarouselBinding
import com.dornerel.mcommerce.android.databinding.ViewholderAemZoneBannerCarouselBinding
import com.dornerel.mcommerce.android.databinding.ViewholderAemZoneBinding
import com.dornerel.mcommerce.android.databinding.ViewholderAemZoneFlexModuleBinding
import com.dornerel.mcommerce.android.databinding.ViewholderAemZoneFlexModuleFourEqualBinding
import com.dornerel.mcommerce.android.databinding.ViewholderAemZoneFlexModuleThreeMixedHorizontalBlockLrgBinding
import com.dornerel.mcommerce.android.databinding.ViewholderAemZoneFlexModuleThreeMixedHorizontalLrgBlockBinding
import com.dornerel.mcommerce.android.databinding.ViewholderAemZoneFlexModuleThreeMixedVerticalBlockLrgBinding
import com.dornerel.mcommerce.android.databinding.ViewholderAemZoneFlexModuleThreeMixedVerticalLrgBlockBinding
import com.dornerel.mcommerce.android.databinding.ViewholderAemZoneHeadlineSectionHeaderBinding
import com.dornerel.mcommerce.android.databinding.ViewholderAemZoneMediumBannerBinding
import com.dornerel.mcommerce.android.databinding.ViewholderAemZoneRegularCollectionBinding
import com.dornerel.mcommerce.android.databinding.ViewholderAemZoneRelatedCategoriesBinding
import com.dornerel.mcommerce.android.databinding.ViewholderAemZoneSkinnyBannerBinding
import com.dornerel.mcommerce.android.databinding.ViewholderAisleCategoryCarouselBinding
import com.dornerel.mcommerce.android.databinding.ViewholderCategoryProductItemCarouselBinding
import com.dornerel.mcommerce.android.databinding.ViewholderMkpMobileBannerUnitBinding
import com.dornerel.mcommerce.android.databinding.ViewholderMkpProductItemCarouselBinding
import com.dornerel.mcommerce.android.databinding.ViewholderMkpSellerLandingSkinnyFaqBannerBinding
import com.dornerel.mcommerce.android.databinding.ViewholderMkpSellerListCardBinding
import com.dornerel.mcommerce.android.databinding.ViewholderPopularProductCarouselBinding
import com.dornerel.mcommerce.android.databinding.ViewholderPopularProductItemCarouselBinding
import com.dornerel.mcommerce.android.databinding.ViewholderProductItemCarouselBinding
import com.dornerel.mcommerce.android.databinding.ViewholderQuickBannerBinding
import com.dornerel.mcommerce.android.databinding.ViewholderSellerBannerBinding
import com.dornerel.mcommerce.android.databinding.ViewholderSellerLisingFaqHeadingBinding
import com.dornerel.mcommerce.android.databinding.ViewholderSellerLisingSeeAllFaqButtonBinding
import com.dornerel.mcommerce.android.databinding.ViewholderSellerlistFaqItemBinding
import com.dornerel.mcommerce.android.databinding.ViewholderSpecialEventBannerBinding
import com.dornerel.mcommerce.android.databinding.ViewholderValuePropositionItemSellerLandingV2Binding
import com.dornerel.mcommerce.android.databinding.ViewholderVerticalPaginationProgressBinding
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel

/**
 * Adapter whose view types are layout resource ids, so each item model must report one of the
 * R.layout values below, or one the base adapter knows. The section header flag is read once, when
 * the adapter is built. Holders created later keep that value even if the flag changes, and a
 * caller can pass it in to override the feature flag lookup.
 */
class SellerLandingDataAdapter(
    private val onClick: OnClick<BaseUiModel>,
    private val viewModel: MainActivityViewModel,
    private val isDSSectionHeaderEnabled: Boolean = UtilFeatureFlagRetriever.isDsSectionHeadersPart1Enabled()
) : BaseDataAdapter(onClick, viewModel) {

    /**
     * Picks a holder by matching viewType against layout ids, and any unmatched id goes to the
     * base adapter. Branches that evaluate to a value fall through to the tracking step at the
     * end. Branches that use return skip it, so refreshCarousalState never sees those holders.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<BaseUiModel> {
        // One inflater, taken from the parent's context, is shared by every branch so the views
        // pick up the parent's theme.
        val inflater = LayoutInflater.from(parent.context)
        // Some holders are returned directly without being tracked in viewHolders
        val holder: BaseViewHolder<BaseUiModel> = when (viewType) {
            // DataBindingUtil.inflate is given viewType itself as the layout id, which works only
            // because viewType is a layout resource id. A null binding becomes an
            // IllegalAccessError that names the id.
            R.layout.product_item_v2 -> {
                val binding = DataBindingUtil.inflate<ProductItemV2Binding>(
                    inflater, viewType, parent, false
                ) ?: throw IllegalAccessError("DataBinding Error for $viewType")
                // The cast lets this holder share the adapter's BaseViewHolder<BaseUiModel> return
                // type with every other branch.
                ProductV2ViewHolder(binding) as BaseViewHolder<BaseUiModel>
            }

            // Generated binding classes inflate their own layout and return a non-null binding, so
            // these branches need no null check.
            R.layout.viewholder_mkp_seller_list_card -> {
                val binding = ViewholderMkpSellerListCardBinding.inflate(
                    inflater, parent, false
                )
                MkpSellerCarouselViewHolder(
                    binding, onClick, viewModel
                )
            }

            R.layout.viewholder_category_product_item_carousel -> {
                val binding = ViewholderCategoryProductItemCarouselBinding.inflate(
                    inflater, parent, false
                )
                // This holder is tracked, and it is one of the two types that refreshCarousalState
                // updates with a new product id list.
                AisleProductItemCarouselViewHolder(
                    binding, onClick, viewModel
                )
            }

            R.layout.viewholder_mkp_product_item_carousel -> {
                val binding = ViewholderMkpProductItemCarouselBinding.inflate(
                    inflater, parent, false
                )
                MkpProductItemCarouselViewHolder(
                    binding, onClick, viewModel
                )
            }

            R.layout.viewholder_aem_zone -> {
                val binding = DataBindingUtil.inflate<ViewholderAemZoneBinding>(
                    inflater, viewType, parent, false
                ) ?: throw IllegalAccessError("DataBinding Error for $viewType")
                // The section header flag passed here is true only when both the constructor flag
                // and the part three feature flag are on. For example, constructor true and part
                // three false gives false. The part three flag is read again each time one of
                // these holders is created. This holder is tracked and refreshed by
                // refreshCarousalState.
                AEMZoneViewHolder(
                    binding, onClick, viewModel,
                    isDSSectionHeaderEnabled && UtilFeatureFlagRetriever.isDsSectionHeadersPart3Enabled()
                )
            }

            R.layout.viewholder_aisle_category_carousel -> {
                val binding = ViewholderAisleCategoryCarouselBinding.inflate(
                    inflater, parent, false
                )
                // Unlike the other carousels, this holder gets only the click listener and not the
                // view model.
                AisleCarouselViewHolder(binding, onClick)
            }

            R.layout.viewholder_popular_product_item_carousel -> {
                val binding = ViewholderPopularProductItemCarouselBinding.inflate(
                    inflater, parent, false
                )
                PopularProductItemCarouselViewHolder(
                    binding, onClick, viewModel
                )
            }

            R.layout.viewholder_vertical_pagination_progress -> {
                val binding = DataBindingUtil.inflate<ViewholderVerticalPaginationProgressBinding>(
                    inflater, viewType, parent, false
                )!!
                // The pagination progress row is tracked like the other value-producing branches,
                // though refreshCarousalState ignores it.
                ViewHolderVerticalPaginationProgress(binding)
            }

            R.layout.viewholder_special_event_banner -> {
                val binding = DataBindingUtil.inflate<ViewholderSpecialEventBannerBinding>(
                    inflater, viewType, parent, false
                ) ?: throw IllegalAccessError("DataBinding Error for $viewType")
                // Returning here means this holder never reaches the tracking step, so it gets no
                // carousel refresh.
                return SpecialEventViewHolder(binding, onClick)
            }

            R.layout.viewholder_product_item_carousel -> {
                val binding = ViewholderProductItemCarouselBinding.inflate(
                    inflater, parent, false
                )
                // Product and popular product carousels are tracked but are not among the types
                // that refreshCarousalState refreshes.
                ProductItemCarouselViewHolder(
                    binding, onClick, viewModel
                )
            }

            R.layout.viewholder_popular_product_carousel -> {
                val binding = ViewholderPopularProductCarouselBinding.inflate(
                    inflater, parent, false
                )
                PopularProductCarouselViewHolder(
                    binding, onClick, viewModel
                )
            }

            R.layout.viewholder_quick_banner -> {
                val binding = ViewholderQuickBannerBinding.inflate(
                    inflater, parent, false
                )
                // The cast widens the quick banner holder to the adapter's shared holder type.
                QuickBannerViewHolder(binding, onClick) as BaseViewHolder<BaseUiModel>
            }

            R.layout.viewholder_aem_zone_regular_collection -> {
                val binding = DataBindingUtil.inflate<ViewholderAemZoneRegularCollectionBinding>(
                    inflater, viewType, parent, false
                ) ?: throw IllegalAccessError("DataBinding Error for $viewType")
                // The regular collection holder is returned directly, so it stays out of the
                // tracked list.
                return AEMZoneRegularCollectionViewHolder(binding, onClick)
            }

            R.layout.viewholder_aem_zone_medium_banner -> {
                val binding = DataBindingUtil.inflate<ViewholderAemZoneMediumBannerBinding>(
                    inflater, viewType, parent, false
                ) ?: throw IllegalAccessError("DataBinding Error for $viewType")
                // The medium banner is returned directly as well and is never tracked.
                return AEMZoneMediumBannerViewHolder(binding, onClick)
            }

            R.layout.viewholder_aem_zone_skinny_banner -> {
                val binding = ViewholderAemZoneSkinnyBannerBinding.inflate(
                    inflater, parent, false
                )
                // This branch uses a generated binding inflate like the tracked branches, but it
                // still returns early, so the skinny banner is not tracked.
                return AEMZoneSkinnyBannerViewHolder(binding, onClick)
            }

            R.layout.viewholder_seller_banner -> {
                val binding = ViewholderSellerBannerBinding.inflate(
                    inflater, parent, false
                )
                // Seller banners take only the binding and click listener, and they are tracked.
                SellerBannerViewHolder(binding, onClick)
            }

            R.layout.viewholder_aem_recipe_carousel -> {
                val binding = DataBindingUtil.inflate<ViewholderAemRecipeCarouselBinding>(
                    inflater, viewType, parent, false
                ) ?: throw IllegalAccessError("DataBinding Error for $viewType")
                // Uses the same combined header flag as the zone holder, with both flags required.
                // It returns early, so later flag or product changes do not reach it through
                // refreshCarousalState.
                return AEMRecipeCarouselViewHolder(binding, onClick, isDSSectionHeaderEnabled && UtilFeatureFlagRetriever.isDsSectionHeadersPart3Enabled())
            }

            R.layout.viewholder_aem_zone_related_categories -> {
                val binding = DataBindingUtil.inflate<ViewholderAemZoneRelatedCategoriesBinding>(
                    inflater, viewType, parent, false
                ) ?: throw IllegalAccessError("DataBinding Error for $viewType")
                // This holder gets only the constructor flag, not combined with the part three
                // flag, plus a fixed true argument. With constructor true and part three false it
                // receives true, where the zone and recipe holders would receive false.
                AemZoneRelatedCategoriesViewHolder(binding, onClick, isDSSectionHeaderEnabled, true) as BaseViewHolder<BaseUiModel>
            }

            R.layout.viewholder_aem_zone_flex_module_three_mixed_horizontal_block_lrg -> {
                val binding = DataBindingUtil.inflate<ViewholderAemZoneFlexModuleThreeMixedHorizontalBlockLrgBinding>(
                    inflater, viewType, parent, false
                ) ?: throw IllegalAccessError("DataBinding Error for $viewType")

                // All six flex module layouts below follow one pattern: nullable DataBindingUtil
                // inflate, error on null, then an early return without tracking.
                return AEMZoneFlexModuleThreeMixedHorizontalBlockLrgViewHolder(binding, onClick)
            }

            R.layout.viewholder_aem_zone_flex_module_three_mixed_horizontal_lrg_block -> {
                val binding = DataBindingUtil.inflate<ViewholderAemZoneFlexModuleThreeMixedHorizontalLrgBlockBinding>(
                    inflater, viewType, parent, false
                ) ?: throw IllegalAccessError("DataBinding Error for $viewType")

                return AEMZoneFlexModuleThreeMixedHorizontalLrgBlockViewHolder(binding, onClick)
            }

            R.layout.viewholder_aem_zone_flex_module_three_mixed_vertical_block_lrg -> {
                val binding = DataBindingUtil.inflate<ViewholderAemZoneFlexModuleThreeMixedVerticalBlockLrgBinding>(
                    inflater, viewType, parent, false
                ) ?: throw IllegalAccessError("DataBinding Error for $viewType")

                return AEMZoneFlexModuleThreeMixedVerticalBlockLrgViewHolder(binding, onClick)
            }

            R.layout.viewholder_aem_zone_flex_module_three_mixed_vertical_lrg_block -> {
                val binding = DataBindingUtil.inflate<ViewholderAemZoneFlexModuleThreeMixedVerticalLrgBlockBinding>(
                    inflater, viewType, parent, false
                ) ?: throw IllegalAccessError("DataBinding Error for $viewType")

                return AEMZoneFlexModuleThreeMixedVerticalLrgBlockViewHolder(binding, onClick)
            }

            R.layout.viewholder_aem_zone_flex_module -> {
                val binding = DataBindingUtil.inflate<ViewholderAemZoneFlexModuleBinding>(
                    inflater, viewType, parent, false
                ) ?: throw IllegalAccessError("DataBinding Error for $viewType")

                return AEMZoneFlexModuleViewHolder(binding, onClick)
            }

            R.layout.viewholder_aem_zone_flex_module_four_equal -> {
                val binding = DataBindingUtil.inflate<ViewholderAemZoneFlexModuleFourEqualBinding>(
                    inflater, viewType, parent, false
                ) ?: throw IllegalAccessError("DataBinding Error for $viewType")

                return AEMZoneFlexModuleFourEqualViewHolder(binding, onClick)
            }

            R.layout.viewholder_aem_zone_banner_carousel -> {
                val binding = DataBindingUtil.inflate<ViewholderAemZoneBannerCarouselBinding>(
                    inflater, viewType, parent, false
                ) ?: throw IllegalAccessError("DataBinding Error for $viewType")

                // The banner carousel receives the view model, yet it returns early and is not
                // tracked.
                return AEMZoneBannerCarouselViewHolder(binding, onClick, viewModel) as BaseViewHolder<BaseUiModel>
            }

            R.layout.viewholder_aem_zone_headline_section_header -> {
                val binding = DataBindingUtil.inflate<ViewholderAemZoneHeadlineSectionHeaderBinding>(
                    inflater, viewType, parent, false
                ) ?: throw IllegalAccessError("DataBinding Error for $viewType")

                // The headline header is built from its binding alone, with no click listener, and
                // is cast to the shared holder type.
                return AEMZoneHeadlineSectionHeaderViewHolder(binding) as BaseViewHolder<BaseUiModel>
            }

            R.layout.viewholder_seller_lising_faq_heading -> {
                val binding = ViewholderSellerLisingFaqHeadingBinding.inflate(
                    inflater, parent, false
                )
                // The FAQ heading and FAQ item holders take only their bindings, so these rows do
                // not forward clicks through onClick.
                SellerListingFAQHeaderViewHolder(binding)
            }

            R.layout.viewholder_sellerlist_faq_item -> {
                val binding = ViewholderSellerlistFaqItemBinding.inflate(
                    inflater, parent, false
                )
                SellerListingFAQViewHolder(binding)
            }

            R.layout.viewholder_mkp_seller_landing_skinny_faq_banner -> {
                val binding = ViewholderMkpSellerLandingSkinnyFaqBannerBinding.inflate(
                    inflater, parent, false
                )
                // The FAQ skinny banner gets the click listener and is tracked.
                MkpFaqSkinnyBannerViewHolder(binding, onClick)
            }

            R.layout.viewholder_seller_lising_see_all_faq_button -> {
                val binding = ViewholderSellerLisingSeeAllFaqButtonBinding.inflate(
                    inflater, parent, false
                )
                // The see-all button forwards taps through the shared onClick listener.
                SellerListingFAQSeeAllQuestionButtonViewHolder(binding, onClick)
            }

            R.layout.viewholder_value_proposition_item_seller_landing_v2 -> {
                val binding = ViewholderValuePropositionItemSellerLandingV2Binding.inflate(
                    inflater, parent, false
                )
                // The value proposition row is built from its binding only.
                SellerLandingValuePropositionViewHolderV2(binding)
            }

            R.layout.viewholder_mkp_mobile_banner_unit -> {
                val binding = ViewholderMkpMobileBannerUnitBinding.inflate(
                    inflater, parent, false
                )
                // The mobile banner is the last branch this adapter handles itself. Any other id
                // is sent to the base adapter.
                MkpMobileBannerViewHolder(binding, onClick)
            }


            else -> super.onCreateViewHolder(parent, viewType)
        }
        // Only holders that reach this point are tracked, which includes whatever the base adapter
        // returned for unknown ids. A new holder that must receive product refreshes has to
        // produce a value from its branch instead of returning early.
        viewHolders.add(holder)
        return holder
    }

    /**
     * Binding is left to the base adapter. Afterwards, holders that support it also refresh their
     * cart count, so a recycled row updates its count on every bind.
     */
    override fun onBindViewHolder(
        holder: BaseViewHolder<BaseUiModel>,
        position: Int
    ) {
        // The base bind runs first, and the cart count refresh follows for any holder that is a
        // BaseRefreshCartCountViewHolder. Other holders skip it through the safe cast.
        super.onBindViewHolder(holder, position)
        (holder as? BaseRefreshCartCountViewHolder)?.refreshCartCount()
    }

    /**
     * Sends a product id list to every tracked carousel holder that accepts one. For example, with
     * a list of two ids and tracked holders of type AEMZoneViewHolder, SellerBannerViewHolder and
     * AisleProductItemCarouselViewHolder, two refreshCarousalData calls get the same list and the
     * seller banner is skipped.
     */
    fun refreshCarousalState(productIdList: List<String>?) {
        // Only holders created since this adapter started tracking are visited, so early-returned
        // holders are never reached.
        for (viewHolder in viewHolders) {
            // A null list leaves every holder unchanged. The check sits inside the loop, so the
            // loop still runs but does nothing.
            if (productIdList != null) {
                // Only the two carousel types below are refreshed, and every other tracked holder
                // is silently ignored.
                when (viewHolder) {
                    is AEMZoneViewHolder -> viewHolder.refreshCarousalData(productIdList)
                    is AisleProductItemCarouselViewHolder -> viewHolder.refreshCarousalData(
                        productIdList
                    )
                }
            }
        }
    }
}
