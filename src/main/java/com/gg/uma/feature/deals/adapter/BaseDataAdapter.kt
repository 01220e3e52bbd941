package com.gg.uma.feature.deals.adapter

import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.common.viewholder.EmptyBaseViewHolder
import com.gg.uma.feature.dashboard.home.viewholder.AEMFireworkCarouselViewHolder
import com.gg.uma.feature.dashboard.home.viewholder.AEMZoneHeroCarouselViewHolder
import com.gg.uma.feature.deals.viewholder.AllCouponsRefineViewHolder
import com.gg.uma.feature.deals.viewholder.DealsItemNewViewHolder
import com.gg.uma.feature.deals.viewholder.DealsLinksViewHolder
import com.gg.uma.feature.deals.viewholder.DealsWelcomeCardViewHolder
import com.gg.uma.feature.deals.viewholder.ItemsYouBuyCarouselViewHolder
import com.gg.uma.feature.deals.viewholder.ItemsYouMayLikeCarouselViewHolder
import com.gg.uma.feature.deals.viewholder.WeeklyAdBannerViewHolder
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.adapters.ProductV2ViewHolder
import com.dornerel.mcommerce.android.databinding.ViewholderAemZoneFireworkCarouselBinding
import com.dornerel.mcommerce.android.databinding.ViewholderAemZoneHeroCarouselBinding
import com.dornerel.mcommerce.android.databinding.ViewHolderDealsWelcomeCardBinding
import com.dornerel.mcommerce.android.databinding.ViewholderAllCouponsRefineBinding
import com.dornerel.mcommerce.android.databinding.ViewholderDealCardviewItemNewBinding
import com.dornerel.mcommerce.android.databinding.ViewholderDealsLinksBinding
import com.dornerel.mcommerce.android.databinding.ViewholderItemsyoubuyCarouselBinding
import com.dornerel.mcommerce.android.databinding.ViewholderItemsyoumaylikeCarouselBinding
import com.dornerel.mcommerce.android.databinding.ViewholderWeeklyadBannerBinding
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.ui.MainActivity
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel

/**
 * The list adapter of the AEM-driven screens (home, deals, weekly ad, seller landing, "don't forget
 * to add"). Each row's view type is its model's [BaseUiModel.uiType], a layout id. Subclasses
 * create the holders of their own layouts and hand every other type to [onCreateViewHolder] here,
 * which builds the hero carousel, the video (Firework) carousel, the deal card, the deals for-you
 * carousels, welcome card, weekly ad banner and links row, the all deals count and refine row,
 * and shows an empty row for a type no adapter knows.
 *
 * The section-header flag and the carousel mode (the adapter fills a carousel row) are read by the
 * subclasses' holders; the main view model goes to the deal lists of the for-you carousels.
 *
 * @param isHomeScreen the home screen's list: its hero carousel posts on the adapter's own
 * [getHeroCarouselHandler], so the screen can stop the carousel without the holder.
 */
open class BaseDataAdapter(
    private val onClick: OnClick<BaseUiModel>,
    private val mainActivityViewModel: MainActivityViewModel,
    isDSSectionHeaderEnabled: Boolean = false,
    isCarouselMode: Boolean = false,
    private val isHomeScreen: Boolean = false
) : RecyclerView.Adapter<BaseViewHolder<BaseUiModel>>() {

    /** The rows shown now. */
    var itemList: List<BaseUiModel> = emptyList()

    /** Holders the subclasses chose to keep, e.g. to push carousel state to them later. */
    val viewHolders = mutableListOf<BaseViewHolder<BaseUiModel>>()

    /** The hero carousel's holder, once created (the last one created). */
    @JvmField
    protected var heroCarouselViewHolder: AEMZoneHeroCarouselViewHolder? = null

    private val carouselHandler by lazy(LazyThreadSafetyMode.NONE) { Handler(Looper.getMainLooper()) }

    fun getHeroCarouselViewHolder(): AEMZoneHeroCarouselViewHolder? = heroCarouselViewHolder

    /** The handler the home screen's hero carousel auto-scrolls on. */
    fun getHeroCarouselHandler(): Handler = carouselHandler

    /** Shows [list] in place of the rows shown now. */
    fun submitList(list: List<BaseUiModel>) {
        itemList = list
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = itemList.size

    override fun getItemViewType(position: Int): Int = itemList[position].uiType

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<BaseUiModel> {
        if (viewType == R.layout.viewholder_aem_zone_hero_carousel) {
            DataBindingUtil.inflate<ViewholderAemZoneHeroCarouselBinding>(
                LayoutInflater.from(parent.context), viewType, parent, false
            )?.let {
                return AEMZoneHeroCarouselViewHolder(
                    it,
                    onClick,
                    if (isHomeScreen) carouselHandler else null
                ).also { holder -> heroCarouselViewHolder = holder }
            }
        }
        if (viewType == R.layout.viewholder_aem_zone_firework_carousel) {
            return AEMFireworkCarouselViewHolder(
                ViewholderAemZoneFireworkCarouselBinding.inflate(LayoutInflater.from(parent.context), parent, false), onClick
            )
        }
        // The grid deals (all deals, see all) show the deal card too: the grid layout's binding binds no deal
        if (viewType == R.layout.viewholder_deal_cardview_item_new || viewType == R.layout.viewholder_deal_gridview_item) {
            return DealsItemNewViewHolder(
                ViewholderDealCardviewItemNewBinding.inflate(LayoutInflater.from(parent.context), parent, false), onClick
            )
        }
        // The deals for-you tab's carousels and the all deals list's count and refine row
        if (viewType == R.layout.viewholder_itemsyoubuy_carousel) {
            return ItemsYouBuyCarouselViewHolder(
                ViewholderItemsyoubuyCarouselBinding.inflate(LayoutInflater.from(parent.context), parent, false), onClick, mainActivityViewModel
            )
        }
        if (viewType == R.layout.viewholder_itemsyoumaylike_carousel) {
            return ItemsYouMayLikeCarouselViewHolder(
                ViewholderItemsyoumaylikeCarouselBinding.inflate(LayoutInflater.from(parent.context), parent, false), onClick, mainActivityViewModel
            )
        }
        if (viewType == R.layout.viewholder_all_coupons_refine) {
            return AllCouponsRefineViewHolder(
                ViewholderAllCouponsRefineBinding.inflate(LayoutInflater.from(parent.context), parent, false), onClick
            )
        }
        // The deals for-you tab's welcome card, weekly ad banner and links rows
        if (viewType == R.layout.view_holder_deals_welcome_card) {
            return DealsWelcomeCardViewHolder(
                ViewHolderDealsWelcomeCardBinding.inflate(LayoutInflater.from(parent.context), parent, false), onClick
            )
        }
        if (viewType == R.layout.viewholder_weeklyad_banner) {
            return WeeklyAdBannerViewHolder(
                ViewholderWeeklyadBannerBinding.inflate(LayoutInflater.from(parent.context), parent, false), onClick
            )
        }
        if (viewType == R.layout.viewholder_deals_links) {
            return DealsLinksViewHolder(
                ViewholderDealsLinksBinding.inflate(LayoutInflater.from(parent.context), parent, false), onClick
            )
        }
        return EmptyBaseViewHolder(EmptyBaseViewHolder.getEmptyViewBinding(parent))
    }

    /**
     * A product card row (the subclasses' product_item_v2) is bound as the product lists bind it, among the list's
     * products; other rows bind their model.
     */
    override fun onBindViewHolder(holder: BaseViewHolder<BaseUiModel>, position: Int) {
        val item = itemList[position]
        if (holder is ProductV2ViewHolder && item is ProductModel) {
            val products = itemList.filterIsInstance<ProductModel>()
            holder.bind(mainActivityViewModel, (holder.itemView.context as? MainActivity)?.getProductListener(), false, item,
                products, products.indexOf(item))
        } else {
            holder.onBindData(item)
        }
    }
}
