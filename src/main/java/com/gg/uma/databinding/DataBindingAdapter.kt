package com.gg.uma.databinding

import android.graphics.Paint
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StrikethroughSpan
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.databinding.BindingAdapter
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.RecyclerDataWrapper
import com.gg.uma.feature.productdetail.viewmodel.ProductDetailsViewModelV2
import com.gg.uma.feature.productdetail.adapter.ProductDetailsAdapter
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.listener.OnClickAction
import com.gg.uma.feature.dashboard.home.adapter.HomeDataAdapter
import com.gg.uma.feature.dashboard.home.uimodel.HeroCarouselUiModel
import com.gg.uma.feature.mylist.MyListItemUiModel
import com.gg.uma.feature.mylist.model.MyProductListUiModel
import com.gg.uma.feature.search.SearchEntryViewModel
import com.gg.uma.feature.search.adapter.SearchSuggestionsAdapter
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.util.formatCurrency
import com.dornerel.mcommerce.android.util.underline
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel
import android.content.ContextWrapper
import android.graphics.Color
import android.graphics.Typeface
import android.text.TextUtils
import android.text.style.StyleSpan
import android.util.TypedValue
import android.widget.Button
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.dornerel.coreui.customviews.UMANavigationToolbar
import com.dornerel.mcommerce.android.adapters.EstimatedTotalAdapter
import com.dornerel.mcommerce.android.model.catalog.HealthClaimsAndAllergens
import com.dornerel.mcommerce.android.model.checkout.EstimatedItem
import com.gg.uma.feature.dashboard.home.uimodel.ShoppingModeUiData
import com.gg.uma.feature.dietarypreferences.adapter.DietaryPreferenceAdapter
import com.gg.uma.feature.dietarypreferences.uimodel.DietaryUiModel
import com.gg.uma.feature.dietarypreferences.viewmodel.DietPreferencesViewModel
import com.gg.uma.feature.deals.uimodel.DealUiModel
import com.gg.uma.feature.episodicgames.model.PrizesUiModel
import com.gg.uma.feature.deals.viewmodel.DealsAllViewModel
import com.gg.uma.feature.flipp.adapter.FlipItemAdapter
import com.gg.uma.feature.flipp.viewmodel.FlippViewModel
import com.gg.uma.feature.flipp.viewmodel.WeeklyAdDealsViewModel
import com.gg.uma.feature.fp.adapter.FPAdapter
import com.gg.uma.feature.scan.settings.adapter.ScanSettingAdapter
import com.gg.uma.feature.scan.settings.viewmodel.ScanSettingViewModel
import com.gg.uma.feature.fp.uimodel.FPPlanOptionsUiModel
import com.gg.uma.feature.loyaltyhub.deals.adapter.DealsDataAdapter
import com.gg.uma.feature.loyaltyhub.deals.viewmodel.EventsViewModel
import com.gg.uma.feature.member.adapter.MemberFPUnSubbedAdapter
import com.gg.uma.feature.member.viewmodel.FPViewModel
import com.gg.uma.feature.reward.uimodel.RewardSummaryUiModel
import com.gg.uma.feature.search.SearchResultsViewModel
import com.gg.uma.feature.wallet.model.MyGroceryRewardsUiModel

import android.widget.RadioButton
import androidx.core.content.ContextCompat
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.dornerel.mcommerce.android.adapters.ProductListener
import com.dornerel.mcommerce.android.model.ProductModel
import com.gg.uma.api.handler.aem_parity.HandleFetchAEMZone
import com.gg.uma.feature.cartv2.adapter.CartV2Adapter
import com.gg.uma.feature.cartv2.viewmodel.CartViewModelV2
import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel
import com.gg.uma.feature.dashboard.home.uimodel.RewardsUiData
import com.gg.uma.feature.deals.adapter.BaseDataAdapter
import com.gg.uma.feature.mylist.adapter.BuyItAgainProductsAdapter
import com.gg.uma.feature.orderhistory.adapter.NewOrderHistoryAdapter
import com.gg.uma.feature.mylist.viewmodel.MyListViewModel
import com.gg.uma.feature.personalization.buyitagain.viewmodel.BIAViewModel
import com.gg.uma.feature.reward.uimodel.RewardsItemUiData
import com.gg.uma.feature.subscriptionsall.model.SnsFrequency
import com.gg.uma.feature.wallet.model.MyGroceryDealsUiModel
import com.gg.uma.feature.wallet.viewmodel.ClippedDealsDetailViewModel
import java.util.WeakHashMap
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.gg.uma.feature.fp.viewmodel.FPBaseViewModel
import com.gg.uma.feature.itemdetails.viewmodel.ItemDetailsViewModel
import com.gg.uma.feature.member.uimodel.FPBenefitsCarouselItemModel
import com.gg.uma.feature.member.uimodel.FPSavingOffUiModel
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import com.dornerel.mcommerce.android.adapters.ProductAdapter
import com.dornerel.mcommerce.android.model.order.OrderDetails
import com.gg.uma.feature.reviews.ProductReviewCTAListener
/** Binding adapters of the dashboard's views. */
object DataBindingAdapter {

    /** Shows a marketplace seller's logo from [logoUrl]; nothing without one. */
    @JvmStatic
    @BindingAdapter("sellerLogo")
    fun bindSellerLogo(imageView: ImageView, logoUrl: String?) {
        if (logoUrl.isNullOrBlank()) {
            Glide.with(imageView).clear(imageView)
            imageView.setImageDrawable(null)
            return
        }
        Glide.with(imageView).load(logoUrl).into(imageView)
    }

    /**
     * The search entry screen's suggestion list: shows [suggestions] (recent searches, or those
     * matching the typed query); tapping a row searches its term through [viewModel].
     */
    @JvmStatic
    @BindingAdapter("searchSuggestions", "searchViewModel")
    fun setSearchSuggestionsRecyclerViewProperties(
        recyclerView: RecyclerView,
        suggestions: ArrayList<BaseUiModel>?,
        viewModel: SearchEntryViewModel?
    ) {
        viewModel ?: return
        val adapter = recyclerView.adapter as? SearchSuggestionsAdapter
            ?: SearchSuggestionsAdapter(viewModel).also {
                recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
                recyclerView.adapter = it
            }
        adapter.setSuggestions(suggestions)
    }

    /** [RecyclerDataWrapper.action] of a row removed at [RecyclerDataWrapper.position]. */
    private const val ACTION_ROW_REMOVED = 11

    /** [RecyclerDataWrapper.action] of a forced reload of every row. */
    private const val ACTION_FORCE_RELOAD = 12

    /** [RecyclerDataWrapper.action] of a change inside the hero carousel (position is in the carousel). */
    private const val ACTION_HERO_CAROUSEL_UPDATE = 13

    /**
     * The home-style list (home, "don't forget to add"): gives [recyclerView] one [HomeDataAdapter]
     * (rows report their clicks to [listener], which must be an [OnClick]) and shows the rows that
     * [liveData] holds now. [isDSSectionHeaderEnabled] picks the design-system section headers.
     */
    @JvmStatic
    @BindingAdapter(value = ["homeLiveData", "listener", "mainViewModel", "isDSSectionHeaderEnabled"], requireAll = false)
    fun setRecyclerViewPropertiesForHomeScreen(
        recyclerView: RecyclerView,
        liveData: LiveData<RecyclerDataWrapper>?,
        listener: Any?,
        mainViewModel: MainActivityViewModel?,
        isDSSectionHeaderEnabled: Boolean
    ) {
        val adapter = homeDataAdapterOf(recyclerView, listener, mainViewModel) { onClick, mainActivityViewModel ->
            HomeDataAdapter(onClick, mainActivityViewModel, isDSSectionHeaderEnabled)
        } ?: return
        liveData?.value?.let { showHomeRows(adapter, it) }
    }

    /**
     * The same list on an AEM landing page. The page passes its host activity in place of the
     * section-header flag; the landing page shows no design-system section headers.
     */
    @JvmStatic
    fun setRecyclerViewPropertiesForHomeScreen(
        recyclerView: RecyclerView,
        liveData: LiveData<RecyclerDataWrapper>?,
        listener: Any?,
        mainViewModel: MainActivityViewModel?,
        @Suppress("UNUSED_PARAMETER") activity: FragmentActivity?
    ) = setRecyclerViewPropertiesForHomeScreen(recyclerView, liveData, listener, mainViewModel, false)

    /**
     * The recycler's [HomeDataAdapter], set up once with [create]; null while there is no main
     * view model or [listener] is no [OnClick].
     */
    private fun homeDataAdapterOf(
        recyclerView: RecyclerView,
        listener: Any?,
        mainViewModel: MainActivityViewModel?,
        create: (OnClick<BaseUiModel>, MainActivityViewModel) -> HomeDataAdapter
    ): HomeDataAdapter? {
        (recyclerView.adapter as? HomeDataAdapter)?.let { return it }
        if (mainViewModel == null || listener !is OnClick<*>) return null
        // Any OnClick<T> with T a supertype of BaseUiModel (the DFTA view model is an OnClick<Any>)
        // takes the rows' models.
        @Suppress("UNCHECKED_CAST")
        val adapter = create(listener as OnClick<BaseUiModel>, mainViewModel)
        if (recyclerView.layoutManager == null) {
            recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        }
        recyclerView.adapter = adapter
        return adapter
    }

    /** Hands [wrapper]'s rows to [adapter] and redraws what [RecyclerDataWrapper.action] says changed. */
    private fun showHomeRows(adapter: HomeDataAdapter, wrapper: RecyclerDataWrapper) {
        val rows = wrapper.dataList
        val position = wrapper.position
        adapter.updateDataList(rows)
        when {
            wrapper.action == ACTION_ROW_REMOVED && position >= 0 -> {
                adapter.notifyItemRemoved(position)
                adapter.notifyItemRangeChanged(position, rows.size - position)
            }
            wrapper.action == ACTION_HERO_CAROUSEL_UPDATE -> {
                val heroRow = rows.indexOfFirst { it is HeroCarouselUiModel }
                if (heroRow >= 0) adapter.notifyItemChanged(heroRow) else adapter.notifyDataSetChanged()
            }
            wrapper.action == ACTION_FORCE_RELOAD || position < 0 || position >= rows.size ->
                adapter.notifyDataSetChanged()
            else -> adapter.notifyItemChanged(position)
        }
    }

    /**
     * The deals-for-you tab's list: gives [recyclerView] one deals adapter (rows report their
     * clicks to [listener], an [OnClick]) and shows the rows [liveData] holds now.
     */
    @JvmStatic
    fun setRecyclerViewPropertiesForDealsForYou(
        recyclerView: RecyclerView,
        liveData: LiveData<RecyclerDataWrapper>?,
        listener: Any?,
        mainViewModel: MainActivityViewModel?
    ) {
        val adapter = recyclerView.adapter as? com.gg.uma.feature.loyaltyhub.deals.adapter.DealsDataAdapter
            ?: run {
                if (mainViewModel == null || listener !is OnClick<*>) return
                @Suppress("UNCHECKED_CAST")
                com.gg.uma.feature.loyaltyhub.deals.adapter.DealsDataAdapter(listener as OnClick<BaseUiModel>, mainViewModel).also {
                    if (recyclerView.layoutManager == null) recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
                    recyclerView.adapter = it
                }
            }
        liveData?.value?.let {
            adapter.itemList = it.dataList
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * The marketplace sellers list: gives [recyclerView] one seller landing adapter (rows report their
     * clicks to [viewModel]) and shows the rows [liveData] holds now.
     */
    @JvmStatic
    fun setRecyclerViewPropertiesForSellerListScreen(
        recyclerView: RecyclerView,
        liveData: LiveData<RecyclerDataWrapper>?,
        viewModel: com.gg.uma.feature.marketplace.viewmodel.SellersListViewModel?,
        mainViewModel: MainActivityViewModel?
    ) {
        val adapter = recyclerView.adapter as? com.gg.uma.feature.marketplace.adapter.SellerLandingDataAdapter
            ?: run {
                if (viewModel == null || mainViewModel == null) return
                @Suppress("UNCHECKED_CAST")
                com.gg.uma.feature.marketplace.adapter.SellerLandingDataAdapter(viewModel as OnClick<BaseUiModel>, mainViewModel).also {
                    if (recyclerView.layoutManager == null) recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
                    recyclerView.adapter = it
                }
            }
        liveData?.value?.let { adapter.submitList(it.dataList) }
    }

    /**
     * The store selection's list (stores, aisles) in an
     * [com.gg.uma.feature.onboard.aisle.adapter.OnBoardingDataAdapter] whose taps go to [listener]
     * (the screen's view model); each new value of [liveData] is shown anew.
     */
    @JvmStatic
    fun setRecyclerViewProperties(
        recyclerView: RecyclerView,
        liveData: LiveData<List<BaseUiModel>>?,
        listener: Any?
    ) {
        val rows = liveData?.value ?: return
        if (listener !is OnClick<*>) return
        if (recyclerView.layoutManager == null) recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        @Suppress("UNCHECKED_CAST")
        recyclerView.adapter = com.gg.uma.feature.onboard.aisle.adapter.OnBoardingDataAdapter(rows.toList(), listener as OnClick<BaseUiModel>)
    }

    /** Shows [view] when [show], takes it away otherwise. */
    @JvmStatic
    fun animateViewHideAndPresent(view: View, show: Boolean) {
        view.visibility = if (show) View.VISIBLE else View.GONE
    }

    /** Scrolls [recyclerView] to [position] while the list has the focus. */
    @JvmStatic
    fun setScrollIfFocused(recyclerView: RecyclerView, position: Int) {
        if (recyclerView.hasFocus()) recyclerView.scrollToPosition(position)
    }

    /**
     * The rewards screen's rows (scorecard, rewards carousel, gas station card, FAQ) in a
     * [com.gg.uma.feature.reward.adapter.RewardsDataAdapter] whose taps go to [listener] (the screen's
     * view model); set up once, then given each new list.
     */
    @JvmStatic
    fun setRecyclerViewPropertiesForRewardsScreen(
        recyclerView: RecyclerView,
        liveData: LiveData<List<BaseUiModel>>?,
        listener: Any?
    ) {
        val adapter = recyclerView.adapter as? com.gg.uma.feature.reward.adapter.RewardsDataAdapter
            ?: run {
                if (listener !is OnClick<*>) return
                @Suppress("UNCHECKED_CAST")
                com.gg.uma.feature.reward.adapter.RewardsDataAdapter(listOf(), listener as OnClick<BaseUiModel>).also {
                    if (recyclerView.layoutManager == null) recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
                    recyclerView.adapter = it
                }
            }
        liveData?.value?.let { adapter.submitList(it.toList()) }
    }

    /** Shown when [visible], gone otherwise. */
    @JvmStatic
    @BindingAdapter("isVisible")
    fun isVisible(view: View, visible: Boolean) {
        view.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /** Loads the image at [url] into [imageView]; none without a url. */
    @JvmStatic
    @BindingAdapter("imageFromUrl")
    fun bindImageFromUrl(imageView: ImageView, url: String?) {
        if (url.isNullOrBlank()) {
            Glide.with(imageView).clear(imageView)
            imageView.setImageDrawable(null)
            return
        }
        Glide.with(imageView).load(url).into(imageView)
    }

    /**
     * Screen readers announce [view] as a check box whose tap does [announcement] (e.g. "check
     * milk"); nothing changes when [announce] is false.
     */
    @JvmStatic
    @BindingAdapter(value = ["addCheckboxAnnouncement", "checkboxAnnouncement"], requireAll = false)
    fun addCheckboxAnnouncement(view: View, announce: Boolean, announcement: String?) {
        if (!announce) return
        ViewCompat.setAccessibilityDelegate(view, object : AccessibilityDelegateCompat() {
            override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
                super.onInitializeAccessibilityNodeInfo(host, info)
                info.className = CheckBox::class.java.name
                if (!announcement.isNullOrBlank()) {
                    info.addAction(
                        AccessibilityNodeInfoCompat.AccessibilityActionCompat(
                            AccessibilityNodeInfoCompat.ACTION_CLICK, announcement
                        )
                    )
                }
            }
        })
    }

    /** Alpha of a checked-off list row's views (a plain choice: half transparent). */
    private const val CHECKED_ITEM_ALPHA = 0.5f

    /** A list row checked off ([isSelected] 1) is dimmed. */
    @JvmStatic
    @BindingAdapter("myListItemAlpha")
    fun setMyListItemAlpha(view: View, isSelected: Int?) {
        view.alpha = if (isSelected == 1) CHECKED_ITEM_ALPHA else 1f
    }

    /** [text] in [textView], struck through when the row is checked off ([isSelected] 1). */
    private fun setListRowText(textView: TextView, text: String?, isSelected: Int?) {
        textView.text = text.orEmpty()
        textView.paintFlags = if (isSelected == 1) {
            textView.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        } else {
            textView.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
        }
    }

    /** The typed-in list item's name, struck through once checked off. */
    @JvmStatic
    @BindingAdapter("textForItem")
    fun setTextForItem(textView: TextView, uiModel: MyListItemUiModel?) {
        setListRowText(textView, uiModel?.itemName, uiModel?.isSelected)
    }

    /** The listed product's title, struck through once checked off. */
    @JvmStatic
    @BindingAdapter("textForProductListItem")
    fun setTextForProductListItem(textView: TextView, uiModel: MyProductListUiModel?) {
        setListRowText(textView, uiModel?.productTitle, uiModel?.isSelected)
    }

    /** Screen readers say whether the typed-in item is checked off, then its name. */
    @JvmStatic
    @BindingAdapter("contentDescriptionForListItem")
    fun setContentDescriptionForListItem(textView: TextView, uiModel: MyListItemUiModel?) {
        val state = textView.context.getString(
            if (uiModel?.isSelected == 1) R.string.checked_item_content_description
            else R.string.unchecked_item_content_description
        )
        textView.contentDescription = state + uiModel?.itemName.orEmpty()
    }

    /**
     * [value] as a price with its [priceUnit] (e.g. "$2.99 / lb"), struck through for a regular
     * price ([isStrikeThrough]). In the smart-cart-price row ([isScp]) a line of several items
     * ([isQtyMoreThanOne]) whose prices are not quoted per item ([shouldShowPerItemPrice] false)
     * shows the amount without a unit.
     */
    @JvmStatic
    @BindingAdapter(
        value = ["priceValue", "priceUnit", "isStrikeThrough", "isQtyMoreThanOne", "isScp", "shouldShowPerItemPrice"],
        requireAll = false
    )
    fun setPriceTextForValue(
        textView: TextView,
        value: Double,
        priceUnit: String?,
        isStrikeThrough: Boolean,
        isQtyMoreThanOne: Boolean?,
        isScp: Boolean,
        shouldShowPerItemPrice: Boolean
    ) {
        val showUnit = !priceUnit.isNullOrBlank() && !(isScp && isQtyMoreThanOne == true && !shouldShowPerItemPrice)
        textView.text = if (showUnit) "${value.formatCurrency()} ${priceUnit!!.trim()}" else value.formatCurrency()
        textView.paintFlags = if (isStrikeThrough) {
            textView.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        } else {
            textView.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
        }
    }

    /**
     * The cart's estimated subtotal; with strike-through prices on ([isStrikeThroughEnabled]) and a
     * regular total above it ([strikeThroughPrice]), the regular total follows, struck through.
     */
    @JvmStatic
    @BindingAdapter(value = ["cartEstSubTotal", "cartStrikeThroughPrice", "isCartStrikeThroughEnabled"], requireAll = false)
    fun setCartEstimatedSubTotal(
        textView: TextView,
        subTotal: Double,
        strikeThroughPrice: Double,
        isStrikeThroughEnabled: Boolean
    ) {
        val text = SpannableStringBuilder(subTotal.formatCurrency())
        if (isStrikeThroughEnabled && strikeThroughPrice > subTotal) {
            text.append("  ")
            val start = text.length
            text.append(strikeThroughPrice.formatCurrency())
            text.setSpan(StrikethroughSpan(), start, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        textView.text = text
    }

    /**
     * The sign-in-to-continue screen's card list: hidden while there are no cards (the guest
     * model lists none).
     */
    @JvmStatic
    @BindingAdapter("guestModeItemList")
    fun setGuestModeItemListRecyclerViewProperties(recyclerView: RecyclerView, cards: List<*>?) {
        recyclerView.visibility = if (cards.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    /** The view's minimum height, in pixels. */
    @JvmStatic
    @BindingAdapter("minHeight")
    fun setMinHeight(view: View, minHeight: Float) {
        view.minimumHeight = minHeight.toInt()
    }

    /** The view's minimum width, in pixels. */
    @JvmStatic
    @BindingAdapter("minWidth")
    fun setMinWidth(view: View, minWidth: Float) {
        view.minimumWidth = minWidth.toInt()
    }

    /** The view's start margin, in pixels. */
    @JvmStatic
    @BindingAdapter("startMargin")
    fun setStartMargin(view: View, margin: Float) {
        val params = view.layoutParams as? ViewGroup.MarginLayoutParams ?: return
        params.marginStart = margin.toInt()
        view.layoutParams = params
    }

    /** The view's top and bottom margins, in pixels. */
    @JvmStatic
    @BindingAdapter("layoutMarginVertical")
    fun setLayoutMarginVertical(view: View, margin: Float) {
        val params = view.layoutParams as? ViewGroup.MarginLayoutParams ?: return
        params.topMargin = margin.toInt()
        params.bottomMargin = margin.toInt()
        view.layoutParams = params
    }

    /** Checks or unchecks a checkable view (radio button, check box, toggle). */
    @JvmStatic
    @BindingAdapter("checked")
    fun checked(view: View, checked: Boolean) {
        (view as? android.widget.Checkable)?.isChecked = checked
    }

    /** The image at [url]; without one, the drawable [resId] (none when null). */
    @JvmStatic
    @BindingAdapter(value = ["imageUrl", "imageRes"], requireAll = false)
    fun bindImage(imageView: ImageView, url: String?, resId: Int?) {
        if (url.isNullOrBlank()) Glide.with(imageView).clear(imageView)
        when {
            !url.isNullOrBlank() -> Glide.with(imageView).load(url).into(imageView)
            resId != null && resId != 0 -> imageView.setImageResource(resId)
            else -> imageView.setImageDrawable(null)
        }
    }

    /** A seller's image from [url]; none without one. */
    @JvmStatic
    @BindingAdapter("sellerImage")
    fun bindSellerImage(imageView: ImageView, url: String?) = bindImageFromUrl(imageView, url)

    /** An aisle or category tile's image from [url], showing [placeholderRes] (if any) until it loads or when there is none. */
    @JvmStatic
    @BindingAdapter(value = ["homeAisleImage", "placeholder"], requireAll = false)
    fun bindHomeAisleImage(imageView: ImageView, url: String?, placeholderRes: Int?) {
        if (url.isNullOrBlank()) {
            Glide.with(imageView).clear(imageView)
            if (placeholderRes != null && placeholderRes != 0) imageView.setImageResource(placeholderRes)
            else imageView.setImageDrawable(null)
            return
        }
        val request = Glide.with(imageView).load(url)
        if (placeholderRes != null && placeholderRes != 0) request.placeholder(placeholderRes).into(imageView)
        else request.into(imageView)
    }

    /** The "see all deals" banner's text with the number of deals. */
    @JvmStatic
    @BindingAdapter("seeAllDealsBannerText")
    fun setSeeAllDealsBannerText(textView: TextView, dealsCount: Int) {
        textView.text = dealsText(textView, dealsCount)
    }

    /** Screen readers read the banner's text and its "see all" action. */
    @JvmStatic
    @BindingAdapter("seeAllDealsBannerContentDescription")
    fun setSeeAllDealsBannerContentDescription(view: View, dealsCount: Int) {
        view.contentDescription = "${dealsText(view, dealsCount)}, ${view.context.getString(R.string.see_all)}"
    }

    private fun dealsText(view: View, dealsCount: Int): String =
        view.resources.getQuantityString(R.plurals.deals_available, dealsCount, dealsCount.toString())

    /**
     * Lines the product card's offer module ([R.id.offer]) up with the product title
     * ([R.id.tv_my_products_list_item_title]): the offer takes the title's start margin.
     */
    @JvmStatic
    @BindingAdapter("alignOfferModuleWithProductTitle")
    fun alignOfferModuleWithProductTitle(cardLayout: View, align: Boolean) {
        if (!align) return
        val offer = cardLayout.findViewById<View>(R.id.offer) ?: return
        val title = cardLayout.findViewById<View>(R.id.tv_my_products_list_item_title) ?: return
        val titleParams = title.layoutParams as? ViewGroup.MarginLayoutParams ?: return
        val offerParams = offer.layoutParams as? ViewGroup.MarginLayoutParams ?: return
        offerParams.marginStart = titleParams.marginStart + title.paddingStart
        offer.layoutParams = offerParams
    }

    /** Gap between a design-system section header and the content below it (a plain choice: 8dp). */
    private const val DS_SECTION_HEADER_GAP_DP = 8

    /** The design-system section header's side inset (a plain choice: 16dp, the screens' margin). */
    private const val DS_SECTION_HEADER_INSET_DP = 16

    private fun View.dp(value: Int): Int = (value * resources.displayMetrics.density).toInt()

    /**
     * With the design-system section header on ([isDsSectionHeader]), the content under it keeps
     * an 8dp gap below the header and, when asked, lines its start ([alignStartWithHeader]) and
     * end ([alignEndWithHeader]) up with the header's 16dp inset. Without it the layout's own
     * margins stay.
     */
    @JvmStatic
    @BindingAdapter(
        value = ["isDsSectionHeader", "alignStartWithHeader", "alignEndWithHeader"],
        requireAll = false
    )
    fun setConditionalConstraintOnSectionHeaderlayout(
        view: View,
        isDsSectionHeader: Boolean,
        alignStartWithHeader: Boolean,
        alignEndWithHeader: Boolean
    ) {
        if (!isDsSectionHeader) return
        val params = view.layoutParams as? ViewGroup.MarginLayoutParams ?: return
        params.topMargin = view.dp(DS_SECTION_HEADER_GAP_DP)
        if (alignStartWithHeader) params.marginStart = view.dp(DS_SECTION_HEADER_INSET_DP)
        if (alignEndWithHeader) params.marginEnd = view.dp(DS_SECTION_HEADER_INSET_DP)
        view.layoutParams = params
    }

    /** The dwell banner's body under a design-system section header: the same 8dp gap. */
    @JvmStatic
    @BindingAdapter("isDsSectionHeaderOnDwellBanner")
    fun setConditionalConstraintOnSectionHeaderOnDwellBannerlayout(view: View, isDsSectionHeader: Boolean) {
        setConditionalConstraintOnSectionHeaderlayout(view, isDsSectionHeader, false, false)
    }

    // ---- Simple view properties (margins, sizes, drawables, texts) ----

    /** [dp] density-independent pixels in pixels of [view]'s screen. */
    private fun dpToPx(view: View, dp: Float): Int = (dp * view.resources.displayMetrics.density).toInt()

    /**
     * The disclaimer/sponsored label row: in the banner's upper right corner when
     * [showInUpperRightCorner] (further from the edges on a [isLargeBanner]), else where the
     * layout puts it.
     */
    @JvmStatic
    @BindingAdapter("disclaimerLabelPositionUpperRightCorner", "isLargeBanner")
    fun setDisclaimerLabelPositionUpperRightCorner(labels: View, showInUpperRightCorner: Boolean, isLargeBanner: Boolean) {
        if (!showInUpperRightCorner) return
        val params = labels.layoutParams as? ConstraintLayout.LayoutParams ?: return
        val margin = dpToPx(labels, if (isLargeBanner) 12f else 8f)
        params.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
        params.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
        params.startToStart = ConstraintLayout.LayoutParams.UNSET
        params.bottomToBottom = ConstraintLayout.LayoutParams.UNSET
        params.topMargin = margin
        params.marginEnd = margin
        labels.layoutParams = params
    }

    /**
     * The label texts of a row shown in the banner's upper right corner: smaller on a small banner;
     * the disclaimer itself ([keepsColor] false) turns white to read on the banner image.
     */
    @JvmStatic
    @BindingAdapter("upperRightDisclaimerTextStyle", "keepsColor", "isLargeBanner")
    fun setUpperRightDisclaimerTextStyle(textView: TextView, showInUpperRightCorner: Boolean, keepsColor: Boolean, isLargeBanner: Boolean) {
        if (!showInUpperRightCorner) return
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, if (isLargeBanner) 12f else 10f)
        if (!keepsColor) textView.setTextColor(Color.WHITE)
    }

    /** The drawable [drawableRes]; none for 0. */
    @JvmStatic
    @BindingAdapter("drawableImage")
    fun setDrawableImage(imageView: ImageView, drawableRes: Int) {
        if (drawableRes == 0) imageView.setImageDrawable(null) else imageView.setImageResource(drawableRes)
    }

    /** The icon [drawableRes] before the text; none for 0. */
    @JvmStatic
    @BindingAdapter("drawableStart")
    fun setDrawableStart(textView: TextView, drawableRes: Int) {
        textView.setCompoundDrawablesRelativeWithIntrinsicBounds(drawableRes, 0, 0, 0)
    }

    /** Screen readers say "double tap to [actionDescription]" for [view]'s click. */
    @JvmStatic
    @BindingAdapter("dynamicAction")
    fun setDynamicAction(view: View, actionDescription: String?) {
        if (actionDescription.isNullOrBlank()) return
        ViewCompat.replaceAccessibilityAction(
            view, AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_CLICK, actionDescription, null
        )
    }

    /** Longest item names of an order's details: two lines at most, cut with an ellipsis at the end. */
    @JvmStatic
    @BindingAdapter("ellipsizeOrderDetails")
    fun setEllipsizeOrderDetails(textView: TextView, ellipsize: Boolean) {
        if (ellipsize) {
            textView.maxLines = ORDER_DETAILS_MAX_LINES
            textView.ellipsize = TextUtils.TruncateAt.END
        } else {
            textView.maxLines = Int.MAX_VALUE
            textView.ellipsize = null
        }
    }

    /** Lines an order details item name takes at most. */
    private const val ORDER_DETAILS_MAX_LINES = 2

    /** [view]'s end margin, [margin] pixels. */
    @JvmStatic
    @BindingAdapter("endMargin")
    fun setEndMargin(view: View, margin: Float) {
        val params = view.layoutParams as? ViewGroup.MarginLayoutParams ?: return
        params.marginEnd = margin.toInt()
        view.layoutParams = params
    }

    /** [view]'s end margin, [margin] pixels. */
    @JvmStatic
    @BindingAdapter("layout_marginEnd")
    fun setLayoutMarginEnd(view: View, margin: Float) = setEndMargin(view, margin)

    /** [view]'s start and end margins, [margin] pixels each. */
    @JvmStatic
    @BindingAdapter("layout_marginHorizontal")
    fun setLayoutMarginHorizontal(view: View, margin: Float) {
        val params = view.layoutParams as? ViewGroup.MarginLayoutParams ?: return
        params.marginStart = margin.toInt()
        params.marginEnd = margin.toInt()
        view.layoutParams = params
    }

    /** [view]'s height, [height] pixels. */
    @JvmStatic
    @BindingAdapter("layout_height")
    fun setLayoutHeight(view: View, height: Float) {
        val params = view.layoutParams ?: return
        params.height = height.toInt()
        view.layoutParams = params
    }

    /** [view]'s width, [width] pixels (e.g. the device's width). */
    @JvmStatic
    @BindingAdapter("layout_width")
    fun setLayoutWidth(view: View, width: Int) {
        val params = view.layoutParams ?: return
        params.width = width
        view.layoutParams = params
    }

    /** The guideline sits [begin] pixels from its parent's start. */
    @JvmStatic
    @BindingAdapter("layout_constraintGuide_begin")
    fun setLayoutConstraintGuideBegin(guideline: Guideline, begin: Float) {
        guideline.setGuidelineBegin(begin.toInt())
    }

    /** The landing page banner keeps room for the page title above it while [showTitle]. */
    @JvmStatic
    @BindingAdapter("layoutMargin")
    fun setLayoutMargin(view: View, showTitle: Boolean) {
        val params = view.layoutParams as? ViewGroup.MarginLayoutParams ?: return
        params.topMargin = if (showTitle) dpToPx(view, LANDING_BANNER_TITLE_MARGIN_DP) else 0
        view.layoutParams = params
    }

    /** Space (dp) between an AEM landing page's title and its banner. */
    private const val LANDING_BANNER_TITLE_MARGIN_DP = 16f

    /**
     * A halo navigation item's icon or text: in the bottom sheet's grid ([bottomSheetMode]) and in
     * store mode it takes the fixed [height] x [width] (pixels) of a grid cell, else it wraps.
     */
    @JvmStatic
    @BindingAdapter("bottomSheetMode", "haloItemHeight", "haloItemWidth", "isStoreMode")
    fun setHaloItemLayout(view: View, bottomSheetMode: Boolean, height: Float, width: Float, isStoreMode: Boolean) {
        val params = view.layoutParams ?: return
        if (bottomSheetMode || isStoreMode) {
            params.height = height.toInt()
            params.width = width.toInt()
        } else {
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            params.width = ViewGroup.LayoutParams.WRAP_CONTENT
        }
        view.layoutParams = params
    }

    /** Loads the hero carousel's banner [url] into [imageView], filling its width. */
    @JvmStatic
    @BindingAdapter("heroCarouselImageFromUrl")
    fun setHeroCarouselImageFromUrl(imageView: ImageView, url: String?) {
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        bindImageFromUrl(imageView, url)
    }

    /** The arrow points down while the row is collapsed ([expanded] false) and up once expanded. */
    @JvmStatic
    @BindingAdapter("orderExpandedDrawable")
    fun setOrderExpandedDrawable(imageView: ImageView, expanded: Boolean) {
        imageView.rotation = if (expanded) 180f else 0f
    }

    /** [text] with each [boldPart] in it in bold. */
    @JvmStatic
    @BindingAdapter("fullText", "boldPart")
    fun setPartTextToBold(textView: TextView, text: String?, boldPart: String?) {
        val full = text.orEmpty()
        if (boldPart.isNullOrEmpty()) {
            textView.text = full
            return
        }
        val spannable = SpannableStringBuilder(full)
        var start = full.indexOf(boldPart)
        while (start >= 0) {
            spannable.setSpan(StyleSpan(Typeface.BOLD), start, start + boldPart.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            start = full.indexOf(boldPart, start + boldPart.length)
        }
        textView.text = spannable
    }

    /**
     * A recipe card keeps the height of the cards that show time and calories
     * ([showTimeAndCalories]), so the carousel's cards line up.
     */
    @JvmStatic
    @BindingAdapter("recipeCarouselHeight")
    fun setRecipeCarouselHeight(view: View, showTimeAndCalories: Boolean) {
        view.minimumHeight = dpToPx(view, if (showTimeAndCalories) RECIPE_CARD_WITH_LABELS_DP else RECIPE_CARD_DP)
    }

    /** Least heights (dp) of a recipe card with and without its time and calories line. */
    private const val RECIPE_CARD_WITH_LABELS_DP = 260f
    private const val RECIPE_CARD_DP = 230f

    /** The regular [price], struck through while [strikeThrough]. */
    @JvmStatic
    @BindingAdapter("strikeThrough", "regularPrice")
    fun setRegularPriceStrikeThrough(textView: TextView, strikeThrough: Boolean, price: String?) {
        textView.text = price.orEmpty()
        textView.paintFlags = if (strikeThrough) {
            textView.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        } else {
            textView.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
        }
    }

    /** Screen readers call [view] a [roleDescription] and say "double tap to [actionDescription]". */
    @JvmStatic
    @BindingAdapter("roleDescription", "actionDescription")
    fun setRoleDescriptionAndAction(view: View, roleDescription: String?, actionDescription: String?) {
        ViewCompat.setAccessibilityDelegate(view, object : AccessibilityDelegateCompat() {
            override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
                super.onInitializeAccessibilityNodeInfo(host, info)
                info.roleDescription = roleDescription
                if (!actionDescription.isNullOrBlank()) {
                    info.addAction(
                        AccessibilityNodeInfoCompat.AccessibilityActionCompat(
                            AccessibilityNodeInfoCompat.ACTION_CLICK, actionDescription
                        )
                    )
                }
            }
        })
    }

    /** Screen readers call [view] (a pager's page, a link) a [roleDescription], e.g. "button". */
    @JvmStatic
    @BindingAdapter("roleDescriptionForViewpage")
    fun setRoleDescriptionForViewpage(view: View, roleDescription: String?) {
        ViewCompat.setAccessibilityDelegate(view, object : AccessibilityDelegateCompat() {
            override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
                super.onInitializeAccessibilityNodeInfo(host, info)
                info.roleDescription = roleDescription
            }
        })
    }

    // ---- Rewards ----

    /** "See all (n)" on the clipped rewards card; "See all" without rewards. */
    @JvmStatic
    @BindingAdapter("memberRewardsBtnText")
    fun setMemberRewardsBtnText(button: TextView, rewardsModel: MyGroceryRewardsUiModel?) {
        val seeAll = button.context.getString(R.string.see_all)
        val count = rewardsModel?.rewardsCount ?: 0
        button.text = if (count > 0) "$seeAll ($count)" else seeAll
    }

    /** "n reward(s)" the member holds. */
    @JvmStatic
    @BindingAdapter("rewardsCountText")
    fun setRewardsCountText(textView: TextView, rewardsModel: MyGroceryRewardsUiModel?) {
        val count = rewardsModel?.rewardsCount ?: 0
        textView.text = textView.resources.getQuantityString(R.plurals.number_of_rewards_plural, count, count)
    }

    /** The scorecard's title: the rewards the member holds ("n reward(s)"). */
    @JvmStatic
    @BindingAdapter("rewardScorecardTitle")
    fun setRewardScorecardTitle(textView: TextView, scorecard: RewardSummaryUiModel?) {
        val count = scorecard?.rewardBalance ?: 0
        textView.text = textView.resources.getQuantityString(R.plurals.number_of_rewards_plural, count, count)
    }

    // ---- Shopping mode bar ----

    /** The shopping mode (delivery, pickup, in store) and, once reserved, its time slot. */
    @JvmStatic
    @BindingAdapter("shoppingModeText")
    fun setShoppingModeText(textView: TextView, model: ShoppingModeUiData?) {
        val mode = model?.shoppingMode.orEmpty()
        val slot = model?.timeSlot
        textView.text = if (model?.showReserveTime == true && !slot.isNullOrBlank()) "$mode \u2022 $slot" else mode
    }

    /** The shopping mode's name as the mode bar shows it. */
    @JvmStatic
    @BindingAdapter("deliveryModeText")
    fun setDeliveryModeText(textView: TextView, mode: String?) {
        textView.text = mode.orEmpty()
    }

    /** [text] underlined (an address the user taps to change). */
    @JvmStatic
    @BindingAdapter("underlineText")
    fun setUnderlineText(textView: TextView, text: String?) {
        textView.text = text.orEmpty().underline()
    }

    /** Where the order goes: the delivery address, or the store's (the zip code while none is known). */
    @JvmStatic
    @BindingAdapter("shoppingModeAddress")
    fun setShoppingModeAddress(textView: TextView, model: ShoppingModeUiData?) {
        textView.text = model?.formattedAddress.orEmpty()
    }

    /** The flash (fast) delivery/pickup offer while a flash slot is open and none is reserved yet. */
    @JvmStatic
    @BindingAdapter("shoppingModeFlashMessage")
    fun setShoppingModeFlashMessage(textView: TextView, model: ShoppingModeUiData?) {
        val message = model?.flashCopyForUnReservedTime
        val show = model != null && !model.isFlashSlotSelected &&
            (model.isFlashSlotAvailable || model.isFlashDUGSlotAvailable) && !message.isNullOrBlank()
        textView.text = if (show) message else ""
        textView.visibility = if (show) View.VISIBLE else View.GONE
    }

    // ---- My list ----

    /** A typed-in list item's name, struck through once checked off. */
    @JvmStatic
    @BindingAdapter("textForProductListFreeFormItem")
    fun setTextForProductListFreeFormItem(textView: TextView, uiModel: MyListItemUiModel?) {
        setListRowText(textView, uiModel?.itemName, uiModel?.isSelected)
    }

    /** A typed-in list item's name with its quantity ("Milk (2)"), struck through once checked off. */
    @JvmStatic
    @BindingAdapter("textForProductListFreeFormItemWithQty")
    fun setTextForProductListFreeFormItemWithQty(textView: TextView, uiModel: MyListItemUiModel?) {
        val name = uiModel?.itemName.orEmpty()
        val quantity = uiModel?.quantity
        val text = if (quantity.isNullOrBlank() || quantity == "0") name else "$name ($quantity)"
        setListRowText(textView, text, uiModel?.isSelected)
    }

    // ---- Fresh pass ----

    /**
     * Screen readers read a plan's button as its plan, price and action ("Monthly, $12.99, Select"),
     * announced as a button when [isButton]; in the unboxed checkout also as checked or not.
     */
    @JvmStatic
    @BindingAdapter("isFpCheckoutUnboxed", "fpPlanModel", "isButton")
    fun setFPUmaSelectionButtonDescription(button: View, isFpCheckoutUnboxed: Boolean, model: FPPlanOptionsUiModel?, isButton: Boolean) {
        model ?: return
        button.contentDescription = listOfNotNull(model.planType, model.planAmount, model.planSubText, model.actionButtonText)
            .filter { it.isNotBlank() }
            .joinToString(", ")
        ViewCompat.setAccessibilityDelegate(button, object : AccessibilityDelegateCompat() {
            override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
                super.onInitializeAccessibilityNodeInfo(host, info)
                if (isButton) info.className = Button::class.java.name
                if (isFpCheckoutUnboxed) {
                    info.isCheckable = true
                    info.isChecked = model.isPlanSelected
                }
            }
        })
    }

    // ---- Toolbar ----

    /**
     * The UMA toolbar's contents: the cart count ([cartCount]) and icon ([showCart]), the subtitle,
     * big, regular and centre titles; [title] replaces the title shown now (the regular one when
     * none is shown), marked a heading when [isHeading] and read as [titleContentDescription].
     */
    @JvmStatic
    @BindingAdapter(
        value = ["cartCount", "showCart", "subTitle", "bigTitle", "regularTitle", "centerTitle", "isHeading", "titleContentDescription", "title"],
        requireAll = false
    )
    fun setUMANavigationToolbarProperties(
        toolbar: UMANavigationToolbar,
        cartCount: Int?,
        showCart: Boolean?,
        subTitle: String?,
        bigTitle: String?,
        regularTitle: String?,
        centerTitle: String?,
        isHeading: Boolean,
        titleContentDescription: String?,
        title: String?
    ) {
        fun text(id: Int, value: String?): TextView? = toolbar.findViewById<TextView>(id)?.also { view ->
            if (value != null) {
                view.text = value
                view.visibility = View.VISIBLE
            }
        }
        cartCount?.let { toolbar.findViewById<TextView>(R.id.tvCartCount)?.text = it.toString() }
        showCart?.let { show ->
            val visibility = if (show) View.VISIBLE else View.GONE
            toolbar.findViewById<View>(R.id.ivCart)?.visibility = visibility
            toolbar.findViewById<View>(R.id.tvCartCount)?.visibility = visibility
        }
        text(R.id.tvSubTitle, subTitle)
        text(R.id.tvBigTitle, bigTitle)
        text(R.id.tvRegularTitle, regularTitle)
        text(R.id.tvCenterTitle, centerTitle)
        val titleView = listOf(R.id.tvBigTitle, R.id.tvCenterTitle, R.id.tvRegularTitle)
            .mapNotNull { toolbar.findViewById<TextView>(it) }
            .firstOrNull { it.visibility == View.VISIBLE }
            ?: toolbar.findViewById<TextView>(R.id.tvRegularTitle)
            ?: return
        if (title != null) {
            titleView.text = title
            titleView.visibility = View.VISIBLE
        }
        if (titleContentDescription != null) titleView.contentDescription = titleContentDescription
        ViewCompat.setAccessibilityHeading(titleView, isHeading)
    }

    // ---- Product details ----

    /** The product's health claims and allergens, one tag per name, in [layout]. */
    @JvmStatic
    @BindingAdapter("wellNessTags")
    fun setWellNessTagsLinearlayout(layout: ViewGroup, tags: List<HealthClaimsAndAllergens>?) {
        layout.removeAllViews()
        val padding = dpToPx(layout, 4f)
        tags.orEmpty().mapNotNull { tag -> tag.name?.takeIf { it.isNotBlank() } }.forEach { name ->
            layout.addView(TextView(layout.context).apply {
                text = name
                setPadding(padding * 2, padding, padding * 2, padding)
            })
        }
        layout.visibility = if (layout.childCount > 0) View.VISIBLE else View.GONE
    }

    // ---- Hero carousel sizing ----

    /** Height of the hero carousel's banners: [HERO_CAROUSEL_ASPECT] of the screen's width. */
    private fun heroCarouselHeight(view: View): Int =
        (view.resources.displayMetrics.widthPixels * HERO_CAROUSEL_ASPECT).toInt()

    /** The hero banners' height to width (16:9). */
    private const val HERO_CAROUSEL_ASPECT = 9f / 16f

    /** Height (dp) of the hero collection's progress bar. */
    private const val HERO_PROGRESS_BAR_DP = 48f

    /** The hero carousel of a screen ([listener] set) takes the banners' height. */
    @JvmStatic
    @BindingAdapter("heroCarouselHeight")
    fun setHeight(view: View, listener: OnClick<*>?) {
        listener ?: return
        val params = view.layoutParams ?: return
        params.height = heroCarouselHeight(view)
        view.layoutParams = params
    }

    /** The hero collection's progress bar sits in the middle of the carousel's height while it loads. */
    @JvmStatic
    @BindingAdapter("heroMarginVertical")
    fun setMarginVertical(view: View, listener: OnClick<*>?) {
        listener ?: return
        val params = view.layoutParams as? ViewGroup.MarginLayoutParams ?: return
        val margin = ((heroCarouselHeight(view) - dpToPx(view, HERO_PROGRESS_BAR_DP)) / 2).coerceAtLeast(0)
        params.topMargin = margin
        params.bottomMargin = margin
        view.layoutParams = params
    }

    // ---- Lists ----

    /** The screen's [MainActivityViewModel] (the activity's), as its fragments get it; null outside an activity. */
    private fun mainActivityViewModelOf(view: View): MainActivityViewModel? {
        var context = view.context
        while (context is ContextWrapper) {
            if (context is FragmentActivity) return ViewModelProvider(context)[MainActivityViewModel::class.java]
            context = context.baseContext
        }
        return null
    }

    /** Sets [adapter] on [recyclerView] with a vertical list layout unless it has a layout already. */
    private fun <A : RecyclerView.Adapter<*>> RecyclerView.attach(adapter: A, horizontal: Boolean = false): A {
        if (layoutManager == null) {
            layoutManager = LinearLayoutManager(
                context, if (horizontal) RecyclerView.HORIZONTAL else RecyclerView.VERTICAL, false
            )
        }
        this.adapter = adapter
        return adapter
    }

    /** The deals launchpad's zones: the deals list of [setRecyclerViewPropertiesForDealsForYou]. */
    @JvmStatic
    @BindingAdapter("zoneLiveData", "allDealsViewModel", "mainActivityViewModel")
    fun setRecyclerViewPropertiesForDealsScreen(
        recyclerView: RecyclerView,
        liveData: LiveData<RecyclerDataWrapper>?,
        viewModel: DealsAllViewModel?,
        mainViewModel: MainActivityViewModel?
    ) = setRecyclerViewPropertiesForDealsForYou(recyclerView, liveData, viewModel, mainViewModel)

    /** The deals matching a search: the deals list, its clicks going to [viewModel]. */
    @JvmStatic
    @BindingAdapter("searchDealsLiveData", "searchResultsViewModel")
    fun setSearchDealsToRecyclerView(
        recyclerView: RecyclerView,
        liveData: LiveData<RecyclerDataWrapper>?,
        viewModel: SearchResultsViewModel?
    ) = setRecyclerViewPropertiesForDealsForYou(recyclerView, liveData, viewModel, mainActivityViewModelOf(recyclerView))

    /** An event's deals, in a horizontal carousel whose clicks go to [listener]. */
    @JvmStatic
    @BindingAdapter("eventDeals", "eventsViewModel", "eventsListener")
    fun setEventDealCarouselAdapterToRecyclerView(
        recyclerView: RecyclerView,
        deals: List<DealUiModel>?,
        @Suppress("UNUSED_PARAMETER") viewModel: EventsViewModel?,
        listener: EventsViewModel?
    ) {
        val adapter = recyclerView.adapter as? DealsDataAdapter ?: run {
            val mainViewModel = mainActivityViewModelOf(recyclerView) ?: return
            listener ?: return
            @Suppress("UNCHECKED_CAST")
            recyclerView.attach(DealsDataAdapter(listener as OnClick<BaseUiModel>, mainViewModel), horizontal = true)
        }
        adapter.itemList = deals.orEmpty()
        adapter.notifyDataSetChanged()
    }

    /** The weekly ad's deals, two to a row. */
    @JvmStatic
    @BindingAdapter("dealsGridLiveData", "weeklyAdDealsViewModel")
    fun setWeeklyDealGridAdapterToRecyclerView(
        recyclerView: RecyclerView,
        liveData: LiveData<RecyclerDataWrapper>?,
        viewModel: WeeklyAdDealsViewModel?
    ) {
        val adapter = recyclerView.adapter as? DealsDataAdapter ?: run {
            val mainViewModel = mainActivityViewModelOf(recyclerView) ?: return
            // The weekly ad's view model takes no row clicks of its own: rows then keep OnClick's defaults.
            @Suppress("UNCHECKED_CAST")
            val onClick = (viewModel as? OnClick<BaseUiModel>) ?: object : OnClick<BaseUiModel> {}
            recyclerView.layoutManager = GridLayoutManager(recyclerView.context, WEEKLY_AD_GRID_COLUMNS)
            recyclerView.attach(DealsDataAdapter(onClick, mainViewModel))
        }
        liveData?.value?.let {
            adapter.itemList = it.dataList
            adapter.notifyDataSetChanged()
        }
    }

    /** Deals to a row of the weekly ad's grid. */
    private const val WEEKLY_AD_GRID_COLUMNS = 2

    /** The flyers of the weekly ad screen; taps go to [viewModel]. */
    @JvmStatic
    @BindingAdapter("flyers", "flippViewModel", "mainActivityViewModel")
    fun setFlippListItemRecyclerViewProperties(
        recyclerView: RecyclerView,
        flyers: List<BaseUiModel>?,
        viewModel: FlippViewModel?,
        mainViewModel: MainActivityViewModel?
    ) {
        val adapter = recyclerView.adapter as? FlipItemAdapter ?: run {
            if (viewModel == null || mainViewModel == null) return
            recyclerView.attach(FlipItemAdapter(flyers.orEmpty(), mainViewModel, viewModel))
        }
        adapter.submitData(flyers.orEmpty())
    }

    /** The fresh pass benefits shown to a member without a plan, in a horizontal carousel. */
    @JvmStatic
    @JvmSuppressWildcards
    @BindingAdapter("fpUnsubbedBenefits", "fpViewModel")
    fun setMemberFpUnsubbedRecyclerView(recyclerView: RecyclerView, liveData: MutableLiveData<List<BaseUiModel>>?, viewModel: FPViewModel?) {
        val items = liveData?.value.orEmpty()
        val adapter = recyclerView.adapter as? MemberFPUnSubbedAdapter ?: run {
            viewModel ?: return
            @Suppress("UNCHECKED_CAST")
            recyclerView.attach(MemberFPUnSubbedAdapter(items, viewModel as OnClick<BaseUiModel>, viewModel), horizontal = true)
        }
        adapter.submitList(items)
    }

    /** The order's estimated total lines (subtotal, fees, taxes...); info taps go to [listener]. */
    @JvmStatic
    @BindingAdapter("summarySectionItems", "summarySectionListener")
    fun setItemsDetailsSummarySectionItems(recyclerView: RecyclerView, items: List<*>?, listener: EstimatedTotalAdapter.Listener?) {
        val lines = items.orEmpty().filterIsInstance<EstimatedItem>()
        val adapter = recyclerView.adapter as? EstimatedTotalAdapter
            ?: recyclerView.attach(EstimatedTotalAdapter(lines, listener))
        adapter.setItems(lines)
    }

    // ---- Binding adapters of the deal, reward, AEM zone, cart and list rows ----

    /** Largest width of a deal's price text while its regular (struck-through) price shows beside it. */
    private const val DEAL_PRICE_MAX_WIDTH_WITH_REGULAR_PRICE_DP = 200

    /** Horizontal bias of a small banner's card for its authored alignment. */
    private const val ALIGNMENT_LEFT = "left"
    private const val ALIGNMENT_RIGHT = "right"

    /** AEM image types shown cropped to the card's frame (the others are shown whole). */
    private val CROPPED_AEM_IMAGE_TYPES = setOf("hero-banner", "large-banner")

    /** A category (aisle) tile's image from [imageUrl], cropped to the tile. */
    @JvmStatic
    @BindingAdapter("aisleImage")
    fun bindAisleImage(imageView: ImageView, imageUrl: String?) {
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        bindImageFromUrl(imageView, imageUrl)
    }

    /** Colours a deal card's text with the colour resource [colorRes] (0: unchanged). */
    @JvmStatic
    @BindingAdapter("dealsItemTextColor")
    fun bindDealsItemTextViewStyle(textView: TextView, colorRes: Int) {
        bindTextViewColor(textView, colorRes)
    }

    /** A weekly ad (flyer) preview from [url]. */
    @JvmStatic
    @BindingAdapter("flippImageUrl")
    fun bindFlippImageFromUrl(imageView: ImageView, url: String?) = bindImageFromUrl(imageView, url)

    /** Plays the GIF resource [gifRes]; once only when [animateOnce], else looping. */
    @JvmStatic
    @BindingAdapter(value = ["gifResource", "animateOnce"], requireAll = false)
    fun bindGifImageFromResourceAnimateOnce(imageView: ImageView, gifRes: Int, animateOnce: Boolean) {
        if (gifRes == 0) {
            imageView.setImageDrawable(null)
            return
        }
        Glide.with(imageView).asGif().load(gifRes)
            .listener(object : RequestListener<GifDrawable> {
                override fun onLoadFailed(
                    e: GlideException?, model: Any?, target: Target<GifDrawable>, isFirstResource: Boolean
                ): Boolean = false

                override fun onResourceReady(
                    resource: GifDrawable, model: Any, target: Target<GifDrawable>?,
                    dataSource: DataSource, isFirstResource: Boolean
                ): Boolean {
                    resource.setLoopCount(if (animateOnce) 1 else GifDrawable.LOOP_FOREVER)
                    return false
                }
            })
            .into(imageView)
    }

    /**
     * A halo navigation item's icon: the "more" item shows the more icon (the plain one in the
     * in-store mode, [isIsm]); the others their image from [imageUrl].
     */
    @JvmStatic
    @BindingAdapter(value = ["haloImageUrl", "isMoreItem", "isIsm"], requireAll = false)
    fun bindImageForHaloNav(imageView: ImageView, imageUrl: String?, isMoreItem: Boolean, isIsm: Boolean?) {
        if (isMoreItem) {
            imageView.setImageResource(if (isIsm == true) R.drawable.ic_more_normal else R.drawable.ic_dash_more)
        } else {
            bindImageFromUrl(imageView, imageUrl)
        }
    }

    /** A recipe's picture from [url], cropped to the card. */
    @JvmStatic
    @BindingAdapter("recipeImageUrl")
    fun bindRecipeImageFromUrl(imageView: ImageView, url: String?) {
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        bindImageFromUrl(imageView, url)
    }

    /** Colours the text with the colour resource [colorRes] (0: unchanged). */
    @JvmStatic
    @BindingAdapter("textColorRes")
    fun bindTextViewColor(textView: TextView, colorRes: Int) {
        if (colorRes != 0) textView.setTextColor(ContextCompat.getColor(textView.context, colorRes))
    }

    /** Screen readers read a deal's price and its regular price as one. */
    @JvmStatic
    @BindingAdapter("dealPriceContentDescription")
    fun dealPriceStrikeThroughContentDesc(view: View, deal: DealUiModel?) {
        view.contentDescription = listOfNotNull(
            deal?.priceUnit?.takeIf { it.isNotBlank() },
            deal?.regularPrice?.takeIf { it.isNotBlank() }?.let { "regular price $it" }
        ).joinToString(", ")
    }

    /** The deal's price text is kept narrow while the regular price shows beside it. */
    @JvmStatic
    @BindingAdapter("dealPriceMaxWidth")
    fun setDealPriceMaxWidth(textView: TextView, regularPrice: String?) {
        textView.maxWidth = if (regularPrice.isNullOrBlank()) Int.MAX_VALUE
        else textView.dp(DEAL_PRICE_MAX_WIDTH_WITH_REGULAR_PRICE_DP)
    }

    /** Whether the reward is clipped with a stepper (it can be clipped more than once). */
    private fun RewardsItemUiData.isMultiClip(): Boolean = multiClipLimit > 1

    /** The single-clip reward's "N rewards required" button: shown while the balance is too low. */
    @JvmStatic
    @BindingAdapter("needXrewardsBtnVisible")
    fun needXrewardsBtnVisible(view: View, model: RewardsItemUiData?) {
        view.visibility = if (model != null && !model.isMultiClip() && !model.isClipped && !model.rewardsAvailableToRedeem)
            View.VISIBLE else View.GONE
    }

    /**
     * The single-clip reward's redeem button: shown while the reward can be redeemed or has been;
     * [detailScreen] rewards keep it even when multi-clip.
     */
    @JvmStatic
    @BindingAdapter(value = ["redeemedBtnVisible", "isDetailScreen"], requireAll = false)
    fun redeemedBtnVisible(button: View, model: RewardsItemUiData?, detailScreen: Boolean) {
        val visible = model != null && (detailScreen || !model.isMultiClip()) &&
            (model.isClipped || model.rewardsAvailableToRedeem)
        button.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /** A multi-clip reward's stepper: shown for rewards that can be clipped more than once. */
    @JvmStatic
    @BindingAdapter("rewardStepperBtnVisible")
    fun rewardStepperBtnVisible(stepper: View, model: RewardsItemUiData?) {
        stepper.visibility = if (model != null && model.isMultiClip()) View.VISIBLE else View.GONE
    }

    /**
     * The reward's button: "N rewards required" on the neutral background while the balance is
     * too low, the number of rewards it takes on the primary one otherwise.
     */
    @JvmStatic
    @BindingAdapter("rewardButtonTextAndBackground")
    fun setButtonTextAndBackground(button: Button, model: RewardsItemUiData?) {
        val required = model?.noOfRewardsRequired ?: 0
        val resources = button.resources
        if (model?.rewardsAvailableToRedeem == true) {
            button.text = resources.getQuantityString(R.plurals.number_of_rewards_plural, required, required)
            button.setBackgroundResource(R.drawable.bg_deal_clip_selector_bold_border)
            button.setTextColor(ContextCompat.getColor(button.context, R.color.uma_primary_1))
            button.isEnabled = true
        } else {
            button.text = resources.getQuantityString(R.plurals.number_of_rewards_required_plural_nai, required, required)
            button.setBackgroundResource(R.drawable.bg_deal_clip_selector)
            button.setTextColor(ContextCompat.getColor(button.context, R.color.uma_neutral_n700))
            button.isEnabled = false
        }
    }

    /**
     * A game prize's redeem button: a prize on the primary (bold-bordered) background, a
     * sweepstakes entry on the plain one.
     */
    @JvmStatic
    @BindingAdapter("prizeButtonTextAndBackground")
    fun setButtonTextPrizeAndBackground(button: Button, model: PrizesUiModel?) {
        button.text = button.resources.getString(R.string.hub_action_redeem)
        if (model?.isSweepstakes == true) {
            button.setBackgroundResource(R.drawable.bg_deal_clip_selector)
            button.setTextColor(ContextCompat.getColor(button.context, R.color.uma_neutral_n700))
        } else {
            button.setBackgroundResource(R.drawable.bg_deal_clip_selector_bold_border)
            button.setTextColor(ContextCompat.getColor(button.context, R.color.uma_primary_1))
        }
        button.isEnabled = model != null
    }

    /** Screen readers read the rewards scorecard as one: balance, points and what expires. */
    @JvmStatic
    @BindingAdapter("scorecardContentDescription")
    fun scorecardAccessibilityContentDescription(view: View, scorecard: RewardSummaryUiModel?) {
        if (scorecard == null) {
            view.contentDescription = null
            return
        }
        val resources = view.resources
        view.contentDescription = listOfNotNull(
            resources.getString(R.string.reward_balance_alert, scorecard.rewardBalance.toString()),
            resources.getQuantityString(R.plurals.oldscreens_reward_points, scorecard.rewardPoints, scorecard.rewardPoints),
            scorecard.rewardsDontExpireMsg?.takeIf { scorecard.rewardsDontExpireMsgVisible && it.isNotBlank() }
        ).joinToString(", ")
    }

    /** The home rewards card's text: the reward balance. */
    @JvmStatic
    @BindingAdapter("rewardsData")
    fun setData(textView: TextView, rewards: RewardsUiData?) {
        val balance = rewards?.rewardBalance ?: 0
        textView.text = textView.resources.getQuantityString(R.plurals.number_of_rewards_plural, balance, balance)
    }

    /** The wallet's deals card: how many deals are clipped. */
    @JvmStatic
    @BindingAdapter("dealsCountText")
    fun setDealsCountText(textView: TextView, deals: MyGroceryDealsUiModel?) {
        val count = deals?.dealsCount ?: 0
        textView.text = dealsText(textView, count)
    }

    /** A carousel's title with its deals count: [title], then [count] (e.g. "Items you buy (12)"). */
    @JvmStatic
    @BindingAdapter(value = ["dealsTitle", "dealsCount"], requireAll = false)
    fun setDealsTitleWithCount(textView: TextView, title: String?, count: String?) {
        textView.text = if (count.isNullOrBlank()) title.orEmpty() else "${title.orEmpty()} ($count)"
    }

    /**
     * The deal details' clip state: when [showAnimation], it fades in (after a clip), once only
     * when [animateOnce]; otherwise it shows at once.
     */
    @JvmStatic
    @BindingAdapter(value = ["dealsDetailsClipAnimation", "animateOnce"], requireAll = false)
    fun setDealsDetailsClipAnimation(view: View, showAnimation: Boolean, animateOnce: Boolean) {
        view.animate().cancel()
        if (!showAnimation || (animateOnce && view in clipAnimatedViews)) {
            view.alpha = 1f
            return
        }
        clipAnimatedViews[view] = true
        view.alpha = 0f
        view.animate().alpha(1f).setDuration(view.resources.getInteger(android.R.integer.config_mediumAnimTime).toLong()).start()
    }

    /** The deal details' clip states that have faded in once. */
    private val clipAnimatedViews = WeakHashMap<View, Boolean>()

    /** A deals module or marketing card's image from [url], cropped to the card. */
    @JvmStatic
    @BindingAdapter("dealsModuleImageUrl")
    fun setDealsModuleCardImageFromUrl(imageView: ImageView, url: String?) {
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        bindImageFromUrl(imageView, url)
    }

    /** A flex module card's image from [url]: hero and large banners cropped, the others whole. */
    @JvmStatic
    @BindingAdapter(value = ["flexModuleImageUrl", "imageType"], requireAll = false)
    fun setAEMFlexModuleCardImageFromUrl(imageView: ImageView, url: String?, imageType: String?) {
        imageView.scaleType = if (imageType in CROPPED_AEM_IMAGE_TYPES) ImageView.ScaleType.CENTER_CROP
        else ImageView.ScaleType.FIT_CENTER
        bindImageFromUrl(imageView, url)
    }

    /** One of two equal cards' image from [url]: a sponsored banner is shown whole, the others cropped. */
    @JvmStatic
    @BindingAdapter(value = ["twoEqualCardImageUrl", "isSponsoredBanner"], requireAll = false)
    fun setAEMFlexModuleTwoEqualHorizontalAEMCardImageFromUrl(imageView: ImageView, url: String?, isSponsoredBanner: Boolean) {
        imageView.scaleType = if (isSponsoredBanner) ImageView.ScaleType.FIT_CENTER else ImageView.ScaleType.CENTER_CROP
        bindImageFromUrl(imageView, url)
    }

    /** A small banner's card sits left, right or (otherwise) centred, as its content is aligned. */
    @JvmStatic
    @BindingAdapter("bannerImageAlignment")
    fun setBannerImageAlignment(view: View, model: AEMZoneUiModel?) {
        val params = view.layoutParams as? ConstraintLayout.LayoutParams ?: return
        val alignment = (model?.bannerContentAlignment ?: model?.alignment).orEmpty()
        params.horizontalBias = when {
            alignment.equals(ALIGNMENT_LEFT, ignoreCase = true) -> 0f
            alignment.equals(ALIGNMENT_RIGHT, ignoreCase = true) -> 1f
            else -> 0.5f
        }
        view.layoutParams = params
    }

    /** A button's background: the drawable resource [drawableRes] (0: unchanged). */
    @JvmStatic
    @BindingAdapter("buttonDrawable")
    fun setButtonDrawableImage(button: View, drawableRes: Int) {
        if (drawableRes != 0) button.setBackgroundResource(drawableRes)
    }

    /** The design-system section header's gap above [view] (see [setConditionalConstraintOnSectionHeaderlayout]). */
    @JvmStatic
    @BindingAdapter("isDsSectionHeaderOnCategoriesSubTab")
    fun setConditionalConstraintOnCategoriesSubTablayout(view: View, isDsSectionHeader: Boolean) =
        setConditionalConstraintOnSectionHeaderlayout(view, isDsSectionHeader, false, false)

    /** For-you tab carousels under a design-system section header: the gap and the header's start inset. */
    @JvmStatic
    @BindingAdapter("isDsSectionHeaderOnForUTab")
    fun setConditionalConstraintOnForUTabSectionHeaderSectionHeaderLayout(view: View, isDsSectionHeader: Boolean) =
        setConditionalConstraintOnSectionHeaderlayout(view, isDsSectionHeader, true, false)

    /** Browse tab carousels under a design-system section header: the gap and both insets. */
    @JvmStatic
    @BindingAdapter("isDsSectionHeaderOnForUTabV2")
    fun setConditionalConstraintOnForUTabV2SectionHeaderSectionHeaderLayout(view: View, isDsSectionHeader: Boolean) =
        setConditionalConstraintOnSectionHeaderlayout(view, isDsSectionHeader, true, true)

    /** The ingredients' warning under a design-system section header: the gap and both insets. */
    @JvmStatic
    @BindingAdapter("isDsSectionHeaderOnIngredients")
    fun setConditionalConstraintOnIngredientslayout(view: View, isDsSectionHeader: Boolean) =
        setConditionalConstraintOnSectionHeaderlayout(view, isDsSectionHeader, true, true)

    /** A savings sheet's subtitle under a design-system sheet header: the gap and the start inset. */
    @JvmStatic
    @BindingAdapter("isDsSheetHeaderOnSavingsSheet")
    fun setConditionalConstraintOnSavingsSheetlayout(view: View, isDsSectionHeader: Boolean) =
        setConditionalConstraintOnSectionHeaderlayout(view, isDsSectionHeader, true, false)

    /** The shop-by section's list lines its start up with the design-system section header. */
    @JvmStatic
    @BindingAdapter("isDsSectionHeaderStartOnShopBy")
    fun setConditionalStartConstraintOnBrowseShopBySectionSectionHeaderLayout(view: View, isDsSectionHeader: Boolean) {
        if (!isDsSectionHeader) return
        val params = view.layoutParams as? ViewGroup.MarginLayoutParams ?: return
        params.marginStart = view.dp(DS_SECTION_HEADER_INSET_DP)
        view.layoutParams = params
    }

    /** The shop-by section's list keeps the design-system section header's gap above it. */
    @JvmStatic
    @BindingAdapter("isDsSectionHeaderTopOnShopBy")
    fun setConditionalTopConstraintOnBrowseShopBySectionSectionHeaderLayout(view: View, isDsSectionHeader: Boolean) {
        if (!isDsSectionHeader) return
        val params = view.layoutParams as? ViewGroup.MarginLayoutParams ?: return
        params.topMargin = view.dp(DS_SECTION_HEADER_GAP_DP)
        view.layoutParams = params
    }

    /**
     * Rows of [BaseUiModel]s in [recyclerView]: the adapter the screen set (a [BaseDataAdapter])
     * gets [rows]; without one, one is made when [listener] takes the rows' clicks ([OnClick]) and
     * a [mainViewModel] is given.
     */
    private fun showUiModelRows(
        recyclerView: RecyclerView,
        rows: List<*>?,
        listener: Any?,
        mainViewModel: MainActivityViewModel?
    ) {
        val adapter = recyclerView.adapter as? BaseDataAdapter ?: run {
            if (mainViewModel == null || listener !is OnClick<*>) return
            @Suppress("UNCHECKED_CAST")
            BaseDataAdapter(listener as OnClick<BaseUiModel>, mainViewModel, false, false, false).also {
                if (recyclerView.layoutManager == null) recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
                recyclerView.adapter = it
            }
        }
        adapter.itemList = rows.orEmpty().filterIsInstance<BaseUiModel>()
        adapter.notifyDataSetChanged()
    }

    /** The AEM category tiles' see-all sheet: the tiles, a tap going to [listener]. */
    @JvmStatic
    @BindingAdapter(value = ["categoryTiles", "listener"], requireAll = false)
    fun setAEMCategoryTilesRecyclerViewProperties(recyclerView: RecyclerView, tiles: List<*>?, listener: Any?) {
        val mainViewModel = mainActivityViewModelOf(recyclerView)
        showUiModelRows(recyclerView, tiles, listener, mainViewModel)
    }

    /**
     * An AEM see-all sheet's products (or the similar products of an unavailable one), in a
     * product list; their add-to-cart and list actions go to the main activity's product
     * listener. Rows that are no products are not shown here. Products with no carousel title
     * report [screenName]'s name as theirs in analytics.
     */
    @JvmStatic
    @BindingAdapter(value = ["aemProducts", "mainViewModel", "listener", "screenName"], requireAll = false)
    fun setAemBottomSheetRecyclerViewProperties(
        recyclerView: RecyclerView,
        products: List<*>?,
        mainViewModel: MainActivityViewModel?,
        @Suppress("UNUSED_PARAMETER") listener: ProductListener?,
        screenName: HandleFetchAEMZone.ScreenName?
    ) {
        val adapter = recyclerView.adapter as? BuyItAgainProductsAdapter ?: BuyItAgainProductsAdapter(mainViewModel).also {
            if (recyclerView.layoutManager == null) recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
            recyclerView.adapter = it
        }
        val rows = products.orEmpty().filterIsInstance<ProductModel>()
        screenName?.let { name ->
            rows.forEach { product ->
                product.productModelForAnalytics?.let { if (it.carouselTitle.isNullOrEmpty()) it.carouselTitle = name.getScreenName() }
            }
        }
        adapter.updateData(rows)
    }

    /** The walled garden's categories see-all sheet: the categories, a tap going to [listener]. */
    @JvmStatic
    @BindingAdapter(value = ["walledCategories", "listener"], requireAll = false)
    fun setAemCategoriesBottomSheetRecyclerViewProperties(recyclerView: RecyclerView, categories: List<*>?, listener: Any?) {
        val mainViewModel = mainActivityViewModelOf(recyclerView)
        showUiModelRows(recyclerView, categories, listener, mainViewModel)
    }

    /**
     * The save-and-schedule frequencies as a single-choice list: the one chosen before (or the
     * default) is checked; a tap makes its frequency the chosen one in [mainViewModel].
     */
    @JvmStatic
    @BindingAdapter(value = ["availableFrequencies", "mainViewModel"], requireAll = false)
    fun setAvailableFrequencyRecyclerViewData(
        recyclerView: RecyclerView,
        frequencies: List<SnsFrequency>?,
        mainViewModel: MainActivityViewModel?
    ) {
        if (recyclerView.layoutManager == null) recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.adapter = FrequencyAdapter(frequencies.orEmpty(), mainViewModel)
    }

    /** Rows of [setAvailableFrequencyRecyclerViewData]. */
    private class FrequencyAdapter(
        private val frequencies: List<SnsFrequency>,
        private val mainViewModel: MainActivityViewModel?
    ) : RecyclerView.Adapter<FrequencyAdapter.Row>() {

        private var checked = frequencies.indexOfFirst {
            mainViewModel != null && it.count == mainViewModel.saveScheduleFrequencySelectedCount &&
                it.unit == mainViewModel.saveScheduleFrequencySelectedUnit
        }.takeIf { it >= 0 } ?: frequencies.indexOfFirst { it.isDefault == true }

        class Row(val button: RadioButton) : RecyclerView.ViewHolder(button)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Row = Row(RadioButton(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        })

        override fun onBindViewHolder(holder: Row, position: Int) {
            val frequency = frequencies[position]
            holder.button.text = frequency.displayFrequency ?: frequency.displayName
            holder.button.setOnCheckedChangeListener(null)
            holder.button.isChecked = position == checked
            holder.button.setOnClickListener {
                val previous = checked
                checked = holder.bindingAdapterPosition
                mainViewModel?.let { vm ->
                    vm.saveScheduleSelectedSnsFrequency = frequency
                    frequency.count?.let { vm.saveScheduleFrequencySelectedCount = it }
                    vm.saveScheduleFrequencySelectedUnit = frequency.unit
                }
                if (previous >= 0) notifyItemChanged(previous)
                notifyItemChanged(checked)
            }
        }

        override fun getItemCount(): Int = frequencies.size
    }

    /**
     * The buy-it-again tab's products: [products] in the buy-it-again product adapter, whose
     * "similar products" taps go to [similarProductListener]; one column in the my-list tab
     * ([isMyListTab]), two otherwise.
     */
    @JvmStatic
    @BindingAdapter(
        value = ["biaProducts", "mainViewModel", "similarProductListener", "isMyListTab", "biaViewModel", "myListViewModel"],
        requireAll = false
    )
    fun setButItAgainProductsAdapterToRecyclerView(
        recyclerView: RecyclerView,
        products: LiveData<List<ProductModel>>?,
        mainViewModel: MainActivityViewModel?,
        similarProductListener: Any?,
        isMyListTab: Boolean,
        biaViewModel: BIAViewModel?,
        myListViewModel: MyListViewModel?
    ) {
        val adapter = recyclerView.adapter as? BuyItAgainProductsAdapter ?: BuyItAgainProductsAdapter(
            mainViewModel,
            similarProductListener as? BuyItAgainProductsAdapter.BiaSimilarProductListener,
            myListViewModel,
            biaViewModel
        ).also {
            recyclerView.layoutManager = if (isMyListTab) LinearLayoutManager(recyclerView.context)
            else GridLayoutManager(recyclerView.context, 2)
            recyclerView.adapter = it
        }
        adapter.updateData(products?.value)
    }

    /**
     * The cart's rows ([rows]: department headings and products) in the cart adapter: taps go to
     * [onClick], the rows' actions to [cartViewModel]. Products recommended for the cart
     * ([personalizedProducts], with their [recommendationListener]) are shown by the cart screen,
     * not in these rows.
     */
    @JvmStatic
    @BindingAdapter(
        value = ["cartRows", "onClick", "cartViewModel", "mainViewModel", "personalizedProducts", "recommendationListener"],
        requireAll = false
    )
    fun setCartListItemRecyclerViewProperties(
        recyclerView: RecyclerView,
        rows: List<BaseUiModel>?,
        onClick: Any?,
        cartViewModel: Any?,
        mainViewModel: MainActivityViewModel?,
        @Suppress("UNUSED_PARAMETER") personalizedProducts: List<ProductModel>?,
        @Suppress("UNUSED_PARAMETER") recommendationListener: Any?
    ) {
        (recyclerView.adapter as? CartV2Adapter)?.let {
            it.refreshItems(rows.orEmpty())
            return
        }
        if (mainViewModel == null || onClick !is OnClick<*> || cartViewModel !is CartViewModelV2) return
        if (recyclerView.layoutManager == null) recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        @Suppress("UNCHECKED_CAST")
        recyclerView.adapter = CartV2Adapter(rows.orEmpty(), onClick as OnClick<BaseUiModel>, mainViewModel, cartViewModel)
    }

    /** The diet or allergy choices of the preference screen; a tap reaches its view model. */
    @JvmStatic
    @BindingAdapter(value = ["dietPrefs", "dietViewModel"], requireAll = false)
    fun setDietPreferenceRecyclerViewProperties(
        recyclerView: RecyclerView, prefs: List<DietaryUiModel>?, viewModel: DietPreferencesViewModel?
    ) {
        (recyclerView.adapter as? DietaryPreferenceAdapter)?.let {
            it.setData(prefs.orEmpty())
            it.notifyDataSetChanged()
            return
        }
        if (viewModel == null) return
        if (recyclerView.layoutManager == null) recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.adapter = DietaryPreferenceAdapter(prefs.orEmpty(), viewModel)
    }

    /** The same for the cart and its non-SNAP items' sheet, which pass no recommendations. */
    @JvmStatic
    fun setCartListItemRecyclerViewProperties(
        recyclerView: RecyclerView, rows: List<BaseUiModel>?, onClick: Any?, cartViewModel: Any?,
        mainViewModel: MainActivityViewModel?, @Suppress("UNUSED_PARAMETER") isNonSnapList: Boolean
    ) = setCartListItemRecyclerViewProperties(recyclerView, rows, onClick, cartViewModel, mainViewModel, null, null)

    /** The clipped deals of a category: the rows hand to the list's deals adapter (set by the screen). */
    @JvmStatic
    @BindingAdapter(value = ["clippedDeals", "viewModel"], requireAll = false)
    fun setClippedDealsListAdapterToRecyclerView(
        recyclerView: RecyclerView,
        clippedDeals: LiveData<List<BaseUiModel>>?,
        viewModel: ClippedDealsDetailViewModel?
    ) {
        val mainViewModel = mainActivityViewModelOf(recyclerView)
        showUiModelRows(recyclerView, clippedDeals?.value, viewModel, mainViewModel)
    }

    /**
     * Rows drawn by their own data-binding layouts: each row's layout is its [BaseUiModel.uiType];
     * the row's model is bound to the layout's model variable (model, uiModel, data or item), its index to position,
     * and [listener] to its listener variable (listener, onClick, clickListener, viewModel), those the
     * layout declares with a type they have. For lists whose screens give no adapter of their own.
     */
    private class BoundRowsAdapter(private val listener: Any?) : RecyclerView.Adapter<BoundRowsAdapter.Holder>() {

        class Holder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)

        var rows: List<BaseUiModel> = emptyList()
            set(value) {
                field = value
                notifyDataSetChanged()
            }

        override fun getItemCount(): Int = rows.size

        override fun getItemViewType(position: Int): Int = rows[position].uiType

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
            Holder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), viewType, parent, false))

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val row = rows[position]
            MODEL_VARIABLES.forEach { bindVariable(holder.binding, it, row) }
            bindVariable(holder.binding, "position", position)
            if (listener != null) LISTENER_VARIABLES.forEach { bindVariable(holder.binding, it, listener) }
            holder.binding.executePendingBindings()
        }

        /** Sets the layout's variable [name] to [value] when the layout declares it with a type [value] has. */
        private fun bindVariable(binding: ViewDataBinding, name: String, value: Any) {
            val setter = "set" + name.replaceFirstChar { it.uppercaseChar() }
            binding.javaClass.methods
                .firstOrNull { it.name == setter && it.parameterTypes.size == 1 && it.parameterTypes[0].kotlin.javaObjectType.isInstance(value) }
                ?.invoke(binding, value)
        }

        private companion object {
            val MODEL_VARIABLES = listOf("model", "uiModel", "data", "item")
            val LISTENER_VARIABLES = listOf("listener", "onClick", "clickListener", "viewModel", "viewmodel")
        }
    }

    /** Shows [rows] in [recyclerView] through one [BoundRowsAdapter] (rows' clicks to [listener]). */
    private fun showBoundRows(recyclerView: RecyclerView, rows: List<BaseUiModel>?, listener: Any?, horizontal: Boolean = false) {
        val adapter = recyclerView.adapter as? BoundRowsAdapter
            ?: recyclerView.attach(BoundRowsAdapter(listener), horizontal)
        adapter.rows = rows.orEmpty()
    }

    /** Rows of an image (from a url) with an optional title and subtitle below it, built in code. */
    private class ImageTextRowsAdapter(
        private val imageSizeDp: Float
    ) : RecyclerView.Adapter<ImageTextRowsAdapter.Holder>() {

        /** A row: image url, title, subtitle. */
        data class Row(val imageUrl: String?, val title: String? = null, val subtitle: String? = null)

        class Holder(view: LinearLayout, val image: ImageView, val title: TextView, val subtitle: TextView) :
            RecyclerView.ViewHolder(view)

        var rows: List<Row> = emptyList()
            set(value) {
                field = value
                notifyDataSetChanged()
            }

        override fun getItemCount(): Int = rows.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
            val context = parent.context
            val size = (imageSizeDp * context.resources.displayMetrics.density).toInt()
            val image = ImageView(context).apply {
                layoutParams = LinearLayout.LayoutParams(size, size)
                scaleType = ImageView.ScaleType.CENTER_CROP
            }
            val title = TextView(context)
            val subtitle = TextView(context)
            val row = LinearLayout(context).apply {
                orientation = LinearLayout.VERTICAL
                val padding = size / 10
                setPadding(padding, padding, padding, padding)
                addView(image)
                addView(title)
                addView(subtitle)
            }
            return Holder(row, image, title, subtitle)
        }

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val row = rows[position]
            bindImageFromUrl(holder.image, row.imageUrl)
            holder.title.text = row.title.orEmpty()
            holder.title.visibility = if (row.title.isNullOrBlank()) View.GONE else View.VISIBLE
            holder.subtitle.text = row.subtitle.orEmpty()
            holder.subtitle.visibility = if (row.subtitle.isNullOrBlank()) View.GONE else View.VISIBLE
        }
    }

    /** Shows [rows] in [recyclerView] as a horizontal strip of [ImageTextRowsAdapter] rows. */
    private fun showImageTextRows(recyclerView: RecyclerView, rows: List<ImageTextRowsAdapter.Row>, imageSizeDp: Float) {
        val adapter = recyclerView.adapter as? ImageTextRowsAdapter
            ?: recyclerView.attach(ImageTextRowsAdapter(imageSizeDp), horizontal = true)
        adapter.rows = rows
    }

    /** Size (dp) of an order's item thumbnails. */
    private const val ORDER_ITEM_IMAGE_DP = 48f

    /** Size (dp) of a fresh pass "save on" image. */
    private const val FP_SAVING_IMAGE_DP = 96f

    /** The pictures of an order's items, in a row. */
    @JvmStatic
    @BindingAdapter("imageUrlsList")
    fun setImageUrlsList(recyclerView: RecyclerView, imageUrls: List<String>?) =
        showImageTextRows(recyclerView, imageUrls.orEmpty().map { ImageTextRowsAdapter.Row(it) }, ORDER_ITEM_IMAGE_DP)

    /** What fresh pass members save on (image, title, subtitle), in a horizontal carousel. */
    @JvmStatic
    @JvmSuppressWildcards
    @BindingAdapter("fpSavingsOffItems")
    fun setRecyclerViewAdapterForFPSavingsOffCarousel(recyclerView: RecyclerView, items: MutableLiveData<List<FPSavingOffUiModel>>?) =
        showImageTextRows(
            recyclerView,
            items?.value.orEmpty().map { ImageTextRowsAdapter.Row(it.imageUrl, it.title, it.subtitle) },
            FP_SAVING_IMAGE_DP
        )

    /** The fresh pass benefits of a member's plan, in a horizontal carousel. */
    @JvmStatic
    @JvmSuppressWildcards
    @BindingAdapter("fpBenefitsCarouselItems")
    fun setRecyclerViewAdapterForFPBenefitsCarousel(recyclerView: RecyclerView, items: MutableLiveData<List<FPBenefitsCarouselItemModel>>?) =
        showBoundRows(recyclerView, items?.value, null, horizontal = true)

    /** The fresh pass screen's rows, through [FPAdapter]; taps go to [viewModel]. */
    @JvmStatic
    @JvmSuppressWildcards
    @BindingAdapter("fpLiveData", "fpBaseViewModel")
    fun setRecyclerViewPropertiesForFP(recyclerView: RecyclerView, liveData: LiveData<List<BaseUiModel>>?, viewModel: FPBaseViewModel?) {
        viewModel ?: return
        val adapter = recyclerView.adapter as? FPAdapter
            ?: recyclerView.attach(FPAdapter(emptyList(), viewModel as OnClick<BaseUiModel>, viewModel))
        adapter.submitList(liveData?.value.orEmpty())
    }

    /** A list of the account screen (its preferences, orders or legal and help rows); taps go to [viewModel]. */
    @JvmStatic
    @JvmSuppressWildcards
    @BindingAdapter("myAccountLiveData", "myAccountViewModel")
    fun setRecyclerViewPropertiesForMyAccountLegalHelpScreen(
        recyclerView: RecyclerView,
        liveData: LiveData<List<BaseUiModel>>?,
        viewModel: com.gg.uma.feature.myaccount.viewmodel.MyAccountViewModel?
    ) {
        viewModel ?: return
        recyclerView.attach(
            com.gg.uma.feature.myaccount.adapter.MyAccountAdapter(viewModel as OnClick<BaseUiModel>, liveData?.value.orEmpty())
        )
    }

    /** The refunded items of a refund's confirmation. */
    @JvmStatic
    @BindingAdapter("refundOrderConfirmationList")
    fun setRefundOrderConfirmationRecyclerView(recyclerView: RecyclerView, rows: List<*>?) =
        showBoundRows(recyclerView, rows.orEmpty().filterIsInstance<BaseUiModel>(), null)

    /** An item's replacement choices in the order's item details; taps go to [viewModel]. */
    @JvmStatic
    @BindingAdapter("itemDetailsSubSections", "itemDetailsViewModel")
    fun setItemDetailsSubSections(recyclerView: RecyclerView, items: List<BaseUiModel>?, viewModel: ItemDetailsViewModel?) =
        showBoundRows(recyclerView, items, viewModel)

    /** The gas stations near the member ([liveData]'s rows); taps go to the screen's [viewModel]. */
    @JvmStatic
    @BindingAdapter("stationListLiveData", "gasStationViewModel")
    fun setGasStationAdapterToRecyclerView(recyclerView: RecyclerView, liveData: LiveData<RecyclerDataWrapper>?, viewModel: Any?) =
        showBoundRows(recyclerView, liveData?.value?.dataList, viewModel)

    /** The scan settings ([liveData]'s rows, through [ScanSettingAdapter] on the scan settings screen); taps go to the settings screen's [viewModel]. */
    @JvmStatic
    @BindingAdapter("settingListLiveData", "inAppSettingsViewModel")
    fun setScanSettingAdapterToRecyclerView(recyclerView: RecyclerView, liveData: LiveData<RecyclerDataWrapper>?, viewModel: Any?) {
        if (viewModel is ScanSettingViewModel) {
            recyclerView.attach(ScanSettingAdapter(liveData?.value?.dataList.orEmpty(), viewModel as OnClick<BaseUiModel>))
        } else {
            showBoundRows(recyclerView, liveData?.value?.dataList, viewModel)
        }
    }

    /** The "see all" bottom sheet's rows; taps go to the sheet's [viewModel]. */
    @JvmStatic
    @BindingAdapter("seeAllList", "seeAllViewModel")
    fun setSeeAllBottomSheetRecyclerViewProperties(recyclerView: RecyclerView, rows: List<BaseUiModel>?, viewModel: Any?) =
        showBoundRows(recyclerView, rows, viewModel)

    /** The same sheet with a [subTitle], which screen readers say for the list. */
    @JvmStatic
    @BindingAdapter("seeAllList", "seeAllViewModel", "seeAllSubTitle")
    fun setSeeAllBottomSheetRecyclerViewPropertiesV2(recyclerView: RecyclerView, rows: List<BaseUiModel>?, viewModel: Any?, subTitle: String?) {
        recyclerView.contentDescription = subTitle
        showBoundRows(recyclerView, rows, viewModel)
    }

    /** A marketplace seller search's suggestions; taps go to the search's [viewModel]. */
    @JvmStatic
    @BindingAdapter("marketplaceSearchSuggestions", "sellerSearchViewModel")
    fun setMarketplaceSearchSuggestionsRecyclerViewProperties(recyclerView: RecyclerView, suggestions: List<BaseUiModel>?, viewModel: Any?) =
        showBoundRows(recyclerView, suggestions, viewModel)

    /** The wine shop search's suggestions; taps go to the search's [viewModel]. */
    @JvmStatic
    @BindingAdapter("wineSearchSuggestions", "wineShopSearchViewModel")
    fun setWineSearchSuggestionsRecyclerViewProperties(recyclerView: RecyclerView, suggestions: List<BaseUiModel>?, viewModel: Any?) =
        showBoundRows(recyclerView, suggestions, viewModel)

    /** The member's past orders (or in-store purchases); shown from row [scrollToPosition]. */
    @JvmStatic
    @BindingAdapter("orderHistoryItems", "orderHistoryViewModel", "scrollToPosition")
    fun setRecyclerViewPropertiesForOrderHistory(recyclerView: RecyclerView, items: List<*>?, viewModel: Any?, scrollToPosition: Int) {
        val rows = items.orEmpty().filterIsInstance<BaseUiModel>()
        showBoundRows(recyclerView, rows, viewModel)
        if (scrollToPosition in rows.indices) recyclerView.scrollToPosition(scrollToPosition)
    }

    /** The order history's sections and orders; taps go to its [viewModel]. */
    @JvmStatic
    @BindingAdapter("orderHistoryItems", "orderHistoryViewModel")
    fun setRecyclerViewPropertiesForOrderHistory(recyclerView: RecyclerView, items: List<*>?, viewModel: Any?) {
        @Suppress("UNCHECKED_CAST")
        val adapter = recyclerView.adapter as? NewOrderHistoryAdapter
            ?: recyclerView.attach(NewOrderHistoryAdapter(viewModel as? OnClickAction<Any> ?: return), false)
        adapter.setData(items.orEmpty().filterIsInstance<BaseUiModel>())
    }

    /** A product list (aisle) screen's rows: the home-style list, its clicks going to [fragment]. */
    @JvmStatic
    @BindingAdapter("aemZoneLiveData", "productListFragment", "mainActivityViewModel")
    fun setRecyclerViewPropertiesForBaseProductList(
        recyclerView: RecyclerView,
        liveData: LiveData<RecyclerDataWrapper>?,
        fragment: Any?,
        mainViewModel: MainActivityViewModel?
    ) = setRecyclerViewPropertiesForHomeScreen(recyclerView, liveData, fragment, mainViewModel, false)

    /** A review's photos and videos; the review's CTA listener hears the taps. */
    @JvmStatic
    @BindingAdapter(value = ["reviewMedia", "reviewUiModel", "reviewCard", "productReviewMediaListener"], requireAll = false)
    fun setReviewMediaListItemRecyclerViewProperties(
        recyclerView: RecyclerView,
        media: List<*>?,
        @Suppress("UNUSED_PARAMETER") review: Any?,
        @Suppress("UNUSED_PARAMETER") reviewCard: Any?,
        listener: ProductReviewCTAListener?
    ) {
        val rows = media.orEmpty().filterIsInstance<BaseUiModel>()
        recyclerView.visibility = if (rows.isEmpty()) View.GONE else View.VISIBLE
        showBoundRows(recyclerView, rows, listener, horizontal = true)
    }

    /** Products recommended for the order just placed, in a carousel; adds go to [listener]. */
    @JvmStatic
    @BindingAdapter("recommendedProducts", "mainActivityViewModel", "recommendedProductListener")
    fun setRecommendationProductListRecyclerViewProperties(
        recyclerView: RecyclerView,
        products: List<ProductModel>?,
        mainViewModel: MainActivityViewModel?,
        listener: Any?
    ) {
        val adapter = recyclerView.adapter as? ProductAdapter ?: run {
            mainViewModel ?: return
            recyclerView.attach(ProductAdapter(mainViewModel, listener as? ProductListener), horizontal = true)
        }
        adapter.setData(products.orEmpty())
    }

    /**
     * The pending order's SNAP EBT line ([text], e.g. "Pay with SNAP EBT at ..."): a tap opens the
     * order's SNAP payment web page in the browser.
     */
    @JvmStatic
    @BindingAdapter("snapEbtText", "snapEbtClickListener", "snapEbtOrder")
    fun setSnapEbt2ClickToGotoWebPage(textView: TextView, text: String?, @Suppress("UNUSED_PARAMETER") clickListener: Any?, order: OrderDetails?) {
        textView.text = text.orEmpty()
        val url = order?.snap2WebUrl
        if (url.isNullOrBlank()) {
            textView.setOnClickListener(null)
            return
        }
        textView.setOnClickListener { view ->
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            try {
                view.context.startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                // No browser on the device: the line stays as it is.
            }
        }
    }

    /** The product details page's rows ([liveData]). */
    @JvmStatic
    @BindingAdapter("pdpLiveData", "mainActivityViewModel", "productDetailsViewModel", "requiredOptionSelectedListener")
    fun setProductDetailsRecyclerView(
        recyclerView: RecyclerView,
        liveData: LiveData<RecyclerDataWrapper>?,
        mainViewModel: MainActivityViewModel?,
        viewModel: ProductDetailsViewModelV2?,
        listener: ProductDetailsAdapter.RequiredOptionSelectedListener?
    ) = showProductDetailsRows(recyclerView, liveData?.value?.dataList, mainViewModel, viewModel, listener)

    /** A made-to-order modifier's options ([options]), each row a choice reported to [listener]. */
    @JvmStatic
    @BindingAdapter("mtoOptionList", "mainActivityViewModel", "productDetailsViewModel", "requiredOptionSelectedListener")
    fun setMtoOptionListRecyclerView(
        recyclerView: RecyclerView,
        options: List<BaseUiModel>?,
        mainViewModel: MainActivityViewModel?,
        viewModel: ProductDetailsViewModelV2?,
        listener: ProductDetailsAdapter.RequiredOptionSelectedListener?
    ) = showProductDetailsRows(recyclerView, options, mainViewModel, viewModel, listener)

    private fun showProductDetailsRows(
        recyclerView: RecyclerView,
        rows: List<BaseUiModel>?,
        mainViewModel: MainActivityViewModel?,
        viewModel: ProductDetailsViewModelV2?,
        listener: ProductDetailsAdapter.RequiredOptionSelectedListener?
    ) {
        rows ?: return
        val adapter = recyclerView.adapter as? ProductDetailsAdapter ?: run {
            if (mainViewModel == null || viewModel == null || listener == null) return
            recyclerView.attach(ProductDetailsAdapter(rows, mainViewModel, viewModel, listener))
        }
        adapter.setProductDetailsData(rows)
    }

    /**
     * One closable chip per (name, preference code) in [list], in order; closing a chip removes it
     * and hands its code to [listener] (the dietary picked-for-you screen's chips).
     */
    @JvmStatic
    @BindingAdapter("chipsList", "chipListener")
    fun setChipsList(chipGroup: ChipGroup, list: List<Pair<String, String>>?, listener: ((String) -> Unit)?) {
        chipGroup.removeAllViews()
        list?.forEach { (name, code) ->
            chipGroup.addView(Chip(chipGroup.context).apply {
                text = name
                isCloseIconVisible = true
                setOnCloseIconClickListener {
                    chipGroup.removeView(this)
                    listener?.invoke(code)
                }
            })
        }
    }
}
