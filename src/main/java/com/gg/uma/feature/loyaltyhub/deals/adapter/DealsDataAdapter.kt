/*
 * Builds the deals list on top of BaseDataAdapter and handles only the hero carousel row itself.
 * The view type is also a layout resource id: the carousel layout id takes the custom path, and
 * every other type goes to the parent class. The carousel holder is kept so the screen can drive
 * the carousel through the forwarding methods, and so its pending handler work can be cleared when
 * the adapter is detached.
 */
package com.gg.uma.feature.loyaltyhub.deals.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.common.viewholder.EmptyBaseViewHolder
import com.gg.uma.feature.dashboard.home.viewholder.AEMZoneHeroCarouselViewHolder
import com.gg.uma.feature.dashboard.home.viewholder.HeroCarouselAction
import com.gg.uma.feature.deals.adapter.BaseDataAdapter
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.ViewholderAemZoneHeroCarouselBinding
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel

class DealsDataAdapter(
    private val onClick: OnClick<BaseUiModel>,
    viewModel: MainActivityViewModel,
    isDSSectionHeaderEnabled: Boolean = false,
) : BaseDataAdapter(
    onClick,
    viewModel,
    isDSSectionHeaderEnabled
) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<BaseUiModel> {
        val layoutInflater = LayoutInflater.from(parent.context)
        return if (viewType == R.layout.viewholder_aem_zone_hero_carousel) {
            DataBindingUtil.inflate<ViewholderAemZoneHeroCarouselBinding>(
                layoutInflater,
                viewType,
                parent,
                false
            )
                ?.let {
                    // Keeps the holder so the methods below can reach it. A later carousel holder
                    // replaces an earlier one. If inflation returns null, an empty holder is
                    // returned and the stored reference stays as it was.
                    AEMZoneHeroCarouselViewHolder(it, onClick).also { viewHolder ->
                        heroCarouselViewHolder = viewHolder
                    }
                }
                ?: EmptyBaseViewHolder(EmptyBaseViewHolder.getEmptyViewBinding(parent))
        } else {
            super.onCreateViewHolder(parent, viewType)
        }
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        // A null token removes every queued callback and message, so nothing scheduled for the
        // carousel runs after the list is detached.
        heroCarouselViewHolder?.handler?.removeCallbacksAndMessages(null)
        super.onDetachedFromRecyclerView(recyclerView)
    }

    /** Redraws the feature cards (e.g. the rewards card) after their data was loaded again. */
    fun refreshFeatureItems() {
        // Rebinds by position only rows that hold a FeatureItemUiModel; for example, with such
        // items at 0 and 3, notifyItemChanged runs for 0 and 3 only.
        itemList.forEachIndexed { index, item ->
            if (item is com.gg.uma.feature.dashboard.home.uimodel.FeatureItemUiModel) notifyItemChanged(index)
        }
    }

    /**
     * Both forwarding methods return null and do nothing when no carousel holder has been created
     * yet.
     */
    fun performHeroCarouselAction(heroCarouselAction: HeroCarouselAction) =
        heroCarouselViewHolder?.performHeroCarouselAction(heroCarouselAction)

    fun stopScrollHeroCarousel(
        heroCarouselReset: Boolean = false,
        heroCarouselResume: Boolean = false
    ) = heroCarouselViewHolder?.resetHeroCarousel(heroCarouselReset, heroCarouselResume)
}
