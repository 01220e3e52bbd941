/*
 * Supplies the home dashboard's RecyclerView with rows. It turns each layout-resource view type
 * into a data-bound view holder and hands any unknown type to BaseDataAdapter. Binding runs the
 * base logic first, then adds per-holder extras: hiding rows while in ISM, refreshing cart counts,
 * and position-aware content descriptions in carousel mode. updateDataList swaps in the item list
 * and informs an anchor-link handler and the hero carousel. Holders kept in the inherited
 * viewHolders list are reached later by refreshCarousalState, and recycling or detaching releases
 * holder listeners and pending hero-carousel callbacks.
 */
package com.gg.uma.feature.dashboard.home.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewholder.BaseRefreshCartCountViewHolder
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.common.anchorLinks.AnchorLinkHelper
import com.gg.uma.common.viewholder.EmptyBaseViewHolder
import com.gg.uma.common.viewholder.ViewHolderVerticalPaginationProgress
import com.gg.uma.feature.dashboard.home.ui.HomeFragment
import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel
import com.gg.uma.feature.dashboard.home.uimodel.HeroCarouselUiModel
import com.gg.uma.feature.dashboard.home.viewholder.AEMFireworkCarouselViewHolder
import com.gg.uma.feature.dashboard.home.viewholder.AEMRecipeCarouselViewHolder
import com.gg.uma.feature.dashboard.home.viewholder.AEMZoneBannerCarouselViewHolder
import com.gg.uma.feature.dashboard.home.viewholder.AEMZoneDealCarouselViewHolder
import com.gg.uma.feature.dashboard.home.viewholder.AEMZoneHeroCarouselViewHolder
import com.gg.uma.feature.dashboard.home.viewholder.AEMZoneMediumBannerGoogleViewHolder
import com.gg.uma.feature.dashboard.home.viewholder.AEMZoneUtilityBarViewHolder
import com.gg.uma.feature.dashboard.home.viewholder.AEMZoneViewHolder
import com.gg.uma.feature.dashboard.home.viewholder.ContactlessPayViewHolder
import com.gg.uma.feature.dashboard.home.viewholder.DwellBannerViewHolder
import com.gg.uma.feature.dashboard.home.viewholder.HeroCarouselAction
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
import com.gg.uma.feature.flashv2.viewmodel.FlashV2ViewModel
import com.gg.uma.feature.onboard.aisle.viewholder.AisleViewHolder
import com.gg.uma.feature.personalization.buyitagain.viewholder.PopularProductCarouselViewHolder
import com.gg.uma.feature.personalization.buyitagain.viewholder.ProductItemCarouselViewHolder
import com.gg.uma.feature.reusableui.adapter.QuickStartHomeLastPurchaseViewHolder
import com.gg.uma.feature.zones.viewholder.AEMZoneMediumBannerViewHolder
import com.gg.uma.feature.zones.viewholder.AEMZoneSkinnyBannerViewHolder
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.adapters.ProductV2ViewHolder
import com.dornerel.mcommerce.android.databinding.ProductItemV2Binding
import com.dornerel.mcommerce.android.databinding.ScancodesItemBinding
import com.dornerel.mcommerce.android.databinding.ViewholderAemUtilityBarBinding
import com.dornerel.mcommerce.android.databinding.ViewholderAemZoneBannerCarouselBinding
import com.dornerel.mcommerce.android.databinding.ViewholderAemZoneMediumBannerBinding
import com.dornerel.mcommerce.android.databinding.ViewholderAemZoneMediumBannerGoogleBinding
import com.dornerel.mcommerce.android.databinding.ViewholderAisleBinding
import com.dornerel.mcommerce.android.databinding.ViewholderContactlessPayBinding
import com.dornerel.mcommerce.android.databinding.ViewholderDwellBannerBinding
import com.dornerel.mcommerce.android.databinding.ViewholderExclusiveStoresCarouselBinding
import com.dornerel.mcommerce.android.databinding.ViewholderMykitchenCarouselBinding
import com.dornerel.mcommerce.android.databinding.ViewholderOrderHistoryCarouselBinding
import com.dornerel.mcommerce.android.databinding.ViewholderPopularProductCarouselBinding
import com.dornerel.mcommerce.android.databinding.ViewholderProductItemCarouselBinding
import com.dornerel.mcommerce.android.databinding.ViewholderQuickStartLastPurchaseBinding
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
 * Home-screen adapter whose view types are layout resource ids. flashV2ViewModel is needed only
 * for utility-bar rows, and creating one without it throws. isCarouselMode is stored here because
 * both medium-banner creation and the banner content descriptions in onBindViewHolder read it.
 * isDSSectionHeaderEnabled is only forwarded to the base adapter.
 */
class HomeDataAdapter(
    private val onClick: OnClick<BaseUiModel>,
    private val viewModel: MainActivityViewModel,
    isDSSectionHeaderEnabled: Boolean = false,
    private val isCarouselMode: Boolean = false,
    private val flashV2ViewModel: FlashV2ViewModel? = null
) : BaseDataAdapter(onClick, viewModel, isDSSectionHeaderEnabled, isCarouselMode, true) {

    /**
     * The viewType is itself a layout resource id, and it is passed straight to the inflater as
     * the layout to inflate. Most branches fall back to an EmptyBaseViewHolder when data binding
     * yields null, so an unbindable layout shows an empty row instead of failing.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<BaseUiModel> {
        val layoutInflater = LayoutInflater.from(parent.context)
        val viewHolder = when (viewType) {
            // The same pattern repeats for most branches: inflate without attaching, because
            // RecyclerView attaches the row itself; wrap the binding in its holder; otherwise use
            // the empty placeholder.
            R.layout.viewholder_aisle -> {
                DataBindingUtil.inflate<ViewholderAisleBinding?>(layoutInflater, viewType, parent, false)
                    ?.let {
                        AisleViewHolder(it, onClick)
                    } ?: EmptyBaseViewHolder(EmptyBaseViewHolder.getEmptyViewBinding(parent))
            }
            // Unlike the other branches, this one has no placeholder fallback. A null binding or a
            // missing flashV2ViewModel both throw IllegalAccessError with the view type in the
            // message.
            R.layout.viewholder_aem_utility_bar -> {
                DataBindingUtil.inflate<ViewholderAemUtilityBarBinding?>(layoutInflater, viewType, parent, false)
                    ?.let {
                        // The return inside these inline let blocks exits onCreateViewHolder
                        // directly, so this holder is not added to viewHolders.
                        flashV2ViewModel?.let { fvm ->
                            return AEMZoneUtilityBarViewHolder(it, onClick, fvm)
                        } ?: throw (IllegalAccessError("DataBinding Error for $viewType"))
                    } ?: throw (IllegalAccessError("DataBinding Error for $viewType"))
            }
            R.layout.viewholder_contactless_pay -> {
                DataBindingUtil.inflate<ViewholderContactlessPayBinding?>(layoutInflater, viewType, parent, false)
                    ?.let {
                        ContactlessPayViewHolder(it, onClick)
                    } ?: EmptyBaseViewHolder(EmptyBaseViewHolder.getEmptyViewBinding(parent))
            }
            R.layout.viewholder_rewards -> {
                DataBindingUtil.inflate<ViewholderRewardsBinding?>(layoutInflater, viewType, parent, false)
                    ?.let {
                        RewardsViewHolder(it, onClick)
                    } ?: EmptyBaseViewHolder(EmptyBaseViewHolder.getEmptyViewBinding(parent))
            }
            R.layout.viewholder_order_history_carousel -> {
                DataBindingUtil.inflate<ViewholderOrderHistoryCarouselBinding?>(layoutInflater, viewType, parent, false)
                    ?.let {
                        OrderHistoryCarouselViewHolder(it, onClick)
                    } ?: EmptyBaseViewHolder(EmptyBaseViewHolder.getEmptyViewBinding(parent))
            }
            // This branch returns early, as do the MyKitchen, dwell banner, scan codes,
            // see-all-deals, medium banner, banner carousel and Google banner branches. None of
            // those holders is recorded in viewHolders, so refreshCarousalState never visits them.
            R.layout.viewholder_special_event_banner -> {
                DataBindingUtil.inflate<ViewholderSpecialEventBannerBinding?>(layoutInflater, viewType, parent, false)
                    ?.let {
                        return SpecialEventViewHolder(it, onClick)
                    } ?: EmptyBaseViewHolder(EmptyBaseViewHolder.getEmptyViewBinding(parent))
            }
            R.layout.viewholder_shopping_method_carousel -> {
                DataBindingUtil.inflate<ViewholderShoppingMethodCarouselBinding?>(layoutInflater, viewType, parent, false)
                    ?.let {
                        ShoppingMethodCarouselViewHolder(it, onClick)
                    } ?: EmptyBaseViewHolder(EmptyBaseViewHolder.getEmptyViewBinding(parent))
            }
            R.layout.viewholder_shopping_method_item -> {
                DataBindingUtil.inflate<ViewholderShoppingMethodItemBinding?>(layoutInflater, viewType, parent, false)
                    ?.let {
                        ShoppingMethodItemViewHolder(it, onClick)
                    } ?: EmptyBaseViewHolder(EmptyBaseViewHolder.getEmptyViewBinding(parent))
            }
            R.layout.viewholder_exclusive_stores_carousel -> {
                DataBindingUtil.inflate<ViewholderExclusiveStoresCarouselBinding?>(layoutInflater, viewType, parent, false)
                    ?.let {
                        HomeExclusiveStoresViewHolder(it, onClick)
                    } ?: EmptyBaseViewHolder(EmptyBaseViewHolder.getEmptyViewBinding(parent))
            }
            R.layout.viewholder_weeklyad -> {
                DataBindingUtil.inflate<ViewholderWeeklyadBinding?>(layoutInflater, viewType, parent, false)
                    ?.let {
                        WeeklyAdViewHolder(it, onClick)
                    } ?: EmptyBaseViewHolder(EmptyBaseViewHolder.getEmptyViewBinding(parent))
            }
            R.layout.viewholder_mykitchen_carousel -> {
                DataBindingUtil.inflate<ViewholderMykitchenCarouselBinding?>(layoutInflater, viewType, parent, false)
                    ?.let {
                        return MyKitchenCarouselViewHolder(it, onClick)
                    } ?: EmptyBaseViewHolder(EmptyBaseViewHolder.getEmptyViewBinding(parent))
            }
            // The pagination progress row takes neither the click listener nor any view model.
            R.layout.viewholder_vertical_pagination_progress -> {
                DataBindingUtil.inflate<ViewholderVerticalPaginationProgressBinding?>(layoutInflater, viewType, parent, false)
                    ?.let {
                        ViewHolderVerticalPaginationProgress(it)
                    } ?: EmptyBaseViewHolder(EmptyBaseViewHolder.getEmptyViewBinding(parent))
            }
            R.layout.viewholder_dwell_banner -> {
                DataBindingUtil.inflate<ViewholderDwellBannerBinding?>(layoutInflater, viewType, parent, false)
                    ?.let {
                        // The generic cast is unchecked, so nothing verifies at runtime that this
                        // holder accepts every BaseUiModel it may be bound with.
                        @Suppress("UNCHECKED_CAST")
                        return DwellBannerViewHolder(it, onClick) as BaseViewHolder<BaseUiModel>
                    } ?: EmptyBaseViewHolder(EmptyBaseViewHolder.getEmptyViewBinding(parent))
            }
            // The scan-codes holder also receives the MainActivityViewModel, as do the
            // popular-product, product-item carousel and banner-carousel holders.
            R.layout.scancodes_item -> {
                DataBindingUtil.inflate<ScancodesItemBinding>(layoutInflater, viewType, parent, false)?.let {
                    return ScanMemberCodesViewHolder(it, onClick, viewModel)
                } ?: EmptyBaseViewHolder(EmptyBaseViewHolder.getEmptyViewBinding(parent))
            }
            R.layout.viewholder_shopping_mode -> {
                DataBindingUtil.inflate<ViewholderShoppingModeBinding?>(layoutInflater, viewType, parent, false)
                    ?.let {
                        ShoppingModeViewHolder(it, onClick)
                    } ?: EmptyBaseViewHolder(EmptyBaseViewHolder.getEmptyViewBinding(parent))
            }
            // These three branches inflate through the generated binding class instead of
            // DataBindingUtil. They have no null fallback and reach the viewHolders registration
            // below.
            R.layout.viewholder_popular_product_carousel -> {
                PopularProductCarouselViewHolder(ViewholderPopularProductCarouselBinding.inflate(layoutInflater, parent, false), onClick, viewModel)
            }
            R.layout.viewholder_quick_start_last_purchase -> {
                QuickStartHomeLastPurchaseViewHolder(ViewholderQuickStartLastPurchaseBinding.inflate(layoutInflater, parent, false), onClick)
            }
            R.layout.viewholder_product_item_carousel -> {
                ProductItemCarouselViewHolder(ViewholderProductItemCarouselBinding.inflate(layoutInflater, parent, false), onClick, viewModel)
            }
            // Declaring a non-null binding type means a null result from DataBindingUtil fails on
            // this assignment, with no empty-holder fallback.
            R.layout.viewholder_see_all_deals_banner -> {
                val binding: ViewholderSeeAllDealsBannerBinding =
                    DataBindingUtil.inflate(layoutInflater, viewType, parent, false)
                return SeeAllDealsBannerViewHolder(binding, onClick)
            }
            // isCarouselMode is handed to the banner holder. The same flag also controls whether
            // onBindViewHolder gives it a position description.
            R.layout.viewholder_aem_zone_medium_banner -> {
                DataBindingUtil.inflate<ViewholderAemZoneMediumBannerBinding>(layoutInflater, viewType, parent, false)?.let {
                    return AEMZoneMediumBannerViewHolder(it, onClick, isCarouselMode)
                } ?: EmptyBaseViewHolder(EmptyBaseViewHolder.getEmptyViewBinding(parent))
            }
            R.layout.viewholder_aem_zone_banner_carousel -> {
                DataBindingUtil.inflate<ViewholderAemZoneBannerCarouselBinding>(layoutInflater, viewType, parent, false)?.let {
                    @Suppress("UNCHECKED_CAST")
                    return AEMZoneBannerCarouselViewHolder(it, onClick, viewModel) as BaseViewHolder<BaseUiModel>
                } ?: EmptyBaseViewHolder(EmptyBaseViewHolder.getEmptyViewBinding(parent))
            }
            R.layout.viewholder_aem_zone_medium_banner_google -> {
                DataBindingUtil.inflate<ViewholderAemZoneMediumBannerGoogleBinding>(layoutInflater, viewType, parent, false)?.let {
                    return AEMZoneMediumBannerGoogleViewHolder(it, onClick)
                } ?: EmptyBaseViewHolder(EmptyBaseViewHolder.getEmptyViewBinding(parent))
            }
            // ProductV2ViewHolder is built from the binding alone and receives no click listener
            // here.
            R.layout.product_item_v2 -> {
                DataBindingUtil.inflate<ProductItemV2Binding>(layoutInflater, viewType, parent, false)?.let {
                    @Suppress("UNCHECKED_CAST")
                    (ProductV2ViewHolder(it) as BaseViewHolder<BaseUiModel>)
                } ?: EmptyBaseViewHolder(EmptyBaseViewHolder.getEmptyViewBinding(parent))
            }
            else -> super.onCreateViewHolder(parent, viewType)
        }
        // Only holders that reach this line are recorded, and these records are what
        // refreshCarousalState iterates. Branches that return early skip it.
        viewHolders.add(viewHolder)
        return viewHolder
    }

    /**
     * The base binding runs first, and the extras below adjust the already-bound row. Only the
     * first matching branch of the when runs, so branch order decides which extra a holder gets.
     */
    override fun onBindViewHolder(holder: BaseViewHolder<BaseUiModel>, position: Int) {
        super.onBindViewHolder(holder, position)
        when (holder) {
            is ShoppingModeViewHolder -> {
                // Shopping-mode and hero-carousel rows are shown or collapsed on every bind. A
                // recycled holder may have been hidden earlier, so both states must be re-applied
                // each time.
                val itemView = holder.itemView
                handleISMMode(itemView)
            }
            is AEMZoneHeroCarouselViewHolder -> {
                val itemView = holder.itemView
                handleISMMode(itemView)
            }
            is BaseRefreshCartCountViewHolder -> holder.refreshCartCount()
            is AEMZoneMediumBannerViewHolder -> {
                // In carousel mode the banner gets a 1-based position and the total count. For
                // example, the third of five items is described with 3 and 5.
                if (isCarouselMode) {
                    holder.setContentDescription(
                        itemList[position],
                        position + 1,
                        itemList.size
                    )
                }
            }
            is AEMZoneSkinnyBannerViewHolder -> {
                // Skinny banners follow the same carousel-mode rule as medium banners, using
                // position + 1 and the list size.
                if (isCarouselMode) {
                    holder.setContentDescription(
                        itemList[position],
                        position + 1,
                        itemList.size
                    )
                }
            }
        }
    }

    /**
     * Collapses or restores a row depending on whether the ISM wrapper flag is on and the main
     * view model reports ISM.
     */
    private fun handleISMMode(itemView: View) {
        // Both conditions are required. With the flag off, the row stays visible even while
        // isInISM() is true.
        if (UtilFeatureFlagRetriever.ismWrapper() && viewModel.isInISM()) {
            // GONE hides the content, and 0×0 layout params ensure the row takes no space in the
            // list.
            itemView.visibility = View.GONE
            itemView.layoutParams = RecyclerView.LayoutParams(0, 0)
        } else {
            // The else branch restores full width and wrap-content height, undoing any earlier
            // collapse on a reused view.
            itemView.visibility = View.VISIBLE
            itemView.layoutParams = RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.WRAP_CONTENT
            )
        }
    }

    /**
     * After the base recycling logic, each AEM carousel type detaches its own listener, feed or
     * scroll listener, so a pooled holder keeps no callbacks from its previous row.
     */
    override fun onViewRecycled(holder: BaseViewHolder<BaseUiModel>) {
        super.onViewRecycled(holder)
        when (holder) {
            is AEMZoneViewHolder -> holder.clearListener()
            is AEMFireworkCarouselViewHolder -> holder.removeFWCarouselFeed()
            is AEMZoneDealCarouselViewHolder -> holder.clearCarouselScrollListener()
            is AEMRecipeCarouselViewHolder -> holder.clearCarouselScrollListener()
        }
    }

    /**
     * Replaces the adapter's items. A null dataList becomes an empty list. If onClick is an
     * AnchorLinkHelper and the new list differs (by equality) from the current itemList, anchor
     * indices are recalculated first, while itemList still holds the old data.
     */
    fun updateDataList(dataList: List<BaseUiModel>?) {
        (onClick as? AnchorLinkHelper)?.takeIf { dataList != itemList }
            ?.calculateIndexOfItem(dataList ?: emptyList())

        // Deal-carousel AEMZoneUiModel entries are replaced by copy() results, and every other
        // item is kept as the same instance.
        itemList = dataList?.map {
            (it as? AEMZoneUiModel)?.takeIf { it.uiType == R.layout.viewholder_aem_zone_deal_carousel }?.copy() ?: it
        } ?: emptyList()
        // When the hero-carousel indexing flag is on, the first HeroCarouselUiModel in the new
        // data, if any, is pushed to the existing hero holder. If no holder or no hero model
        // exists, nothing happens.
        if (UtilFeatureFlagRetriever.isHeroCarouselIndexingFixEnabled()) {
            dataList?.let {
                it.filterIsInstance<HeroCarouselUiModel>().firstOrNull()?.let { heroModel ->
                    getHeroCarouselViewHolder()?.updateDataList(heroModel)
                }
            }
        }
    }

    /**
     * Pending hero-carousel callbacks are cleared before the base detach, so queued auto-scroll
     * work does not run against a detached list.
     */
    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        if (UtilFeatureFlagRetriever.isHeroCarouselIndexingFixEnabled()) {
            // With the flag on and a HomeFragment as the click target, the adapter-level hero
            // handler is cleared. Otherwise the hero holder's own handler is cleared, if a holder
            // exists.
            if (onClick is HomeFragment) {
                getHeroCarouselHandler().removeCallbacksAndMessages(null)
            } else {
               getHeroCarouselViewHolder()?.handler?.removeCallbacksAndMessages(null)
            }
        } else {
            getHeroCarouselViewHolder()?.handler?.removeCallbacksAndMessages(null)
        }
        super.onDetachedFromRecyclerView(recyclerView)
    }

    // Hero
    fun stopScrollHeroCarousel(heroCarouselReset: Boolean = false, heroCarouselResume : Boolean = false) =
        getHeroCarouselViewHolder()?.resetHeroCarousel(heroCarouselReset, heroCarouselResume)

    /**
     * Forwards the action and accessibility state to the hero holder. When there is no hero
     * holder, this does nothing and yields null.
     */
    fun performHeroCarouselAction(heroCarouselAction: HeroCarouselAction, accessibilityEnabled: Boolean = false) =
        getHeroCarouselViewHolder()?.performHeroCarouselAction(heroCarouselAction,accessibilityEnabled)

    /**
     * shouldPause is passed to the hero holder's long-press handling. With no hero holder, this is
     * a no-op returning null.
     */
    fun handleHeroCanvasBannerTouchEvent(shouldPause: Boolean) =
        getHeroCarouselViewHolder()?.handleBannerLongPress(shouldPause)

    /** Redraws the rows, so the product carousels show the cart as it now is (quantities). */
    fun refreshProductCarousels() = notifyItemRangeChanged(0, itemCount)

    /**
     * Walks only the holders recorded in viewHolders and passes the product id list to each AEM
     * zone, product-item carousel and popular-product carousel holder. Other holder types are
     * skipped, and a null list refreshes nothing.
     */
    fun refreshCarousalState(productIdList: List<String>?) {
        viewHolders.forEach {
            if (productIdList != null) {
                when (it) {
                    is AEMZoneViewHolder -> {
                        it.refreshCarousalData(productIdList)
                    }

                    is ProductItemCarouselViewHolder -> {
                        it.refreshCarousalData(productIdList)
                    }

                    is PopularProductCarouselViewHolder -> {
                        it.refreshCarousalData(productIdList)
                    }
                }
            }
        }
    }
}
