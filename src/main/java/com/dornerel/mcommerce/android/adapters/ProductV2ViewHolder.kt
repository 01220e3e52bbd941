/*
 * Fills one product card from a ProductModel and connects its controls: the cart stepper, the
 * weight stepper, the add-to-list controls, offers, the subscribe-and-save link and the first-card
 * tooltips. bind is the only entry point. It first scales fonts and sizes the no-item button, then
 * sets the data-binding variables, then attaches listeners that pass user actions to
 * MainActivityViewModel and the optional ProductListener, and ends with executePendingBindings. A
 * single flag picks one of two layouts: the normal cart controls, or add-to-list steppers that
 * replace them. Tooltips depend on global flags in TooltipConstants and Constants, and each
 * delayed runnable clears those flags after it runs.
 */
package com.dornerel.mcommerce.android.adapters

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Paint
import android.os.Handler
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import androidx.core.view.updateLayoutParams
import com.gg.uma.api.util.Utils
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.constants.TooltipConstants
import com.gg.uma.feature.mylist.adapter.BuyItAgainProductsAdapter
import com.gg.uma.feature.search.SearchEntryViewModel
import com.gg.uma.util.UserUtils
import com.gg.uma.util.Util
import com.gg.uma.util.extensions.applyTextViewFontScaleFrom10Sp
import com.gg.uma.util.extensions.applyTextViewFontScaleFrom12Sp
import com.gg.uma.util.extensions.applyTextViewFontScaleFrom14Sp
import com.gg.uma.util.extensions.applyTextViewFontScaleFrom16Sp
import com.gg.uma.util.extensions.applyTextViewMaxLines3
import com.gg.uma.util.extensions.getTextViewFontScaleDimensionFrom12Sp
import com.gg.uma.util.extensions.getTextViewFontScaleDimensionFrom16Sp
import com.gg.uma.util.extensions.updateButtonHeight
import com.dornerel.coreui.adapter.DebounceOnClickListener
import com.dornerel.coreui.customviews.BaseStepperView
import com.dornerel.coreui.util.setVisible
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.customviews.UMACouponViewData
import com.dornerel.mcommerce.android.databinding.ProductItemV2Binding
import com.dornerel.mcommerce.android.model.OfferObject
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.model.getAisleInfo
import com.dornerel.mcommerce.android.preferences.CartPreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.ui.MainActivity
import com.dornerel.mcommerce.android.ui.OfferDetailsFragment
import com.dornerel.mcommerce.android.util.AdobeAnalytics
import com.dornerel.mcommerce.android.util.Constants
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import com.dornerel.mcommerce.android.util.isNull
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel
import java.util.HashMap
import java.util.Locale

/**
 * View holder for a single product card. Data reaches it only through bind, because onBindData is
 * empty. The holder passes itself to helper functions so they can read and write its mutable
 * fields.
 */
class ProductV2ViewHolder(
    private val binding: ProductItemV2Binding,
) : BaseViewHolder<ProductModel>(binding.root) {

    /**
     * Set to productModel.quantityAddedInProductList only when a bind runs in add-to-list mode. In
     * the other mode it keeps whatever an earlier bind on this recycled holder wrote.
     */
    var previousQty = 0
    /**
     * Weight counterpart of previousQty. It is copied from selectedWeightInProductList under the
     * same add-to-list condition.
     */
    var previousWeight = 0f

    /**
     * Created once for each holder from the root view's context. getCartCount in the cart stepper
     * listener reads mtoCartCount through it and writes the increased value back.
     */
    var cartPreferences: CartPreferences = CartPreferences(binding.root.context)
    /**
     * Only the add-to-list select-weight button sets this, and it sets it to true. Nothing in this
     * class sets it back to false. Helpers that receive the holder can read it.
     */
    var selectWeightBtnClickForAddToList: Boolean = false

    /**
     * products is the full list. It decides expandCard and the AR flag and is handed to listener
     * callbacks. position controls which card may show a tooltip and is forwarded to clip and
     * listener calls. The optional arguments default to a plain vertical list outside
     * buy-it-again.
     */
    @SuppressLint("StringFormatInvalid")
    fun bind(
        viewModel: MainActivityViewModel,
        listener: ProductListener?,
        showDivider: Boolean,
        productModel: ProductModel,
        products: List<ProductModel>,
        position: Int,
        canScrollHorizontally: Boolean = false,
        isProductListSearch: Boolean = false,
        biaSimilarProductListener: BuyItAgainProductsAdapter.BiaSimilarProductListener? = null,
        searchEntryViewModel: SearchEntryViewModel? = null,
        isFromBuyItAgainLanding: Boolean = false
    ) {
        // A null searchEntryViewModel counts as false through "== true". The same two conditions
        // later decide between add-to-list mode and the normal cart controls.
        val showAddToListCTA = viewModel.hideAddToListIcon || searchEntryViewModel?.showYourUsualsBuyItAgainLayout == true
        binding.showAddToListCTA = showAddToListCTA
        // The store button is offered only when that store feature is on and the card is not in
        // add-to-list mode.
        val displayShopOnCsStoreBtn = Util.isDiverstureStoreEnabled() && !showAddToListCTA
        binding.displayShopOnCsStoreBtn = displayShopOnCsStoreBtn
        // Falls back to an empty label when the support preferences have no CTA updates.
        binding.shopOnCsStoreBtnCtaLabel = viewModel.aemSupportPreferences.ctaUpdates?.ctaProductCardPDP ?: ""
        // The OR adds the underline bit and keeps every paint flag that is already set.
        binding.tvSoldBySellerTxt.paintFlags = (binding.tvSoldBySellerTxt.paintFlags) or Paint.UNDERLINE_TEXT_FLAG
        // Only cross-seller products with the seller link enabled get the primary price color. Any
        // other product leaves the price color unchanged.
        productModel.mkpCrossSellerProduct?.let {
            if (it.isSellerCtaLinkEnabled) {
                binding.price.setPriceColor(
                    ContextCompat.getColor(
                        binding.root.context,
                        R.color.uma_primary_1
                    )
                )
            }
        }

        // Both run before the data is bound. applyDynamicHeight reads the no-item text view's
        // current lineCount, which comes from that view's most recent layout.
        applyDynamicFontSize()
        applyDynamicHeight()

        // applyDynamicFontSize has just applied applyTextViewMaxLines3 to the description. Here a
        // card with at least one offer gets the two-line integer instead. A card without offers
        // keeps the earlier setting.
        if (productModel.offers.orEmpty().isNotEmpty() ) {
                binding.description.maxLines = itemView.context.resources.getInteger(R.integer.lines_count_2)
        }
        // In a vertical list every card is expanded. In a horizontal carousel the whole list is
        // checked, so if any product has an offer, every card in the row gets the same expandCard
        // value.
        var hasAnyOffer = true
        if (canScrollHorizontally)
            hasAnyOffer = products.any { it.offers.orEmpty().isNotEmpty() }

        // The match ignores case, so "TRUE" counts as an AR product. A null flag gives null, which
        // fails "== true". One AR product in the list is enough to set isArProductInProductList.
        val arProducts = products.filter { o -> o.isArProduct?.equals("true", true) == true }

        // The divider flag is written onto the model itself. Any other holder of the same
        // ProductModel sees the same value.
        productModel.productModelForView.showDivider = showDivider
        binding.product = productModel
        binding.aisleInfo = productModel.getAisleInfo()
        binding.position = position
        binding.viewModel = viewModel
        binding.expandCard = hasAnyOffer
        binding.isArProductInProductList = arProducts.size > 0
        binding.tvSoldBySellerTxt.paintFlags =
            (binding.tvSoldBySellerTxt.paintFlags) or Paint.UNDERLINE_TEXT_FLAG

        binding.biaSimilarProductListener = biaSimilarProductListener
        binding.isFromBuyItAgainLanding = isFromBuyItAgainLanding
        // The link is requested for buy-it-again items, and for dynamic-carousel items whose
        // displaySubscribeAndSaveLink is true. For example, a dynamic-carousel item with that
        // field false and no buy-it-again source gives false. The view model combines this with
        // the presence of AR products to choose the visibility.
        val isFromYou = productModel.isFromBuyItAgain || isFromBuyItAgainLanding
        val isFromDynamic = if (productModel.isDynamicCarousel) productModel.displaySubscribeAndSaveLink else false
        val todisplaySNSLink = isFromYou || isFromDynamic
        binding.scheduleAndSaveTextView.visibility = viewModel.scheduleAndSaveTextVisibility(productModel, todisplaySNSLink, arProducts.size > 0)

        binding.scheduleAndSaveTextView.setOnClickListener(DebounceOnClickListener {
            // This tree's subscribe-and-save link flow (the product card's): the bundle carries
            // the product for the save-and-schedule sheet; the link's label tells a new-content CTA.
            viewModel.navigationOnSnsUserOrNot(
                productModel,
                bundleOf(
                    "SCHEDULE_SAVE_INFO" to viewModel.saveAndScheduleBtnLabel(productModel, false),
                    "PRODUCT_TITLE" to productModel.name,
                    "PRODUCT_IMAGE" to productModel.imageUrl,
                    "PRODUCT_DESC" to productModel.description,
                    "ORIGINAL_PRICE" to productModel.price.toString(),
                    "PRODUCT_SUBSCRIBED" to viewModel.isProductOptedForSaveAndSchedule(productModel.id),
                    "PRODUCT_SCHEDULED_DATE" to viewModel.productFulfillmentDateForSaveAndSchedule(productModel.id),
                    "PRODUCT_ID" to productModel.id
                ),
                position,
                binding.scheduleAndSaveTextView.text.contains(viewModel.isSubscriptionInActive(false)),
                isFromBuyItAgainLanding
            )

            // This Adobe event is sent for buy-it-again items only.
            if (productModel.isFromBuyItAgain || isFromBuyItAgainLanding) {
                // The frequency text comes from the view model's selected-frequency LiveData value
                // at the moment of the click, not at bind time. The same applies to the
                // subscription status.
                trackSnsLinkAction(productModel.id, viewModel.getSelectedFrequencyValueText(viewModel._saveScheduleSelectedFrequencyValue.value), viewModel.isProductOptedForSaveAndSchedule(productModel.id), productModel.productTrackingIsDisabled)
            }
        })

        binding.offer.setOnClickListener {
            // This tree tracks a product card's offer tap as the offer drawer's opening (as the
            // other product cards do); then the listener is notified.
            viewModel.offerDrawerAnalytics(productModel)
            // With no listener, only the drawer analytics call runs.
            listener?.onOfferClick(productModel, products, position)
        }

        // Each offer object is changed in place. Its carousel title is lowercased with Locale.ROOT
        // so the result does not depend on the device language, and a null title stays null.
        for (offer in productModel.offers.orEmpty()) {
            offer.analyticsCarouselTitle =
                productModel.productModelForAnalytics.carouselTitle?.lowercase(Locale.ROOT)
        }

        // Built after the titles are stamped, so the coupon view receives offers that already
        // carry them.
        binding.offer.setCouponViewData(
            UMACouponViewData(productModel.offers, productModel.id)
        )

        // The helper receives this holder along with the view model and product.
        binding.selectWeightStepper.selectWeightListener =
            selectWeightListener(viewModel, productModel, this)

        // The stepper is given the cart-wide item count from the view model, not this product's
        // quantity.
        binding.stepperV2.total = viewModel.getTotalItemsInCart()
        // A product with a null name leaves the add button with a null content description.
        binding.stepperV2.findViewById<View>(R.id.addButton).contentDescription =
            productModel.name?.let { viewModel.addButtonContentDesc(it) }

        // The fuller stepper description is written only when the product already has a positive
        // quantity.
        if(productModel.qty > 0){
            binding.stepperV2.contentDescription = itemView.context.getString(R.string.product_stepper_view_button_cd,productModel.qty.toString(),productModel.name)
        }

        // Writes the product id into the offer before handing it to the view model, so the clip
        // request carries both the offer and its product. The two trailing flags are accepted but
        // are not read in this body.
        fun clipOffer(viewModelMain: MainActivityViewModel, product: ProductModel, position: Int, offer: OfferObject, isCallFromToggle: Boolean = false, isCallFromStepper: Boolean = true) {
            offer.productId = product.id
            viewModelMain.clipOffer(offer, product = product, position = position)
            viewModelMain.checkIfBoxTopOffer(offer)
            viewModelMain.checkIfBoxTopOffer(offer)
        }

        binding.stepperV2.setListener(object : BaseStepperView.StepperListener {
            // && binds tighter than ||. With a maximum of 5 and a stored count of 3, the candidate
            // is 4, which is accepted only while quantity < targetQuantity. A stored 4 gives 5,
            // which equals the maximum and is accepted in any case. A stored 5 gives 6 and is
            // refused without writing anything.
            override fun getCartCount(quantity: Int, targetQuantity: Int): Boolean {
                val currentCount = cartPreferences.mtoCartCount + 1
                return if (currentCount < Settings.getMaxQtyMTO() && quantity < targetQuantity || currentCount == Settings.getMaxQtyMTO()) {
                    cartPreferences.mtoCartCount = currentCount
                    true
                } else
                    false
            }

            // Only made-to-order products open the quantity sheet. Other products ignore this
            // call.
            override fun showMtoQuantityBottomSheet() {
                if (productModel.isMadeToOrderProduct) {
                    viewModel.openProductQty(
                        productModel,
                        binding.stepperV2 as BaseStepperView
                    )
                }
            }

            // With no listener this returns false. Otherwise it returns whatever isSignInRequired
            // returns.
            override fun enableQuantityUpdate(): Boolean {
                return listener?.isSignInRequired() ?: false
            }

            // Passes the change to the listener first, then rewrites the accessibility text. When
            // isSignInRequired is true, it may also clip the product's only coupon.
            override fun onAmountUpdate(
                view: BaseStepperView,
                quantity: Int,
                targetQuantity: Float
            ) {
                listener?.onAmountUpdate(
                    view,
                    products,
                    productModel,
                    quantity,
                    targetQuantity,
                    position,
                )
                // The text describes productModel.qty + 1, read after the listener call. For
                // example, a qty of 2 is announced as 3.
                binding.stepperV2.contentDescription = itemView.context.getString(R.string.product_stepper_view_button_cd,(productModel.qty + 1).toString(),productModel.name)
                if (listener != null) {
                    if (listener.isSignInRequired()) {
                        // first() throws on an empty list, so this relies on hasSingleCoupon being
                        // true only when offers has an entry. An offer that is already clipped is
                        // not clipped again.
                        if (productModel.hasSingleCoupon() && !productModel.offers.orEmpty().first()
                                .isClipped
                        ) {
                            clipOffer(
                                viewModel,
                                productModel,
                                position,
                                productModel.offers.orEmpty().first(),
                                true,
                                false
                            )
                        }
                    }
                }
            }
        })

        // The weight stepper gets its listener from a helper that uses the same products, position
        // and listener as the cart stepper.
        binding.selectWeightStepper.setListener(
            weightStepperListener(listener, products, productModel, position, viewModel)
        )

        // The made-to-order see-all border takes priority over the related-product background used
        // on the product detail page. Every other case uses the default card border.
        if (viewModel.isCalledFromMTOSeeAllBottomSheet) {
            binding.dealsCardview.foreground = ResourcesCompat.getDrawable(binding.root.resources, R.drawable.mto_see_all_bottomsheet_product_cardview_border, null)
        } else {
            if (viewModel.isProdAdapterCallFromPDP)
                binding.dealsCardview.foreground = ResourcesCompat.getDrawable(binding.root.resources, R.drawable.related_product_background, null)
            else
                binding.dealsCardview.foreground = ResourcesCompat.getDrawable(binding.root.resources, R.drawable.uma_product_cardview_border, null)
        }


        // The weight picker is bound to the main weight stepper, not to the add-to-list weight
        // stepper.
        binding.selectWeightButton.setOnClickListener {
            viewModel.openProductWeight(
                productModel,
                binding.selectWeightStepper
            )
        }

        // showAddToListCTA is passed so the helper knows which layout mode this card is in.
        binding.selectWeightStepper.onEmptyWeight =
            emptyWeightAction(
                productModel,
                this,
                viewModel,
                showAddToListCTA
            )

        // The tooltip delay is 3000 ms when the user arrived from home clipped deals to
        // buy-it-again, and 2000 ms otherwise.
        val delayInMilli = if(Constants.isFromHomeClippedDealsToBuyItAgain) 3000L else 2000L

        // Tooltips are considered only for the first card, or for the second card when a deals
        // offer-details view or sponsored ad is visible. In-store mode also needs the wrapper flag
        // and the global product-list tooltip flag. A product that is not made-to-order and has a
        // usable aisle shows the map-link or list tooltip. Any other product falls through to the
        // list-icon tooltip.
        if (!itemView.context.isNull() && ((position == 0) || (Constants.isDealsOfferDetailsOrSponsoredAdIsVisible && position == 1)) && UtilFeatureFlagRetriever.ismWrapper() && viewModel.isInISM() && TooltipConstants.PRODUCT_LIST_TOOLTIP_ACTIVE) {
            if (!viewModel.isMtoProduct(productModel) && productModel.aisleLocation.toString().length > 0 && !productModel.aisleLocation.toString().equals(
                    itemView.context.getString(R.string.ask_associate),ignoreCase = true)) {
                // The map-link tooltip is chosen when the aisle info supports a map link and that
                // tutorial is still pending. The last argument passes true for mapLinkTooltip.
                if (viewModel.isValidForShowMapLink(productModel.getAisleInfo()) && UserUtils.shouldShowProductListMapLinkTutorial(itemView.context)) {
                    // The no-argument Handler posts to the looper of the calling thread, which is
                    // the main thread during bind. The runnable therefore runs after the delay
                    // even if the holder has been rebound in the meantime.
                    Handler().postDelayed({
                        // On the search screen the adapter-wide toolTipListeners draw the tooltip.
                        // If that listener is null, nothing is shown, but the flags below are
                        // still cleared.
                        if(TooltipConstants.PCP_PRODUCT_LIST_TOOLTIP_FOR_SEARCH_SCREEN) {
                            ProductAdapter.toolTipListeners?.let { it1 ->
                                it1.createToolTip(
                                    itemView.context,
                                    R.id.tv_aisle_information_linear,
                                    binding.tvAisleInformationLinear,
                                    R.id.tooltip_toggle_button_pcp,
                                    binding.tooltipToggleButtonPcp,
                                    productModel.isAddedToProductList,
                                    true
                                )
                            }
                        }
                        else
                            createToolTip(
                                itemView.context,
                                R.id.tv_aisle_information_linear,
                                binding.tvAisleInformationLinear,
                                R.id.tooltip_toggle_button_pcp,
                                binding.tooltipToggleButtonPcp,
                                productModel.isAddedToProductList,
                                true
                            )
                        // Clearing these global flags stops later binds, including other cards at
                        // position 0, from scheduling the same tooltip again.
                        TooltipConstants.PRODUCT_LIST_TOOLTIP_ACTIVE = false
                        Constants.isDealsOfferDetailsOrSponsoredAdIsVisible = false
                        TooltipConstants.PCP_PRODUCT_LIST_TOOLTIP_FOR_SEARCH_SCREEN = false
                    }, delayInMilli)
                }
                else {
                    // The plain list tooltip runs only when no map link is valid, and it passes
                    // false for mapLinkTooltip.
                    if (UserUtils.shouldShowProductListTutorial(itemView.context) && !viewModel.isValidForShowMapLink(productModel.getAisleInfo())) {
                        Handler().postDelayed({
                            if(TooltipConstants.PCP_PRODUCT_LIST_TOOLTIP_FOR_SEARCH_SCREEN) {
                                ProductAdapter.toolTipListeners?.let { it1 ->
                                    it1.createToolTip(
                                        itemView.context,
                                        R.id.tv_aisle_information_linear,
                                        binding.tvAisleInformationLinear,
                                        R.id.tooltip_toggle_button_pcp,
                                        binding.tooltipToggleButtonPcp,
                                        productModel.isAddedToProductList,
                                        false
                                    )
                                }
                            }
                            else
                                createToolTip(
                                    itemView.context,
                                    R.id.tv_aisle_information_linear,
                                    binding.tvAisleInformationLinear,
                                    R.id.tooltip_toggle_button_pcp,
                                    binding.tooltipToggleButtonPcp,
                                    productModel.isAddedToProductList,
                                    false
                                )
                            TooltipConstants.PRODUCT_LIST_TOOLTIP_ACTIVE = false
                            Constants.isDealsOfferDetailsOrSponsoredAdIsVisible = false
                            TooltipConstants.PCP_PRODUCT_LIST_TOOLTIP_FOR_SEARCH_SCREEN = false
                        }, delayInMilli)
                    }
                }
            } else if (!productModel.isAddedToProductList && TooltipConstants.PCP_SCREEN_PRODUCT_LIST_TOOLTIP_ACTIVE && UserUtils.shouldShowProductCardsListIconTutorial(itemView.context) && !(UserUtils.shouldShowProductListTutorial(itemView.context) && UserUtils.shouldShowProductListMapLinkTutorial(itemView.context))) {
                // In-store fallback for the list icon. It needs a product that is not yet in a
                // list, the screen-level flag, a pending icon tutorial, and it must not be the
                // case that both the list and map-link tutorials are pending. It uses a fixed 1200
                // ms delay.
                Handler().postDelayed({
                    if(TooltipConstants.PCP_PRODUCT_LIST_TOOLTIP_FOR_SEARCH_SCREEN) {
                        ProductAdapter.toolTipListeners?.let { it1 ->
                            it1.createProductListIconToolTip(
                                itemView.context,
                                R.id.tooltip_toggle_button_pcp,
                                binding.tooltipToggleButtonPcp
                            )
                        }
                    }
                    else
                        createProductListIconToolTip(itemView.context, R.id.tooltip_toggle_button_pcp,                                 binding.tooltipToggleButtonPcp
                        )
                    // Only the two product-card flags are cleared here.
                    // PRODUCT_LIST_TOOLTIP_ACTIVE keeps its value.
                    TooltipConstants.PCP_SCREEN_PRODUCT_LIST_TOOLTIP_ACTIVE = false
                    TooltipConstants.PCP_PRODUCT_LIST_TOOLTIP_FOR_SEARCH_SCREEN = false
                }, 1200)
            }
        }
        else if (!itemView.context.isNull() && ((position == 0) || (Constants.isDealsOfferDetailsOrSponsoredAdIsVisible && position == 1)) && !productModel.isAddedToProductList && TooltipConstants.PCP_SCREEN_PRODUCT_LIST_TOOLTIP_ACTIVE && UserUtils.shouldShowProductCardsListIconTutorial(itemView.context) && !viewModel.isInISM() && !showAddToListCTA) {
            // Outside in-store mode the icon tooltip points at the add-to-list toggle id. It is
            // skipped when add-to-list mode hides that toggle.
            Handler().postDelayed({
                if(TooltipConstants.PCP_PRODUCT_LIST_TOOLTIP_FOR_SEARCH_SCREEN) {
                    ProductAdapter.toolTipListeners?.let { it1 ->
                        it1.createProductListIconToolTip(
                            itemView.context,
                            R.id.toggle_add_product_to_lists,
                            binding.tooltipToggleButtonPcp
                        )
                    }
                }
                else
                    createProductListIconToolTip(itemView.context, R.id.toggle_add_product_to_lists, binding.tooltipToggleButtonPcp)
                // Clearing all three flags stops any later bind from repeating this tooltip.
                TooltipConstants.PCP_PRODUCT_LIST_TOOLTIP_FOR_SEARCH_SCREEN = false
                TooltipConstants.PCP_SCREEN_PRODUCT_LIST_TOOLTIP_ACTIVE = false
                Constants.isDealsOfferDetailsOrSponsoredAdIsVisible = false
            }, 1200L)
        }

        // When isSignInRequired is true, there are two auto-clip paths before the product is
        // added. One is for the offer-details screen: it posts offerDetailsAutoClip and adds the
        // product to the list. The other is for a single unclipped coupon with the toggle checked:
        // it clips that coupon, then falls through to the normal add. In every other case the
        // product is only added.
        binding.toggleAddProductToLists.setOnClickListener {
            if (listener != null) {
                if (listener.isSignInRequired()) {

                    // A new UserPreferences is built from the application context on each click to
                    // read the A/B flag. The current fragment is looked up through the activity
                    // stored in Settings.
                    if (UtilFeatureFlagRetriever.isDealsAutoClipListEnabled() && UserPreferences(
                            Settings.GetSingltone().appContext

                        ).autoClipABTestFlag && Utils.getCurrentFragment(Settings.GetSingltone().uiContext as MainActivity) is OfferDetailsFragment && binding.toggleAddProductToLists.isChecked
                    ) {
                        viewModel.offerDetailsAutoClip.postValue(true)
                        addProductToList(
                            viewModel,
                            listener,
                            productModel,
                            isProductListSearch,
                            binding.toggleAddProductToLists
                        )
                        // Returning here stops the shared addProductToList call below from adding
                        // the product a second time.
                        return@setOnClickListener
                    }else if (UtilFeatureFlagRetriever.isDealsAutoClipListEnabled() && productModel.hasSingleCoupon() && !productModel.offers.orEmpty().first().isClipped && UserPreferences(Settings.GetSingltone().appContext).autoClipABTestFlag && binding.toggleAddProductToLists.isChecked) {
                        clipOffer(viewModel, productModel, position, productModel.offers.orEmpty().first(), true)
                    }
                }
            }
            addProductToList(
                viewModel,
                listener,
                productModel,
                isProductListSearch,
                binding.toggleAddProductToLists
            )
        }

        // Add-to-list mode hides every cart control. The no-item button is made INVISIBLE rather
        // than GONE, so it still holds its space in the layout.
        if((searchEntryViewModel != null && searchEntryViewModel.showYourUsualsBuyItAgainLayout) || viewModel.hideAddToListIcon) {
            binding.toggleAddProductToLists.visibility = View.GONE
            binding.stepperV2.visibility = View.GONE
            binding.selectWeightButton.visibility = View.GONE
            binding.selectWeightStepper.visibility = View.GONE
            binding.tvViewNoItemRedesign.visibility = View.INVISIBLE
            binding.stepperAddToList.addButtonLabel = itemView.context.getString(R.string.uma_coreui_add_to_list)
            binding.stepperAddToList.quantity = productModel.quantityAddedInProductList

            // Quantities in the list stepper stop at 20.
            binding.stepperAddToList.maxQuantity = 20

            // These bind-time values are stored on the holder, which is passed to the list stepper
            // helpers below.
            previousQty = productModel.quantityAddedInProductList
            previousWeight = productModel.selectedWeightInProductList

            // Weighted items (sellByWeight "W" with displayType 3) use weight controls instead of
            // the quantity stepper. Both weight controls also need
            // isToShowSelectWeightViewForList. A saved weight of 0.0 shows the button, and 1.5
            // shows the stepper, so at most one of them is visible.
            if (productModel.sellByWeight == "W" && productModel.displayType == 3) {
                binding.stepperAddToList.visibility = View.GONE
                binding.selectWeightButtonAtl.setVisible(
                    viewModel.isToShowSelectWeightViewForList(
                        productModel
                    ) && productModel.selectedWeightInProductList == 0.0f
                )

                val weightValue = productModel.selectedWeightInProductList > 0.0f

                binding.selectWeightStepperAtl.setVisible(
                    viewModel.isToShowSelectWeightViewForList(
                        productModel
                    ) && weightValue
                )

            } else {
                // Any other item uses the list quantity stepper and hides both weight controls.
                binding.stepperAddToList.visibility = View.VISIBLE
                binding.selectWeightButtonAtl.visibility = View.GONE
                binding.selectWeightStepperAtl.visibility = View.GONE
            }

            binding.stepperAddToList.setListener(
                addToListStepperListener(listener, productModel, this, viewModel, position)
            )

            // The saved list weight is set as a double even when the weight stepper is hidden.
            binding.selectWeightStepperAtl.weight = productModel.selectedWeightInProductList.toDouble()



            binding.selectWeightStepperAtl.setListener(
                atlWeightStepperListener(productModel, listener, this, viewModel)
            )

            // The flag is set before the picker opens, so code holding this holder can tell that
            // the weight came from the list button.
            binding.selectWeightButtonAtl.setOnClickListener {
                selectWeightBtnClickForAddToList = true
                viewModel.openProductWeightForEligibleItem(
                    productModel,
                    binding.selectWeightStepperAtl
                )
            }

            // Uses the same selectWeightListener helper as the cart weight stepper, bound to the
            // same product and holder.
            binding.selectWeightStepperAtl.selectWeightListener =
                selectWeightListener(viewModel, productModel, this)

            binding.selectWeightStepperAtl.onEmptyWeight =
                atlEmptyWeightAction(productModel, this, viewModel)
        }
        else {
            // In normal mode only the toggle is shown, and all three list controls are hidden.
            binding.toggleAddProductToLists.visibility = View.VISIBLE
            binding.stepperAddToList.visibility = View.GONE
            binding.selectWeightStepperAtl.visibility = View.GONE
            binding.selectWeightButtonAtl.visibility = View.GONE
        }

        if (displayShopOnCsStoreBtn) {
            // The ?. call skips this when the binding has no such view. The bottom sheet opens
            // with an empty bundle, and only when Settings holds a MainActivity as its UI context.
            binding.shopOnCsStore?.setOnClickListener(DebounceOnClickListener {
                if(Settings.GetSingltone().uiContext is MainActivity){
                    val mainActivity = (Settings.GetSingltone().uiContext) as MainActivity
                    mainActivity.openDivestitureStoreBottomSheet(bundleOf())
                }
            })
        }
        // Runs the pending data-binding updates immediately, so the new product shows without
        // waiting for the next frame.
        binding.executePendingBindings()
    }


    /**
     * Scales each text view from its base size in sp, and passes the price view scaled dimensions
     * for its original-price and default sizes. The description's line limit is applied last, and
     * bind may override it for cards with offers.
     */
    private fun applyDynamicFontSize() {
        binding.description.applyTextViewFontScaleFrom14Sp()
        binding.scheduleAndSaveTextView.applyTextViewFontScaleFrom12Sp()
        binding.pricePerWeight.applyTextViewFontScaleFrom12Sp()
        binding.tvViewNoItemRedesign.applyTextViewFontScaleFrom14Sp()
        binding.stepperV2.addButtonTextView.applyTextViewFontScaleFrom16Sp()
        binding.stepperV2.stepperTextView.applyTextViewFontScaleFrom16Sp()
        binding.tvViewSimilarRedesign.applyTextViewFontScaleFrom14Sp()
        binding.sponsored.applyTextViewFontScaleFrom10Sp()
        binding.price.setOriginalPriceTextSize(getTextViewFontScaleDimensionFrom12Sp())
        binding.price.setDefaultFontSize(getTextViewFontScaleDimensionFrom16Sp())
        binding.price.priceApproxLabel.applyTextViewFontScaleFrom10Sp()
        binding.buyItAgain.applyTextViewFontScaleFrom12Sp()
        binding.tvAisleInformation.applyTextViewFontScaleFrom12Sp()
        binding.tvMto.applyTextViewFontScaleFrom12Sp()
        binding.tvPreparationTime.applyTextViewFontScaleFrom12Sp()
        binding.mtoCustomizeButton.applyTextViewFontScaleFrom16Sp()
        binding.stepperAddToList.addButtonTextView.applyTextViewFontScaleFrom16Sp()
        binding.stepperAddToList.stepperTextView.applyTextViewFontScaleFrom16Sp()
        binding.description.applyTextViewMaxLines3()
    }

    /**
     * When the no-item button's text currently spans the two-line integer, updateButtonHeight
     * adjusts it. Any other line count, including 0 before the first layout, resets the height to
     * the height_40 dimension.
     */
    private fun applyDynamicHeight() {
        if(binding.tvViewNoItemRedesign.lineCount == binding.tvViewNoItemRedesign.resources.getInteger(R.integer.lines_count_2))
            binding.tvViewNoItemRedesign.updateButtonHeight()
        else{//otherwise, reset height
            binding.tvViewNoItemRedesign.apply {
                updateLayoutParams {
                    height = resources.getDimension(R.dimen.height_40).toInt()
                }
            }
        }

    }


    /**
     * Sends one Adobe action with a fixed sub-page path of shop, my-items, buy-it-again and
     * view-all, whether or not the card sits on the landing page. Null ids or frequencies are
     * stored as null values in the map.
     */
    private fun trackSnsLinkAction(
        productId: String?,
        frequencyValue: String?,
        isSubscribed: String?,
        productTrackingIsDisabled: Boolean?
    ) {
        val dataKeyAndValueMap: MutableMap<DataKeys, Any?> = HashMap()
        dataKeyAndValueMap[DataKeys.PRODUCT_ID] = productId
        dataKeyAndValueMap[DataKeys.PDP_FREQUENCY] = frequencyValue
        dataKeyAndValueMap[DataKeys.SUBSCRIBED] = isSubscribed
        dataKeyAndValueMap[DataKeys.SUB_PAGE1] = "shop"
        dataKeyAndValueMap[DataKeys.SUB_PAGE2] = "my-items"
        dataKeyAndValueMap[DataKeys.SUB_PAGE3] = "buy-it-again"
        dataKeyAndValueMap[DataKeys.SUB_PAGE4] = "view-all"
        dataKeyAndValueMap[DataKeys.RESTRICTED_ITEM] = productTrackingIsDisabled
        AdobeAnalytics.trackAction("ar:subscribe-schedule-and-save:", dataKeyAndValueMap)
    }

    /**
     * Hands its arguments to generateToolTip, which takes isAddedToProductList before the toggle
     * id and view. mapLinkTooltip chooses between the map-link and list variants.
     */
    fun createToolTip(context: Context,targetId: Int,targetView: View, toggleButtonId: Int, toggleButtonView: View, isAddedToProductList: Boolean, mapLinkTooltip: Boolean) {
        generateToolTip(
            context,
            targetId,
            targetView,
            isAddedToProductList,
            toggleButtonId,
            toggleButtonView,
            mapLinkTooltip
        )
    }

    /**
     * Used when no adapter-level tooltip listener handles the search screen. It hands the toggle
     * id and view to productListToolTip.
     */
    fun createProductListIconToolTip(context: Context, toggleButtonId: Int, toggleButtonView: ConstraintLayout) {
        productListToolTip(
            context,
            toggleButtonId,
            toggleButtonView
        )
    }

    /**
     * Left empty because every value arrives through bind.
     */
    override fun onBindData(data: ProductModel) {}
}
