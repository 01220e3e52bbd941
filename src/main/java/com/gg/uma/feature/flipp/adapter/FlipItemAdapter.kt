/*
 * Renders a mixed list of UI models in a RecyclerView, using each model's uiType as a layout
 * resource id that selects which binding and view holder to create. Data enters through the
 * constructor or submitData into flipItemList. getItemViewType reads uiType, onCreateViewHolder
 * inflates the matching layout, and onBindViewHolder hands the model to the holder's onBindData.
 * The adapter keeps the most recently created hero carousel and contextual card holders so that
 * outside callers can reach them. Hero carousel rows are shown or collapsed on every bind,
 * depending on a feature flag and the view model's ISM state.
 */
package com.gg.uma.feature.flipp.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.common.viewholder.EmptyBaseViewHolder
import com.gg.uma.feature.dashboard.home.viewholder.AEMZoneHeroCarouselViewHolder
import com.gg.uma.feature.dashboard.home.viewholder.AEMZoneMediumBannerGoogleViewHolder
import com.gg.uma.feature.dashboard.home.viewholder.AEMZoneUltraSkinnyBannerGoogleViewHolder
import com.gg.uma.feature.dashboard.home.viewholder.WeeklyCouponCarouselNewViewHolder
import com.gg.uma.feature.flipp.viewholder.FlipItemViewHolder
import com.gg.uma.feature.flipp.viewholder.FlipItemViewHolderV2
import com.gg.uma.feature.flipp.viewholder.WeeklyAdContextualCardViewHolder
import com.gg.uma.feature.zones.viewholder.AEMZoneMediumBannerViewHolder
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.FlyerListItemBinding
import com.dornerel.mcommerce.android.databinding.FlyerListItemV2Binding
import com.dornerel.mcommerce.android.databinding.ViewholderAemZoneHeroCarouselBinding
import com.dornerel.mcommerce.android.databinding.ViewholderAemZoneMediumBannerBinding
import com.dornerel.mcommerce.android.databinding.ViewholderAemZoneMediumBannerGoogleBinding
import com.dornerel.mcommerce.android.databinding.ViewholderAemZoneUltraSkinnyBannerGoogleBinding
import com.dornerel.mcommerce.android.databinding.ViewholderWeeklyCouponCarouselNewBinding
import com.dornerel.mcommerce.android.databinding.ViewholderWeeklyadContextualCardBinding
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel

/**
 * flipItemList is a var so that submitData can swap in a whole new list. The view model is only
 * read to check ISM state, and onClick is passed to every holder type except the contextual card.
 */
class FlipItemAdapter(private var flipItemList: List<out BaseUiModel>,
                      private val mainActivityViewModel: MainActivityViewModel,
                      private val onClick: OnClick<BaseUiModel>)
: RecyclerView.Adapter<BaseViewHolder<BaseUiModel>>() {

    /**
     * Public so other code can reach the card holder. It is overwritten each time a new contextual
     * card holder is created, so it refers only to the latest one.
     */
    var contextualCardViewHolder: WeeklyAdContextualCardViewHolder? = null
    /**
     * Overwritten on each hero carousel creation. Both stopScrollHeroCarousel and
     * onDetachedFromRecyclerView act only on this latest instance and do nothing while it is null.
     */
    private var heroCarouselViewHolder: AEMZoneHeroCarouselViewHolder? = null

    // TODO: Need to find a different way for binding views
    @Suppress("UNCHECKED_CAST")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<BaseUiModel> {

        val inflater = LayoutInflater.from(parent.context)

        // viewType is the uiType returned by getItemViewType, so every uiType a model can carry
        // needs a branch here. Any other value falls through to an empty view holder.
        when (viewType) {
            R.layout.flyer_list_item -> {
                // If inflation yields no binding, this branch returns an empty holder instead of
                // failing. The same fallback is used in every branch below.
                return DataBindingUtil.inflate<FlyerListItemBinding>(inflater, R.layout.flyer_list_item, parent, false)?.run {
                    FlipItemViewHolder(this, onClick) as BaseViewHolder<BaseUiModel>
                } ?: run {
                    EmptyBaseViewHolder(EmptyBaseViewHolder.getEmptyViewBinding(parent))
                }
            }

            R.layout.flyer_list_item_v2 -> {
                return DataBindingUtil.inflate<FlyerListItemV2Binding>(inflater, R.layout.flyer_list_item_v2, parent, false)?.run {
                    FlipItemViewHolderV2(this, onClick) as BaseViewHolder<BaseUiModel>
                } ?: run {
                    EmptyBaseViewHolder(EmptyBaseViewHolder.getEmptyViewBinding(parent))
                }
            }

            R.layout.viewholder_aem_zone_hero_carousel -> {
                return DataBindingUtil.inflate<ViewholderAemZoneHeroCarouselBinding>(inflater, viewType, parent, false)?.run {
                    // apply stores the new holder in heroCarouselViewHolder before it is cast and
                    // returned, so the adapter can later reset or stop this carousel.
                    AEMZoneHeroCarouselViewHolder(this, onClick).apply { heroCarouselViewHolder = this } as BaseViewHolder<BaseUiModel>
                } ?: run {
                    EmptyBaseViewHolder(EmptyBaseViewHolder.getEmptyViewBinding(parent))
                }
            }

            R.layout.viewholder_aem_zone_medium_banner -> {
                return DataBindingUtil.inflate<ViewholderAemZoneMediumBannerBinding>(inflater, viewType, parent, false)?.run {
                    AEMZoneMediumBannerViewHolder(this, onClick) as BaseViewHolder<BaseUiModel>
                } ?: run {
                    EmptyBaseViewHolder(EmptyBaseViewHolder.getEmptyViewBinding(parent))
                }
            }

            R.layout.viewholder_aem_zone_medium_banner_google -> {
                return DataBindingUtil.inflate<ViewholderAemZoneMediumBannerGoogleBinding>(
                    inflater, R.layout.viewholder_aem_zone_medium_banner_google, parent, false)?.run {
                        AEMZoneMediumBannerGoogleViewHolder(this, onClick) as BaseViewHolder<BaseUiModel>
                    } ?: EmptyBaseViewHolder(EmptyBaseViewHolder.getEmptyViewBinding(parent))
            }

            R.layout.viewholder_aem_zone_ultra_skinny_banner_google -> {
                return DataBindingUtil.inflate<ViewholderAemZoneUltraSkinnyBannerGoogleBinding>(
                    inflater, R.layout.viewholder_aem_zone_ultra_skinny_banner_google, parent, false)?.run {
                        AEMZoneUltraSkinnyBannerGoogleViewHolder(this, onClick) as BaseViewHolder<BaseUiModel>
                    } ?: EmptyBaseViewHolder(EmptyBaseViewHolder.getEmptyViewBinding(parent))
            }

            R.layout.viewholder_weekly_coupon_carousel_new -> {
                return DataBindingUtil.inflate<ViewholderWeeklyCouponCarouselNewBinding>(
                    inflater, R.layout.viewholder_weekly_coupon_carousel_new, parent, false)?.run {
                        // The section-header flag is read once, when the holder is created.
                        // Holders that already exist keep the value they were built with until
                        // RecyclerView creates new ones.
                        WeeklyCouponCarouselNewViewHolder(this, onClick, UtilFeatureFlagRetriever.isDsSectionHeadersPart1Enabled()) as BaseViewHolder<BaseUiModel>
                    } ?: EmptyBaseViewHolder(EmptyBaseViewHolder.getEmptyViewBinding(parent))
            }

            R.layout.viewholder_weeklyad_contextual_card -> {
                return DataBindingUtil.inflate<ViewholderWeeklyadContextualCardBinding>(
                    inflater, R.layout.viewholder_weeklyad_contextual_card, parent, false)?.run {
                        // The holder is saved in contextualCardViewHolder. Unlike the other
                        // holders, it takes no onClick listener.
                        WeeklyAdContextualCardViewHolder(this).apply { contextualCardViewHolder = this } as BaseViewHolder<BaseUiModel>
            } ?: EmptyBaseViewHolder(EmptyBaseViewHolder.getEmptyViewBinding(parent))
            }
            else -> {
                // To handle default case, we return empty view
                return EmptyBaseViewHolder(EmptyBaseViewHolder.getEmptyViewBinding(parent))

            }
        }
    }

    override fun getItemCount(): Int {
        return flipItemList.size
    }

    override fun getItemViewType(position: Int): Int {
        // The value returned here must match one of the layout ids handled in onCreateViewHolder.
        return flipItemList[position].uiType
    }

    override fun onBindViewHolder(holder: BaseViewHolder<BaseUiModel>, position: Int) {
        // Binding happens first, so handleISMMode then acts on a holder that already shows the
        // current model.
        holder.onBindData(flipItemList[position])

        // ISM handling for Hero Carousel
        (holder as? AEMZoneHeroCarouselViewHolder)?.let {
            // Holders of other types are not matched by the safe cast and keep the visibility and
            // size their layouts give them.
            handleISMMode(it.itemView)
        }
    }

    private fun handleISMMode(itemView: View) {
        // Both the feature flag and the ISM state must be true for the row to be collapsed.
        if (UtilFeatureFlagRetriever.ismWrapper() && mainActivityViewModel.isInISM()) {
            itemView.visibility = View.GONE
            // GONE on its own can still leave the row's layout params in place, so a 0 by 0 size
            // is also set to keep the row from taking space in the list.
            itemView.layoutParams = RecyclerView.LayoutParams(0, 0)
        } else {
            // This branch resets visibility and size on every bind because holders are recycled. A
            // holder collapsed earlier would otherwise stay hidden after ISM ends.
            itemView.visibility = View.VISIBLE
            itemView.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        // Passing null removes every pending callback and message on the carousel's handler, so no
        // queued work runs after the adapter leaves the RecyclerView.
        heroCarouselViewHolder?.handler?.removeCallbacksAndMessages(null)
        super.onDetachedFromRecyclerView(recyclerView)
    }

    fun stopScrollHeroCarousel(heroCarouselReset: Boolean = false, heroCarouselResume: Boolean = false): Unit? {
        // Returns null when no hero carousel holder has been created yet, and Unit once the call
        // reaches the holder.
        return heroCarouselViewHolder?.resetHeroCarousel(heroCarouselReset,heroCarouselResume)
    }

    fun submitData(dataList: List<out BaseUiModel>) {
        flipItemList = dataList
        // No diffing is done: every visible row is rebound, and stored holder references stay set
        // until new holders replace them.
        notifyDataSetChanged()
    }
}
