/*
 * Binds one product row of a smart-basket list: a selection checkbox, two quantity steppers, a
 * weight selector and an offer coupon. Their events are sent on to MainActivityViewModel,
 * QuickBasketViewModel and QuickBasketLocalStore. The checkbox drives toggleStepper, which enables
 * or greys out the V2 stepper. Stepper and weight changes are written back into the bound
 * ProductModel and saved with QuickBasketLocalStore.updateQuickBasketList. The stepperFlags map is
 * keyed by product id and shared with whoever creates the holder, so the expanded or collapsed
 * stepper state survives rebinding. The shouldShowQuickStartSelectAll flag decides whether
 * selection is tracked through a click listener or a checked-change listener.
 */
package com.gg.uma.feature.personalization.aemsmartbasket.adapter

import android.graphics.drawable.Drawable
import android.view.View
import androidx.annotation.ColorInt
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.personalization.quickadd.QuickBasketLocalStore
import com.gg.uma.feature.personalization.quickadd.viewmodel.QuickBasketViewModel
import com.dornerel.andztp.R
import com.dornerel.coreui.customviews.BaseStepperView
import com.dornerel.coreui.customviews.BaseWeightStepperView
import com.dornerel.coreui.customviews.ButtonAnnouncingTextView
import com.dornerel.coreui.customviews.SelectWeightListener
import com.dornerel.coreui.customviews.StepperViewV2
import com.dornerel.coreui.util.setVisible
import com.dornerel.mcommerce.android.customviews.UMACouponOnClickListener
import com.dornerel.mcommerce.android.customviews.UMACouponViewData
import com.dornerel.mcommerce.android.customviews.UMACouponViewNewDesign
import com.dornerel.mcommerce.android.databinding.ViewholderAemSmartBasketItemBinding
import com.dornerel.mcommerce.android.model.OfferObject
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.ui.MainActivity
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel

/**
 * stepperFlags is written by the V2 listener's onStepperVisibilityChange and read in bind. A
 * product with no entry is treated as collapsed.
 */
class AEMSmartBasketItemViewHolder(
    val viewBinding: ViewholderAemSmartBasketItemBinding,
    private val mainActivityViewModel: MainActivityViewModel,
    private val quickBasketViewModel: QuickBasketViewModel,
    private val stepperFlags: MutableMap<String, Boolean>
) : BaseViewHolder<ProductModel>(viewBinding.root) {

    companion object {
        val TAG = "AEMSmartBasketItemViewHolder"
    }

    /**
     * Assigned at the start of each bind, before the V2 listener is attached. The V2 listener's
     * collapse calls rely on that order.
     */
    lateinit var stepperViewV2 : StepperViewV2

    /**
     * Every listener is replaced on each call, so callbacks always act on the product and position
     * passed here, not on an earlier one shown in this recycled view.
     */
    fun bind(productModel: ProductModel, position: Int, products: List<ProductModel>) {

        // Bind product to binding
        viewBinding.product = productModel
        viewBinding.viewModel = mainActivityViewModel
        viewBinding.quickbasketViewModel = quickBasketViewModel
        viewBinding.offer.setCouponViewData(getCouponData(productModel),
            clipped = false,
            fromCarousel = false
        )
        viewBinding.offer.setOnClickListener(CouponClickListener(productModel))



        stepperViewV2 = viewBinding.stepperV2
        // Set stepper collapsed width and listeners
        viewBinding.stepperV2.apply {
            // Display type 3 gets the 64dp collapsed width and every other type gets margin_40.
            // The V2 listener also handles type 3 as a product sold by weight.
            collapsedWidth = if(productModel.displayType == 3)
                viewBinding.stepperV2.context.resources.getDimensionPixelSize(R.dimen.dimen_64dp)
            else
                viewBinding.stepperV2.context.resources.getDimensionPixelSize(R.dimen.margin_40)
        }
        viewBinding.stepperV2.setListener(
            AEMSmartBasketItemStepperListenerV2(
                productModel,
            ) { setOverlayStepperContentDescription(viewBinding) }
        )

        viewBinding.stepper.setListener(
            AEMSmartBasketItemStepperListener(
                productModel,
                position,
                products
            ) { setOverlayStepperContentDescription(viewBinding) }
        )
        // content description for the add button of the stepper
        with(viewBinding) {
            val addButtonStepper: ButtonAnnouncingTextView? = stepper.findViewById(R.id.addButton)
            addButtonStepper?.apply {
                addButtonStepper.contentDescription =
                    String.format(
                        "%s %s",
                        root.context.getString(R.string.uma_coreui_add),
                        productModel.description
                    )
            }
        }
        // Restores the stepper from stepperFlags. A null id skips this, so the stepper keeps
        // whatever state the recycled view had.
        productModel.id?.let {
            if (true == stepperFlags[it]) {
                viewBinding.stepperV2.apply {
                    expand(false)
                }
            } else {
                viewBinding.stepperV2.collapse(false)
            }
        }

        // Setting initial checked state based on data
        viewBinding.productCheckBox.isChecked = productModel.isItemSelected
        // The V2 stepper is enabled only for a selected product. An unselected product shows it
        // greyed out and unfocusable.
        toggleStepper(productModel.isItemSelected)

        // With the flag on, the selected count and the local store are synced on every bind, not
        // only when the user taps.
        if (UtilFeatureFlagRetriever.shouldShowQuickStartSelectAll()) {
            updateSmartBasketState(productModel)
        }

        // Before opening details, the model is saved to the local store and weightIncrement is
        // refreshed from incrementWeight. The details screen receives a copy.
        viewBinding.root.setOnClickListener {
            productModel.weightIncrement = productModel.incrementWeight.toDouble()
            QuickBasketLocalStore.setProductModelFromPDP(productModel)
            mainActivityViewModel.openProductDetails(productModel.copy(), position, false, false, true, false)
        }

        // CompoundButton toggles before calling its click listener, so isChecked already holds the
        // new state. This path runs only on user clicks, not when isChecked is set in code as in
        // bind or the V2 reset.
        if (UtilFeatureFlagRetriever.shouldShowQuickStartSelectAll()) {
            viewBinding.productCheckBox.setOnClickListener {
                // Update the state first
                val isChecked = viewBinding.productCheckBox.isChecked
                productModel.isItemSelected = isChecked

                // Update stepper state
                toggleStepper(isChecked)

                // Update smart basket state and selection count
                updateSmartBasketState(productModel)
                quickBasketViewModel.updateSelectAllText()
            }
        } else {
            // Unlike the flag path, this listener also fires when isChecked is set in code, such
            // as the reset in the V2 listener.
            viewBinding.productCheckBox.setOnCheckedChangeListener { _, isChecked ->
                // Update the state first
                productModel.isItemSelected = isChecked

                // Update stepper state
                toggleStepper(isChecked)

                // Update selection count immediately with the new state
                quickBasketViewModel.updateTotalSelectedCount(isChecked, productModel.id)
                QuickBasketLocalStore.updateQuickBasketList(productModel.id, productModel)
            }
        }
        viewBinding.productCheckBox.apply {
            // Hidden once the product is already added.
            this.setVisible(!productModel.isItemAdded)
        }
        val selectWeightButton: ButtonAnnouncingTextView? =
            viewBinding.selectWeightStepper.findViewById(R.id.addWeightButton)
        selectWeightButton?.apply {
            selectWeightButton.contentDescription = mainActivityViewModel.getProductSelectWeightLabel()
        }
        // The stepper's own select-weight callback and the separate button both open the same
        // weight picker for this product.
        viewBinding.selectWeightStepper.setSelectWeightListener(object : SelectWeightListener {
            override fun onClicked() {
                mainActivityViewModel.openProductWeight(productModel, viewBinding.selectWeightStepper)
            }
        })

        viewBinding.selectWeightButton.setOnClickListener {
            mainActivityViewModel.openProductWeight(productModel, viewBinding.selectWeightStepper)
        }

        viewBinding.selectWeightStepper.setListener(object : BaseWeightStepperView.StepperListener {
            // The weight is stored and saved before the activity's productListener is told.
            // onApiFinished runs even when the context is not a MainActivity.
            override fun onWeightUpdate(stepper: BaseWeightStepperView, quantity: Int, weight: Float) {
                productModel.selectedWeight = weight
                stepper.setWeight(weight)
                QuickBasketLocalStore.updateQuickBasketList(productModel.id, productModel)
                ((itemView.context as? MainActivity))?.productListener?.let {
                    it.onWeightUpdate(stepper, products, productModel, quantity, weight, position)
                }
                stepper.onApiFinished()
            }
        })

        viewBinding.executePendingBindings()
    }

    /**
     * Built from the V2 stepper's getStepperFor, so it is refreshed after each amount change
     * through the listener callbacks.
     */
    private fun setOverlayStepperContentDescription(viewBinding: ViewholderAemSmartBasketItemBinding) {
        viewBinding.stepperOverlay.contentDescription =
            viewBinding.root.context.getString(R.string.coreui_stepper_view_dismiss, viewBinding.stepperV2.getStepperFor())
    }

    /**
     * Wraps the product's offers and id for the coupon view.
     */
    private fun getCouponData(data: ProductModel): UMACouponViewData {
        return UMACouponViewData(data.offers, data.id)
    }

    /**
     * Called with false while the V2 stepper is shown, so taps on the row, checkbox and coupon are
     * off and the overlay is visible. The overlay change is posted to the root's message queue
     * rather than applied inline.
     */
    fun setClickableProperties(isClickable: Boolean) {
        // Set the properties of the UI components that need to be updated
        viewBinding.offer.isClickable = isClickable
        viewBinding.quickBasketItem.isClickable = isClickable
        viewBinding.productCheckBox.isClickable = isClickable
        viewBinding.root.post(Runnable {
            viewBinding.stepperOverlay.setVisible(isClickable.not())
        })
    }

    /**
     * Enabled state uses the normal background and primary text colour. Disabled uses the disabled
     * drawable and colour, turns focus off and sets an empty click listener that absorbs taps.
     * Enabling sets the listener back to null.
     */
    fun toggleStepper(checked: Boolean) {
        var stepperView = viewBinding.stepperV2
        stepperView.isEnabled = checked
        stepperView.findViewById<ConstraintLayout>(R.id.cl_stepper).apply {
            background = getBackground(checked)
            isEnabled = checked
        }
        stepperView.findViewById<AppCompatTextView>(R.id.tv_stepper_quantity).apply {
            setTextColor(getTextColor(checked))
        }
        stepperView.isFocusable = checked
        stepperView.setOnClickListener(if (checked) null else View.OnClickListener { })
    }

    @ColorInt
    fun getTextColor(checked: Boolean): Int {
        return if (checked) {
            viewBinding.root.context.getColor(aci.menu.R.color.colorPrimary)
        } else {
            viewBinding.root.context.getColor(R.color.uma_stepper_disabled)
        }
    }

    fun getBackground(checked: Boolean): Drawable? {
        if (checked) {
            return AppCompatResources.getDrawable(
                viewBinding.root.context,
                R.drawable.core_ui_uma_stepper_new_view_bg
            )
        }
        return AppCompatResources.getDrawable(
            viewBinding.root.context,
            R.drawable.core_ui_uma_stepper_new_view_bg_disabled
        )
    }

    /**
     * Clearing the listener keeps the next bind's isChecked assignment from running the listener
     * made for the earlier product.
     */
    internal fun onViewRecycled() {
        viewBinding.productCheckBox.setOnCheckedChangeListener(null)
    }

    /**
     * Shared by the checkbox click path and the V2 reset. It pushes the current isItemSelected
     * into the view model's count and then saves the model.
     */
    private fun updateSmartBasketState(productModel: ProductModel) {
        // Update the total selected count using your ViewModel
        quickBasketViewModel.updateTotalSelectedCount(
            productModel.isItemSelected,
            productModel.id
        )
        // update quickbasket list in local store so that every time when we enter the page all items will be in sync.
        QuickBasketLocalStore.updateQuickBasketList(productModel.id, productModel)
    }

    /**
     * Binding goes through bind, which also needs the position and the full list.
     */
    override fun onBindData(data: ProductModel) = Unit

    /**
     * Listener for the older stepper. Any quantity above zero marks the product selected before
     * the activity's productListener is told.
     */
    private inner class AEMSmartBasketItemStepperListener(
        private val data: ProductModel,
        private val position: Int,
        private val products: List<ProductModel>,
        private val overlayContentDescriptionCallback: () -> Unit
    ) : BaseStepperView.StepperListener {

        override fun onAmountUpdate(stepper: BaseStepperView, quantity: Int, weight: Float) {
            data.isItemSelected = quantity > 0
            ((itemView.context as? MainActivity))?.productListener?.let {
                it.onAmountUpdate(stepper, products, data, quantity, weight, position)
            }
            overlayContentDescriptionCallback()
        }

    }

    private inner class AEMSmartBasketItemStepperListenerV2(
        private val data: ProductModel,
        private val overlayContentDescriptionCallback: () -> Unit
    ) : BaseStepperView.StepperListener {

        /**
         * Tracking compares the new values with the model before they are overwritten below. For
         * example, qty 2 moving to 3 is tracked as an increase.
         */
        override fun onAmountUpdate(stepper: BaseStepperView, quantity: Int, weight: Float) {
            if(quickBasketViewModel.isFromProductList()){
                val isWeightProduct = data.displayType == 3
                if(isWeightProduct){
                    quickBasketViewModel.trackQtyOrWeightChangeAction(weight > data.selectedWeight, data.id)
                } else {
                    quickBasketViewModel.trackQtyOrWeightChangeAction(quantity > data.qty, data.id)
                }
            }

            // This is the keep branch: a nonzero quantity, and for type 3 also a nonzero weight.
            // For a non-weight product the weight is ignored. For a type 3 product, quantity 1
            // with weight 0.0 falls through to the reset.
            if (quantity != 0 && (weight != 0.0f || data.displayType != 3)) {


                if (data.displayType == 3) {
                    data.selectedWeight = weight
                    stepper.setWeight(data.selectedWeight)
                }

                // The view model's count moves by this item's change. For example, count 5, old
                // qty 2 and new qty 3 gives 5 - 2 + 3 = 6.
                if (data.displayType != 3 && !quickBasketViewModel.isFromProductList()) {
                    // adjust the selected count by the change in this item's quantity
                    quickBasketViewModel.itemsSelectedCount = quickBasketViewModel.itemsSelectedCount - data.qty + quantity
                }
                data.qty = quantity
                stepper.setQuantity(data.qty)
                stepper.setTotal(mainActivityViewModel.totalItemsInCart)

                QuickBasketLocalStore.updateQuickBasketList(data.id, data)

                stepper.onApiFinished()
                overlayContentDescriptionCallback()
                return
            }
            // Reset path: the stepper is greyed out, qty goes back to 1 and the product is
            // deselected. Unchecking the box also fires the checked-change listener when the flag
            // is off.
            toggleStepper(false)

            data.qty = 1
            data.isItemSelected = false
            viewBinding.productCheckBox.isChecked = false

            // Coming from the product list, the stepper collapses at once. Otherwise it collapses
            // after 1000 ms, through the lateinit stepperViewV2 rather than the stepper argument.
            if (quickBasketViewModel.isFromProductList()) {
                stepperViewV2.collapse(true)
            } else {
                stepperViewV2.postDelayed(
                    {
                        stepperViewV2.collapse(true)
                    },
                    1000L
                )
            }
            stepper.setQuantity(1)
            stepper.setTotal(mainActivityViewModel.totalItemsInCart)
            stepper.onApiFinished()

            // A weight product falls back to one increment of weight.
            if (data.displayType == 3) {
                data.selectedWeight = data.incrementWeight
            }

            // Same branch choice as the checkbox handling in bind. The flag path also refreshes
            // the select-all text.
            if (UtilFeatureFlagRetriever.shouldShowQuickStartSelectAll()) {
                updateSmartBasketState(data)
                quickBasketViewModel.updateSelectAllText()
            } else {
                quickBasketViewModel.updateTotalSelectedCount(false, data.id)
                QuickBasketLocalStore.updateQuickBasketList(data.id, data)
            }

        }

        /**
         * Expanding the stepper makes the rest of the row unclickable and shows the overlay.
         * Collapsing reverses both.
         */
        override fun onStepperVisibilityChange(isStepperVisible: Boolean) {
            // update and persist state of stepper in map
            data.id?.let {
                stepperFlags[it] = isStepperVisible
            }
            // update clickable states of the item
            setClickableProperties(!isStepperVisible)

        }

    }

    /**
     * Routes coupon taps for this row's product to MainActivityViewModel.
     */
    private inner class CouponClickListener(
        private val data: ProductModel,
    ) : UMACouponOnClickListener {
        override fun onClicked(offer: OfferObject) {
            openOfferDetailsPage(offerObject = offer, data)
        }

        override fun onClipped(offerObject: OfferObject) {
            // Clipping goes ahead only while the coupon view is unclipped, so taps on an already
            // clipped coupon do nothing.
            if (viewBinding.offer.currentState == UMACouponViewNewDesign.UMACouponState.UNCLIPPED) {
                clipOffer(offerObject)
            }
        }

        override fun onMultipleClicked() {
            mainActivityViewModel.offerDrawerAnalytics(data)
            mainActivityViewModel.openMultiOffers(aisleOffer = data)
        }

        /**
         * The product id and the "quick-add" carousel title are set on the offer first. The call
         * inside run resolves to the view model's clipOffer, because of its named arguments. It
         * passes absoluteAdapterPosition as read at tap time.
         */
        fun clipOffer(offerObject: OfferObject, autoApplied: Boolean = false) {
            mainActivityViewModel.run {
                offerObject.setProductId(data.id)
                offerObject.setAnalyticsCarouselTitle("quick-add")
                clipOffer(
                    offerObject,
                    autoApplied,
                    productModel = data,
                    indexOfSelectedProduct = absoluteAdapterPosition,
                    isFromPIPPage = true
                )
                checkIfBoxTopOffer(offerObject)
            }
        }

        /**
         * The offer is filled with this product's UPC, image URL and promo end date before details
         * open. For a CMS BOGO offer, the title and image are also replaced with the product's
         * description and image.
         */
        private fun openOfferDetailsPage(
            offerObject: OfferObject,
            data: ProductModel
        ) {
            mainActivityViewModel.offerDrawerAnalytics()
            mainActivityViewModel.run {
                with(offerObject) {
                    setProductUpc(data.upc)
                    setProductImageUrl(data.imageUrl)
                    setCmsBogoEndDate(data.promoEndDate)
                    if (isCMSBogo) {
                        title = data.description
                        image = data.imageUrl
                    }
                }
                openOfferDetails(offerObject)
            }
        }
    }
}
