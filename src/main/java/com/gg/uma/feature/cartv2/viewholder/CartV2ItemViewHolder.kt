/*
 * Binds one product row in the cart list. The generic model is cast to ProductModel and pushed
 * into the data binding, the coupon views and the quantity stepper. Feature flags and edit mode
 * decide which action groups are shown, and click listeners route actions to MainActivity's
 * product listener, to the cart view model or to the shared OnClick. The announceOffersChange flag
 * carries a stepper change over to the next bind, so only that bind passes true to the coupon
 * views. The UMASlideToRevealViewHolder overrides toggle sliding, clickability and accessibility
 * focus for the row.
 */
package com.gg.uma.feature.cartv2.viewholder

import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.extension.regainAdaFocus
import com.gg.uma.feature.cartv2.UMASlideToRevealViewHolder
import com.gg.uma.feature.cartv2.adapter.CartAdapterUtils
import com.gg.uma.feature.cartv2.viewmodel.CartViewModelV2
import com.gg.uma.feature.cartv2.viewmodel.MarketplaceViewModel
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.ViewholderCartItemBinding
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.model.isInStoreAvailableForCartToList
import com.dornerel.mcommerce.android.model.isToShowSubstitutionAndPrefs
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.ui.MainActivity
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.util.formatPrice
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel

class CartV2ItemViewHolder(
    private val viewBinding: ViewholderCartItemBinding,
    private val onClick: OnClick<BaseUiModel>,
    private val isSubstitutionV2Enabled: Boolean,
    private val mainActivityViewModel: MainActivityViewModel,
    private val cartViewModelV2: CartViewModelV2,
    stepperFlags: MutableMap<String, Boolean>
) : BaseCartV2ItemViewHolder(viewBinding, mainActivityViewModel, cartViewModelV2, stepperFlags),
    UMASlideToRevealViewHolder {

    /**
     * Set by the stepper callback and cleared after the next bind has handed it to both coupon
     * views, so only the bind right after a quantity change passes true.
     */
    private var announceOffersChange = false

    /**
     * Built from the application context that Settings holds, once per view holder.
     */
    val userPreferences: UserPreferences =
        UserPreferences(Settings.GetSingltone().appContext)

    /**
     * The cast below means a BaseUiModel that is not a ProductModel throws ClassCastException
     * here.
     */
    override fun onBindData(data: BaseUiModel) {
        data.run {
            with(viewBinding) {
                (this@run as ProductModel).let { productModel ->
                    this@CartV2ItemViewHolder.productModel = productModel
                    setProduct(productModel)
                    setProductModel(productModel)
                    setPosition(getItemPosition())
                    CartAdapterUtils.setButtonRole(flCartItemOverlay)
                    setIsSubsV2Enabled(isSubstitutionV2Enabled)
                    setViewModel(mainActivityViewModel)
                    setListener(onClick)
                    CartAdapterUtils.bindSubstitutionUI(viewBinding, productModel, cartViewModelV2, isSubstitutionV2Enabled, mainActivityViewModel, onClick)
                    bindCartTalkBack(slideToRefresh)
                    // Both coupon views get the same coupon data. The flag is reset only in the
                    // also block after offerScp, so both views see the same value; for example, a
                    // stepper change makes this bind pass true twice and the next bind false.
                    offer.setCouponViewData(
                        getCouponData(productModel),
                        true,
                        announceOffersChange,
                    )
                    offerScp.setCouponViewData(
                        getCouponData(productModel),
                        true,
                        announceOffersChange,
                    ).also { announceOffersChange = false }
                    offer.setOnClickListener(CouponClickListener(productModel))
                    offerScp.setOnClickListener(CouponClickListener(productModel))
                    setRemoveItemCardListener(ivRemoveCartItemCard)
                    // The stepper is given the cart-wide count from getTotalMtoCartCount, not this
                    // item's quantity.
                    stepper.total = mainActivityViewModel.getTotalMtoCartCount()
                    stepper.setListener(
                        CartItemStepperListener(productModel) {
                            // Runs on stepper changes, so the next bind tells the coupon views to
                            // announce.
                            announceOffersChange = true
                            // refresh the talkback text of the stepper overlay
                            stepperOverlay.contentDescription = root.context.getString(
                                com.dornerel.andztp.R.string.coreui_stepper_view_dismiss,
                                stepper.stepperFor
                            )
                        },
                    )
                    productModel.let {
                        // offer and offerScp never show together: both need isToShowOfferText, and
                        // offer also needs both flags off, while offerScp needs either one on. For
                        // example, in-store on and BXGY off shows offerScp and hides offer.
                        offer.visibility = if (
                            mainActivityViewModel.isToShowOfferText(it) && !UtilFeatureFlagRetriever.enableECommerceInStore() && !UtilFeatureFlagRetriever.isDealsBXGYEnabled()
                        ) View.VISIBLE else View.GONE
                        offerScp.visibility = if (mainActivityViewModel.isToShowOfferText(it) &&
                            (UtilFeatureFlagRetriever.enableECommerceInStore() || UtilFeatureFlagRetriever.isDealsBXGYEnabled())
                        ) View.VISIBLE else View.GONE
                        clMoveToListInStore.visibility =
                            if (it.isInStoreAvailableForCartToList()) View.VISIBLE else View.GONE
                        // True when the item shows substitutions and preferences. Otherwise it is
                        // true only if the view model is a MarketplaceViewModel whose
                        // cartV2UiModel is non-null and not in edit mode, so a null UI model or
                        // another view model type gives false.
                        val isToShowSubs =
                            if (productModel.isToShowSubstitutionAndPrefs()) true else (cartViewModelV2 as? MarketplaceViewModel)?.cartV2UiModel?.isEditMode == false
                        // This group appears only with in-store on and past-choice substitution
                        // off. groupRemove, groupTvRemove and tvAddNotes below need in-store off,
                        // and groupEllipsis needs it on.
                        groupSubstitutionNew.visibility =
                            if (UtilFeatureFlagRetriever.enableECommerceInStore() && !UtilFeatureFlagRetriever.enablePastChoiceSubstitution() && isToShowSubs) View.VISIBLE else View.GONE
                        groupRemove.visibility =
                            if (!UtilFeatureFlagRetriever.enableECommerceInStore() && isToShowSubs) View.VISIBLE else View.GONE
                        // Reads the visibility set just above, so this step must stay after it.
                        // handleOutOfIngredientsViews may later make the divider INVISIBLE.
                        divider.visibility =
                            if (clMoveToListInStore.visibility == View.VISIBLE) View.GONE else View.VISIBLE
                        groupTvRemove.visibility = if (!UtilFeatureFlagRetriever.enableECommerceInStore()) View.VISIBLE else View.GONE
                        tvAddNotes.visibility =
                            if (!UtilFeatureFlagRetriever.enableECommerceInStore() && (productModel.isToShowSubstitutionAndPrefs() || mainActivityViewModel.isInEditMode)) View.VISIBLE else View.GONE
                        groupEllipsis.visibility=if (UtilFeatureFlagRetriever.enableECommerceInStore()) View.VISIBLE else View.GONE
                    }
                    // If the row's context is not a MainActivity, or it has no productListener,
                    // the tap does nothing.
                    tvMoveToListInStore.setOnClickListener {
                        (getMainActivityInstance() as? MainActivity)?.productListener?.onAddItemToProductList(
                            productList,
                            getItemPosition(),
                            productModel
                        )
                    }

                    tvRemove.setOnClickListener {
                        // The shared list is refilled with this row's productList before the
                        // listener gets it, so the list holds only the current items.
                        mainActivityViewModel.productListForListToCart.clear()
                        mainActivityViewModel.productListForListToCart.addAll(productList)
                        (getMainActivityInstance() as? MainActivity)?.productListener?.onItemRemoved(
                            mainActivityViewModel.productListForListToCart, getItemPosition(),
                            false
                        )
                    }
                    tvMoreItems.setOnClickListener {
                        // Same refill as for removal, done before opening the more-options screen
                        // for this item and position.
                        mainActivityViewModel.productListForListToCart.clear()
                        mainActivityViewModel.productListForListToCart.addAll(productList)
                        cartViewModelV2.navigateToMoreOptions(productModel, getItemPosition())
                    }
                    // The change label shows only when a preference is already set and the V2 flow
                    // is on; otherwise the plain substitution label is used.
                    tvSubstitutionNew.text =
                            if (productModel.isSubstitutionV2PreferenceSet && isSubstitutionV2Enabled) tvSubstitutionNew.rootView.context.getString(R.string.cartv2_change_substitution) else tvSubstitutionNew.rootView.context.getString(
                                R.string.cartv2_substitution_label
                            )
                    // Applies the same rule as isToShowSubs, computed again inline.
                    tvSubstitutionNew.visibility =
                        if (productModel.isToShowSubstitutionAndPrefs() || (cartViewModelV2 as? MarketplaceViewModel)?.cartV2UiModel?.isEditMode == false) View.VISIBLE else View.GONE
                    tvSubstitutionNew.setOnClickListener {
                        onClick.onClick(
                            productModel,
                            0,
                            "CARTV2_SUBSTITUTION",
                            it,
                        )
                    }


                    // Applies the binding variables set above right away, before the ingredient
                    // views and bindSNS adjust the layout.
                    executePendingBindings()
                    handleOutOfIngredientsViews(productModel)
                    CartAdapterUtils.bindSNS(UtilFeatureFlagRetriever.enableECommerceInStore(),viewBinding,productModel,productModel, cartViewModelV2,mainActivityViewModel,onClick)

                }
            }
        }
    }

    /**
     * Builds a comma-joined list of the chosen options and adds a red warning row for each
     * unavailable one. For example, a paid option Cheese reads "Cheese (+$" followed by
     * formatPrice of its price and ")", while a free one reads just its name.
     */
    private fun handleOutOfIngredientsViews(productModel: ProductModel) {
        val ingredients = mutableListOf<String?>()
        viewBinding.apply {
            // Recycled rows would otherwise keep the warning rows from an earlier item.
            viewBinding.ingredientsLl.removeAllViews()
            productModel.optionsItem?.forEach {
                if (it.price.toFloat() > 0.0) {
                    ingredients.add("${it.name} (+$${formatPrice(it.price.toDouble())})")
                } else {
                    ingredients.add(it.name)
                }
                // INVISIBLE hides the divider but still keeps its space in the layout.
                if (!it.isAvailable) {
                    divider.visibility = View.INVISIBLE
                    // With no app context the warning row is skipped, but the option still appears
                    // in the summary text.
                    Settings.GetSingltone().appContext?.let { context ->
                        ingredientsLl.addView(AppCompatTextView(context).apply {
                            layoutParams = ViewGroup.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT
                            )
                            setTextColor(ContextCompat.getColor(context, R.color.mto_required_error_txt_color))
                            setTextSize(
                                TypedValue.COMPLEX_UNIT_PX,
                                context.resources.getDimensionPixelSize(com.dornerel.andztp.R.dimen.text_size_14)
                                    .toFloat()
                            )
                            text =
                                context.getString(R.string.mto_out_of_ingredients_each_item, it.name)
                        })
                    }

                }
            }
            // These views are shown even when optionsItem is null, and then the text is empty.
            ingredientsLl.visibility = View.VISIBLE
            tvCartIngredientsDescription.visibility = View.VISIBLE
            tvCartIngredientsDescription.text = ingredients.joinToString(separator = ", ")
        }
    }

    /**
     * If the id is this row's root, focus goes to the click overlay; otherwise the given id is
     * used as is, including null.
     */
    override fun regainAdaFocus(recyclerViewId: Int?) {
        val targetId =
            if (recyclerViewId != null && viewBinding.root.id == recyclerViewId) viewBinding.flCartItemOverlay.id else recyclerViewId
        val delay: Long

        // A collapsed stepper is expanded first, and focus waits stepperReFocusDelay plus 200, so
        // a delay of 300 becomes 500.
        if ((recyclerViewId == null || recyclerViewId != viewBinding.root.id) && !viewBinding.stepper.isStepperExpanded()) {
            // Expand stepper first if needed
            viewBinding.stepper.expand(animate = true)
            delay = stepperReFocusDelay + 200

            // Regain focus after the stepper re-focus delay
            regainAdaFocus(viewBinding, targetId, delay)
        } else {
            // No need to expand, regain focus with the default delay

            regainAdaFocus(viewBinding, targetId)
        }
    }

    /**
     * Turns the swipe gesture on the row's slide container on or off.
     */
    override fun setSlideToRevealEnabled(enable: Boolean) {
        viewBinding.slideToRefresh.isSlideEnabled = enable
    }

    /**
     * Sets clickability of the offers, the prop, substitution and notes text and the overlay
     * together; the stepper overlay is shown only while they are disabled.
     */
    override fun setClickableProperties(enabled: Boolean) {
        viewBinding.apply {
            offer.isClickable = enabled
            offerScp.isClickable = enabled
            tvProp.isClickable = enabled
            tvSubstitution.isClickable = enabled
            tvAddNotes.isClickable = enabled
            flCartItemOverlay.isClickable = enabled
            offer.setClickablesInUmaCouponView(enabled)
            offerScp.setClickablesInUmaCouponView(enabled)

            // Posted to the main thread's queue, so the overlay change runs after the work already
            // queued.
            root.post {
                stepperOverlay.isVisible = !enabled
            }
        }
    }

    /**
     * Closes the slide container by calling its close method.
     */
    override fun closeSlider() {
        viewBinding.slideToRefresh.close()
    }
}
