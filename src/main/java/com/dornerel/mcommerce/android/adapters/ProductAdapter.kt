/*
 * Shows a mixed product list in a RecyclerView: product pods, cart rows, headers, carousels,
 * banners, a search-count row and see-all cards, each sent to its own view holder by an integer
 * view type. Callers pass models through setData or setEligibleDataModelList. Those methods filter
 * the models, let MainActivityViewModel parse them, and assign products, whose observer diffs the
 * old list against the new one and dispatches the changes. getItemViewType reads each model's
 * layoutRes first and its itemType otherwise, and onCreateViewHolder and onBindViewHolder both
 * switch on that value. Inner carousels report sponsored-ad impressions through a
 * SearchResultsViewModel that setSearchResultsViewModel must supply first, and the tooltip state
 * in the companion is shared by every instance.
 */
package com.dornerel.mcommerce.android.adapters

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneGlobalSearchUiModel
import com.gg.uma.feature.dashboard.home.viewholder.AEMZoneUltraSkinnyBannerGoogleViewHolder
import com.gg.uma.feature.dashboard.home.viewholder.ProductCarouselMarketingCardViewHolder
import com.gg.uma.feature.dashboard.home.viewholder.ViewMoreCardViewHolder
import com.gg.uma.feature.deals.viewholder.BogoNoDealsViewHolder
import com.gg.uma.feature.deals.viewholder.BogoSeeAllViewHolder
import com.gg.uma.feature.marketplace.uimodel.SellerGlobalSearchUiModel
import com.gg.uma.feature.marketplace.viewholder.SellerGlobalSearchResultViewHolder
import com.gg.uma.feature.mylist.viewholder.EligibleItemSeeAllCardViewHolder
import com.gg.uma.feature.mylist.viewholder.ProductItemLoadingViewHolder
import com.gg.uma.feature.search.SearchResultsViewModel
import com.gg.uma.feature.search.uimodel.CrossSellCarouselUIModel
import com.gg.uma.feature.search.viewholder.CrossSellProductsCarouselViewHolder
import com.gg.uma.feature.search.viewholder.ProductCountViewHolder
import com.gg.uma.feature.spotlight.viewholder.SpotlightCarouselViewHolder
import com.gg.uma.feature.spotlight.viewholder.SpotlightItemViewHolder
import com.gg.uma.feature.wineshop.uimodel.WineShopGlobalSearchUiModel
import com.gg.uma.feature.wineshop.viewholder.WineShopGlobalSearchResultViewHolder
import com.gg.uma.util.ViewVisibilityChecker
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.customviews.tooltip.TooltipPopup
import com.dornerel.mcommerce.android.databinding.BogoNoDealsCardBinding
import com.dornerel.mcommerce.android.databinding.BogoSeeAllCardBinding
import com.dornerel.mcommerce.android.databinding.BuyItAgainProductItemLayoutBinding
import com.dornerel.mcommerce.android.databinding.ItemEligibleSeeAllCardViewBinding
import com.dornerel.mcommerce.android.databinding.ProductCartItemBinding
import com.dornerel.mcommerce.android.databinding.ProductEligibleItemListBinding
import com.dornerel.mcommerce.android.databinding.ProductItemEnhanceListBinding
import com.dornerel.mcommerce.android.databinding.ProductItemHeaderBinding
import com.dornerel.mcommerce.android.databinding.ProductItemLoadingPlaceholderBinding
import com.dornerel.mcommerce.android.databinding.ProductItemSubHeaderBinding
import com.dornerel.mcommerce.android.databinding.ProductItemV2Binding
import com.dornerel.mcommerce.android.databinding.ProductItemV2PlaceholderBinding
import com.dornerel.mcommerce.android.databinding.ProductSpotlightBannerBinding
import com.dornerel.mcommerce.android.databinding.SearchProductCountBinding
import com.dornerel.mcommerce.android.databinding.ViewholderAemZoneProductCarouselViewMoreCardBinding
import com.dornerel.mcommerce.android.databinding.ViewholderAemZoneUltraSkinnyBannerGoogleBinding
import com.dornerel.mcommerce.android.databinding.ViewholderCrosssellProductsCarouselBinding
import com.dornerel.mcommerce.android.databinding.ViewholderMkpGlobalSearchResultBinding
import com.dornerel.mcommerce.android.databinding.ViewholderMkpGlobalSearchSkinnyBannerBinding
import com.dornerel.mcommerce.android.databinding.ViewholderProductCarouselMarketingCardBinding
import com.dornerel.mcommerce.android.databinding.ViewholderProductSpotlightCarouselBinding
import com.dornerel.mcommerce.android.databinding.ViewholderWineGlobalSearchResultBinding
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.util.firstVisibleItemPosition
import com.dornerel.mcommerce.android.util.lastVisibleItemPosition
import com.dornerel.mcommerce.android.util.setOnScrolledListener
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel
import com.dornerel.pharmacy.util.isNotNullOrEmpty
import kotlin.properties.Delegates

/**
 * This Adapter contains the Product Items and related cards of a product list
 */
@Suppress("UNCHECKED_CAST")
class ProductAdapter @JvmOverloads constructor(val viewModel: MainActivityViewModel, val listener: ProductListener? = null, private val showDivider: Boolean = true, private var onClick: OnClick<BaseUiModel>? = null) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), BindableAdapter<List<ProductModel>> {
    /**
     * Companion fields are static, so one tooltip and one tooltip listener are shared by all
     * ProductAdapter instances, and setToolTipListener on any adapter replaces the listener for
     * all of them.
     */
    companion object {
        var toolTipListeners: ToolTipListener? = null
        var tooltip: TooltipPopup? = null
    }

    /**
     * Holds the full list when setEligibleDataModelList receives more than ten items and shows
     * only the first ten plus a see-all card. Otherwise it keeps whatever value it held before.
     */
    var eligibleDataList :  List<ProductModel>? = null

    /** The snackbar a list screen shows over this list; a tap on an enhanced list row closes it. */
    var customSnackBar: com.dornerel.coreui.customviews.snackbar.CustomSnackbar? = null
    var isEligibleExtraCardClicked: Boolean = false

    /**
     * Must be set through setSearchResultsViewModel before the product-count row binds, before a
     * carousel checks impressions, and before searchQuery is called. Until then, each of these
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var searchResultsViewModel: SearchResultsViewModel
    /**
     * The ELIGIBLE_ITEM_SEE_ALL_CARD holder dereferences this with !!, so setEligibleDataModelList
     * must run before such a row is created.
     */
    private var onSeeAllCardClicked: View.OnClickListener? = null
    private var viewHolders = mutableListOf<RecyclerView.ViewHolder>()
    /**
     * Set from the layout manager on attach. setData drops out-of-stock rows only while this is
     * true, so data set before attachment keeps those rows.
     */
    var canScrollHorizontally: Boolean = false
    var isFromBuyItAgainLanding = false
        private set
    /**
     * When true, setData also copies quantity and weight from the similar item picked for an
     * out-of-stock product. It also lets the enhanced-list retyping run even when
     * viewModel.hideAddToListIcon is true.
     */
    var isFromListOOSViewSimilar: Boolean = false
    /**
     * Passed to ITEM, BUY_IT_AGAIN_CARD and ELIGIBLE_ITEM holders on bind, so a change reaches
     * only rows bound afterwards.
     */
    var isProductListSearch = false

    /**
     * Reads the lateinit view model directly, so it throws until setSearchResultsViewModel has
     * run; isSearchResultViewModelInitalized can guard the call.
     */
    val isSearchResultViewModelIsProductListSearch: Boolean
        get() = searchResultsViewModel.isProductListSearch

    /**
     * The view is removed and the reference cleared only while the shared tooltip is showing. A
     * hidden tooltip stays referenced.
     */
    fun tooltipDismiss() {
        if (tooltip?.isShowing() == true) {
            tooltip?.removeTooltipView()
            tooltip = null
        }
    }

    /**
     * Given as the trailing callback to enhanced list rows in onBindViewHolder. It does nothing
     * while customSnackBar is null.
     */
    fun dismissCustomSnackBar(){
        customSnackBar?.dismiss()
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // The horizontal flag comes from the layout manager attached at this moment. With no
        // layout manager, the flag keeps its previous value.
        recyclerView.layoutManager?.let {
            canScrollHorizontally = it.canScrollHorizontally()
        }
        // Each attach calls fetchMyListSyncProductListFromDB, so attaching the adapter again
        // repeats that call.
        viewModel.fetchMyListSyncProductListFromDB()
    }

    /**
     * Every assignment runs DiffUtil on the calling thread against the previous list and
     * dispatches the resulting inserts, removals and changes to this adapter. getItemCount,
     * getItemViewType and every bind read this list.
     */
    var products: List<ProductModel> by Delegates.observable(listOf()) { property, oldValue, newValue ->
        val diffCallback = ProductDiffUtilCallback(oldValue, newValue)
        val diffResult = DiffUtil.calculateDiff(diffCallback)
        diffResult.dispatchUpdatesTo(this)
    }
    /**
     * Item lists for carousel rows, keyed by the row's itemType. updateCarouselItems fills it, and
     * a SPOTLIGHT_CAROUSEL row reads it when it binds.
     */
    private var carouselItemsList: MutableMap<Int, List<BaseUiModel>> = hashMapOf()

    fun setEligibleDataModelList(data: List<ProductModel>, onSeeAllCardClicked: View.OnClickListener) {
        this.onSeeAllCardClicked = onSeeAllCardClicked
        // Example: 25 items are all kept in eligibleDataList, and the list shows items 1 to 10
        // followed by one see-all card, 11 rows in all. Exactly 10 items are shown as they are,
        // with no card.
        if (data.size > 10) {
            eligibleDataList = data
            val myList = data.take(10).toMutableList()
            val seeAllCard = ProductModel(itemType = ProductListSDKWrapper.ELIGIBLE_ITEM_SEE_ALL_CARD)
            myList.add(seeAllCard)
            setData(myList)
        } else {
            setData(data)
        }
        // setData has already dispatched diff updates through products; this call then redraws
        // every row on top of them.
        notifyDataSetChanged()
    }

    override fun setData(data: List<ProductModel>) {
        var filterdData = ArrayList<ProductModel>()
        val original = ArrayList<ProductModel>()
        // A row survives this pass if it is an eligible item, or the list is not horizontal, or it
        // is in stock. In a horizontal carousel an out-of-stock ITEM is dropped, while in a
        // vertical list it stays.
        data.forEach { item ->
            if (item.itemType == ProductListSDKWrapper.ELIGIBLE_ITEM || !canScrollHorizontally || !item.isItemOutOfStock) {
                filterdData.add(item)
            }
        }
        original.addAll(filterdData)
        // Zero-priced ITEM and BUY_IT_AGAIN_CARD rows are removed next; the order of the remaining
        // rows is preserved.
        filterdData = filterZeroProductPrice(original)
        // Enhanced parsing is requested when the view model hides the add-to-list icon or the raw
        // input contains any eligible item. The check runs on data, before filtering.
        val isEnhanceListSearchEnabled = viewModel.hideAddToListIcon || data.find { it.itemType == ProductListSDKWrapper.ELIGIBLE_ITEM } != null
        // This assignment triggers the diff dispatch in the observable delegate.
        products = viewModel.parseModel(filterdData, isEnhanceListSearchEnabled)
        // This retyping runs after the diff has been dispatched and edits the models in place.
        // Because getItemViewType reads itemType on demand, rows with a non-empty id become
        // ENHANCE_LIST_SEARCH rows the next time RecyclerView asks for their type.
        if (viewModel.isEnhanceListSearchEnabled && (!viewModel.hideAddToListIcon || isFromListOOSViewSimilar)) {
            products.forEach {
                if (isNotNullOrEmpty(it.id)) {
                    it.itemType = ProductListSDKWrapper.ENHANCE_LIST_SEARCH
                    if(isFromListOOSViewSimilar){
                        it.quantityAddedInProductList = getQtySelectedByUser(it)
                        it.selectedWeightInProductList = getWeightSelectedByUser(it)
                    }
                }
            }
        }
    }

    /**
     * Returns a new list and leaves the argument unchanged.
     */
    fun filterZeroProductPrice(filterdData: ArrayList<ProductModel>): java.util.ArrayList<ProductModel> {
        val list = ArrayList<ProductModel>()
        filterdData.forEach { item ->
            if (((item.itemType != ProductListSDKWrapper.ITEM && item.itemType != ProductListSDKWrapper.BUY_IT_AGAIN_CARD) || item.price == 0.0) && item.price == 0.0) {
                if (!arrayOf(ProductListSDKWrapper.ITEM, ProductListSDKWrapper.BUY_IT_AGAIN_CARD).contains(item.itemType)) {
                    list.add(item)
                }
            } else {
                list.add(item)
            }
        }
        return list
    }

    fun notifyHeaders() {
        // Calls notifyDataSetChanged once for every row that is not a cart item, ITEM or
        // BUY_IT_AGAIN_CARD. Any header-like row therefore causes a full redraw, repeated once per
        // such row, and with no such row nothing is redrawn.
        products.forEach { productModel: ProductModel -> if (!arrayOf(ProductListSDKWrapper.CART_ITEM, ProductListSDKWrapper.ITEM, ProductListSDKWrapper.BUY_IT_AGAIN_CARD).contains(productModel.itemType)) notifyDataSetChanged() }
    }

    private fun getQtySelectedByUser(productModel: ProductModel): Int {
        // Takes the quantity from the item selected in the similar products list
        viewModel.selectedSimilarItemForOOS?.let {
            // A null product id is compared as an empty string. When nothing is selected or the
            // ids differ, the result is 0.
            if (it.id == productModel.id ?: "") return it.quantityAddedInProductList
        }
        return 0
    }
    private fun getWeightSelectedByUser(productModel: ProductModel): Float {
        // Takes the weight from the item selected in the similar products list
        viewModel.selectedSimilarItemForOOS?.let {
            // Uses the same id matching as getQtySelectedByUser and returns 0F on no match.
            if (it.id == productModel.id ?: "") return it.selectedWeightInProductList
        }
        return 0F
    }
    /**
     * Base on the Item, It will return which type of layout will be inflated [ViewHolder]
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Inflates the binding for the type chosen by getItemViewType. Branches that pass
        // onClick!! throw a NullPointerException when the adapter was built without onClick and
        // such a row appears. The spotlight, view-more and marketing-card holders accept a null
        // onClick.
        val viewHolder: RecyclerView.ViewHolder
        viewHolder = when (viewType) {

            ProductListSDKWrapper.LOADING_ITEM -> {
                val binding = ProductItemV2PlaceholderBinding.inflate(LayoutInflater.from(parent.context),parent,false)
                ProductV2PlaceViewHolder(binding)
            }

            ProductListSDKWrapper.ITEM -> {
                val binding = ProductItemV2Binding.inflate(LayoutInflater.from(parent.context), parent, false)
                ProductV2ViewHolder(binding)
            }

            ProductListSDKWrapper.CART_ITEM -> {
                val binding = ProductCartItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                ProductCartViewHolder(binding)
            }
            ProductListSDKWrapper.CATEGORY_HEADER -> {
                val binding = ProductItemHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                HeaderViewHolder(binding)
            }
            ProductListSDKWrapper.SUB_CATEGORY_HEADER -> {
                val binding = ProductItemSubHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                SubHeaderViewHolder(binding)
            }
            ProductListSDKWrapper.BOGO_RECOMMENDED_SEE_ALL_CARD -> {
                val binding = BogoSeeAllCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                BogoSeeAllViewHolder(binding, onClick!!)
            }
            ProductListSDKWrapper.WS_NO_PRODUCTS_FOUND -> {
                val binding = BogoNoDealsCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                BogoNoDealsViewHolder(binding, onClick!!)
            }
            ProductListSDKWrapper.MARKETPLACE_SELLER_GLOBAL_SEARCH_RESULT -> {
                val binding = ViewholderMkpGlobalSearchResultBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                SellerGlobalSearchResultViewHolder(binding, onClick!!, viewModel)
            }
            ProductListSDKWrapper.MARKETPLACE_SKINNY_BANNER -> {
                val binding = ViewholderMkpGlobalSearchSkinnyBannerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                ProductSkinnyBannerViewHolder(binding)
            }

            ProductListSDKWrapper.ENHANCE_LIST_SEARCH -> {
                val binding = ProductItemEnhanceListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                EnhancedListProductViewHolder(binding)
            }
            ProductListSDKWrapper.WINE_SHOP_GLOBAL_SEARCH_RESULT -> {
                val binding = ViewholderWineGlobalSearchResultBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                WineShopGlobalSearchResultViewHolder(binding, onClick!!)
            }
            ProductListSDKWrapper.BUY_IT_AGAIN_CARD -> {
                val binding = BuyItAgainProductItemLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                BuyItAgainProductViewHolder(binding)
            }

            ProductListSDKWrapper.AEMZONE_ULTRA_SKINNY_BANNER_GOOGLE -> {
                val binding = ViewholderAemZoneUltraSkinnyBannerGoogleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                AEMZoneUltraSkinnyBannerGoogleViewHolder(binding, onClick!!)
            }

            ProductListSDKWrapper.ELIGIBLE_ITEM -> {
                val binding = ProductEligibleItemListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                EligibleItemsProductViewHolder(binding)
            }
            ProductListSDKWrapper.ELIGIBLE_ITEM_SEE_ALL_CARD -> {
                val binding = ItemEligibleSeeAllCardViewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                EligibleItemSeeAllCardViewHolder(binding, onSeeAllCardClicked!!)
            }
            ProductListSDKWrapper.LOADING_PLACEHOLDER_ITEM -> {
                val binding = ProductItemLoadingPlaceholderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                ProductItemLoadingViewHolder(binding)
            }

            ProductListSDKWrapper.CROSSSELL_CAROUSEL_WIDGET -> {
                val binding = ViewholderCrosssellProductsCarouselBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                // The inner carousel rechecks sponsored-ad impressions on every scroll event,
                // using this outer adapter's searchResultsViewModel.
                binding.rvCrossSellProducts.addOnScrollListener(object : RecyclerView.OnScrollListener() {

                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        super.onScrolled(recyclerView, dx, dy)
                        checkSponsoredAdViewImpression(recyclerView)
                    }
                })

                CrossSellProductsCarouselViewHolder(viewModel, binding, onClick!!)
            }

            ProductListSDKWrapper.SPOTLIGHT_CAROUSEL -> {
                val binding =  ViewholderProductSpotlightCarouselBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                // The fallback list here is the inner adapter's products when that adapter is a
                // ProductAdapter.
                binding.rvSpotlightProducts.setOnScrolledListener { rv, _, _ ->
                    checkSponsoredAdViewImpression(rv, (rv.adapter as? ProductAdapter)?.products)
                }
                SpotlightCarouselViewHolder(binding, onClick, viewModel)
            }

            ProductListSDKWrapper.SEARCH_PRODUCT_COUNT -> {
                val binding = SearchProductCountBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                ProductCountViewHolder(binding)
            }

            ProductListSDKWrapper.SPOTLIGHT_ITEM_SEARCH_RESULTS -> {
                val binding =  ProductSpotlightBannerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                SpotlightItemViewHolder(binding, onClick, listener, viewModel)
            }

            ProductListSDKWrapper.AEM_PRODUCT_CAROUSEL_VIEW_MORE_CARD -> {
                val binding =  ViewholderAemZoneProductCarouselViewMoreCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                ViewMoreCardViewHolder(binding, onClick)
            }
            ProductListSDKWrapper.AEMZONE_PRODUCT_CAROUSEL_MARKETING_CARD -> {
                val binding =  ViewholderProductCarouselMarketingCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                ProductCarouselMarketingCardViewHolder(binding, onClick)
            }
            else -> {
                // Any other value is treated as a layout resource id, which getItemViewType
                // returns when a model sets productModelForView.layoutRes. Such a row is bound
                // generically through CustomViewHolder.
                val binding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(parent.context), viewType, parent, false)
                CustomViewHolder(binding)
            }
        }
        return viewHolder
    }

    /**
     * Walks the visible range of an inner carousel. With no layout manager or no visible row, both
     * positions are -1 and nothing is checked. Example: first 2 and last 4 checks positions 2, 3
     * and 4. Each model is taken from the inner adapter's products when that adapter is a
     * ProductAdapter, and from altAdapterList otherwise.
     */
    private fun checkSponsoredAdViewImpression(recyclerView: RecyclerView, altAdapterList: List<ProductModel>? = null) {
        val layoutManager = recyclerView.layoutManager
        val firstVisibleItemPosition = layoutManager?.firstVisibleItemPosition() ?: -1
        val lastVisibleItemPosition = layoutManager?.lastVisibleItemPosition() ?: -1
        if (firstVisibleItemPosition != -1 && lastVisibleItemPosition != -1) {
            val adapter = recyclerView.adapter as? ProductAdapter
            for (i in firstVisibleItemPosition..lastVisibleItemPosition) {
                val item = (adapter?.products?.get(i)) ?: (altAdapterList?.get(i))
                // Only a view that ViewVisibilityChecker finds horizontally visible counts. With
                // the global beacon flag on, every check sends the item's onViewBeaconId.
                // Otherwise the item is tracked only while the view model reports it as not yet
                // viewed, so repeated scrolls do not record it again.
                if (ViewVisibilityChecker.isProductHorizontallyVisible(layoutManager?.findViewByPosition(i))) {
                    if (UtilFeatureFlagRetriever.isGlobalBeaconTrackerEnabled()) {
                        searchResultsViewModel.trackSponsoredProductAdViewImpressions(item?.onViewBeaconId)
                    } else {
                        if (searchResultsViewModel.isSponsoredProductNotViewed(item)) {
                            searchResultsViewModel.trackSponsoredProduct(item)
                        }
                    }
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return products.size
    }


    @SuppressLint("SuspiciousIndentation")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Dispatch uses the same value that onCreateViewHolder switched on, so each cast matches
        // the holder created for that type.
        val itemViewType = getItemViewType(position)
        when (itemViewType) {

            ProductListSDKWrapper.LOADING_ITEM -> { (holder as ProductV2PlaceViewHolder).bind(products[position]) }

            ProductListSDKWrapper.ITEM -> {
                (holder as ProductV2ViewHolder).bind(
                    viewModel,
                    listener,
                    showDivider,
                    products[position],
                    products,
                    position,
                    canScrollHorizontally,
                    isProductListSearch = isProductListSearch
                )
            }

            ProductListSDKWrapper.CART_ITEM -> {
                (holder as ProductCartViewHolder).bind(viewModel, listener, showDivider, products[position], products, position)
            }
            ProductListSDKWrapper.CATEGORY_HEADER -> {
                (holder as HeaderViewHolder).bind(products, position)
            }
            ProductListSDKWrapper.SUB_CATEGORY_HEADER -> {
                (holder as SubHeaderViewHolder).bind(products[position])
            }
            ProductListSDKWrapper.BOGO_RECOMMENDED_SEE_ALL_CARD -> {
                (holder as BogoSeeAllViewHolder).bind(viewModel, products[position], position)
                }

            ProductListSDKWrapper.WS_NO_PRODUCTS_FOUND -> {
                (holder as BogoNoDealsViewHolder).bind(viewModel, products[position], position)
                }

            // Seller, wine-shop, ultra-skinny banner and cross-sell rows bind from shared data
            // objects, not from products[position]; the model at this position only selects the
            // type.
            ProductListSDKWrapper.MARKETPLACE_SELLER_GLOBAL_SEARCH_RESULT -> {
                (holder as SellerGlobalSearchResultViewHolder).onBindData(SellerGlobalSearchUiModel.data)
            }

            ProductListSDKWrapper.MARKETPLACE_SKINNY_BANNER -> {
                (holder as ProductSkinnyBannerViewHolder).bind(listener, products[position])
            }

            ProductListSDKWrapper.ENHANCE_LIST_SEARCH -> {
                (holder as EnhancedListProductViewHolder).bind(
                    viewModel,
                    listener,
                    showDivider,
                    products[position],
                    products,
                    position,
                    canScrollHorizontally,
                    isFromListOOSViewSimilar
                ) {
                    // Called from the enhanced row's callback, so that callback also closes the
                    // snackbar.
                    dismissCustomSnackBar()
                }
            }
            ProductListSDKWrapper.WINE_SHOP_GLOBAL_SEARCH_RESULT -> {
                (holder as WineShopGlobalSearchResultViewHolder).bind(WineShopGlobalSearchUiModel.data, viewModel)
            }
            ProductListSDKWrapper.BUY_IT_AGAIN_CARD -> {
                (holder as BuyItAgainProductViewHolder).bind(viewModel, listener, showDivider, products[position], products, position, canScrollHorizontally, isProductListSearch)
            }

            ProductListSDKWrapper.AEMZONE_ULTRA_SKINNY_BANNER_GOOGLE -> {
                (holder as AEMZoneUltraSkinnyBannerGoogleViewHolder).onBindData(AEMZoneGlobalSearchUiModel.data.aemZoneUiModel)
            }
            ProductListSDKWrapper.ELIGIBLE_ITEM -> {
                (holder as EligibleItemsProductViewHolder).bind(viewModel, listener, showDivider, products[position], products, position, canScrollHorizontally, isProductListSearch)

            }
            ProductListSDKWrapper.ELIGIBLE_ITEM_SEE_ALL_CARD -> {
                (holder as EligibleItemSeeAllCardViewHolder).onBindData()

            }

            // The loading placeholder has no data to bind.
            ProductListSDKWrapper.LOADING_PLACEHOLDER_ITEM -> {

            }

            ProductListSDKWrapper.CROSSSELL_CAROUSEL_WIDGET -> {

                (holder as CrossSellProductsCarouselViewHolder).bind(
                    CrossSellCarouselUIModel.data,
                    position
                )

                //Check the Impressions for Sponsored Ads
                val currentRecyclerView = holder.itemView.findViewById<RecyclerView>(R.id.rv_cross_sell_products)
                // Checking on bind as well as on scroll counts ads that are already visible when
                // the carousel first appears, before the user scrolls.
                checkSponsoredAdViewImpression(currentRecyclerView)
            }

            // Reads the list that updateCarouselItems stored under SPOTLIGHT_CAROUSEL; the value
            // is null until that call.
            ProductListSDKWrapper.SPOTLIGHT_CAROUSEL -> {
                (holder as SpotlightCarouselViewHolder).onBindData(carouselItemsList[ProductListSDKWrapper.SPOTLIGHT_CAROUSEL])
            }

            ProductListSDKWrapper.SEARCH_PRODUCT_COUNT -> {
                // Falls back to 0 while the count LiveData has no value. updateProductCount
                // triggers this rebind after the count changes.
                val count = searchResultsViewModel.searchProductsCountLiveData.value ?: 0
                (holder as ProductCountViewHolder).onBindData(
                    count,
                    searchResultsViewModel.searchQuery, searchResultsViewModel.selectedSuggestionFilterUiModel
                )
            }

            ProductListSDKWrapper.AEM_PRODUCT_CAROUSEL_VIEW_MORE_CARD -> {
                (holder as ViewMoreCardViewHolder).onBindData(products[position])
            }

            ProductListSDKWrapper.AEMZONE_PRODUCT_CAROUSEL_MARKETING_CARD -> {
                (holder as ProductCarouselMarketingCardViewHolder).onBindData(products[position])
            }

            ProductListSDKWrapper.SPOTLIGHT_ITEM_SEARCH_RESULTS -> {
               val item = products[position]
                (holder as SpotlightItemViewHolder).onBindData(item)
            }

            else -> {
                (holder as CustomViewHolder).bind(products[position])
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // A non-null layoutRes on the model takes precedence over itemType and sends the row to
        // the generic branch in both create and bind.
        return products[position].productModelForView.layoutRes ?: products[position].itemType
    }

    fun updateCarouselItems(itemType: Int, list: List<BaseUiModel>) {
        // The list is stored only if a row of that itemType exists, and then the first such row is
        // redrawn. With no matching row, the list is not stored.
        products.find { it.itemType == itemType }?.let { model ->
            carouselItemsList[itemType] = list
            notifyItemChanged(products.indexOf(model))
        }
    }

    fun updateProductCount() {
        // Redraws only the count row; its number is read from the LiveData during that bind.
        products.find { it.itemType == ProductListSDKWrapper.SEARCH_PRODUCT_COUNT }?.let { model ->
            notifyItemChanged(products.indexOf(model))
        }
    }

    fun getProductIdByPosition(position: Int): String? {
        // Returns null for a position out of range or a row without an id.
        return products.getOrNull(position)?.id
    }

    fun removeItem(products: MutableList<ProductModel>, position: Int) {
        // Forwards the caller's list and position to the listener without touching this adapter's
        // products. Without a listener, nothing happens.
        listener?.onItemRemoved(products, position)
    }

    fun getTotalPodsCount(): Int {
        // Counts rows of type ITEM or BUY_IT_AGAIN_CARD. Rows already retyped to
        // ENHANCE_LIST_SEARCH, headers and cards are not counted.
        return products.count {
            arrayOf(
                ProductListSDKWrapper.ITEM,
                ProductListSDKWrapper.ITEM,
                ProductListSDKWrapper.BUY_IT_AGAIN_CARD
            ).contains(it.itemType)
        }
    }

    fun updateProductAdapter(model: ProductModel) {
        // Looks the row up with indexOf, so the model must equal an entry in products for the
        // right row to refresh.
        notifyItemChanged(products.indexOf(model))

    }

    fun searchQuery(): String {
        return searchResultsViewModel.searchQuery
    }

    fun isSearchResultViewModelInitalized(): Boolean {
        // Lets callers guard reads of searchResultsViewModel that would otherwise throw before
        // setSearchResultsViewModel runs.
        return ::searchResultsViewModel.isInitialized
    }

    fun setSearchResultsViewModel(searchResultsViewModel: SearchResultsViewModel) {
        this.searchResultsViewModel = searchResultsViewModel
    }

    fun setToolTipListener(toolTipListener: ToolTipListener?) {
        // Writes the companion field, replacing the listener for every adapter instance.
        toolTipListeners = toolTipListener
    }
}
