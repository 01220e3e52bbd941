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
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.RecyclerDataWrapper
import com.gg.uma.base.listener.OnClick
import com.gg.uma.feature.dashboard.home.adapter.HomeDataAdapter
import com.gg.uma.feature.dashboard.home.uimodel.HeroCarouselUiModel
import com.gg.uma.feature.mylist.MyListItemUiModel
import com.gg.uma.feature.mylist.model.MyProductListUiModel
import com.gg.uma.feature.search.SearchEntryViewModel
import com.gg.uma.feature.search.adapter.SearchSuggestionsAdapter
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.util.formatCurrency
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel

/** Binding adapters of the dashboard's views. */
object DataBindingAdapter {

    /** Shows a marketplace seller's logo from [logoUrl]; nothing without one. */
    @JvmStatic
    @BindingAdapter("sellerLogo")
    fun bindSellerLogo(imageView: ImageView, logoUrl: String?) {
        if (logoUrl.isNullOrBlank()) {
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
}
