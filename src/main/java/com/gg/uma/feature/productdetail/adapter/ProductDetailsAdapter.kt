/*
 * Shows a product page as a RecyclerView list and records the option choices made on it. Each
 * item's uiType is used as both its view type and its layout id, and that choice decides which
 * inner view holder binds it. The holders share mutable selection state on the adapter
 * (mSelectedItem, lastSelectedPos, selectedItemId, mSelectedItemList, addOnCharges). They also
 * write a selection map and an additional-charges total in ProductDetailsViewModelV2, so a click
 * changes the models, updates those totals and then rebinds every row. Rating values are held in
 * Compose state, so calling setRatingBarData recomposes the rating bar without rebinding the row.
 */
package com.gg.uma.feature.productdetail.adapter

import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.GradientDrawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.text.style.TextAlign
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.core.widget.doAfterTextChanged
import androidx.core.widget.doOnTextChanged
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.adapter.BaseRecyclerAdapter
import com.gg.uma.base.viewholder.BaseRefreshCartCountViewHolder
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.extension.applyAccessibilityDelegate
import com.gg.uma.feature.productdetail.uimodel.CustomizedMTOPDPDataMapper
import com.gg.uma.feature.productdetail.uimodel.MTOModifiersUiModel
import com.gg.uma.feature.productdetail.uimodel.MTOOffersUiModel
import com.gg.uma.feature.productdetail.uimodel.MTOOptionsUiModel
import com.gg.uma.feature.productdetail.uimodel.ProductDetailUiModel
import com.gg.uma.feature.productdetail.uimodel.ProductDetailWarningUiModel
import com.gg.uma.feature.productdetail.viewmodel.ProductDetailsViewModelV2
import com.gg.uma.util.DividerItemDecoration
import com.dornerel.coreui.customviews.multipleImages.listener.MultipleImageAnalyticsListener
import com.dornerel.coreui.customviews.multipleImages.model.MultipleImgModel
import com.dornerel.coreui.pantry.components.link.LinkToken
import com.dornerel.coreui.pantry.components.link.PDSLink
import com.dornerel.coreui.pantry.components.ratingbar.PDSRatingBar
import com.dornerel.coreui.pantry.components.text.TextToken
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.InflateViewholderPdpPreferencesBinding
import com.dornerel.mcommerce.android.databinding.ItemMtoCheckboxLayoutBinding
import com.dornerel.mcommerce.android.databinding.ItemMtoModifierHeaderLayoutBinding
import com.dornerel.mcommerce.android.databinding.ItemMtoOffersBinding
import com.dornerel.mcommerce.android.databinding.ItemMtoRadioBtnLayoutBinding
import com.dornerel.mcommerce.android.databinding.ViewholderPdpDetailsBinding
import com.dornerel.mcommerce.android.databinding.ViewholderPdpWarningsBinding
import com.dornerel.mcommerce.android.util.BannerUtils
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.util.doInUI
import com.dornerel.mcommerce.android.util.isNull
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel
import compose.PDSGlobal
import kotlin.math.roundToInt

/**
 * The constructor takes the initial rows, the two view models that the bindings and click handlers
 * read and write, and a listener. The listener is told each time a click leaves a required option
 * group satisfied.
 */
@Suppress("USELESS_CAST")
class ProductDetailsAdapter(
    var itemList: List<BaseUiModel>,
    val mainActivityViewModel: MainActivityViewModel,
    val productDetailsViewModelV2: ProductDetailsViewModelV2,
    var isRequiredOptionSelectedListener: RequiredOptionSelectedListener
) : BaseRecyclerAdapter<BaseUiModel>() {
    companion object {
        /**
         * This value is passed when the description is already expanded.
         * appendShowMoreLessToDetail treats any limit of 0 or less as "keep the whole text".
         */
        const val MAX_BODY_LINE_COLLAPSE_DESCRIPTION = 0
        /**
         * This value is passed when the description is collapsed, so text longer than three lines
         * is cut after the third line.
         */
        const val MAX_BODY_LINE_EXPAND_DESCRIPTION = 3
        /**
         * Caps the offers row at three entries, taken after sorting by end date.
         */
        private const val MAX_LIMIT = 3
    }

    /**
     * Running total of checkbox option prices that this adapter has added to the view model's
     * additional charges. Choosing a "No " option subtracts this total from the view model and
     * resets it to zero.
     */
    var addOnCharges: Double = 0.0
    /**
     * An option whose name starts with this prefix excludes every other checkbox in its group.
     */
    val NO_TOPPINGS_SPREADS = "No "
    /**
     * Adapter position of the checked radio option, or -1 when none has been chosen yet.
     */
    var mSelectedItem = -1
    /**
     * upcId of the radio option tapped last. It keeps row 0 from being reset when row 0 is the
     * option the user tapped.
     */
    var selectedItemId = ""
    /**
     * Position of the radio option selected before the latest tap. Its price is subtracted when a
     * new option is chosen.
     */
    var lastSelectedPos = -1
    /**
     * Checkbox selections shared by every checkbox holder of this adapter. The same instance is
     * stored in the view model's selection map.
     */
    var mSelectedItemList = ArrayList<BaseUiModel>()

    /**
     * Seeded once from the view model. setRatingBarWrapper reads .value, so later writes trigger
     * recomposition.
     */
    var productAvgRating: MutableState<String> = mutableStateOf(productDetailsViewModelV2.getProductAvgRating())
    var productReviewCount: MutableIntState = mutableIntStateOf(productDetailsViewModelV2.getProductReviewCount())
    var reviewsEnabled: MutableState<Boolean> = mutableStateOf(productDetailsViewModelV2.getReviewsEnabled())

    /**
     * Updates all three rating states together. A visible rating bar recomposes and re-runs its
     * show/hide check.
     */
    fun setRatingBarData(rating: String, totalCount: Int, shouldReviewsEnabled: Boolean) {
        productAvgRating.value = rating
        productReviewCount.intValue = totalCount
        reviewsEnabled.value = shouldReviewsEnabled
    }

    /**
     * viewType is the layout id from getItemViewType. Each holder is cast to
     * BaseViewHolder<BaseUiModel>, so items bound to the option and modifier layouts must really
     * be MTOOptionsUiModel or MTOModifiersUiModel. Otherwise onBindData fails with a
     * ClassCastException.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<BaseUiModel> {
        return when (viewType) {
            R.layout.viewholder_pdp_details -> ProductDetailsViewHolder(
                ViewholderPdpDetailsBinding.inflate(
                    LayoutInflater.from(
                        parent.context
                    ), parent, false
                )
            ) as BaseViewHolder<BaseUiModel>

            R.layout.viewholder_pdp_warnings -> ProductDetailsWarningViewHolder(
                ViewholderPdpWarningsBinding.inflate(
                    LayoutInflater.from(
                        parent.context
                    ), parent, false
                )
            ) as BaseViewHolder<BaseUiModel>
            R.layout.inflate_viewholder_pdp_preferences -> ProductDetailsPreferenceViewHolder(
                InflateViewholderPdpPreferencesBinding.inflate(
                    LayoutInflater.from(
                        parent.context
                    ), parent, false
                )
            ) as BaseViewHolder<BaseUiModel>
            // This layout is inflated through DataBindingUtil with viewType as the layout id. The
            // !! turns a null binding into an immediate exception.
            R.layout.item_mto_modifier_header_layout -> ItemMtoModifiersHeaderViewHolder(
                DataBindingUtil.inflate(
                        LayoutInflater.from(parent.context),
                        viewType,
                        parent,
                        false
                    )!!
            ) as BaseViewHolder<BaseUiModel>
            R.layout.item_mto_offers -> ItemMtoOffersViewHolder(
                ItemMtoOffersBinding.inflate(
                    LayoutInflater.from(
                        parent.context
                    ), parent, false
                )
            ) as BaseViewHolder<BaseUiModel>
            R.layout.item_mto_checkbox_layout -> ItemMtoCheckboxViewHolder(
                DataBindingUtil.inflate(
                        (LayoutInflater.from(parent.context)),
                        viewType,
                        parent,
                        false
                    )!!
            ) as BaseViewHolder<BaseUiModel>
            R.layout.item_mto_radio_btn_layout -> ItemMtoRadioBtnViewHolder(
                DataBindingUtil.inflate(
                        (LayoutInflater.from(parent.context)),
                        viewType,
                        parent,
                        false
                    )!!
            ) as BaseViewHolder<BaseUiModel>
            else -> {
                // A uiType with no matching layout branch stops the list from being built.
                throw IllegalArgumentException("Invalid View type: $viewType")
            }
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder<BaseUiModel>, position: Int) {
        holder.onBindData(itemList[position])
    }

    override fun getItemCount(): Int = itemList.size

    /**
     * The model's uiType must be one of the layout ids handled in onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return itemList[position].uiType
    }

    /**
     * Replaces the whole list and redraws every row. The positions kept in mSelectedItem and
     * lastSelectedPos refer to rows of this list.
     */
    fun setProductDetailsData(itemList: List<BaseUiModel>) {
        this.itemList = itemList
        notifyDataSetChanged()
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // The divider is added only when the second row is an offers section. Existing decorations
        // are removed first so that repeated attaches do not stack dividers. This runs only on
        // attach, so a later setProductDetailsData call does not re-check it.
        if (itemList.size > 1 && itemList[1] is MTOOffersUiModel) {
            while (recyclerView.itemDecorationCount > 0) {
                recyclerView.removeItemDecorationAt(0)
            }
            recyclerView.addItemDecoration(DividerItemDecoration(ContextCompat.getDrawable(recyclerView.context, R.drawable.bg_divider_for_pdp), false, true))
        }
    }

    /**
     * Binds the main product row, including images, the expandable description and the optional
     * star rating bar.
     */
    inner class ProductDetailsViewHolder(private val binding: ViewholderPdpDetailsBinding) : BaseViewHolder<BaseUiModel>(binding.root) {
        override fun onBindData(data: BaseUiModel) {
            val detail = data as ProductDetailUiModel
            binding.uiModel = detail
            binding.mainViewModel = mainActivityViewModel
            binding.viewModel = productDetailsViewModelV2
            binding.multipleImgView.setMultipleImageAnalyticsListener(multipleImageAnalyticsListener())
            // Only a row with a cfTitle gets the show more/less link. LinkMovementMethod is what
            // lets the ClickableSpan receive taps.
            detail.cfTitle?.let {
                binding.tvProductDescription.movementMethod = LinkMovementMethod.getInstance()
                getDetailContent(detail)
            }
            getRatingBarComponent()
            // Applies pending data-binding values right away instead of waiting for the next
            // frame.
            doInUI(productDetailsViewModelV2) {
                binding.executePendingBindings()
            }

        }

        /**
         * Compose content is set again on every bind. With the feature flag off, the compose view
         * is hidden and nothing is composed.
         */
        fun getRatingBarComponent() {
            if (UtilFeatureFlagRetriever.isStandardFiveStarOnPDPEnabled) {
                binding.ivReviewSummaryCompose.visibility = View.VISIBLE
                binding.ivReviewSummaryCompose.setContent {
                    setRatingBarWrapper()
                }
            } else {
                binding.ivReviewSummaryCompose.visibility = View.GONE
            }
        }

        @Composable
        internal fun setRatingBarWrapper() {
            if (reviewsEnabled.value &&
                productAvgRating.value.isNotEmpty() &&
                productAvgRating.value.toDouble().roundToInt() > 0 &&
                productReviewCount.intValue > 0
            ) {
                val rating = productAvgRating.value.toDouble()
                // The formatted rating and the review-count plural are joined into a single label.
                // clearAndSetSemantics drops the semantics of the stars and the link, so a screen
                // reader reads the focusable row as one item.
                val contentDescription = String.format(
                    BannerUtils.getString(R.string.pdp_rating_bar_content_description),
                    rating
                )
                val reviewPluraleStringAcc = pluralStringResource(
                    id = R.plurals.rating_bar_total_reviews,
                    count = productReviewCount.intValue,
                    productReviewCount.intValue
                )
                Row(
                    modifier = Modifier
                        .focusable()
                        .clearAndSetSemantics {
                            this.contentDescription = "$contentDescription $reviewPluraleStringAcc"
                        },
                    horizontalArrangement = Arrangement.spacedBy(PDSGlobal.space100),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    PDSRatingBar(
                        modifier = Modifier,
                        starRating = rating,
                        currentRating = rating.toString(),
                        textToken = TextToken.Size.Small,
                        filledDrawableResId = com.dornerel.andztp.R.drawable.star_reviews_filled_16,
                        halfFilledDrawableResId = com.dornerel.andztp.R.drawable.star_reviews_half_16,
                        defaultDrawableResId = com.dornerel.andztp.R.drawable.star_reviews_outlined_16
                    )

                    // Same plural as the accessibility label, used here as the visible link text.
                    val reviewPlural = pluralStringResource(
                        id = R.plurals.rating_bar_total_reviews,
                        count = productReviewCount.intValue,
                        productReviewCount.intValue
                    )

                    // The link's click handler checks reviewsEnabled again at tap time, so a state
                    // change after composition still blocks navigation.
                    PDSLink(
                        text = reviewPlural,
                        modifier = Modifier.focusable(),
                        color = LinkToken.Color.NeutralMedium,
                        size = LinkToken.Size.Small,
                        textAlign = TextAlign.Center,
                        onClick = {
                            if (reviewsEnabled.value) {
                                mainActivityViewModel.navigatetoRatingBarOnPDPClicked()
                            }
                        }
                    )
                }
            }

        }

        /**
         * When expanded, the full text is kept and "show less" is appended. When collapsed, the
         * text is cut to three lines and "show more" is appended.
         */
        private fun getDetailContent(detail: ProductDetailUiModel) {
            if (detail.isExpanded) {
                appendShowMoreLessToDetail(
                    detail,
                    binding.tvProductDescription,
                    MAX_BODY_LINE_COLLAPSE_DESCRIPTION,
                    Settings.GetSingltone().appContext.resources.getString(R.string.show_less_product_detail)
                )
            } else {
                appendShowMoreLessToDetail(
                    detail,
                    binding.tvProductDescription,
                    MAX_BODY_LINE_EXPAND_DESCRIPTION, Settings.GetSingltone().appContext.resources.getString(R.string.show_more_product_detail)
                )
            }
        }

        private fun appendShowMoreLessToDetail(detail: ProductDetailUiModel, tv: AppCompatTextView, maxLine: Int, expandText: String) {
            tv.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    tv.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    // With no line limit the whole text is kept, otherwise it is cut after maxLine lines
                    val shownText: CharSequence = when {
                        maxLine <= 0 -> tv.text
                        tv.lineCount > maxLine -> tv.text.subSequence(
                            0,
                            (tv.layout.getLineEnd(maxLine - 1) - expandText.length - 1).coerceAtLeast(0)
                        )
                        else -> return
                    }
                    // Tapping the appended text flips isExpanded and rebinds only this row.
                    // getDetailContent then runs again in the other mode.
                    val toggleSpan = object : ClickableSpan() {
                        override fun onClick(widget: View) {
                            detail.isExpanded = !detail.isExpanded
                            notifyItemChanged(absoluteAdapterPosition)
                        }
                    }
                    tv.text = SpannableStringBuilder(shownText)
                        .append(" ")
                        .append(expandText, toggleSpan, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            })
        }

        private fun multipleImageAnalyticsListener() = object : MultipleImageAnalyticsListener<MultipleImgModel> {
            override fun onItemSelected(position: Int) {
            }

            override fun onShareSelected() {
            }

            override fun onPageChange(position: Int) {
            }
        }
    }

    /**
     * Offers are sorted by endDate, earliest first, and the first three are kept. Five offers
     * therefore show the three that end soonest. A new inner adapter is created on every bind.
     */
    inner class ItemMtoOffersViewHolder(private val viewBinding: ItemMtoOffersBinding) : BaseViewHolder<BaseUiModel>(viewBinding.root) {
        override fun onBindData(data: BaseUiModel) {
            data as MTOOffersUiModel
            val list = data.offerList.sortedBy { it.endDate }.take(MAX_LIMIT)
            viewBinding.mtoOfferOnThisSectionHeaderComposeView.setContent {
                MtoOfferSectionHeader(data, this@ProductDetailsAdapter)
            }
            val adapter = PDPOfferListAdapter(data = list, mainActivityViewModel = mainActivityViewModel)
            viewBinding.offersRv.adapter = adapter
        }


    }

    inner class ItemMtoModifiersHeaderViewHolder(private val viewBinding: ItemMtoModifierHeaderLayoutBinding) : BaseViewHolder<MTOModifiersUiModel>(viewBinding.root) {
        override fun onBindData(data: MTOModifiersUiModel) {

            // The options list is passed to the binding unchanged, typed as BaseUiModel for the
            // inner list.
            val list = data.options as List<BaseUiModel>
            val divider = Settings.GetSingltone().appContext?.let { ContextCompat.getDrawable(it, R.drawable.bg_divider_for_shop_tab) }
            viewBinding.optionRv.addItemDecoration(DividerItemDecoration(divider))
            viewBinding.model = data
            viewBinding.optionList = list
            viewBinding.isRequiredOptionListener = isRequiredOptionSelectedListener
            viewBinding.mainActivityVm = mainActivityViewModel
            viewBinding.productDetailsViewmodel = productDetailsViewModelV2
            // Colours the required tag from the model's selected count before the pending bindings
            // are flushed.
            updateRequiredTv(data, viewBinding.requiredTv, viewBinding.requiredContraintLayout, viewBinding.successIv)
            // Waits until the inner list has laid out. It then gives input and accessibility focus
            // to the inner row whose index equals this header's own adapter position.
            viewBinding.optionRv.post {
                viewBinding.optionRv.findViewHolderForAdapterPosition(absoluteAdapterPosition)?.itemView?.requestFocus()
                viewBinding.optionRv.findViewHolderForAdapterPosition(absoluteAdapterPosition)?.itemView?.performAccessibilityAction(AccessibilityNodeInfoCompat.ACTION_ACCESSIBILITY_FOCUS, null)
            }
            viewBinding.executePendingBindings()
        }

        /**
         * The branch order decides the result. For example, with minSelect 2, a count of 2 gives
         * success colours and a count of 1 gives error text. A count of -1 with minSelect 0
         * reaches the third branch, and -1 with minSelect 2 falls to else. A count of 0 with
         * minSelect 0 already satisfies the first branch. The drawable must be a shape, because it
         * is cast to GradientDrawable.
         */
        fun updateRequiredTv(data: MTOModifiersUiModel, requiredTv: TextView, requiredContraintLayout: ConstraintLayout, successIv: ImageView) {
            val shape: GradientDrawable = Settings.GetSingltone().appContext.resources.getDrawable(R.drawable.ic_pdp_mto_required_tag_bg) as GradientDrawable
            when {
                data.mRequiredOptionSelectedCount >= data.minSelect -> {
                    shape.setColor(Settings.GetSingltone().appContext.resources.getColor(R.color.mto_required_success_bg, null))
                    requiredContraintLayout.background = shape
                    requiredTv.setTextColor(Settings.GetSingltone().appContext.resources.getColor(R.color.mto_required_success_txt_color, null))
                    successIv.visibility = View.VISIBLE
                }
                data.mRequiredOptionSelectedCount in 0..<data.minSelect -> {
                    shape.setColor(Settings.GetSingltone().appContext.resources.getColor(R.color.mto_modifier_seperator_color, null))
                    requiredContraintLayout.background = shape
                    requiredTv.setTextColor(Settings.GetSingltone().appContext.resources.getColor(R.color.mto_required_error_txt_color, null))
                    successIv.visibility = View.GONE

                }
                data.mRequiredOptionSelectedCount == -1 && data.minSelect == 0 -> {
                    shape.setColor(Settings.GetSingltone().appContext.resources.getColor(R.color.mto_modifier_seperator_color, null))
                    requiredContraintLayout.background = shape
                    requiredTv.setTextColor(Settings.GetSingltone().appContext.resources.getColor(R.color.mto_modifier_base_calories_color, null))
                    successIv.visibility = View.GONE
                }
                else -> {
                    shape.setColor(Settings.GetSingltone().appContext.resources.getColor(R.color.pdp_mto_required_tag_bg_color, null))
                    requiredContraintLayout.background = shape
                    requiredTv.setTextColor(Settings.GetSingltone().appContext.resources.getColor(R.color.colorPrimary, null))
                    successIv.visibility = View.GONE

                }
            }
        }
    }

    inner class ItemMtoCheckboxViewHolder(val viewBinding: ItemMtoCheckboxLayoutBinding) : BaseViewHolder<MTOOptionsUiModel>(viewBinding.root) {
        var isSelected = false
        override fun onBindData(data: MTOOptionsUiModel) {
            // Restores saved selections only while the shared list is empty and the view model's
            // map has an entry for this option's group. Items the map marks as selected are copied
            // in, and other options are disabled if the restored count already equals maxSelect.
            if (mSelectedItemList.isEmpty() && !productDetailsViewModelV2.getMSelectedItemHashMap().isNullOrEmpty() && productDetailsViewModelV2.getMSelectedItemHashMap().containsKey(data.parentPositon)) {
                productDetailsViewModelV2.getMSelectedItemHashMap().get(data.parentPositon)?.map {
                    mSelectedItemList.add(it)
                }
                updateStateToDisableView(isToDisableView = true, data.maxSelect, mSelectedItemList = mSelectedItemList)
            }
            viewBinding.model = data
            viewBinding.rootLayout.alpha = if (data.isOutOfStock) 0.5f else 1f
            viewBinding.rootLayout.contentDescription = if (!data.isOutOfStock) CustomizedMTOPDPDataMapper().updateContentDescForSelectedState(data.contentDesc, false, data.isChecked) else data.contentDesc
            // Each tap ends by saving the shared list under the group, rebinding every row, and
            // notifying the listener when the required flag is set. Before that, the tap does one
            // of three things: it unchecks, it picks an exclusive "No " option, or it adds an
            // option if the group has room.
            viewBinding.checkboxMtoModifier.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    productDetailsViewModelV2.setCheckQtyOrOptionsChanged(true)

                    //If already checked, then uncheck and remove from selection list
                    if (data.isChecked) {
                        // This is computed before removal. It is true when the current size equals
                        // minSelect, meaning the tap drops the group below its minimum. For
                        // example, with minSelect 1 and one checked item, the flag is true and the
                        // count becomes 0.
                        data.isRequiredOptSelected = (mSelectedItemList.size == data.minSelect)
                        // Must run before the removal below. updateStateToDisableView acts only
                        // while the size still equals maxSelect, which is what re-enables the
                        // other options.
                        updateStateToDisableView(isToDisableView = false, data.maxSelect, mSelectedItemList = mSelectedItemList)
                        data.isChecked = false
                        mSelectedItemList.remove(data)
                        if (data.isRequiredOptSelected) data.mRequiredOptionSelectedCount = data.minSelect - 1
                        addOnCharges -= data.basePrice.toDouble()
                        productDetailsViewModelV2.setAdditionalCharges(productDetailsViewModelV2.getAdditionalCharges() - data.basePrice.toDouble())

                    } else if (data.name.startsWith(NO_TOPPINGS_SPREADS)) {
                        // A "No ..." option replaces every other selection and drops their charges
                        mSelectedItemList.clear()
                        // With the list just cleared, this unchecks every option in this adapter
                        // before the "No " option is checked.
                        updateItemList(mSelectedItemList)
                        data.isChecked = true
                        mSelectedItemList.add(data)
                        updateStateToDisableView(isToDisableView = true, data.maxSelect, mSelectedItemList = mSelectedItemList)
                        // True when the new size is at or below minSelect. The count becomes
                        // minSelect on an exact match and minSelect - 1 otherwise. For example,
                        // with minSelect 2 and size 1, the flag is true and the count is 1. With
                        // minSelect 0, the flag is false.
                        data.isRequiredOptSelected = mSelectedItemList.size == data.minSelect || mSelectedItemList.size < data.minSelect
                        if (data.isRequiredOptSelected) data.mRequiredOptionSelectedCount = if (mSelectedItemList.size == data.minSelect) data.minSelect else data.minSelect - 1
                        // Takes every previously added option price out of the view model total.
                        // The "No " option adds no price of its own.
                        productDetailsViewModelV2.setAdditionalCharges(productDetailsViewModelV2.getAdditionalCharges() - addOnCharges)
                        addOnCharges = 0.0
                    } else if (getSelectedItemSize(data.parentPositon) < data.maxSelect) {
                        data.isChecked = true
                        mSelectedItemList.add(data)
                        // Adding a regular option unchecks any "No " option and removes it from
                        // the selection.
                        removeSelectionForNoToppingsOrSpreads()

                        data.isRequiredOptSelected = mSelectedItemList.size == data.minSelect || mSelectedItemList.size < data.minSelect
                        if (data.isRequiredOptSelected) data.mRequiredOptionSelectedCount = if (mSelectedItemList.size == data.minSelect) data.minSelect else data.minSelect - 1
                        addOnCharges += data.basePrice.toDouble()
                        productDetailsViewModelV2.setAdditionalCharges(productDetailsViewModelV2.getAdditionalCharges() + data.basePrice.toDouble())
                    }
                    // Stores the same list instance, not a copy, so later changes to
                    // mSelectedItemList are also visible through the map.
                    productDetailsViewModelV2.getMSelectedItemHashMap()[data.parentPositon] = mSelectedItemList
                    // Every row is rebound so that check marks, disabled states and the required
                    // tag follow the new selection.
                    notifyItemRangeChanged(0, itemList.size)
                    if (data.isRequiredOptSelected) {
                        isRequiredOptionSelectedListener.isRequiredOptionSelected(data.parentPositon, this@ItemMtoCheckboxViewHolder.absoluteAdapterPosition, data)
                    }
                }

            })

            viewBinding.rootLayout.alpha = if (!data.isOutOfStock) 1f else 0.5f
            viewBinding.rootLayout.contentDescription = if (!data.isOutOfStock) CustomizedMTOPDPDataMapper().updateContentDescForSelectedState(data.contentDesc, false, data.isChecked) else data.contentDesc
            viewBinding.executePendingBindings()
        }

        /**
         * Counts checked options in the view model's modifier row for the given group. For
         * example, group 2 is read from index 3 when offers sit at index 1. Any other row type
         * gives 0.
         */
        private fun getSelectedItemSize(position: Int): Int {
            var count = 0
            with(productDetailsViewModelV2.pdpDataList) {
                var pos = position
                // An offers section at index 1 shifts the modifier positions by one
                if (!this.isNullOrEmpty() && this.size > 1 && this[1] is MTOOffersUiModel) {
                    pos += 1
                }
                if (!this[pos].isNull() && this[pos] is MTOModifiersUiModel) {
                    val model: MTOModifiersUiModel = (this@with[pos] as MTOModifiersUiModel)
                    model.options?.filterIsInstance(MTOOptionsUiModel::class.java)?.count { it.isChecked }?.let {
                        count = it
                    }
                }
            }
            return count
        }

        /**
         * Every row in this adapter is cast to MTOOptionsUiModel, so its list must hold only
         * options. Unselected options are unchecked, and a selected "No " option is also unchecked
         * and dropped.
         */
        private fun updateItemList(mSelectedList: List<BaseUiModel>) {
            itemList.forEach {
                if (!mSelectedList.contains(it)) {
                    (it as MTOOptionsUiModel).isChecked = false
                } else if ((it as MTOOptionsUiModel).name.startsWith(NO_TOPPINGS_SPREADS)) {
                    it.isChecked = false
                    mSelectedItemList.remove(it)
                }
            }
        }


        /**
         * Unchecks every "No " option and removes it from the shared selection, leaving only
         * regular choices.
         */
        private fun removeSelectionForNoToppingsOrSpreads() {
            itemList.forEach {
                if ((it as MTOOptionsUiModel).name.startsWith(NO_TOPPINGS_SPREADS)) {
                    it.isChecked = false
                    mSelectedItemList.remove(it)
                }
            }
        }

        /**
         * Acts only when the selection size equals maxSelect. It then sets disableView on every
         * unselected option. For example, with maxSelect 3 and three options checked, the rest are
         * disabled or re-enabled depending on the isToDisableView value passed in.
         */
        fun updateStateToDisableView(isToDisableView: Boolean, maxSelect: Int, mSelectedItemList: List<BaseUiModel>) {
            if (mSelectedItemList.size == maxSelect) itemList.forEach {
                if (!mSelectedItemList.contains(it)) {
                    (it as MTOOptionsUiModel).disableView = isToDisableView
                }
            }
        }

    }

    inner class ItemMtoRadioBtnViewHolder(private val viewBinding: ItemMtoRadioBtnLayoutBinding) : BaseViewHolder<MTOOptionsUiModel>(viewBinding.root) {
        override fun onBindData(data: MTOOptionsUiModel) {
            viewBinding.model = data
            viewBinding.rootLayout.alpha = if (data.isOutOfStock) 0.5f else 1f
            // On a first bind outside the cart flow, the option flagged as default becomes the
            // selection.
            val isDefaultItemFromNet = mSelectedItem == -1 && data.default && !productDetailsViewModelV2.isFromCartPage()
            // When opened from the cart and nothing is chosen yet, an option is selected if the
            // saved map entry for its group holds the same upcId.
            val isItemFromCart = when {
                mSelectedItem == -1 && productDetailsViewModelV2.isFromCartPage() -> productDetailsViewModelV2.getMSelectedItemHashMap().get(data.parentPositon)?.filter { (it as MTOOptionsUiModel).upcId == data.upcId }?.let {
                    it.size > 0
                }?:false
                else -> false
            }
            // True whenever the saved map entry for this group contains this option's upcId,
            // whatever the current selection is.
            val isFromMap = productDetailsViewModelV2.getMSelectedItemHashMap().get(data.parentPositon)?.filter { (it as MTOOptionsUiModel).upcId == data.upcId }.takeIf { !it.isNullOrEmpty() } != null
            // Clears a selection sitting on row 0 when row 0 is neither saved in the map nor the
            // option tapped last.
            if (mSelectedItem == 0 && absoluteAdapterPosition == 0 && !isFromMap && selectedItemId != data.upcId) mSelectedItem = -1
            if (isDefaultItemFromNet || isItemFromCart || isFromMap) mSelectedItem = absoluteAdapterPosition
            lastSelectedPos = mSelectedItem
            // A tap records the previous position and moves the selection unless the option is out
            // of stock. It marks the group as satisfied and rebinds all rows.
            viewBinding.rbMtoModifier.setOnClickListener {
                selectedItemId = data.upcId
                productDetailsViewModelV2.setCheckQtyOrOptionsChanged(true)
                lastSelectedPos = mSelectedItem
                if (!data.isOutOfStock) mSelectedItem = absoluteAdapterPosition
                data.isRequiredOptSelected = true
                data.mRequiredOptionSelectedCount = data.minSelect
                notifyItemRangeChanged(0, itemList.size)
                if (lastSelectedPos != -1 && !data.isOutOfStock) {
                    productDetailsViewModelV2.setAdditionalCharges(productDetailsViewModelV2.getAdditionalCharges() - (itemList[lastSelectedPos] as MTOOptionsUiModel).basePrice.toDouble())
                    with((itemList[lastSelectedPos] as MTOOptionsUiModel).parentPositon) {
                        if (this != -1 && productDetailsViewModelV2.getMSelectedItemHashMap().containsKey(this)) {
                            productDetailsViewModelV2.getMSelectedItemHashMap().remove(this)
                            val model: BaseUiModel = itemList[lastSelectedPos]
                            if (model is MTOOptionsUiModel) (model).apply {
                                this.isChecked = false
                                this.default = false
                            }
                        }
                    }
                }
                isRequiredOptionSelectedListener.isRequiredOptionSelected(data.parentPositon, absoluteAdapterPosition, data)
            }
            viewBinding.rbMtoModifier.isChecked = (absoluteAdapterPosition == mSelectedItem && !data.isOutOfStock)
            // A checked default wrapper option with a positive calorie factor passes its calorie
            // and price factors to the view model.
            if (viewBinding.rbMtoModifier.isChecked && data.default && data.isWrapperProduct && data.caloriesFactor > 0.0) {
                productDetailsViewModelV2.updateDataList(data.caloriesFactor, data.priceFactor)
            }
            // This completes a tap during the rebind. For example, tapping B (2.0) after A (1.0)
            // makes the click subtract 1.0 and delete the entry. Binding B then adds 2.0 and saves
            // B, for a net change of +1.0.
            if (viewBinding.rbMtoModifier.isChecked && lastSelectedPos != -1 && notContainsSelectedItem(data.parentPositon)) {
                productDetailsViewModelV2.setAdditionalCharges(productDetailsViewModelV2.getAdditionalCharges() + data.basePrice.toDouble())
                productDetailsViewModelV2.getMSelectedItemHashMap().put(data.parentPositon, arrayListOf(data))
            }
            // Out-of-stock options keep their plain description. Others get one that reflects the
            // radio's checked state.
            viewBinding.rootLayout.contentDescription = if (!data.isOutOfStock) CustomizedMTOPDPDataMapper().updateContentDescForSelectedState(data.contentDesc, true, viewBinding.rbMtoModifier.isChecked) else data.contentDesc
            viewBinding.executePendingBindings()
        }
    }

    /**
     * True when the view model has no saved selection for the given group position.
     */
    fun notContainsSelectedItem(position: Int): Boolean = !productDetailsViewModelV2.getMSelectedItemHashMap().containsKey(position)

    inner class ProductDetailsWarningViewHolder(private val binding: ViewholderPdpWarningsBinding) : BaseViewHolder<BaseUiModel>(binding.root) {
        override fun onBindData(data: BaseUiModel) {
            binding.uiModel = data as ProductDetailWarningUiModel
            binding.executePendingBindings()
        }
    }

    inner class ProductDetailsPreferenceViewHolder(val binding: InflateViewholderPdpPreferencesBinding) :
        BaseViewHolder<BaseUiModel>(binding.root), View.OnClickListener {
        /**
         * Preference text loaded from the cart. Later edits are compared with it to decide whether
         * the preference has changed.
         */
        private var itemPreference = ""
        override fun onBindData(data: BaseUiModel) {

            // Listeners are attached before the cart text is set below, so setting that text also
            // updates the count and the stored preference.
            addTextAndFocusChangeListener()
            binding.prefCharCount = 0
            binding.ivPrefClearBtn.setOnClickListener(this@ProductDetailsPreferenceViewHolder)
            if (UtilFeatureFlagRetriever.isMtoPreferenceSectionEnabled) {
                updatePreferencesUI()
            }
            if (productDetailsViewModelV2.isFromCartPage()) {
                // The baseline is set before setText because the text watcher compares against it.
                // This way a restored cart note is not reported as changed.
                itemPreference = productDetailsViewModelV2.getPreferences()
                binding.etPreferenceNote.setText(productDetailsViewModelV2.getPreferences())
            }

            // The accessibility text combines the hint, the header, the optional label and the
            // sub-label into one spoken description of the field.
            binding.etPreferenceNote.applyAccessibilityDelegate(
                binding.root.resources.getString(
                    R.string.talkback_msg_pref_note,
                    binding.root.resources.getString(R.string.hint_preference_note),
                    binding.tvHeaderPreferences.text,
                    binding.tvOptionalLabel.text,
                    binding.tvPreferencesSubLabel.text
                )
            )

        }

        /**
         * Used only when the flag is on: it restyles the hint, padding and text scale. The
         * character-count label is formatted from prefCharCount, which bind has just reset to 0.
         */
        private fun updatePreferencesUI() {
            val context = Settings.GetSingltone().appContext
            val res = context.resources
            binding.etPreferenceNote.apply {
                setHintTextColor(res.getColor(R.color.n700_coffee_grey, null))
                val padding = res.getDimensionPixelOffset(R.dimen.share_edit_text_padding)
                setPadding(padding, padding, padding, res.getDimensionPixelOffset(com.dornerel.andztp.R.dimen.margin_35))
                setTextScale(1f)
            }

            binding.tvPrefNoteCharCount.apply {
                setTextColor(res.getColor(R.color.n700_coffee_grey, null))
                text = String.format(res.getString(R.string.char_count_mto_pref_one_fifty), binding.prefCharCount)
            }
        }

        private fun addTextAndFocusChangeListener() {

            binding.etPreferenceNote.apply {
                // Focus changes update the binding's hasFocus value and swap the field background.
                setOnFocusChangeListener { view, hasFocus ->
                    binding.hasFocus = hasFocus
                    updatePreferencesBackgroundOnFocusChange(this.context, hasFocus)
                }
                // After each edit, the background and any limit announcement are updated, and the
                // text is saved to the view model.
                doAfterTextChanged {
                    updatePreferencesBackgroundOnTextChange(length(), context, resources)
                }
                doOnTextChanged { text, _, _, _ ->
                    binding.prefCharCount = text?.length ?: 0
                }

            }
        }

        /**
         * Clearing the field goes through the text watchers, so the count, the background and the
         * stored preference all reset.
         */
        override fun onClick(view: View?) {
            when (view?.id) {
                R.id.ivPrefClearBtn -> {
                    binding.etPreferenceNote.text?.clear()
                }
            }
        }

        /**
         * With the flag on, reaching the larger limit resource switches to the limit background
         * and announces it, and otherwise the focused background is used. With the flag off, only
         * the smaller limit triggers an announcement. The text is always saved and compared with
         * the cart baseline; typing changes the flag to true, and restoring the exact text sets it
         * back to false.
         */
        internal fun updatePreferencesBackgroundOnTextChange(length: Int, context: Context, res: Resources) {
            if (UtilFeatureFlagRetriever.isMtoPreferenceSectionEnabled && length >= res.getInteger(R.integer.mto_pref_note_char_length_one_fifty)) {
                binding.etPreferenceNote.background = ContextCompat.getDrawable(context, R.drawable.bg_pdp_mto_pref_note_et_max_char_limit)
                binding.etPreferenceNote.announceForAccessibility(res.getString(R.string.mto_pref_length_exceeded_one_fifty))
            } else if (UtilFeatureFlagRetriever.isMtoPreferenceSectionEnabled) {
                binding.etPreferenceNote.background = ContextCompat.getDrawable(context, R.drawable.bg_pdp_mto_pref_note_et_focused_updated)
            } else if (length >= res.getInteger(R.integer.mto_pref_note_char_length)) {
                binding.etPreferenceNote.announceForAccessibility(res.getString(R.string.mto_pref_length_exceeded))
            }
            productDetailsViewModelV2.setPreferences(binding.etPreferenceNote.text.toString())
            productDetailsViewModelV2.setCheckPreferenceChanged(!(itemPreference == binding.etPreferenceNote.text.toString()))
        }

        /**
         * With the flag on and the field focused, the updated focused background is used. Losing
         * focus always gives the normal background, whether the flag is on or off.
         */
        private fun updatePreferencesBackgroundOnFocusChange(context: Context, hasFocus: Boolean) {
            if (UtilFeatureFlagRetriever.isMtoPreferenceSectionEnabled && hasFocus) {
                binding.etPreferenceNote.background = ContextCompat.getDrawable(context, R.drawable.bg_pdp_mto_pref_note_et_focused_updated)
            } else if (hasFocus) {
                binding.etPreferenceNote.background = ContextCompat.getDrawable(context, R.drawable.bg_pdp_mto_pref_note_et_focused)
            } else {
                binding.etPreferenceNote.background = ContextCompat.getDrawable(context, R.drawable.bg_pdp_mto_pref_note_et_normal)
            }

        }
    }
    /**
     * Called with the option's group position, the tapped row's adapter position and the option
     * model.
     */
    interface RequiredOptionSelectedListener {
        fun isRequiredOptionSelected(parentPosition: Int, childPosition: Int, data: MTOOptionsUiModel)
    }

    /**
     * Only tracked holders that are BaseRefreshCartCountViewHolder refresh their cart count. For
     * any other holder, as? yields null and it is skipped.
     */
    fun refreshProductCarousels() {
        viewHolders.forEach { productHolder ->
            (productHolder as? BaseRefreshCartCountViewHolder)?.refreshCartCount()
        }
    }

}
